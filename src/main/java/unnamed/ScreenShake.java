/*
 * Jiggles a Graphics translation for one shake effect, with one call per drawn frame. Each apply
 * first resets the translation to the origin and then sets an offset whose sign alternates between
 * calls. Types 1 to 3 move vertically by 1, 3 or 5 pixels, types 4 to 6 move horizontally by the
 * same amounts, and types 7 to 9 use a random offset. isDone reports true after every fourth call.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class ScreenShake {
    private int offsetX;
    private int offsetY;
    private int shakeType;
    /**
     * Count of apply calls, used for both the alternating sign and isDone.
     */
    private int frame;
    /**
     * One generator shared by all shakes.
     */
    private static Random random = new Random();

    public ScreenShake(int shakeType) {
        this.shakeType = shakeType;
    }

    public final void apply(Graphics graphics) {
        graphics.translate(0 - graphics.getTranslateX(), 0 - graphics.getTranslateY());
        switch (shakeType) {
            case 1:
                // Because the reset makes each translate absolute, type 2 places the origin at y
                // -3 on even calls and at y +3 on odd ones.
                if (frame % 2 == 0) {
                    graphics.translate(0, -1);
                } else {
                    graphics.translate(0, 1);
                }
                frame++;
                break;
            case 2:
                if (frame % 2 == 0) {
                    graphics.translate(0, -3);
                } else {
                    graphics.translate(0, 3);
                }
                frame++;
                break;
            case 3:
                if (frame % 2 == 0) {
                    graphics.translate(0, -5);
                } else {
                    graphics.translate(0, 5);
                }
                frame++;
                break;
            case 4:
                if (frame % 2 == 0) {
                    graphics.translate(-1, 0);
                } else {
                    graphics.translate(1, 0);
                }
                frame++;
                break;
            case 5:
                if (frame % 2 == 0) {
                    graphics.translate(-3, 0);
                } else {
                    graphics.translate(3, 0);
                }
                frame++;
                break;
            case 6:
                if (frame % 2 == 0) {
                    graphics.translate(-5, 0);
                } else {
                    graphics.translate(5, 0);
                }
                frame++;
                break;
            case 7:
                if (frame % 2 == 0) {
                    // nextInt() % 2 gives -1, 0 or 1, and % 4 or % 6 give up to 3 or 5 either way;
                    // the odd call uses the negated pair, mirroring the point around the origin.
                    offsetX = random.nextInt() % 2;
                    offsetY = random.nextInt() % 2;
                    graphics.translate(offsetX, offsetY);
                } else {
                    graphics.translate(-offsetX, -offsetY);
                }
                frame++;
                break;
            case 8:
                if (frame % 2 == 0) {
                    offsetX = random.nextInt() % 4;
                    offsetY = random.nextInt() % 4;
                    graphics.translate(offsetX, offsetY);
                } else {
                    graphics.translate(-offsetX, -offsetY);
                }
                frame++;
                break;
            case 9:
                if (frame % 2 == 0) {
                    offsetX = random.nextInt() % 6;
                    offsetY = random.nextInt() % 6;
                    graphics.translate(offsetX, offsetY);
                } else {
                    graphics.translate(-offsetX, -offsetY);
                }
                frame++;
        }
    }

    /**
     * frame counts completed calls, so after calls 1 to 4 this gives false, false, false, true. A
     * type outside 1 to 9 never advances frame and is done after its first call.
     */
    public final boolean isDone() {
        return frame % 4 == 0;
    }
}
