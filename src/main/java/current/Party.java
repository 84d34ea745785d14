package current;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The party: its money, its items as int[] {item id, amount} and its heroes.
 */
public final class Party {
    public int money;
    public Vector items = new Vector();
    public Vector members = new Vector();

    /**
     * Stream order: int money; a short item count, each item an int id and an int amount; a short
     * hero count, then the heroes.
     */
    public Party(DataInputStream in) throws IOException {
        money = in.readInt();
        for (int i = in.readShort(); i > 0; i--) {
            items.addElement(new int[] { in.readInt(), in.readInt() });
        }
        for (int i = in.readShort(); i > 0; i--) {
            members.addElement(new Hero(in));
        }
    }
}
