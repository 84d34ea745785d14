package unnamed;

/**
 * The screen's measures that the layout tables are offset by, and the game's waits.
 * The tables were laid out for a 176 x 208 screen.
 */
public final class GameData {
    /** milliseconds of one tick of the game loop */
    static final int TICK = 30;
    public static int originX;
    public static int originY;
    public static int screenOffsetY;
    public static int screenWidth;

    /**
     * Centres the 176 x 208 layout: a 240 x 320 screen gives originX 32, originY 56 and
     * screenOffsetY 112.
     */
    static void setScreen(int width, int height) {
        screenWidth = width;
        originX = (width - 176) / 2;
        originY = (height - 208) / 2;
        screenOffsetY = height - 208;
    }

    /**
     * An interrupt is only printed, and it cuts the wait short.
     */
    static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /** waits the given number of ticks */
    static void delay(int ticks) {
        sleep(ticks * TICK);
    }
}
