package unnamed;

/**
 * The figure of a map entity.
 */
final class ShapeModel extends MapObject {

    ShapeModel(Scene scene) {
        super(scene);
    }

    /** places the entity on its tile */
    void init(byte column, byte row) {
        // Goes through setPosition, so the entity's tile is marked occupied.
        setPosition(column, row);
    }
}
