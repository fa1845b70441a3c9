/**
 * The size of the game canvas, which GameResources measures and centres against.
 */
final class Screen {

    public static int width = 0;
    public static int height = 0;

    /**
     * Takes the current size of the canvas.
     */
    public static void layout() {
        width = GameHost.canvas.getWidth();
        height = GameHost.canvas.getHeight();
    }
}
