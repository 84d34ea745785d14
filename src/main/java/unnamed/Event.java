package unnamed;

/**
 * The base of an event read from a map page; the page runs it by its type.
 */
public abstract class Event {
    /**
     * Chooses the branch taken in Actionable.runEvents: 0, 9, 13 or 37.
     */
    int eventType;
    static StringBuffer pathBuilder = new StringBuffer();
}
