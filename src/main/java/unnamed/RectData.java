package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class RectData {
    public short srcX;
    public short srcY;
    public short width;
    public short height;

    public RectData(DataInputStream stream) {
        DataInputStream source = stream;
        RectData rect = this;
        try {
            rect.srcX = source.readShort();
            rect.srcY = source.readShort();
            source.readBoolean();
            rect.width = source.readShort();
            rect.height = source.readShort();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
