package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import current.RPGMIDlet;

/**
 * Writes map data in the shipped format (README), for pages and events that the shipped maps do not hold.
 */
final class Pages {
    private ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private DataOutputStream out = new DataOutputStream(bytes);

    /** a new game read from the shipped start data, whose loop does not run: each test has its own */
    static GameMain newGame() {
        // RPGMIDlet.game is set so that game code reaching the static uses this instance.
        return RPGMIDlet.game = new GameMain();
    }

    Pages b(int value) throws IOException {
        out.writeByte(value);
        return this;
    }

    Pages s(int value) throws IOException {
        out.writeShort(value);
        return this;
    }

    Pages i(int value) throws IOException {
        out.writeInt(value);
        return this;
    }

    Pages z(boolean value) throws IOException {
        out.writeBoolean(value);
        return this;
    }

    /** a transfer event to tile (x, y) of map, facing down */
    Pages transfer(int map, int x, int y) throws IOException {
        // The bytes are event type 0, map as an int, x and y as bytes, facing 6, then two flags.
        return b(0).i(map).b(x).b(y).b(6).z(false).z(true);
    }

    /** a move route event of one command for the entity id (-1 the player) */
    Pages move(int id, int command, boolean through) throws IOException {
        // The bytes are event type 9, one command, three zero shorts, the target id, then two
        // flags, the last being whether it may step onto occupied tiles.
        return b(9).s(1).b(command).s(0).s(0).s(0).i(id).z(false).z(through);
    }

    DataInputStream in() {
        // This reads only the bytes written so far, and later writes do not reach it.
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    Actionable page() throws IOException {
        return new Actionable(in());
    }
}
