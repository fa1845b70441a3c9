/**
 * Sets up the stage once the menu images and the screen layout are ready.
 */
final class Stage {

    /**
     * Gives the running game a new board, which loadModeImages reads.
     */
    public static void init() {
        GameGlobals.game.board = new Board();
    }
}
