/*
 * Reads an entity's event pages from the map stream and runs them. Each page holds a flag index,
 * whether it runs by itself, and a list of events whose kind is picked by a leading type byte. A
 * conditional event nests two further lists, one for each outcome. update checks the page's flag
 * in GameMain.game.state, then hands the list to runEvents, which acts on each event in order by
 * its eventType.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * An event page of a map entity: it holds while its flag is set (or when it has none),
 * and runs its events when the player acts on the entity, or by itself on every tick.
 */
public final class Actionable {
    /**
     * Index into GameMain.game.state.flags; a negative value means the page has no flag and always
     * holds.
     */
    private int flagIndex;
    private boolean runsByItself;
    private Vector events;

    Actionable(DataInputStream in) throws IOException {
        flagIndex = in.readShort();
        runsByItself = in.readBoolean();
        events = readEvents(in);
    }

    private static Vector readEvents(DataInputStream in) throws IOException {
        Vector list = new Vector();
        // A short count comes first, then each event starts with its type byte; a byte other than
        // 0, 9, 13 or 37 adds nothing and reads no further data.
        for (int i = in.readShort(); i > 0; i--) {
            switch (in.readByte()) {
                case 0:
                    list.addElement(new TriggerEvent(in));
                    break;
                case 9:
                    Vector commands = new Vector();
                    // A move event's commands come before its own data, each read as one
                    // MoveCommand.
                    for (int j = in.readShort(); j > 0; j--) {
                        commands.addElement(new MoveCommand(in));
                    }
                    list.addElement(new MoveEvent(commands, in));
                    break;
                case 13:
                    list.addElement(new EffectSprite(in));
                    break;
                case 37:
                    // Both branches are read in full, the true one first, before this condition's
                    // type and operands, so nested conditions are read depth first.
                    Vector onTrue = readEvents(in);
                    Vector onFalse = readEvents(in);
                    byte type = in.readByte();
                    // The type decides the operands: type 3 reads two ints, types 5 and 7 read one
                    // int, and type 6 or 8 reads two UTF strings.
                    if (type <= 4) {
                        list.addElement(new ConditionalEvent(onTrue, onFalse, in.readInt(), in.readInt(), type));
                    } else if (type == 5 || type == 7) {
                        list.addElement(new ConditionalEvent(onTrue, onFalse, in.readInt(), type));
                    } else {
                        list.addElement(new ConditionalEvent(onTrue, onFalse, in.readUTF(), in.readUTF(), type));
                    }
            }
        }
        return list;
    }

    /** returns whether this page holds; runs its events when it holds and is active or runs by itself */
    final boolean update(boolean active) {
        // A page whose flag is cleared neither holds nor runs, even when the player acts on it.
        if (flagIndex >= 0 && !GameMain.game.state.flags[flagIndex]) {
            return false;
        }
        if (active || runsByItself) {
            runEvents(events);
        }
        return true;
    }

    /**
     * Events run in list order on the calling thread, so a transfer or move finishes before the
     * next event starts; a conditional is given this page.
     */
    final void runEvents(Vector list) {
        for (int i = 0; i < list.size(); i++) {
            Event event = (Event) list.elementAt(i);
            switch (event.eventType) {
                case 0:
                    TriggerEvent transfer = (TriggerEvent) event;
                    GameMain.game.transfer(transfer.targetId, transfer.targetX, transfer.targetY, transfer.targetFacing);
                    break;
                case 9:
                    ((MoveEvent) event).execute();
                    break;
                case 13:
                    ((EffectSprite) event).paintEffect();
                    break;
                case 37:
                    ((ConditionalEvent) event).execute(this);
            }
        }
    }
}
