/**
 * The playing field. GameResources.loadModeImages fits the screws into the screen height above
 * bottomMargin.
 */
final class Board {

    public int bottomMargin = 40;
}
