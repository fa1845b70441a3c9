import javax.microedition.lcdui.Image;

/**
 * A font drawn from one strip of glyphs. The arrays are parallel, as FontTable describes them.
 */
final class BitmapFont {

    public Image strip;
    public short[] charCodes;
    public short[] glyphOffsets;
    public byte[] glyphWidths;
    public int spacing;
    public boolean flag;

    public BitmapFont(Image strip, short[] charCodes, short[] glyphOffsets, byte[] glyphWidths, int spacing, boolean flag) {
        this.strip = strip;
        this.charCodes = charCodes;
        this.glyphOffsets = glyphOffsets;
        this.glyphWidths = glyphWidths;
        this.spacing = spacing;
        this.flag = flag;
    }
}
