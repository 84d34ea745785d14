/*
 * Holds a source rectangle read from a stream as short x and y, a skipped boolean, then width and
 * height; on a read error the later fields stay 0.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class RectData {
    public short srcX;
    public short srcY;
    public short width;
    public short height;

    public RectData(DataInputStream stream) {
        try {
            srcX = stream.readShort();
            srcY = stream.readShort();
            stream.readBoolean();
            width = stream.readShort();
            height = stream.readShort();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
