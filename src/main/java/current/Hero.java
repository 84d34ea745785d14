package current;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A hero of the party.
 */
public final class Hero {
    public int id;
    private int level;
    private int hp;
    private int mp;
    /** one bit a state: bit n set means the hero is in state n */
    private int states;

    /**
     * Stream order: int id, short level, then ints hp, mp and states.
     */
    Hero(DataInputStream in) throws IOException {
        id = in.readInt();
        level = in.readShort();
        hp = in.readInt();
        mp = in.readInt();
        states = in.readInt();
    }

    /**
     * state must be 0 to 31, since Java masks the shift to five bits: 32 tests bit 0 again.
     */
    public boolean hasState(int state) {
        return (states & (1 << state)) != 0;
    }

    public int getLevel() {
        return level;
    }

    public int getHp() {
        return hp;
    }

    public int getMp() {
        return mp;
    }
}
