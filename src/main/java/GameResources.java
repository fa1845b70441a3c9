/*
 * Loads the game's PNG assets through ImageLoader into public static fields and derives frame
 * sizes, centring offsets and counts from them, so drawing code reads them directly. The overload
 * of ImageLoader.load that takes two ints fills Sprite fields, and the path-only overload fills
 * Image fields. loadInitialAssets does the first load and calls loadBarImages and loadMenuImages
 * from inside its own try block. loadModeImages swaps the per-mode borders and foregrounds, and
 * loadLevelAssets with loadEffectAssets loads in-level graphics. The release methods null fields
 * so their images can be collected. Order matters: loadModeImages reads sfFrameWidth and
 * sfFrameHeight, which loadMenuImages sets, and for modes 2 and 3 it also reads
 * GameGlobals.game.board.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class GameResources {

    public static Sprite yellowButton = null;
    public static Sprite redButton = null;
    public static Sprite purpleButton = null;
    public static Sprite greenButton = null;
    public static Sprite blueButton = null;
    public static Sprite violetButton = null;
    public static Sprite trophySprites = null;
    public static Sprite seaweedYellow = null;
    public static Sprite seaweedGreen = null;
    public static Sprite seaweedBlue = null;
    /**
     * Set only by loadLevelAssets, and to the same value as lolWidth, because Sprite.getWidth
     * gives the width of one frame rather than of the whole sheet.
     */
    public static int lolFrameWidth = 0;
    public static int trophyWidth = 0;
    public static int trophyHeight = 0;
    public static Sprite awardSprite = null;
    public static int awardWidth = 0;
    public static int awardHeight = 0;
    public static Image electricImage = null;
    public static Sprite perlSprite = null;
    public static int perlWidth = 0;
    public static int perlHalfWidth = 0;
    public static Sprite rockSprite = null;
    public static Sprite shellSprite = null;
    public static Sprite pointerSprite = null;
    public static int pointerWidth = 0;
    public static Sprite swirlSprite = null;
    public static Sprite pointSprite = null;
    public static Sprite frozenSprite = null;
    public static Sprite bubbleSprite = null;
    public static int frozenOffsetX = 0;
    public static int frozenOffsetY = 0;
    public static int swirlOffsetX = 0;
    public static int swirlOffsetY = 0;
    public static int rockOffsetX = 0;
    public static int rockOffsetY = 0;
    public static Sprite lolSprite = null;
    public static int lolWidth = 0;
    public static int lolHeight = 0;
    public static Sprite wormSprite = null;
    public static int wormWidth = 0;
    public static int wormHeight = 0;
    public static Image lisImage = null;
    public static int lisWidth = 0;
    public static int lisHeight = 0;
    public static Image screwImage = null;
    public static int screwWidth = 0;
    public static int screwHeight = 0;
    public static int screwCount = 0;
    public static Image sfImage = null;
    public static int sfFrameWidth = 0;
    public static Image nmsyImage = null;
    public static Image nmsrImage = null;
    public static int nmsrFrameWidth = 0;
    public static Sprite slpSprite = null;
    public static Sprite slbSprite = null;
    public static Sprite slnSprite = null;
    public static Sprite sllSprite = null;
    public static Sprite ssSprite = null;
    public static Sprite sliderSprite = null;
    public static int sliderWidth = 0;
    public static int sliderHeight = 0;
    public static Image ribbonImage = null;
    public static Image ringImage = null;
    public static Image placeholderImage = null;
    public static Image squareGreenButton = null;
    public static Image squareFrameButton = null;
    private static Image rotationImage = null;
    public static Sprite extraSprite = null;
    public static Image extraImage = null;
    public static int extraCountA = 0;
    public static int extraCountB = 0;
    public static Sprite fnSprite = null;
    public static int fnWidth = 0;
    public static int fnHeight = 0;
    public static int sfRowOffset = 0;
    private static Sprite arrowSprite = null;
    /**
     * Pixel height of a row, 24 by default. loadMenuImages raises it to 45 when Screen.width is
     * 320.
     */
    public static int rowHeight = 24;
    private static Sprite starsSprite = null;
    public static Image selBack1Image = null;
    public static Image selBack2Image = null;
    public static Sprite levelsSprite = null;
    public static int levelsWidth = 0;
    public static int levelsHeight = 0;
    public static Image selectorImage = null;
    public static int selectorWidth = 0;
    public static int selectorHeight = 0;
    public static Image menuImage1 = null;
    public static Image menuImage2 = null;
    public static Image menuImage3 = null;
    public static Image menuImage4 = null;
    public static Image menuImage5 = null;
    public static int menuImageWidth = 0;
    public static Image sweetImage = null;
    public static Sprite arrSprite = null;
    public static int arrWidth = 0;
    public static Image menuForegroundA = null;
    public static Image menuForegroundB = null;
    public static int menuForegroundHeight = 0;
    public static Image shooterImage = null;
    public static int shooterWidth = 0;
    public static int shooterHeight = 0;
    public static Image hexagonImage = null;
    public static int hexagonWidth = 0;
    public static Image nb1Image = null;
    public static int nb1FrameWidth = 0;
    public static int nb1Height = 0;
    public static Image holeImage = null;
    public static int holeWidth = 0;
    private static int holeHeight = 0;
    public static int holeOffsetX = 0;
    public static int holeOffsetY = 0;
    public static Image modeImage = null;
    public static int modeOffsetX = 0;
    public static int bannerOffsetX = 0;
    public static int bannerWidth = 0;
    /**
     * A sixth of the 17-frame pearl sprite's height, so a 30-pixel-high sprite gives 5.
     */
    public static int perlRowHeight = 0;
    /**
     * Starts at 200 and is replaced by four times the width of one frame of levels.png once
     * loadMenuImages reaches its end.
     */
    public static int scrollLimit = 200;
    public static int scrollOffset = 100;
    public static Sprite indicatorSprite = null;
    public static int indicatorWidth = 0;
    public static int indicatorHeight = 0;
    public static int barHeight = 0;
    public static int menuOffsetX = 0;
    /**
     * Filled at indices 0 to 4 by loadBarImages with the strips /gui/c1_0.png to /gui/c1_4.png.
     */
    public static Image[] barFrames = new Image[5];
    private static Image barImage1 = null;
    /**
     * loadLevelAssets fills indices 0 to 3 from mbg1_1.png to mbg1_4.png, and bgFrameHeight is
     * taken from index 0.
     */
    public static Image[] bgFrames = new Image[5];
    public static Image topImage = null;
    public static Image bottomImage = null;
    public static Image leftImage = null;
    public static Image rightImage = null;
    public static int topWidth = 0;
    public static int topHeight = 0;
    public static int rightWidth = 0;
    public static int leftHeight = 0;
    public static int topOffsetX = 0;
    public static int bottomOffsetY = 0;
    public static int bg2Width = 0;
    public static int bg1FrameHeight = 0;
    public static int bgFrameHeight = 0;
    public static int barStripHeight = 0;
    public static Image barImage2 = null;
    public static Image bg2Image = null;
    public static Image bg1Image = null;
    public static Image clipImage1 = null;
    public static Image clipImage2 = null;
    public static Image clipImage3 = null;
    public static int clipWidth = 0;
    public static int clipHeight = 0;
    private static int sfFrameHeight = 0;
    public static int perlHeight = 0;
    private static Image btnyImage = null;
    /**
     * One ARGB value for each pixel row of btny.png, read down its middle column by
     * loadInitialAssets.
     */
    private static int[] btnyPixels = null;
    
    /**
     * Loads the bar strips and the three clip images between GameGlobals.loading set true and set
     * false, and calls serviceRepaints so that pending repaints finish between groups. If any step
     * throws, the empty catch skips every later assignment, and loading stays true.
     */
    public static void loadBarImages() {
        try {
            GameGlobals.loading = true;
            barImage1 = ImageLoader.load("/gui/c1.png");
            barImage2 = ImageLoader.load("/gui/c2.png");
            barStripHeight = barImage1.getHeight();
            for (int i = 0; i < 5; i++) {
                barFrames[i] = ImageLoader.load("/gui/c1_" + i + ".png");
            }
            // This replaces the c1.png height stored just above. The strip height becomes five
            // times the height of the first frame, so frames 20 pixels high give 100. barHeight
            // keeps the single frame's height.
            barStripHeight = barFrames[0].getHeight() * 5;
            barHeight = barFrames[0].getHeight();
            GameHost.canvas.serviceRepaints();
            clipImage1 = ImageLoader.load("/gui/cl1.png");
            clipImage2 = ImageLoader.load("/gui/cl2.png");
            clipImage3 = ImageLoader.load("/gui/cl3.png");
            GameHost.canvas.serviceRepaints();
            // clipWidth and clipHeight are integer averages of the three clip images. Widths of
            // 30, 33 and 36 give 99 / 3 = 33, and the remainder is dropped.
            clipWidth = (clipImage1.getWidth() + clipImage2.getWidth() + clipImage3.getWidth()) / 3;
            clipHeight = (clipImage1.getHeight() + clipImage2.getHeight() + clipImage3.getHeight()) / 3;
            GameGlobals.loading = false;
        } catch (Exception exception) {
        }
    }
    
    /**
     * Drops c1, c2 and the clip images but keeps barFrames, barStripHeight, barHeight and the clip
     * sizes, then asks the VM to collect garbage.
     */
    public static void releaseBarImages() {
        barImage1 = null;
        barImage2 = null;
        clipImage1 = null;
        clipImage2 = null;
        clipImage3 = null;
        System.gc();
    }
    
    /**
     * rowHeight is set before the try block, so the 320-wide value holds even when an image below
     * fails to load.
     */
    public static void loadMenuImages() {
        if (Screen.width == 320) {
            rowHeight = 45;
        }
        try {
            GameGlobals.loading = true;
            starsSprite = ImageLoader.load("/gui/stars.png", 2, 1);
            starsSprite.getWidth();
            starsSprite.getHeight();
            GameHost.canvas.serviceRepaints();
            arrowSprite = ImageLoader.load("/gui/arrow.png", 2, 1);
            arrowSprite.getWidth();
            arrowSprite.getHeight();
            GameHost.canvas.serviceRepaints();
            selBack1Image = ImageLoader.load("/gui/selBack1.png");
            selBack2Image = ImageLoader.load("/gui/selBack2.png");
            GameHost.canvas.serviceRepaints();
            // A 6 by 1 grid, so levelsWidth and levelsHeight are the size of one frame, and
            // scrollLimit is derived from levelsWidth further down.
            levelsSprite = ImageLoader.load("/gui/levels.png", 6, 1);
            levelsWidth = levelsSprite.getWidth();
            levelsHeight = levelsSprite.getHeight();
            GameHost.canvas.serviceRepaints();
            selectorImage = ImageLoader.load("/gui/selector.png");
            selectorWidth = selectorImage.getWidth();
            selectorHeight = selectorImage.getHeight();
            GameHost.canvas.serviceRepaints();
            menuImage1 = ImageLoader.load("/gui/m1.png");
            menuImage2 = ImageLoader.load("/gui/m2.png");
            menuImage3 = ImageLoader.load("/gui/m3.png");
            menuImage4 = ImageLoader.load("/gui/m4.png");
            menuImage5 = ImageLoader.load("/gui/m5.png");
            GameHost.canvas.serviceRepaints();
            menuImageWidth = menuImage1.getWidth();
            menuImage1.getHeight();
            sweetImage = ImageLoader.load("/gui/sweet.png");
            sweetImage.getWidth();
            sweetImage.getHeight();
            GameHost.canvas.serviceRepaints();
            // A 2 by 2 grid. arrWidth is half the sheet's width.
            arrSprite = ImageLoader.load("/gui/arr.png", 2, 2);
            arrWidth = arrSprite.getWidth();
            arrSprite.getHeight();
            sfImage = ImageLoader.load("/gui/sf.png");
            // sf.png holds twelve frames side by side, so a sheet 240 pixels wide gives frames 20
            // pixels wide. sfFrameHeight is the whole sheet height and is later used by
            // loadModeImages to centre the frame in the hole image.
            sfFrameWidth = sfImage.getWidth() / 12;
            sfFrameHeight = sfImage.getHeight();
            GameHost.canvas.serviceRepaints();
            // A levels frame 50 pixels wide gives scrollLimit = 200.
            scrollLimit = levelsWidth * 4;
            GameHost.canvas.serviceRepaints();
            // Screen.layout and Stage.init run last, after every size above is set. If any load
            // throws, they do not run and loading stays true.
            Screen.layout();
            Stage.init();
            GameGlobals.loading = false;
        } catch (Exception exception) {
        }
    }
    
    /**
     * Frees the menu images but not sfImage or the sf sizes, which loadModeImages and
     * loadLevelAssets still use or reload.
     */
    public static void releaseMenuImages() {
        starsSprite = null;
        arrowSprite = null;
        selBack1Image = null;
        selBack2Image = null;
        levelsSprite = null;
        selectorImage = null;
        menuImage1 = null;
        menuImage2 = null;
        menuImage3 = null;
        menuImage4 = null;
        menuImage5 = null;
        sweetImage = null;
        arrSprite = null;
        System.gc();
    }
    
    /**
     * Each of the indices 0 to 4 loads its own numbered set of foreground, top, bottom, left and
     * right images and then recomputes the border sizes. Any other index keeps the previous set,
     * and then menuForegroundA must already be non-null, because its getWidth call below throws
     * otherwise. Nothing in this method catches exceptions, so a failed load reaches the caller.
     */
    public static void loadModeImages(int modeIndex) {
        // Cleared first because only modes 3 and 4 load modeImage, only mode 4 loads
        // hexagonImage and only modes 2 and 3 load lisImage and screwImage. Other modes leave
        // them null rather than keeping the previous mode's images.
        modeImage = null;
        hexagonImage = null;
        lisImage = null;
        screwImage = null;
        if (modeIndex == 0) {
            ImageLoader.load("/gui/mbg1.png");
            menuForegroundA = ImageLoader.load("/gui/mfg1a.png");
            menuForegroundB = ImageLoader.load("/gui/mfg1b.png");
            topImage = ImageLoader.load("/gui/top_1.png");
            bottomImage = ImageLoader.load("/gui/b_1.png");
            leftImage = ImageLoader.load("/gui/l_1.png");
            rightImage = ImageLoader.load("/gui/r_1.png");
            topWidth = topImage.getWidth();
            topHeight = topImage.getHeight();
            rightWidth = rightImage.getWidth();
            leftImage.getWidth();
            leftHeight = leftImage.getHeight();
            // Centres the top image horizontally. A screen 240 wide with a top image 200 wide
            // gives (40 >> 1) = 20.
            topOffsetX = (Screen.width - topWidth) >> 1;
            // The space left after the bottom, left and top heights are subtracted from the
            // screen. With a screen height of 320, a bottom of 40, a left of 200 and a top of 30,
            // it gives 50. The result goes negative when the images are taller than the screen.
            bottomOffsetY = Screen.height - bottomImage.getHeight() - leftHeight - topHeight;
            // Mode 0 clears the shooter, so the size update after the branches is skipped and
            // shooterWidth and shooterHeight keep their earlier values.
            shooterImage = null;
        } else if (modeIndex == 1) {
            ImageLoader.load("/gui/mbg1.png");
            menuForegroundA = ImageLoader.load("/gui/mfg2a.png");
            menuForegroundB = ImageLoader.load("/gui/mfg2b.png");
            // Mode 1 is the only branch that loads a shooter image.
            shooterImage = ImageLoader.load("/gui/shooter.png");
            topImage = ImageLoader.load("/gui/top_2.png");
            bottomImage = ImageLoader.load("/gui/b_2.png");
            leftImage = ImageLoader.load("/gui/l_2.png");
            rightImage = ImageLoader.load("/gui/r_2.png");
            topWidth = topImage.getWidth();
            topHeight = topImage.getHeight();
            rightWidth = rightImage.getWidth();
            leftImage.getWidth();
            leftHeight = leftImage.getHeight();
            topOffsetX = (Screen.width - topWidth) >> 1;
            bottomOffsetY = Screen.height - bottomImage.getHeight() - leftHeight - topHeight;
        } else if (modeIndex == 2) {
            ImageLoader.load("/gui/mbg1.png");
            menuForegroundA = ImageLoader.load("/gui/mfg3a.png");
            menuForegroundB = ImageLoader.load("/gui/mfg3b.png");
            shooterImage = null;
            topImage = ImageLoader.load("/gui/top_3.png");
            bottomImage = ImageLoader.load("/gui/b_3.png");
            leftImage = ImageLoader.load("/gui/l_3.png");
            rightImage = ImageLoader.load("/gui/r_3.png");
            topWidth = topImage.getWidth();
            topHeight = topImage.getHeight();
            rightWidth = rightImage.getWidth();
            leftImage.getWidth();
            leftHeight = leftImage.getHeight();
            topOffsetX = (Screen.width - topWidth) >> 1;
            bottomOffsetY = Screen.height - bottomImage.getHeight() - leftHeight - topHeight;
            // Modes 2 and 3 load these two images, which makes lisImage non-null and triggers the
            // size and screw-count step after the branches.
            lisImage = ImageLoader.load("/obj/lis.png");
            screwImage = ImageLoader.load("/obj/screw.png");
        } else if (modeIndex == 3) {
            ImageLoader.load("/gui/mbg1.png");
            menuForegroundA = ImageLoader.load("/gui/mfg4a.png");
            menuForegroundB = ImageLoader.load("/gui/mfg4b.png");
            shooterImage = null;
            topImage = ImageLoader.load("/gui/top_4.png");
            bottomImage = ImageLoader.load("/gui/b_4.png");
            leftImage = ImageLoader.load("/gui/l_4.png");
            rightImage = ImageLoader.load("/gui/r_4.png");
            topWidth = topImage.getWidth();
            topHeight = topImage.getHeight();
            rightWidth = rightImage.getWidth();
            leftImage.getWidth();
            leftHeight = leftImage.getHeight();
            topOffsetX = (Screen.width - topWidth) >> 1;
            bottomOffsetY = Screen.height - bottomImage.getHeight() - leftHeight - topHeight;
            lisImage = ImageLoader.load("/obj/lis.png");
            screwImage = ImageLoader.load("/obj/screw.png");
            // Modes 3 and 4 load different mode images, each centred the same way: (Screen.width -
            // image width) >> 1.
            modeImage = ImageLoader.load("/gui/mode.png");
            modeOffsetX = (Screen.width - modeImage.getWidth()) >> 1;
        } else if (modeIndex == 4) {
            ImageLoader.load("/gui/mbg1.png");
            menuForegroundA = ImageLoader.load("/gui/mfg5a.png");
            menuForegroundB = ImageLoader.load("/gui/mfg5b.png");
            shooterImage = null;
            topImage = ImageLoader.load("/gui/top_5.png");
            bottomImage = ImageLoader.load("/gui/b_5.png");
            leftImage = ImageLoader.load("/gui/l_5.png");
            rightImage = ImageLoader.load("/gui/r_5.png");
            topWidth = topImage.getWidth();
            topHeight = topImage.getHeight();
            rightWidth = rightImage.getWidth();
            leftImage.getWidth();
            leftHeight = leftImage.getHeight();
            topOffsetX = (Screen.width - topWidth) >> 1;
            bottomOffsetY = Screen.height - bottomImage.getHeight() - leftHeight - topHeight;
            modeImage = ImageLoader.load("/gui/mode2.png");
            modeOffsetX = (Screen.width - modeImage.getWidth()) >> 1;
            // Only mode 4 has a hexagon, and hexagonWidth keeps its earlier value in every other
            // mode.
            hexagonImage = ImageLoader.load("/gui/hexagon.png");
            hexagonWidth = hexagonImage.getWidth();
            hexagonImage.getHeight();
        }
        // Shooter sizes change only when mode 1 has just loaded the image, otherwise the values
        // from the last mode-1 call remain.
        if (shooterImage != null) {
            shooterWidth = shooterImage.getWidth();
            shooterHeight = shooterImage.getHeight();
        }
        // Runs only for modes 2 and 3. screwCount needs GameGlobals.game.board set and a non-zero
        // screw height. With height 320, bottomMargin 40 and screws 16 high, it is 280 / 16 = 17.
        if (lisImage != null) {
            lisWidth = lisImage.getWidth();
            lisHeight = lisImage.getHeight();
            screwHeight = screwImage.getHeight();
            screwWidth = screwImage.getWidth();
            screwCount = (Screen.height - GameGlobals.game.board.bottomMargin) / screwHeight;
        }
        menuForegroundA.getWidth();
        // The hole image is loaded whatever the index, including indices outside 0 to 4.
        holeImage = ImageLoader.load("/gui/hole.png");
        holeWidth = holeImage.getWidth();
        holeHeight = holeImage.getHeight();
        // Centres an sf frame inside the hole, plus one pixel. A hole 30 wide with frames 20 wide
        // gives (10 >> 1) + 1 = 6. Before loadMenuImages has run, sfFrameWidth and sfFrameHeight
        // are 0, so the offset becomes half the hole's size plus one.
        holeOffsetX = ((holeWidth - sfFrameWidth) >> 1) + 1;
        holeOffsetY = ((holeHeight - sfFrameHeight) >> 1) + 1;
        // Centres the current foreground horizontally, using the same formula as topOffsetX.
        menuOffsetX = (Screen.width - menuForegroundA.getWidth()) >> 1;
    }
    
    /**
     * A four-frame horizontal strip, so sliderWidth is a quarter of the sheet and sliderHeight is
     * its full height. There is no exception handling, so a failed load reaches the caller.
     */
    public static void loadSliderSprite() {
        sliderSprite = ImageLoader.load("/gui/sl.png", 4, 1);
        sliderWidth = sliderSprite.getWidth();
        sliderHeight = sliderSprite.getHeight();
    }
    
    /**
     * Only assigns rotationImage. The null checks let a null result from ImageLoader pass without
     * an exception.
     */
    public static void loadRotationImage() {
        rotationImage = ImageLoader.load("/gui/rotation.png");
        if (rotationImage != null) {
            rotationImage.getHeight();
        }
        if (rotationImage != null) {
            rotationImage.getWidth();
        }
    }
    
    /**
     * Called outside any try, so the btny column read can throw to the caller. Everything from
     * flush onward is inside a try whose empty catch stops the remaining loads on the first
     * failure.
     */
    public static void loadInitialAssets() {
        Logger.log("initLoad - in()");
        btnyImage = ImageLoader.load("/gui/btny.png");
        btnyPixels = new int[btnyImage.getHeight()];
        // getRGB copies a column one pixel wide at x = width >> 1, from y 0 down the full height,
        // with a scan length of 1. This stores one value per row in btnyPixels. An image 60 wide
        // is sampled at x = 30.
        btnyImage.getRGB(btnyPixels, 0, 1, btnyImage.getWidth() >> 1, 0, 1, btnyImage.getHeight());
        btnyImage.getHeight();
        try {
            GameGlobals.loading = true;
            GameHost.canvas.flush();
            if (placeholderImage == null) {
                "/s.png".compareTo("/b1.png");
                "/s.png".compareTo("/b2.png");
                "/s.png".compareTo("/b3.png");
                "/s.png".compareTo("/b4.png");
                "/s.png".compareTo("/b5.png");
                GameHost.canvas.flush();
            }
            // The six button sheets are each split into a 3 by 3 grid, with flushes between pairs.
            yellowButton = ImageLoader.load("/gui/btny.png", 3, 3);
            redButton = ImageLoader.load("/gui/btnr.png", 3, 3);
            GameHost.canvas.flush();
            purpleButton = ImageLoader.load("/gui/btnp.png", 3, 3);
            greenButton = ImageLoader.load("/gui/btng.png", 3, 3);
            GameHost.canvas.flush();
            blueButton = ImageLoader.load("/gui/btnb.png", 3, 3);
            violetButton = ImageLoader.load("/gui/btnpu.png", 3, 3);
            GameHost.canvas.flush();
            // The trophies sit as twelve frames in a row, so trophyWidth is one twelfth of the
            // sheet width.
            trophySprites = ImageLoader.load("/gui/trphs.png", 12, 1);
            trophyWidth = trophySprites.getWidth();
            trophyHeight = trophySprites.getHeight();
            GameHost.canvas.flush();
            squareGreenButton = ImageLoader.load("/gui/btnsqrgr.png");
            greenButton.getHeight();
            seaweedYellow = ImageLoader.load("/gui/sarwsy.png", 1, 2);
            seaweedBlue = ImageLoader.load("/gui/sarwsb.png", 1, 2);
            seaweedGreen = ImageLoader.load("/gui/sarwsg.png", 2, 1);
            GameHost.canvas.flush();
            bubbleSprite = ImageLoader.load("/obj/bub.png", 3, 1);
            pointerSprite = ImageLoader.load("/obj/ptr.png", 9, 1);
            bg1Image = ImageLoader.load("/gui/bg1.png");
            bg2Image = ImageLoader.load("/gui/bg2.png");
            // Runs the bar loading here, nested inside this try, because its own catch keeps a
            // failure there from stopping the loads that follow.
            loadBarImages();
            bg2Width = bg2Image.getWidth();
            // bg1.png is treated as three frames stacked vertically. A height of 90 gives 30.
            bg1FrameHeight = bg1Image.getHeight() / 3;
            awardSprite = ImageLoader.load("/gui/award.png", 3, 2);
            awardWidth = awardSprite.getWidth();
            awardHeight = awardSprite.getHeight();
            squareFrameButton = ImageLoader.load("/gui/btnsqrfr.png");
            GameHost.canvas.flush();
            fnSprite = ImageLoader.load("/gui/fn.png", 6, 1);
            // fnSprite is checked for null, so a failed load leaves both sizes at 0 instead of
            // throwing. drawCornerSprite still needs a non-null sprite.
            fnWidth = fnSprite == null ? 0 : fnSprite.getWidth();
            fnHeight = fnSprite == null ? 0 : fnSprite.getHeight();
            // Menu images come last because loadMenuImages finishes with Screen.layout and
            // Stage.init.
            loadMenuImages();
            GameHost.canvas.flush();
            GameGlobals.loading = false;
            GameHost.canvas.flush();
        } catch (Exception e) {
        }
        Logger.log("initLoad - out()");
    }
    
    /**
     * Draws one fn frame in the bottom-right corner with a 2-pixel margin. The clip rectangle
     * starts at the sprite's position and extends 2 pixels past it to the screen edge. On a screen
     * 240 wide with fnWidth 30, x = 208 and the clip width of 32 reaches 240. The clip stays set
     * on g after the method returns.
     */
    static void drawCornerSprite(int frameIndex, Graphics g) {
        g.setClip(Screen.width - fnWidth - 2, Screen.height - fnHeight - 2, fnWidth + 2, fnHeight + 2);
        fnSprite.setFrame(frameIndex);
        fnSprite.setPosition(Screen.width - fnWidth - 2, Screen.height - fnHeight - 2);
        fnSprite.paint(g);
    }
    
    public static void collectGarbage() {
        System.gc();
    }
    
    /**
     * Has no try block, so the first failed load or null sprite throws to the caller and leaves
     * GameGlobals.loading true.
     */
    public static void loadLevelAssets() {
        System.out.println("load 1");
        GameGlobals.loading = true;
        GameHost.canvas.flush();
        // The pearl sheet has seventeen frames in a row. perlWidth is one frame wide, and
        // perlHalfWidth rounds down, so a width of 21 gives 10.
        perlSprite = ImageLoader.load("/obj/perls.png", 17, 1);
        electricImage = ImageLoader.load("/obj/electric.png");
        indicatorSprite = ImageLoader.load("/gui/indicator.png", 2, 1);
        if (indicatorSprite != null) {
            indicatorWidth = indicatorSprite.getWidth();
            indicatorHeight = indicatorSprite.getHeight();
        }
        perlWidth = perlSprite.getWidth();
        perlHalfWidth = perlWidth / 2;
        System.out.println("load 2");
        perlHeight = perlSprite.getHeight();
        perlRowHeight = perlHeight / 6;
        rockSprite = ImageLoader.load("/obj/rock.png", 3, 1);
        shellSprite = ImageLoader.load("/obj/shell.png", 2, 1);
        // Reloaded here because releaseLevelAssets nulls pointerSprite, even though
        // loadInitialAssets also sets it.
        pointerSprite = ImageLoader.load("/obj/ptr.png", 9, 1);
        swirlSprite = ImageLoader.load("/obj/sw.png", 3, 1);
        pointSprite = ImageLoader.load("/obj/pt.png", 3, 1);
        frozenSprite = ImageLoader.load("/obj/frozen.png", 5, 1);
        // The frozen and rock offsets are the amounts their frames exceed the pearl on each side,
        // while the swirl offsets are the amounts the pearl exceeds the swirl. A frozen frame 40
        // wide over a pearl 30 wide gives (10 >> 1) = 5.
        frozenOffsetX = (frozenSprite.getWidth() - perlWidth) >> 1;
        frozenOffsetY = (frozenSprite.getHeight() - perlHeight) >> 1;
        swirlOffsetX = (perlSprite.getWidth() - swirlSprite.getWidth()) >> 1;
        swirlOffsetY = (perlSprite.getHeight() - swirlSprite.getHeight()) >> 1;
        rockOffsetX = (rockSprite.getWidth() - perlSprite.getWidth()) >> 1;
        rockOffsetY = (rockSprite.getHeight() - perlSprite.getHeight()) >> 1;
        System.out.println("load 3");
        GameHost.canvas.flush();
        bubbleSprite = ImageLoader.load("/obj/bub.png", 3, 1);
        ImageLoader.load("/obj/pcsr.png", 4, 1);
        ImageLoader.load("/obj/pcss.png", 4, 1);
        GameHost.canvas.flush();
        lolSprite = ImageLoader.load("/fig/lol.png", 6, 1);
        lolFrameWidth = lolSprite.getWidth();
        lolSprite.getHeight();
        GameHost.canvas.flush();
        GameHost.canvas.flush();
        System.out.println("load 5");
        GameHost.canvas.flush();
        sfImage = ImageLoader.load("/gui/sf.png");
        // The height of the whole sf sheet plus a 4-pixel gap.
        sfRowOffset = sfImage.getHeight() + 4;
        nmsrImage = ImageLoader.load("/gui/nmsr.png");
        nmsyImage = ImageLoader.load("/gui/nmsy.png");
        // nmsr.png holds eleven frames across and nb1.png holds twelve, so sheets 220 and 240 wide
        // both give frames 20 wide.
        nmsrFrameWidth = nmsrImage.getWidth() / 11;
        nb1Image = ImageLoader.load("/gui/nb1.png");
        nb1FrameWidth = nb1Image.getWidth() / 12;
        nb1Height = nb1Image.getHeight();
        System.out.println("load 6");
        nmsyImage.getWidth();
        nmsyImage.getHeight();
        GameHost.canvas.flush();
        slpSprite = ImageLoader.load("/gui/slp.png", 7, 1);
        slbSprite = ImageLoader.load("/gui/slb.png", 9, 1);
        slnSprite = ImageLoader.load("/gui/sln.png", 4, 1);
        sllSprite = ImageLoader.load("/gui/sllu.png", 7, 1);
        ssSprite = ImageLoader.load("/gui/ss.png", 2, 1);
        GameHost.canvas.flush();
        pointerWidth = pointerSprite.getWidth();
        bubbleSprite.getWidth();
        bubbleSprite.getHeight();
        GameHost.canvas.flush();
        lolWidth = lolSprite.getWidth();
        lolHeight = lolSprite.getHeight();
        GameHost.canvas.flush();
        ImageLoader.load("/gui/mbg1.png");
        // Sets the mode-0 foregrounds again, which replaces whatever loadModeImages last stored,
        // and records their height.
        menuForegroundA = ImageLoader.load("/gui/mfg1a.png");
        menuForegroundB = ImageLoader.load("/gui/mfg1b.png");
        menuForegroundHeight = menuForegroundA.getHeight();
        wormSprite = ImageLoader.load("/fig/worm.png", 4, 1);
        wormWidth = wormSprite.getWidth();
        wormHeight = wormSprite.getHeight();
        System.out.println("load 10");
        GameGlobals.loading = false;
        // A row eleven pearl frames wide, centred on screen. A pearl 20 wide gives a banner of 220
        // and an offset of (240 - 220) >> 1 = 10 on a screen 240 wide.
        bannerWidth = perlWidth * 11;
        bannerOffsetX = (Screen.width - bannerWidth) >> 1;
        // The files are numbered from 1 while the array is indexed from 0, so mbg1_1.png goes into
        // bgFrames[0].
        for (int i = 0; i < 4; i++) {
            bgFrames[i] = ImageLoader.load("/gui/mbg1_" + (i + 1) + ".png");
        }
        bgFrameHeight = bgFrames[0].getHeight();
        GameHost.canvas.flush();
    }
    
    /**
     * Nulls most level sprites and then calls ImageLoader.clear. electricImage, the nmsr, nmsy and
     * nb1 images, worm, indicator and sll sprites and all derived sizes keep their values.
     */
    public static void releaseLevelAssets() {
        System.out.println("release levelu ------------------------------------>");
        perlSprite = null;
        rockSprite = null;
        shellSprite = null;
        pointerSprite = null;
        swirlSprite = null;
        pointSprite = null;
        frozenSprite = null;
        bubbleSprite = null;
        lolSprite = null;
        sfImage = null;
        slpSprite = null;
        slbSprite = null;
        slnSprite = null;
        ssSprite = null;
        ImageLoader.clear();
    }
    
    /**
     * Loads three images whose results are not stored, then keeps ribbon.png and ring.png in
     * fields. It brackets the work with GameGlobals.loading and flushes between steps.
     */
    public static void loadEffectAssets() {
        GameGlobals.loading = true;
        GameHost.canvas.flush();
        ImageLoader.load("/fig/e_sas.png");
        ImageLoader.load("/fig/e_oct.png");
        GameHost.canvas.flush();
        ImageLoader.load("/fig/e_star.png");
        ribbonImage = ImageLoader.load("/obj/ribbon.png");
        GameHost.canvas.flush();
        ringImage = ImageLoader.load("/obj/ring.png");
        GameGlobals.loading = false;
        GameHost.canvas.flush();
    }
    
    /**
     * Builds the bitmap font from fnt.png and the FontTable arrays. On any exception it only logs
     * the message, so GameGlobals.font keeps its previous value.
     */
    public static void loadFont() {
        try {
            GameGlobals.font = new BitmapFont(ImageLoader.load("/font/fnt.png"), FontTable.charCodes, FontTable.glyphOffsets, FontTable.glyphWidths, 1, false);
        } catch (Exception e) {
            Logger.log("font Exception: " + e.toString());
        }
    }
}
