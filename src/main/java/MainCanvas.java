import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas. While GameGlobals.loading is true it shows a plain loading screen.
 */
final class MainCanvas extends Canvas {

    public MainCanvas() {
        setFullScreenMode(true);
    }

    /**
     * Repaints and services the repaint at once, so that a pending loading screen paints during a
     * load.
     */
    public void flush() {
        repaint();
        serviceRepaints();
    }

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (GameGlobals.loading) {
            g.setColor(0xFFFFFF);
            g.drawString("Loading...", getWidth() >> 1, getHeight() >> 1, Graphics.HCENTER | Graphics.BASELINE);
        }
    }
}
