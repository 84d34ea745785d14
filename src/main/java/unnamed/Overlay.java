package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * An overlay of an animation: the sprite played over the affected sprites; none for id 0.
 */
final class Overlay {
    Sprite sprite;

    Overlay(DataInputStream in) throws IOException {
        // An id of 0 or below leaves sprite null, and so does a missing file.
        int id = in.readInt();
        if (id > 0) {
            sprite = Sprite.load(id, "/file/newsprite/");
        }
    }
}
