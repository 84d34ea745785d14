/*
 * Holds a trigger event with eventType 0, read from a stream as an int target id, x, y and facing
 * bytes, then one-shot and enabled flags, in that order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class TriggerEvent extends Event {
    int targetId;
    boolean oneShot;
    boolean enabled;
    byte targetX;
    byte targetY;
    byte targetFacing;

    TriggerEvent(DataInputStream stream) {
        eventType = 0;
        try {
            targetId = stream.readInt();
            targetX = stream.readByte();
            targetY = stream.readByte();
            targetFacing = stream.readByte();
            oneShot = stream.readBoolean();
            enabled = stream.readBoolean();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
