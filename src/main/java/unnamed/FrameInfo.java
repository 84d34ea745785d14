package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * How one part of an animation plays: the overlay it starts (1 to 3, 0 none), whether the
 * overlay's time is added to the part, and which sprites it hides.
 */
final class FrameInfo {
    int overlayIndex;
    boolean addsOverlayTime;
    boolean hideMain;
    boolean hideAffected;

    /**
     * Stream order: the overlay index byte, then booleans for adds overlay time, hide main and
     * hide affected.
     */
    FrameInfo(DataInputStream in) throws IOException {
        overlayIndex = in.readByte();
        addsOverlayTime = in.readBoolean();
        hideMain = in.readBoolean();
        hideAffected = in.readBoolean();
    }
}
