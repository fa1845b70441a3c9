import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host starts. The startup loads run on a thread of their own, away from the
 * host's event thread, so that the loading screen can paint while they run.
 */
public final class GameHost extends MIDlet implements Runnable {

    public static MainCanvas canvas = null;

    protected void startApp() {
        if (canvas == null) {
            canvas = new MainCanvas();
            Display.getDisplay(this).setCurrent(canvas);
            Screen.layout();
            GameGlobals.game = new Game();
            new Thread(this).start();
        }
    }

    public void run() {
        GameResources.loadInitialAssets();
        GameResources.loadFont();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
