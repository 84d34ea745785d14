package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An overlay played over the affected sprites from start on the animation's clock;
 * each part it enters sets the background and may shake the screen.
 */
final class OverlayEffect {
    private Animation animation;
    private int start;
    private Sprite sprite;
    private Sprite[] targets;
    private int shownPart = -1;

    OverlayEffect(Animation animation, int start, Overlay overlay, Sprite[] targets) {
        this.animation = animation;
        this.start = start;
        this.sprite = overlay.sprite;
        this.targets = targets;
    }

    final void draw(Graphics g) {
        int part = sprite.partAt(start, animation.elapsed);
        // The background and the shake fire once on entering a part, not on every draw within it.
        if (part != shownPart && part >= 0) {
            FramePart framePart = sprite.parts[part];
            animation.setBackground(framePart);
            if (framePart.shake > 0) {
                animation.shakes.addElement(new ScreenShake(framePart.shake));
            }
        }
        // Leaving the sprite's time stores -1, so entering a part again fires again.
        shownPart = part;
        if (part >= 0) {
            sprite.currentPart = part;
            for (int i = 0; i < targets.length; i++) {
                if (targets[i].isAffected) {
                    // The overlay is drawn at each affected target in turn, and its place moves
                    // each time.
                    sprite.place(targets[i].getX(), targets[i].getY());
                    sprite.draw(g);
                }
            }
        }
    }
}
