package unnamed;

/**
 * The base of the game's things; its type tells what it is.
 */
public class GameObject {
    /**
     * Starts at 0; this class gives its values no meaning.
     */
    int type;
}
