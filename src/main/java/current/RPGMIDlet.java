package current;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameMain;

/**
 * The class the phone starts: it creates the game once, shows it and starts its loop.
 */
public class RPGMIDlet extends MIDlet {
    public static RPGMIDlet instance;
    public static GameMain game;

    /**
     * startApp runs again after a pause, so the game and its thread are made only once but shown
     * every time.
     */
    protected void startApp() {
        if (game == null) {
            instance = this;
            game = new GameMain();
            new Thread(game).start();
        }
        Display.getDisplay(this).setCurrent(game);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
