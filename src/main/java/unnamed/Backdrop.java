package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A battle's scenery: an image behind the sprites and, when it has one, an image in front.
 */
public final class Backdrop {
    private Image back;
    private Image front;

    /**
     * front may be null and is then skipped; back is drawn without a check at the top left corner.
     */
    public Backdrop(Image back, Image front) {
        this.back = back;
        this.front = front;
    }

    final void drawBack(Graphics g) {
        g.drawImage(back, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    final void drawFront(Graphics g) {
        if (front != null) {
            g.drawImage(front, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }
}
