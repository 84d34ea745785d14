/*
 * Branches an event script on a party or game-state test: execute checks one condition chosen by
 * type and hands either the onTrue or the onFalse event list to the given Actionable. The
 * constructor used decides which fields are set: the two-int form fills item and hero tests (types
 * 0 to 4), the one-int form fills money and flag tests (types 5 and 7), and the string form keeps
 * only the branches and type.
 */
package unnamed;

import current.Hero;
import current.Party;
import current.RPGMIDlet;

import java.util.Vector;

/**
 * Every instance reports eventType 37, whichever constructor built it.
 */
public final class ConditionalEvent extends Event {
    private int objectId;
    private int varId;
    private byte type;
    private Vector onTrue;
    private Vector onFalse;
    private int itemId;
    private int flagIndex;
    private int minValue;
    private int count;

    /**
     * For type 0, first is the item id; for types 1 to 4, first is the hero id and second is a
     * state id for type 1 or a threshold otherwise.
     */
    public ConditionalEvent(Vector onTrue, Vector onFalse, int first, int second, byte type) {
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        eventType = 37;
        this.type = type;
        switch (type) {
            case 0:
                minValue = second;
                itemId = first;
                break;
            case 1:
                objectId = first;
                varId = second;
                break;
            case 2:
                objectId = first;
                minValue = second;
                break;
            case 3:
                objectId = first;
                minValue = second;
                break;
            case 4:
                objectId = first;
                minValue = second;
        }
    }

    public ConditionalEvent(Vector onTrue, Vector onFalse, int value, byte type) {
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        eventType = 37;
        this.type = type;
        switch (type) {
            case 5:
                count = value;
                break;
            case 7:
                flagIndex = value;
        }
    }

    public ConditionalEvent(Vector onTrue, Vector onFalse, String label, String description, byte type) {
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        eventType = 37;
        this.type = type;
    }

    /**
     * Exactly one branch runs for types 0 to 5 and 7; any other type runs neither. Thresholds are
     * strict except for money: with minValue 3, an amount, level, HP or MP of 3 is false, while
     * money equal to count is true.
     */
    public final void execute(Actionable actionable) {
        switch (type) {
            case 0:
                // True as soon as any entry holds the item with an amount above minValue; if none
                // does, the loop falls through to onFalse.
                int size = RPGMIDlet.game.party.items.size();
                int[] entry = null;
                for (int i = 0; i < size; i++) {
                    // each entry is {item id, amount}
                    entry = (int[]) RPGMIDlet.game.party.items.elementAt(i);
                    if (entry[0] == itemId && entry[1] > minValue) {
                        actionable.runEvents(onTrue);
                        return;
                    }
                }
                actionable.runEvents(onFalse);
                break;
            case 1:
                // Hero tests pass if any party member with this id passes; a hero not in the party
                // gives the false branch.
                for (int i = 0; i < RPGMIDlet.game.party.members.size(); i++) {
                    Hero asset = (Hero) RPGMIDlet.game.party.members.elementAt(i);
                    if (asset.id == objectId && asset.hasState(varId)) {
                        actionable.runEvents(onTrue);
                        return;
                    }
                }
                actionable.runEvents(onFalse);
                break;
            case 2:
                for (int i = 0; i < RPGMIDlet.game.party.members.size(); i++) {
                    Hero asset = (Hero) RPGMIDlet.game.party.members.elementAt(i);
                    if (asset.id == objectId && asset.getLevel() > minValue) {
                        actionable.runEvents(onTrue);
                        return;
                    }
                }
                actionable.runEvents(onFalse);
                break;
            case 3:
                for (int i = 0; i < RPGMIDlet.game.party.members.size(); i++) {
                    Hero asset = (Hero) RPGMIDlet.game.party.members.elementAt(i);
                    if (asset.id == objectId && asset.getHp() > minValue) {
                        actionable.runEvents(onTrue);
                        return;
                    }
                }
                actionable.runEvents(onFalse);
                break;
            case 4:
                for (int i = 0; i < RPGMIDlet.game.party.members.size(); i++) {
                    Hero asset = (Hero) RPGMIDlet.game.party.members.elementAt(i);
                    if (asset.id == objectId && asset.getMp() > minValue) {
                        actionable.runEvents(onTrue);
                        return;
                    }
                }
                actionable.runEvents(onFalse);
                break;
            case 5:
                Party party = RPGMIDlet.game.party;
                if (party.money >= count) {
                    actionable.runEvents(onTrue);
                } else {
                    actionable.runEvents(onFalse);
                }
                break;
            case 7:
                // flags is indexed directly, so flagIndex must lie within its bounds.
                if (GameMain.game.state.flags[flagIndex]) {
                    actionable.runEvents(onTrue);
                } else {
                    actionable.runEvents(onFalse);
                }
        }
    }
}
