/**
 * The running game. GameHost creates it into GameGlobals.game; Stage.init gives it its board.
 */
final class Game {

    public Board board = null;
}
