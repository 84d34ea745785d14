package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A hit: from start on the animation's clock, its anchor is drawn moved by each step of a
 * SpriteMove (a step's x and w are its shift, y its time); before and after, at rest.
 */
final class HitEffect {
    private Animation animation;
    private int start;
    private SpriteMove move;
    private Sprite anchor;

    HitEffect(Animation animation, int start, SpriteMove move, Sprite anchor) {
        this.animation = animation;
        this.start = start;
        this.move = move;
        this.anchor = anchor;
    }

    final boolean isFinished() {
        // Before start it is never finished; from start on, it is finished once no step covers the
        // elapsed time.
        return animation.elapsed >= start && move.findPartIndex(start, animation.elapsed) == -1;
    }

    final void draw(Graphics g) {
        int step = move.findPartIndex(start, animation.elapsed);
        if (step == -1) {
            anchor.draw(g);
            return;
        }
        int x = anchor.getX();
        int y = anchor.getY();
        // The anchor is moved only for this draw and put back after, so a hit leaves its place
        // unchanged.
        anchor.place(x + move.parts[step].srcX, y + move.parts[step].width);
        anchor.draw(g);
        anchor.place(x, y);
    }
}
