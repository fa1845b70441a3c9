/**
 * State shared across the game: the loading flag that the canvas reads to show its loading screen,
 * the bitmap font and the running game.
 */
final class GameGlobals {

    public static boolean loading = false;
    public static BitmapFont font = null;
    public static Game game = null;
}
