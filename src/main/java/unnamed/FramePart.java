package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One part of a battle sprite: how long it shows, the pieces it draws (clips of the sprite's
 * image content, each at dx, dy), the SpriteMove it plays on the affected sprites, the colour
 * it gives the background and the shake it starts.
 */
public final class FramePart {
    int duration;
    public int moveId;
    public int colorCode;
    int shake;
    /** clip, dx, dy of each piece */
    short[] pieces;

    /**
     * Stream order: a short duration; bytes for move, colour and shake; then a short piece count
     * and three shorts per piece.
     */
    FramePart(DataInputStream in) throws IOException {
        duration = in.readShort();
        moveId = in.readByte();
        colorCode = in.readByte();
        shake = in.readByte();
        pieces = new short[in.readShort() * 3];
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = in.readShort();
        }
    }
}
