package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One command of a move route: x and y are its tile or value, delay its wait in milliseconds.
 */
final class MoveCommand {
    int command;
    int x;
    int y;
    int delay;

    /**
     * Stream order: a command byte, then shorts x, y and delay.
     */
    MoveCommand(DataInputStream in) throws IOException {
        command = in.readByte();
        x = in.readShort();
        y = in.readShort();
        delay = in.readShort();
    }
}
