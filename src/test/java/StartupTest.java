/*
 * Checks what the startup loads leave behind on a 240x320 host: a clean log between the initLoad
 * markers, the screen size, sprite and menu sizes, the board and the font. It then checks
 * ImageLoader's caching and the menu row height on a wider screen.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import org.junit.BeforeClass;
import org.junit.Test;

public class StartupTest {

    @BeforeClass
    public static void startGame() throws Exception {
        HostStart.start();
    }

    @Test
    public void startupLoadsTheSpritesAndTheFont() {
        String printed = HostStart.printed.toString();
        // Both markers come from the output that HostStart copies off System.out. The text between
        // them must not contain xception, which matches the exception text ImageLoader logs when a
        // load fails.
        int in = printed.indexOf("initLoad - in()");
        int out = printed.indexOf("initLoad - out()");
        assertTrue(in >= 0 && out > in);
        assertEquals(-1, printed.substring(in, out).indexOf("xception"));
        assertFalse(GameGlobals.loading);
        assertEquals(240, Screen.width);
        assertEquals(320, Screen.height);
        assertNotNull(GameResources.yellowButton);
        assertNotNull(GameResources.violetButton);
        assertEquals(20, GameResources.trophyWidth);
        assertEquals(30, GameResources.bg1FrameHeight);
        assertEquals(31, GameResources.clipWidth);
        assertEquals(60, GameResources.barStripHeight);
        assertEquals(12, GameResources.barHeight);
        assertEquals(20, GameResources.sfFrameWidth);
        assertEquals(40, GameResources.levelsWidth);
        assertEquals(160, GameResources.scrollLimit);
        assertEquals(20, GameResources.fnWidth);
        assertEquals(10, GameResources.fnHeight);
        assertEquals(24, GameResources.rowHeight);
        assertNotNull(GameGlobals.game.board);
        assertSame(FontTable.glyphWidths, GameGlobals.font.glyphWidths);
        assertEquals(1543, GameGlobals.font.strip.getWidth());
        BitmapFont font = GameGlobals.font;
        int digit = 0;
        while (font.charCodes[digit] != '0') digit++;
        // For '0' to '9', each glyph's offset plus its width must equal the next glyph's offset,
        // so the digits sit edge to edge in the strip. The last check reads the entry just past
        // '9'.
        for (int end = digit + 10; digit < end; digit++) {
            assertEquals(font.glyphOffsets[digit] + font.glyphWidths[digit], font.glyphOffsets[digit + 1]);
        }
    }

    @Test
    public void imageLoaderCachesByPathAndCutsFrames() {
        Image image = ImageLoader.load("/gui/hole.png");
        assertSame(image, ImageLoader.load("/gui/hole.png"));
        Sprite sprite = ImageLoader.load("/obj/perls.png", 17, 1);
        // Frame width is the image width divided by 17, rounded down. Frame height is the full
        // image height, since rows is 1.
        assertEquals(20, sprite.getWidth());
        assertEquals(24, sprite.getHeight());
        // A missing path yields null from both overloads and is never cached.
        assertNull(ImageLoader.load("/gui/none.png"));
        assertNull(ImageLoader.load("/gui/none.png", 2, 1));
        ImageLoader.clear();
        assertNotSame(image, ImageLoader.load("/gui/hole.png"));
    }

    @Test
    public void menuRowsAre45HighOnA320WideScreen() {
        Screen.width = 320;
        GameResources.loadMenuImages();
        assertEquals(45, GameResources.rowHeight);
        // Restores the 24 that the startup test expects on the 240-wide screen.
        GameResources.rowHeight = 24;
    }
}
