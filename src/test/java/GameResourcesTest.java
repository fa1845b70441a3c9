/*
 * Drives GameResources on the 240x320 host that HostStart starts, calling each loader or release
 * directly and asserting the fields it leaves. The asserted numbers come from the image files
 * packed with the tests. assertSame and assertNotSame on images show whether a field came through
 * ImageLoader's cache and whether a release emptied that cache.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameResourcesTest {

    /**
     * Runs once per class, and HostStart's started flag keeps a second class from starting another
     * host in the same JVM.
     */
    @BeforeClass
    public static void startGame() throws Exception {
        HostStart.start();
    }

    @Test
    public void modesLoadTheirOwnImagesOnly() {
        GameResources.loadModeImages(1);
        assertEquals(40, GameResources.shooterWidth);
        assertEquals(20, GameResources.topOffsetX);
        assertEquals(50, GameResources.bottomOffsetY);
        assertEquals(6, GameResources.holeOffsetX);
        assertEquals(6, GameResources.holeOffsetY);
        assertEquals(20, GameResources.menuOffsetX);
        assertNull(GameResources.lisImage);
        // Switching to mode 2 must drop the shooter and mode images that mode 1 held.
        GameResources.loadModeImages(2);
        assertNull(GameResources.shooterImage);
        assertNull(GameResources.modeImage);
        assertNotNull(GameResources.lisImage);
        assertEquals(17, GameResources.screwCount);
        GameResources.loadModeImages(3);
        assertNotNull(GameResources.screwImage);
        assertEquals(60, GameResources.modeOffsetX);
        GameResources.loadModeImages(4);
        assertEquals(24, GameResources.hexagonWidth);
        assertNotNull(GameResources.modeImage);
        assertNull(GameResources.lisImage);
        // Loading mode 2 first puts lisImage back, so the nulls after mode 0 show that mode 0
        // releases it along with the screw and hexagon images.
        GameResources.loadModeImages(2);
        GameResources.loadModeImages(0);
        assertNull(GameResources.lisImage);
        assertNull(GameResources.screwImage);
        assertNull(GameResources.hexagonImage);
    }

    @Test
    public void levelAssetsLoadAndRelease() {
        GameResources.loadLevelAssets();
        // The loading flag must be false once the call returns, or the canvas would stay on its
        // loading screen.
        assertFalse(GameGlobals.loading);
        assertEquals(2, GameResources.frozenOffsetX);
        assertEquals(2, GameResources.swirlOffsetX);
        assertEquals(2, GameResources.rockOffsetX);
        assertEquals(4, GameResources.perlRowHeight);
        assertEquals(220, GameResources.bannerWidth);
        assertEquals(10, GameResources.bannerOffsetX);
        assertEquals(10, GameResources.nmsrFrameWidth);
        assertEquals(24, GameResources.sfRowOffset);
        assertNotNull(GameResources.bgFrames[3]);
        assertNull(GameResources.bgFrames[4]);
        Image electric = ImageLoader.load("/obj/electric.png");
        // Same object as a cached load, so the level loader went through ImageLoader.
        assertSame(GameResources.electricImage, electric);
        GameResources.releaseLevelAssets();
        assertNull(GameResources.perlSprite);
        assertNull(GameResources.sfImage);
        assertNotNull(GameResources.wormSprite);
        // The worm sprite outlives the release, and a new electric image here means the release
        // emptied ImageLoader's cache.
        assertNotSame(electric, ImageLoader.load("/obj/electric.png"));
    }

    @Test
    public void cornerSpriteDrawsUnderABottomRightClip() {
        // A mutable image starts all white, which the pixel checks rely on.
        Image screen = Image.createImage(240, 320);
        Graphics g = screen.getGraphics();
        GameResources.drawCornerSprite(5, g);
        // 218 + 22 = 240 and 308 + 12 = 320, so the clip ends exactly at the screen's bottom-right
        // corner.
        assertEquals(218, g.getClipX());
        assertEquals(308, g.getClipY());
        assertEquals(22, g.getClipWidth());
        assertEquals(12, g.getClipHeight());
        int[] pixels = new int[240 * 320];
        screen.getRGB(pixels, 0, 240, 0, 0, 240, 320);
        // Pixels are indexed y * 240 + x. Grey at the clip's top-left and at (237, 317), white at
        // (238, 318) inside the clip, and white at (218, 307), one row above it, so nothing is
        // drawn outside the clip.
        assertEquals(0x808080, pixels[308 * 240 + 218] & 0xFFFFFF);
        assertEquals(0x808080, pixels[317 * 240 + 237] & 0xFFFFFF);
        assertEquals(0xFFFFFF, pixels[318 * 240 + 238] & 0xFFFFFF);
        assertEquals(0xFFFFFF, pixels[307 * 240 + 218] & 0xFFFFFF);
    }

    @Test
    public void effectSliderAndRotationLoad() throws Exception {
        GameResources.loadEffectAssets();
        assertFalse(GameGlobals.loading);
        assertNotNull(GameResources.ribbonImage);
        assertNotNull(GameResources.ringImage);
        GameResources.loadSliderSprite();
        assertEquals(20, GameResources.sliderWidth);
        assertEquals(20, GameResources.sliderHeight);
        GameResources.loadRotationImage();
        // Read by reflection with access checks turned off, then compared with a cached load of
        // the same path.
        java.lang.reflect.Field rotation = GameResources.class.getDeclaredField("rotationImage");
        rotation.setAccessible(true);
        assertSame(ImageLoader.load("/gui/rotation.png"), rotation.get(null));
    }

    @Test
    public void barAndMenuReleasesKeepTheSizes() {
        // The clip and bar images go, but barFrames and the measured sizes stay, matching what
        // StartupTest expects after startup.
        GameResources.releaseBarImages();
        assertNull(GameResources.clipImage1);
        assertNull(GameResources.barImage2);
        assertNotNull(GameResources.barFrames[4]);
        assertEquals(31, GameResources.clipWidth);
        assertEquals(60, GameResources.barStripHeight);
        GameResources.releaseMenuImages();
        assertNull(GameResources.menuImage1);
        assertNull(GameResources.levelsSprite);
        assertNull(GameResources.arrSprite);
        assertEquals(40, GameResources.levelsWidth);
        assertEquals(160, GameResources.scrollLimit);
        // Only has to return without throwing.
        GameResources.collectGarbage();
    }
}
