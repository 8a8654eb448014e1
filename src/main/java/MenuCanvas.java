/*
 * Drives the game's front-end screens on one full-screen canvas: staged asset loading with a
 * progress bar, an animated cockpit splash, the main and continue menus, scrollable story and
 * credits pages, the controls and top-score pages, and the hall-of-fame, game-over and
 * score-submit prompts. paint draws whichever screen the static FalconFight_N7650.screenCode
 * names. keyPressed and activateItem move between screens by changing that code, selectedItem and
 * scrollTop, or by handing the display to the midlet's game screen, forms or main menu. The
 * constructor must set the midlet before initLayout, which reads its deviceTier and wraps the info
 * texts into line-offset Vectors, and parseScores fills the six name and score slots that the
 * top-score page and the soft-key score check read.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * As a Nokia FullCanvas it takes the whole display with no system soft-key labels, and screens 7
 * and 13 draw their own soft-key captions.
 */
final class MenuCanvas extends FullCanvas {

    /**
     * Set by activateItem just before the midlet's exitGame is called from the main menu's last
     * row.
     */
    boolean exitRequested;
    /**
     * Scratch buffer shared by every loadSound call; one read fills at most these 10000 bytes, and
     * loadSound copies out only the bytes read.
     */
    byte soundBuffer[];
    /**
     * One slot per soundPaths entry, filled by loadSounds; the constructor sizes it to 1, so
     * adding a path needs a larger array.
     */
    Sound sounds[];
    String soundPaths[] = { "/sound/intro.ott" };
    /**
     * Re-obtained from each paint's Graphics and used only to draw the mirrored right half of the
     * cockpit frame on the splash.
     */
    DirectGraphics g2d;
    /**
     * Scroll arrows loaded in load step 0; the up and down ones mark that more story or credit
     * lines lie above or below the view.
     */
    Image arrowUp;
    Image arrowDown;
    Image arrowLeft;
    Image arrowRight;
    /**
     * Passed to MenuPainter.drawMenu for both menus; loaded in load step 1.
     */
    Image menuIcon;
    Image menuBackground;
    /**
     * Backdrop of the loading-bar screen, loaded in load step 0.
     */
    Image loadingImage;
    /**
     * Replaces menu image 0 when a game has ended and none is paused, that is newGameFlag 1 and
     * continueFlag 0.
     */
    Image playAgainImage;
    Image start2playImage;
    /**
     * Splash artwork, loaded in the constructor before any staged load step runs.
     */
    Image cockpitFrame;
    Image cockpitImage;
    Image fighterPlaneImage;
    Image titleImage;
    Image pressJoystickImage;

    /**
     * Shared shift of the cockpit frame pair and cockpit image on the splash, stepped once per
     * frame by whichever pan or sway flag is active.
     */
    int cockpitOffsetX;
    int cockpitOffsetY;
    /**
     * Common shift of the three fighter-plane copies; each splash frame moves them 9 left and 5 up
     * until the offset passes -490, then snaps them back to 0.
     */
    int planeOffsetX;
    int planeOffsetY;
    /**
     * Vertical shifts of the left and right ends of the horizon bands; they move by 2 in opposite
     * directions, so the bands tilt one way and then the other.
     */
    int horizonLeftOffset;
    int horizonRightOffset;

    /**
     * Steps of the splash cockpit motion: panDown, panUp, panLeft, panRight, swayLeft, swayRight,
     * swayDown, swayUp, then panDown again. The if-else chain in paint runs only the first set
     * flag in that order, and each step hands over by setting the next flag once its offset passes
     * a bound.
     */
    boolean panLeft;
    boolean panRight;
    boolean panDown;
    boolean swayDown;
    boolean swayUp;
    boolean panUp;
    boolean swayLeft;
    boolean swayRight;
    /**
     * Direction of the horizon tilt; it starts false, so the first splash frame lowers the left
     * offset from -10 to -12 and flips it to true.
     */
    boolean horizonTiltUp;

    /**
     * Reference y for scrollBy's cursor snap; set to 0 in the constructor and not written anywhere
     * else in this class.
     */
    int baseY;
    /**
     * Left text margin from initLayout; charsPerLine is derived from it as (width - textX - 5) /
     * 8.
     */
    int textX;
    /**
     * Cursor top set by initLayout and moved by scrollBy direction 1.
     */
    int cursorY;
    int charsPerLine;
    /**
     * Lines that fit below cursorY at lineHeight 14; each UP or DOWN on a text screen moves
     * scrollPosition by this many, with no bound.
     */
    int linesPerPage;
    int scrollPosition;
    /**
     * Incremented once per paint and once per animate call, the latter wrapping it to 0 after 100;
     * MenuPainter.drawMenu receives it.
     */
    int frameCounter;
    /**
     * Row index for scrollBy direction 1: the value 6 reads itemWidths[2], any other value reads
     * itemWidths[cursorItem - 3], so it must lie between 3 and 8.
     */
    byte cursorItem;
    /**
     * Per-paint counter: the loading screen hands over to the splash when it reaches 20, and the
     * splash blink resets it after 28.
     */
    byte animationCounter;
    /**
     * Together with newGameFlag, picks what the main menu's first row shows: 1 and 0 give
     * Continue2play, 0 and 1 give Play Again; the submit prompt sets the latter pair.
     */
    byte continueFlag;
    /**
     * Current row of the open menu; on the text pages keyPressed also reads it to tell which page
     * is open, since activateItem derived that page's screen code from it.
     */
    byte selectedItem;
    byte newGameFlag;
    /**
     * 14 in every initLayout branch.
     */
    byte lineHeight;
    /**
     * Blocks scrolling on text screens: 1 stops both directions, 2 skips only the scrollBy call on
     * UP and 8 only the one on DOWN; initLayout sets it to 0.
     */
    byte scrollLock;
    /**
     * While true, scrollBy direction 1 leaves cursorY unchanged.
     */
    boolean cursorLocked;
    /**
     * True when the name form is opened from the submit prompt by FIRE or the left soft key, false
     * when the right soft key is used.
     */
    boolean submitOnline;
    /**
     * Set once load step 3 succeeds; until then every paint runs one load step before drawing its
     * screen.
     */
    boolean assetsLoaded;
    /**
     * Eight flags, one set whenever a menu row becomes selected; paint clears a flag when
     * MenuPainter's matching offset passes 176.
     */
    boolean[] highlighted;
    /**
     * Read only by scrollBy; all start at 1, so for any charsPerLine above 1 the integer division
     * there yields 0.
     */
    int itemWidths[];
    /**
     * Six slots parallel to rankNames: parseScores fills them, the top-score page prints the first
     * five, and the right soft key stores the last game's score in slot 5.
     */
    int scores[];
    /**
     * Canvas size read once in the constructor; some screens position with these while others use
     * the midlet's screenWidth and screenHeight.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Index of the first visible line on the story and credits pages; UP stops at 0, DOWN stops at
     * the line count minus the visible count, and FIRE resets it to 0.
     */
    int scrollTop;
    /**
     * Kept between 0 and 2 by UP and DOWN on the text screens and reset by FIRE.
     */
    int selectedColumn;
    /**
     * Staged-loader position from 0 to 3; it advances only when every image of the current step
     * has been created.
     */
    int loadStep;

    String infoTexts[] = {
        "Everything about the new template the new template is having a peerclass structure in which we have removed all the inner classes and implemented it as outer classes. The structure consists of a midlet with supporting classes namely gamecanvas(CANVAS) ,intro (CANVAS), fieldmover(TIMERTASK) ,entername (FORM), showScore(FORM) , SaveGAme(REcordstore storage) and ofcourse Menu .now we will learn how to use the structure. whenever u need a new line just type hash with a space and automatically u will get  a new line return after that see this we have got  a new line",
        "move up and down and right and left what do u think of key press ", "", "",
        "List of top 10 players and their score. Downloading data may take some time.This functionality is available  only with compatible handsets & operator networks.",
        "Copyright \251 Example Games Co. For any enquiries,send an email to games# @studio.example  Visit us at www.studio.example"
    };
    /**
     * Main-menu labels; their count of seven sets where UP and DOWN wrap on screen 2, and paint
     * relabels entry 0.
     */
    String menuItems[] = {
        "Start2play", "Game2play", "How2play", "Top Score", "Hall of Fame", "About", "Exit"
    };
    /**
     * Labels of the continue menu, screen 15; their count of three sets where its selection wraps.
     */
    String continueMenuItems[] = {
        "Continue2play", "New Game", "Main Menu"
    };
    /**
     * Seven row images drawn by MenuPainter on screen 2, filled in load steps 2 and 3; slot 0 is
     * swapped for the continue or play-again image.
     */
    Image menuImages[];
    Image continueImages[];
    Image optionImages[];
    Image cursorImage;
    /**
     * Names printed in the first column of the top-score page; the one-letter defaults stay until
     * parseScores succeeds.
     */
    String rankNames[] = { "A", "B", "C", "D", "E", "F" };
    /**
     * Each holds the cumulative end offsets of the wrapped lines of one infoTexts entry, as
     * appended by wrapText.
     */
    Vector introLines;
    Vector controlLines;
    Vector copyrightLines;
    Vector scoreLines;
    FalconFight_N7650 midlet;
    String scoreTable;
    /**
     * Seventeen lines shown eleven at a time on screen 3, so scrollTop runs from 0 to 6.
     */
    String storyText[] = {
        "An unknown enemy ",
        "is threatening the",
        "safety of mankind!",
        "If they succeed in",
        "their evil designs,",
        "the world is doomed",
        "to an eternity of",
        "slavery. As a pilot",
        "with the elite",
        "Falcon Squad, you",
        "have been assigned",
        "the task of",
        "neutralising this",
        "threat.",
        "Your aircraft",
        "is ready and",
        "waiting.Dismiss!"
    };
    /**
     * Fourteen lines, all drawn on screen 4; DOWN still moves scrollTop up to 9, which is the
     * length minus 5.
     */
    String controlsHelp[] = {
        "Press 1 for autofire.", "", "Press 4/LEFT to move", "left.", "", "Press 6/RIGHT to move", 
        "right.", "", "Press 2/UP to move up.", "", "Press 8/DOWN to move", "down.", 
        "", "Press 5/FIRE to fire."
    };
    /**
     * Centred lines of the hall-of-fame screen, code 7.
     */
    String hallOfFameText[] = {
        "List of top 10", "players and", "their score.", "(Note:- ", 
        "This functionality", "works only with", "compatible handsets", "& mobile operator.)"
    };
    /**
     * Centred lines of the submit prompt, code 13.
     */
    String submitScoreText[] = {
        "Wanna compete with", "other gamers? Submit", "your score now...", "( Note:- ", 
        "This functionality", "works only with", "compatible handsets", "& mobile operator.)"
    };
    /**
     * Twenty-nine lines shown ten at a time on screen 8, so scrollTop runs from 0 to 19; entries
     * 10, 11 and the odd indices from 13 to 27 are captions drawn in the small font.
     */
    String creditsText[] = {
        "Falcon Fight", "Midlet name :-", "FalconFight", "Midlet Version: 1.0", 
        "Support & Information:", "games@studio.example", "Visit us @ ", "www.studio.example", 
        "Copyright \251 ", "Example Games Co.", "\t\t\tCREDITS :", "Creative Dir. :", 
        "Jordan Reed.", "Concept : ", "Casey Lane.", "Game Producer :", 
        "Morgan Hale.", "Writer :", "Riley Stone.", "Art Director :", 
        "Taylor Brooks.", "Graphics :", "Jamie Frost.", "Team Leader :", 
        "Drew Parker.", "Game Tester:", "Sam Rivers.", "Game Programmer:", 
        "Robin Shaw."
    };
    /**
     * Cleared while paint runs and set again at its end; a paint entered while it is false draws
     * nothing.
     */
    boolean paintReady;

    /**
     * Allocates the image and sound arrays, reassigns the text tables, loads the splash images and
     * then lays out the info texts; the midlet field must be set before initLayout, which reads
     * its deviceTier.
     */
    public MenuCanvas(FalconFight_N7650 game) {
        soundBuffer = new byte[10000];
        sounds = new Sound[1];
        loadStep = 0;
        cursorLocked = false;
        menuImages = new Image[7];
        continueImages = new Image[3];
        optionImages = new Image[3];
        exitRequested = false;
        menuIcon = null;
        menuBackground = null;
        loadingImage = null;
        playAgainImage = null;
        start2playImage = null;
        cursorImage = null;
        baseY = 0;
        textX = 0;
        // The cockpit motion starts at its first step.
        panDown = true;
        // Six slots each, matching the six rank names and the six fields parseScores reads.
        itemWidths = (new int[] {1, 1, 1, 1, 1, 1 });
        scores = (new int[] {0, 0, 0, 0, 0, 0 });
        // These reassign the same contents the field initializers already gave.
        rankNames = (new String[] {
            "A", "B", "C", "D", "E", "F"
        });
        introLines = null;
        controlLines = null;
        copyrightLines = null;
        scoreLines = null;
        scoreTable = null;
        storyText = (new String[] {
            "An unknown enemy ", "is threatening the", "safety of mankind!", "If they succeed in", "their evil designs,", "the world is doomed", "to an eternity of", "slavery. As a pilot", 
            "with the elite", "Falcon Squad, you", "have been assigned", "the task of", "neutralising this", "threat.", "Your aircraft", "is ready and", 
            "waiting.Dismiss!"
        });
        controlsHelp = (new String[] {
            "Press 1 for autofire.", "", "Press 4/LEFT to move", "left.", "", "Press 6/RIGHT to move", "right.", "", 
            "Press 2/UP to move up.", "", "Press 8/DOWN to move", "down.", "", "Press 5/FIRE to fire."
        });
        hallOfFameText = (new String[] {
            "List of top 10", "players and", "their score.", "(Note:- ", "This functionality", "works only with", "compatible handsets", "& mobile operator.)"
        });
        submitScoreText = (new String[] {
            "Wanna compete with", "other gamers? Submit", "your score now...", "( Note:- ", "This functionality", "works only with", "compatible handsets", "& mobile operator.)"
        });
        creditsText = (new String[] {
            "Falcon Fight", "Midlet name :-", "FalconFight", "Midlet Version: 1.0", "Support & Information:", "games@studio.example", "Visit us @ ", "www.studio.example", 
            "Copyright \251 ", "Example Games Co.", "\t\t\tCREDITS :", "Creative Dir. :", "Jordan Reed.", "Concept : ", "Casey Lane.", "Game Producer :", 
            "Morgan Hale.", "Writer :", "Riley Stone.", "Art Director :", "Taylor Brooks.", "Graphics :", "Jamie Frost.", "Team Leader :", 
            "Drew Parker.", "Game Tester:", "Sam Rivers.", "Game Programmer:", "Robin Shaw."
        });
        paintReady = true;
        this.midlet = game;
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Eight entries because paint's reset loop walks eight MenuPainter offsets; the first row
        // starts highlighted, matching selectedItem 0.
        highlighted = new boolean[8];
        // The horizon starts tilted, left end 10 pixels up and right end 10 down.
        horizonLeftOffset = -10;
        horizonRightOffset = 10;
        highlighted[0] = true;
        scrollTop = 0;
        selectedColumn = 0;
        // The wrap Vectors are created after the images in the same try, so they exist only if
        // every image here loaded; initLayout then appends to them.
        try {
            cockpitImage = Image.createImage("/falcon/intro/cockpit.png");
            cockpitFrame = Image.createImage("/falcon/intro/cockpitframe.png");
            fighterPlaneImage = Image.createImage("/falcon/intro/fighterplane.png");
            titleImage = Image.createImage("/falcon/intro/ff_typo.png");
            pressJoystickImage = Image.createImage("/falcon/intro/pressjoystick.png");
            introLines = new Vector();
            controlLines = new Vector();
            copyrightLines = new Vector();
            scoreLines = new Vector();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initLayout();
    }

    /**
     * Draws one frame: resets finished menu highlights, runs one staged load step until all assets
     * exist, then draws the screen chosen by screenCode. The loading bar, the splash and the
     * submit prompt also change state here, once per paint.
     */
    public final void paint(Graphics g) {

        if(paintReady) {
            paintReady = false;
            g2d = DirectUtils.getDirectGraphics(g);
            frameCounter++;
            // MenuPainter.menuOffsets is a static array; an offset past 176 is put back to 50 and
            // its row loses its highlight.
            for(int i = 0; i < 8; i++) {
                if(MenuPainter.menuOffsets[i] > 176) {
                    MenuPainter.menuOffsets[i] = 50;
                    highlighted[i] = false;
                }
            }

            // One load step per paint: each draws LOADING with one more dot on white, then creates
            // its images. If any creation throws, loadStep is not advanced and the same step runs
            // again on the next paint.
            if(!assetsLoaded) {
                try {
                    if(loadStep == 0) {
                        g.setColor(255, 255, 255);
                        g.fillRect(0, 0, midlet.screenWidth, midlet.screenHeight);
                        g.setColor(0, 0, 0);
                        g.drawString("LOADING", midlet.screenWidth / 2 - 50, midlet.screenHeight / 2, Graphics.BOTTOM | Graphics.LEFT);
                        loadingImage = Image.createImage("/Intro/loading.png");
                        arrowUp = Image.createImage("/Intro/arrowu.png");
                        arrowDown = Image.createImage("/Intro/arrowd.png");
                        arrowLeft = Image.createImage("/Intro/arrowl.png");
                        arrowRight = Image.createImage("/Intro/arrowr.png");
                        // These images belong to the game screen and are stored straight into its
                        // fields.
                        midlet.gameScreen.loadingPlaneImage = Image.createImage("/falcon/loading/fighterplane.png");
                        midlet.gameScreen.loadingFlameImage = Image.createImage("/falcon/loading/flame.png");
                        midlet.gameScreen.loadingBackground = Image.createImage("/falcon/loading/loading_bg.png");
                        midlet.gameScreen.loadingMissileImage = Image.createImage("/falcon/loading/missile.png");
                        loadStep++;
                    } else if(loadStep == 1) {
                        g.setColor(255, 255, 255);
                        g.fillRect(0, 0, midlet.screenWidth, midlet.screenHeight);
                        g.setColor(0, 0, 0);
                        g.drawString("LOADING  .", midlet.screenWidth / 2 - 50, midlet.screenHeight / 2, Graphics.BOTTOM | Graphics.LEFT);
                        menuIcon = Image.createImage("/falcon/intro/menu_icon.png");
                        loadStep++;
                    } else if(loadStep == 2) {
                        g.setColor(255, 255, 255);
                        g.fillRect(0, 0, midlet.screenWidth, midlet.screenHeight);
                        g.setColor(0, 0, 0);
                        g.drawString("LOADING  .  .", midlet.screenWidth / 2 - 50, midlet.screenHeight / 2, Graphics.BOTTOM | Graphics.LEFT);
                        menuBackground = Image.createImage("/falcon/intro/menu_bg.png");
                        start2playImage = Image.createImage("/falcon/intro/start2play.png");
                        // Row 0 starts as the Start2play image; the main-menu case may replace it
                        // later.
                        menuImages[0] = start2playImage;
                        Image.createImage("/falcon/intro/soundon.png");
                        Image.createImage("/falcon/intro/soundoff.png");
                        loadStep++;
                    } else if(loadStep == 3) {
                        g.setColor(255, 255, 255);
                        g.fillRect(0, 0, midlet.screenWidth, midlet.screenHeight);
                        g.setColor(0, 0, 0);
                        g.drawString("LOADING  .  .  .", midlet.screenWidth / 2 - 50, midlet.screenHeight / 2, Graphics.BOTTOM | Graphics.LEFT);
                        playAgainImage = Image.createImage("/falcon/intro/playagain.png");
                        menuImages[1] = Image.createImage("/falcon/intro/game2play.png");
                        menuImages[2] = Image.createImage("/falcon/intro/how2play.png");
                        menuImages[3] = Image.createImage("/falcon/intro/topscore.png");
                        menuImages[4] = Image.createImage("/falcon/intro/halloffame.png");
                        menuImages[5] = Image.createImage("/falcon/intro/about.png");
                        menuImages[6] = Image.createImage("/falcon/intro/exit.png");
                        continueImages[0] = Image.createImage("/falcon/intro/continue2play.png");
                        continueImages[1] = Image.createImage("/falcon/intro/newgame.png");
                        continueImages[2] = Image.createImage("/falcon/intro/mainmenu.png");
                        // Set only here, so the loader stops once step 3 completes.
                        assetsLoaded = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("FFFFFFFFFFFFFFFF");
                }
            }

            // screenCode is static and shared across the midlet; codes without a case here, such
            // as 5, 12 or 20, draw nothing on this canvas.
            switch(FalconFight_N7650.screenCode) {
                case 0:
                    animationCounter++;

                    g.drawImage(loadingImage, midlet.screenWidth, midlet.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);

                    if(midlet.deviceTier == 1) {
                        g.setColor(0x000000); //boder and background
                        g.fillRect(midlet.screenWidth / 2 - 50, midlet.screenHeight - 30, 100, 10);
                        g.setColor(0x0000FF); //increasing filled color
                        // The bar shows animationCounter / 5 + 1 segments. Tier 1 example: at
                        // counter 12, temp is 2 and segments start at x offsets 0, 20 and 40, each
                        // 18 wide inside the 100-pixel bar; at 20 the fifth segment ends at 98.
                        byte temp = (byte)(animationCounter / 5);
                        for(int x = 0; x <= temp; x++) {
                            g.fillRect(midlet.screenWidth / 2 - 50 + x * 20, midlet.screenHeight - 30, 18, 10);
                        }
                        g.setColor(0x000000); //boder color
                        g.drawRect(midlet.screenWidth / 2 - 50, midlet.screenHeight - 30, 100, 10);
                    } else if(midlet.deviceTier == 2) {
                        g.setColor(0x000000); //boder and background
                        g.fillRect(midlet.screenWidth / 2 - 60, midlet.screenHeight - 15, 120, 5);
                        g.setColor(0xFFFC00); //increasing filled color
                        // Tier 2 uses 22-pixel segments every 24 pixels in a 120-pixel bar, so
                        // five segments end at 118.
                        byte temp = (byte)(animationCounter / 5);
                        for(int x = 0; x <= temp; x++) {
                            g.fillRect(midlet.screenWidth / 2 - 60 + x * 24, midlet.screenHeight - 15, 22, 5);
                        }
                        g.setColor(0x000000); //boder color
                        g.drawRect(midlet.screenWidth / 2 - 60, midlet.screenHeight - 15, 120, 5);
                    } else if(midlet.deviceTier == 3) {
                        g.setColor(0x000000); //boder and background
                        g.fillRect(midlet.screenWidth / 2 - 20, midlet.screenHeight - 30, 40, 10);
                        g.setColor(0xFFFC00); //increasing filled color
                        // Tier 3 uses 6-pixel segments every 8 pixels in a 40-pixel bar, so five
                        // segments end at 38.
                        byte temp = (byte)(animationCounter / 5);
                        for(int x = 0; x <= temp; x++) {
                            g.fillRect(midlet.screenWidth / 2 - 20 + x * 8, midlet.screenHeight - 30, 6, 10);
                        }
                        g.setColor(0x000000); //boder color
                        g.drawRect(midlet.screenWidth / 2 - 20, midlet.screenHeight - 30, 40, 10);
                    }
                    g.setColor(0xFFFFFF);
                    g.setFont(midlet.smallBoldFont);
                    // The loading screen gives way to the splash with the counter cleared for the
                    // blink.
                    if(animationCounter >= 20) {
                        FalconFight_N7650.screenCode = 1;
                        animationCounter = 0;
                    }
                    break; //loading code

                
                case 1: //splash screen
                    animationCounter++;

                    // Sky band from y 20 to 114 above a white band from 114 to 208.
                    g.setColor(0x3AC0CC);
                    g.fillRect(0, 20, midlet.screenWidth, 94);
                    
                    g.setColor(0xFFFFFF);
                    g.fillRect(0, 114, midlet.screenWidth, 94);

                    // Eight colour steps of three lines each, from y 102 to 125, lighten toward
                    // the white band; every line runs from x -10 to 200, its left end shifted by
                    // horizonLeftOffset and its right end by horizonRightOffset.
                    g.setColor(0x4BC5D1);
                    g.drawLine(-10, 102 + horizonLeftOffset, 200, 102 + horizonRightOffset);
                    g.drawLine(-10, 103 + horizonLeftOffset, 200, 103 + horizonRightOffset);
                    g.drawLine(-10, 104 + horizonLeftOffset, 200, 104 + horizonRightOffset);

                    g.setColor(0x60CDD6);
                    g.drawLine(-10, 105 + horizonLeftOffset, 200, 105 + horizonRightOffset);
                    g.drawLine(-10, 106 + horizonLeftOffset, 200, 106 + horizonRightOffset);
                    g.drawLine(-10, 107 + horizonLeftOffset, 200, 107 + horizonRightOffset);

                    g.setColor(0x78D4DC);
                    g.drawLine(-10, 108 + horizonLeftOffset, 200, 108 + horizonRightOffset);
                    g.drawLine(-10, 109 + horizonLeftOffset, 200, 109 + horizonRightOffset);
                    g.drawLine(-10, 110 + horizonLeftOffset, 200, 110 + horizonRightOffset);

                    g.setColor(0x93DCE4);
                    g.drawLine(-10, 111 + horizonLeftOffset, 200, 111 + horizonRightOffset);
                    g.drawLine(-10, 112 + horizonLeftOffset, 200, 112 + horizonRightOffset);
                    g.drawLine(-10, 113 + horizonLeftOffset, 200, 113 + horizonRightOffset);

                    g.setColor(0xAEE5EA);
                    g.drawLine(-10, 114 + horizonLeftOffset, 200, 114 + horizonRightOffset);
                    g.drawLine(-10, 115 + horizonLeftOffset, 200, 115 + horizonRightOffset);
                    g.drawLine(-10, 116 + horizonLeftOffset, 200, 116 + horizonRightOffset);

                    g.setColor(0xC7EDF1);
                    g.drawLine(-10, 117 + horizonLeftOffset, 200, 117 + horizonRightOffset);
                    g.drawLine(-10, 118 + horizonLeftOffset, 200, 118 + horizonRightOffset);
                    g.drawLine(-10, 119 + horizonLeftOffset, 200, 119 + horizonRightOffset);

                    g.setColor(0xDEF4F6);
                    g.drawLine(-10, 120 + horizonLeftOffset, 200, 120 + horizonRightOffset);
                    g.drawLine(-10, 121 + horizonLeftOffset, 200, 121 + horizonRightOffset);
                    g.drawLine(-10, 122 + horizonLeftOffset, 200, 122 + horizonRightOffset);

                    g.setColor(0xF1FAFC);
                    g.drawLine(-10, 123 + horizonLeftOffset, 200, 123 + horizonRightOffset);
                    g.drawLine(-10, 124 + horizonLeftOffset, 200, 124 + horizonRightOffset);
                    g.drawLine(-10, 125 + horizonLeftOffset, 200, 125 + horizonRightOffset);

                    // Three copies of one plane, staggered down and right, share planeOffsetX and
                    // planeOffsetY so they fly as a group.
                    g.drawImage(fighterPlaneImage, 180 + planeOffsetX, 150 + planeOffsetY, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(fighterPlaneImage, 250 + planeOffsetX, 190 + planeOffsetY, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(fighterPlaneImage, 390 + planeOffsetX, 270 + planeOffsetY, Graphics.LEFT | Graphics.TOP);

                    // The left half of the cockpit frame ends at the centre minus 45, and the
                    // right half is the same image flipped horizontally starting at the centre
                    // plus 45, so the halves mirror each other around the cockpit image; all three
                    // follow the cockpit offsets plus 15.
                    g.drawImage(cockpitFrame, (screenWidth / 2) - 45 + cockpitOffsetX + 15, 80 + cockpitOffsetY, Graphics.RIGHT | Graphics.BOTTOM);
                  
                    g2d.drawImage(cockpitFrame, (screenWidth / 2) + 45 + cockpitOffsetX + 15, 80 + cockpitOffsetY, Graphics.BOTTOM |  Graphics.LEFT,  DirectGraphics.FLIP_HORIZONTAL  );
                  
                    g.drawImage(cockpitImage, screenWidth / 2 + cockpitOffsetX + 15, 228 + cockpitOffsetY, Graphics.HCENTER | Graphics.BOTTOM);

                    g.drawImage(titleImage, 0, 0, Graphics.LEFT | Graphics.TOP);

                    // The offsets step by 2 in opposite directions and flip once past 10 or -10,
                    // so the left offset swings between -12 and 12 and the right offset stays its
                    // negative.
                    if(horizonTiltUp) {
                        horizonLeftOffset += 2;
                        horizonRightOffset -= 2;
                        if(horizonLeftOffset > 10) {
                            horizonTiltUp = false;
                        }
                    } else {
                        horizonLeftOffset -= 2;
                        horizonRightOffset += 2;
                        if(horizonLeftOffset < -10) {
                            horizonTiltUp = true;
                        }
                    }

                    // From (0, 0) panDown takes six frames to reach Y = -18, then panUp climbs by
                    // 3 until Y passes 0; the later steps move X by 5 or 3 until it passes -16 or
                    // 0, and the sway steps move both axes again.
                    if(panDown) {
                        cockpitOffsetX -= 3;
                        cockpitOffsetY -= 3;
                        if(cockpitOffsetY < -15) {
                            panDown = false;
                            panUp = true;
                        }
                    } else if(panUp) {
                        cockpitOffsetX += 3;
                        cockpitOffsetY += 3;
                        if(cockpitOffsetY > 0) {
                            panUp = false;
                            panLeft = true;
                        }
                    } else if(panLeft) {
                        cockpitOffsetX -= 5;
                        if(cockpitOffsetX < -16) {
                            panLeft = false;
                            panRight = true;
                        }
                    } else if(panRight) {
                        cockpitOffsetX += 5;
                        if(cockpitOffsetX > 0) {
                            panRight = false;
                            swayLeft = true;
                        }
                    } else if(swayLeft) {
                        cockpitOffsetX -= 3;
                        if(cockpitOffsetX < -16) {
                            swayLeft = false;
                            swayRight = true;
                        }
                    } else if(swayRight) {
                        cockpitOffsetX += 3;
                        if(cockpitOffsetX > 0) {
                            swayRight = false;
                            swayDown = true;
                        }
                    } else if(swayDown) {
                        cockpitOffsetX += 3;
                        cockpitOffsetY -= 3;
                        if(cockpitOffsetY < -15) {
                            swayDown = false;
                            swayUp = true;
                        }
                    } else if(swayUp) {
                        cockpitOffsetX -= 3;
                        cockpitOffsetY += 3;
                        if(cockpitOffsetY > 0) {
                            swayDown = false;
                            panDown = true;
                        }
                    }

                    // The test means planeOffsetX > -490: 55 steps of 9 take it to -495, and the
                    // following frame resets both offsets to 0.
                    if(planeOffsetX + 220 > -270) {
                        planeOffsetX -= 9;
                        planeOffsetY -= 5;
                    } else {
                        planeOffsetX = 0;
                        planeOffsetY = 0;
                    }


                    // After each reset the counter runs 1 to 29, so the prompt is hidden on the
                    // frames where it is 8, 16 or 24 and blinks.
                    if((animationCounter % 8) != 0) {
                        g.drawImage(pressJoystickImage, midlet.screenWidth / 2, screenHeight, Graphics.HCENTER | Graphics.BOTTOM);
                    }


                    if(animationCounter > 28) {
                        animationCounter = 0;
                    }

                    break;
                case 2:
                    //main menu
                    g.drawImage(menuBackground, midlet.screenWidth, midlet.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                    g.setColor(0xFFFFFF);
                    g.setFont(midlet.smallBoldFont);
                    // The two flag pairs relabel and re-image row 0; any other pair, both 0 or
                    // both 1, leaves whatever row 0 showed before.
                    if(continueFlag == 1 && newGameFlag == 0) {
                        menuItems[0] = "Continue2play";
                    }
                    if(newGameFlag == 1 && continueFlag == 0) {
                        menuItems[0] = "Play Again";
                    }
                    if(continueFlag == 1 && newGameFlag == 0) {
                        menuImages[0] = continueImages[0];
                    }
                    if(newGameFlag == 1 && continueFlag == 0) {
                        menuImages[0] = playAgainImage;
                    }
                    // Rows start at x = width / 3 - 15, for example 43 on a 176-pixel-wide screen,
                    // and at y 10.
                    MenuPainter.drawMenu(g, menuImages, midlet.screenWidth / 3 - 15, 10, selectedItem, menuIcon, optionImages, frameCounter, cursorImage, highlighted);
                    break;

                case 3:
                    g.drawImage(menuBackground, midlet.screenWidth, midlet.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                    g.setColor(0xFFFFFF);
                    g.setFont(midlet.smallBoldFont);

                    g.setFont(midlet.smallPlainFont);

                    //drawing arrows
                    if(scrollTop != 0) {
                        g.drawImage(arrowUp, screenWidth / 2, 25, Graphics.HCENTER | Graphics.TOP);
                    }
                    // The down arrow shows until scrollTop reaches 6, the last start that still
                    // fills eleven lines.
                    if(scrollTop != storyText.length - 11) {
                        g.drawImage(arrowDown, screenWidth / 2, screenHeight - 11, Graphics.HCENTER | Graphics.TOP);
                    }


                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.setColor(0xf2f231);
                    BitmapFont.drawSmallText(g, "Game2play", screenWidth / 2, 14, 0);

                    g.setClip(0, 0, screenWidth, screenHeight);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.setClip(0, 25, screenWidth, 10);
                    g.setColor(0xFFFF00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    for(int i = scrollTop; i < scrollTop + 11 && i < storyText.length; i++) {
                        BitmapFont.drawLargeText(g, storyText[i], 20, 60 + ((i - scrollTop) * 15) - 25, 1);
                    }

                    // Back to the full-screen clip after the narrowed one used for the story
                    // lines.
                    g.setClip(0, 0, screenWidth, screenHeight);

                    break;

                case 4:
                    g.drawImage(menuBackground, midlet.screenWidth, midlet.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                    g.setColor(0xFFFFFF);
                    g.setFont(midlet.smallBoldFont);

                    g.setFont(midlet.smallPlainFont);

                    if(scrollTop != controlsHelp.length - 5) {
                        g.setColor(0xf2f231);
                    }
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    BitmapFont.drawSmallText(g, "How2play", screenWidth / 2, 14, 0);
                    g.setColor(0xFFFF00);
                    // All fourteen lines are drawn from y 32, 12 pixels apart, through a clip from
                    // y 40 to 175; scrollTop is not read here.
                    g.setClip(0, 40, screenWidth, 135);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                    for(int i = 0; i < controlsHelp.length; i++) {
                        BitmapFont.drawLargeText(g, controlsHelp[i], 20, 60 + (i * 12) - 28, 1);
                    }
                    break;

                case 6:
                    g.setColor(0xf2f231);
                    g.drawImage(menuBackground, midlet.screenWidth, midlet.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    BitmapFont.drawSmallText(g, "TOP SCORE", screenWidth / 2, 14, 0);
                    BitmapFont.drawLargeText(g, "Name", 45, 50, 0);
                    BitmapFont.drawLargeText(g, "Score", 128, 50, 0);
                    g.setClip(0, 0, screenWidth, screenHeight);

                    g.setColor(0xFFFF00);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    // Stops one short of the six slots, so rows 0 to 4 appear at y 70 to 130 and
                    // slot 5, which holds the last game's score, is not printed.
                    for(int i = 0; i < scores.length - 1; i++) {
                        BitmapFont.drawLargeText(g, "" + rankNames[i], 30, 85 + (i * 15) - 15, 1);
                        BitmapFont.drawLargeText(g, "" + scores[i], 110, 85 + (i * 15) - 15, 1);
                    }

                    g.setColor(0xFF0000);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                    break;

                case 7:

                    g.setColor(0x000000);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(menuBackground, midlet.screenWidth, midlet.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                    g.setColor(0xf2f231);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    BitmapFont.drawSmallText(g, "Hall Of Fame", screenWidth / 2, 14, 0);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.setColor(255, 255, 0);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    for(int i = 0; i < hallOfFameText.length; i++) {
                        BitmapFont.drawLargeText(g, hallOfFameText[i], screenWidth / 2, 75 + (i * 15) - 25, 0);
                    }

                    // Captions for the right and left soft keys, whose raw codes keyPressed
                    // handles for this screen.
                    BitmapFont.drawLargeText(g, "Back", getWidth() - 25, getHeight() - 15, 0);
                    BitmapFont.drawLargeText(g, "Continue", 30, getHeight() - 15, 0);
                    g.setColor(0xf2f231);
                    break;
                case 8:
                    g.setColor(0x000000);
                    g.drawImage(menuBackground, midlet.screenWidth, midlet.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                    g.setColor(0xFFFFFF);
                    g.setClip(0, 0, screenWidth, screenHeight);

                    if(scrollTop != 0) {
                        g.drawImage(arrowUp, screenWidth / 2, 28, Graphics.HCENTER | Graphics.TOP);
                    }
                    // The down arrow shows until scrollTop reaches 19, the last start that fills
                    // ten lines.
                    if(scrollTop != creditsText.length - 10) {
                        g.drawImage(arrowDown, screenWidth / 2, screenHeight - 19, Graphics.HCENTER | Graphics.TOP);
                    }
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.setColor(0xf2f231);

                    BitmapFont.drawSmallText(g, "About", screenWidth / 2, 14, 0);
                    g.setClip(0, 0, screenWidth, screenHeight);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.setColor(255, 255, 0);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                    // Ten lines from y 39, 15 pixels apart; the listed indices are captions in the
                    // small font and the rest use the large one.
                    for(int i = scrollTop; i < scrollTop + 10 && i < creditsText.length; i++) {
                        if(!(i == 10 || i == 11 || i == 13 || i == 15 || i == 17 || i == 19 || i == 21 || i == 23 || i == 25 || i == 27)) {
                            BitmapFont.drawLargeText(g, creditsText[i], 10, 64 + ((i - scrollTop) * 15) - 25, 1);
                            g.setClip(0, 5, screenWidth, 135);
                        } else {
                            BitmapFont.drawSmallText(g, creditsText[i], 10, 64 + ((i - scrollTop) * 15) - 25, 1);
                            g.setClip(0, 5, screenWidth, 135);
                        }
                    }
                    break;

                case 10:

                    g.setFont(midlet.mediumBoldFont);
                    g.setColor(0xFFFFFF);
                    g.drawString("GAME OVER", midlet.screenWidth / 2, 5, Graphics.TOP | Graphics.HCENTER);
                    break;

                case 13:
                    // Each paint of the submit prompt marks the game as finished, so the main
                    // menu's first row later reads Play Again.
                    newGameFlag = 1;
                    continueFlag = 0;
                    g.setColor(0x000000);
                    g.fillRect(0, 0, midlet.screenWidth, midlet.screenHeight);
                    g.setColor(0xFFFFFF);
                    g.setFont(midlet.smallPlainFont);
                    g.drawImage(menuBackground, midlet.screenWidth, midlet.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                    for(int i = 0; i < submitScoreText.length; i++) {
                        BitmapFont.drawLargeText(g, submitScoreText[i], screenWidth / 2, 75 + (i * 15) - 25, 0);
                    }

                    g.setClip(0, 0, screenWidth, screenHeight);
                    // Yes sits over the left soft key and No over the right, matching the codes -6
                    // and -7 in keyPressed.
                    BitmapFont.drawLargeText(g, "Yes", 15, midlet.screenHeight - 12, 0);
                    BitmapFont.drawLargeText(g, "No", midlet.screenWidth - 15, midlet.screenHeight - 12, 0);
                    g.setClip(0, 0, screenWidth, screenHeight);
                    break;

                case 15:
                    g.drawImage(menuBackground, midlet.screenWidth, midlet.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                    g.setColor(0xFFFFFF);
                    g.setFont(midlet.smallBoldFont);
                    // Same painter as the main menu, but with the three continue images starting
                    // at y 55.
                    MenuPainter.drawMenu(g, continueImages, midlet.screenWidth / 3 - 15, 55, selectedItem, menuIcon, optionImages, frameCounter, cursorImage, highlighted);
                    break;
            }
            // Reached when the whole frame has been drawn; painting is enabled again for the next
            // call.
            paintReady = true;
        }
    }

    /**
     * Ticks frameCounter, wrapping to 0 once it has reached 100, then requests a repaint and waits
     * for it; when the canvas is shown, paint also increments frameCounter, so each call advances
     * it by two.
     */
    public final void animate() {
        if(frameCounter < 100) {
            frameCounter++;
        } else {
            frameCounter = 0;
        }
        repaint();
        serviceRepaints();
    }

    /**
     * UP and DOWN scroll the text screens or move through the main menu (2) and continue menu (15)
     * with wrap-around, FIRE confirms, and the soft keys are checked by raw code in the default
     * branch. Screens 7, 10 and 13 are handled here directly; every other screen goes through
     * activateItem.
     */
    public final void keyPressed(int keyEvent) {
        switch(getGameAction(keyEvent)) {
            case Canvas.UP:
                if(FalconFight_N7650.screenCode == 3 || FalconFight_N7650.screenCode == 4 || FalconFight_N7650.screenCode == 7 || FalconFight_N7650.screenCode == 8 || FalconFight_N7650.screenCode == 10 || FalconFight_N7650.screenCode == 13) {
                    // scrollLock 1 blocks everything in this block; 2 skips only the scrollBy
                    // call.
                    if(scrollLock != 1) {
                        if(scrollTop > 0) {
                            scrollTop--;
                        }
                        if(selectedColumn > 0) {
                            selectedColumn--;
                        }
                        if(scrollLock != 2) {
                            scrollBy(2, -linesPerPage);
                        }
                    }
                }
                if(FalconFight_N7650.screenCode == 2) {
                    // selectedItem is a byte; from 0 it goes to -1 and wraps to the last row, 6 on
                    // the main menu.
                    selectedItem--;
                    if(selectedItem < 0) {
                        selectedItem = (byte)(menuItems.length - 1);
                    }
                    // Marks the newly selected row for MenuPainter; paint clears the flag when
                    // that row's offset runs past 176.
                    highlighted[selectedItem] = true;
                } else if(FalconFight_N7650.screenCode == 15) {
                    selectedItem--;
                    if(selectedItem < 0) {
                        selectedItem = (byte)(continueMenuItems.length - 1);
                    }
                    highlighted[selectedItem] = true;
                }
                break;

            case Canvas.DOWN:
                if(FalconFight_N7650.screenCode == 3 || FalconFight_N7650.screenCode == 4 || FalconFight_N7650.screenCode == 7 || FalconFight_N7650.screenCode == 8 || FalconFight_N7650.screenCode == 10 || FalconFight_N7650.screenCode == 13) {
                    if(scrollLock != 1) {
                        // selectedItem still names the main-menu row that opened this page (5
                        // credits, 1 story, 2 controls), so it picks the limit: 29 - 10 = 19, 17 -
                        // 11 = 6 or 14 - 5 = 9. On other pages scrollTop does not move.
                        if(selectedItem == 5 && scrollTop < creditsText.length - 10) {
                            scrollTop++;
                        } else if(selectedItem == 1 && scrollTop < storyText.length - 11) {
                            scrollTop++;
                        } else if(selectedItem == 2 && scrollTop < controlsHelp.length - 5) {
                            scrollTop++;
                        }
                        if(selectedColumn < 2) {
                            selectedColumn++;
                        }
                        // scrollLock 8 skips only this scrollBy call.
                        if(scrollLock != 8) {
                            scrollBy(2, linesPerPage);
                        }
                    }
                }
                if(FalconFight_N7650.screenCode == 2) {
                    selectedItem++;
                    // Wraps past the last row back to row 0.
                    if(selectedItem >= (byte)menuItems.length) {
                        selectedItem = 0;
                    }
                    highlighted[selectedItem] = true;
                } else if(FalconFight_N7650.screenCode == 15) {
                    selectedItem++;
                    if(selectedItem >= (byte)continueMenuItems.length) {
                        selectedItem = 0;
                    }
                    highlighted[selectedItem] = true;
                }
                break;

            case Canvas.FIRE:
                // Every FIRE makes the next page start at its top line.
                scrollTop = 0;
                selectedColumn = 0;
                // Hall of Fame (7) goes to the online top ten (highScoreForm) as code 12 with
                // tickCount 1. The submit prompt (13) opens the name form and marks
                // submitOnline. Game Over (10) moves on to the submit prompt.
                if(FalconFight_N7650.screenCode == 10 || FalconFight_N7650.screenCode == 7 || FalconFight_N7650.screenCode == 13) {

                    if(FalconFight_N7650.screenCode == 7) {
                        FalconFight_N7650.screenCode = 12;
                     
                        midlet.highScoreForm.tickCount = 1;

                        midlet.display.setCurrent(midlet.highScoreForm);
                       
                    } else if(FalconFight_N7650.screenCode == 13) {
                        submitOnline = true;
                        midlet.display.setCurrent(midlet.nameForm);
                    } else if(FalconFight_N7650.screenCode == 10) {
                        FalconFight_N7650.screenCode = 13;
                    }
                } else {
                    // The splash, both menus and the text pages are confirmed by activateItem.
                    activateItem();
                }
                break;
            default:
                // Raw key codes for the left (-6) and right (-7) soft keys
                if(keyEvent == -6) {
                    // The left soft key repeats FIRE's screen changes for these screens but does
                    // not reset scrollTop or selectedColumn.
                    if(FalconFight_N7650.screenCode == 10 || FalconFight_N7650.screenCode == 7 || FalconFight_N7650.screenCode == 13) {

                        if(FalconFight_N7650.screenCode == 7) {
                            FalconFight_N7650.screenCode = 12;
                         
                            midlet.highScoreForm.tickCount = 1;
                            midlet.display.setCurrent(midlet.highScoreForm);
                            
                        } else if(FalconFight_N7650.screenCode == 13) {
                            submitOnline = true;
                            midlet.display.setCurrent(midlet.nameForm);
                        } else if(FalconFight_N7650.screenCode == 10) {
                            FalconFight_N7650.screenCode = 13;
                        }
                    } else {
                        activateItem();
                    }
                } else if(keyEvent == -7 && (FalconFight_N7650.screenCode == 7 || FalconFight_N7650.screenCode == 13)) {
                    // Right soft key on the hall of fame or the submit prompt: the score goes into
                    // slot 5 without online submission.
                    submitOnline = false;
                    scores[5] = midlet.gameScreen.score;
                    // Unless the main menu's last choice was row 4, a score at least as high as
                    // any of slots 0 to 4 opens the name form. Example: with scores 500, 400, 300,
                    // 200 and 100 a game score of 150 beats slot 4 and asks for a name, while 50
                    // returns to the main menu; with every slot still 0 any score qualifies.
                    if(midlet.mainMenu.selectedItem != 4) {
                        if(midlet.gameScreen.score >= scores[0] || midlet.gameScreen.score >= scores[1] || midlet.gameScreen.score >= scores[2] || midlet.gameScreen.score >= scores[3] || midlet.gameScreen.score >= scores[4]) {
                            midlet.display.setCurrent(midlet.nameForm);
                        } else {
                            FalconFight_N7650.screenCode = 2;
                            midlet.display.setCurrent(midlet.mainMenu);
                        }
                    } else {
                        FalconFight_N7650.screenCode = 2;
                        midlet.display.setCurrent(midlet.mainMenu);
                    }
                }
                break;
        }
    }

    /**
     * Reads a resource into temp with one read call, copies the bytes read into an exact-size
     * array and wraps them as a Nokia tone Sound. A resource longer than temp is cut at temp's
     * length, and a missing resource or an empty stream ends in the catch and returns null.
     */
    public static final Sound loadSound(MIDlet mid, String sndfile, byte temp[]) {
        int length;
        try {
            // The resource path is resolved through the midlet's class.
            DataInputStream in = new DataInputStream(mid.getClass().getResourceAsStream(sndfile));
            length = in.read(temp);
            byte buffer[] = new byte[length];
            System.arraycopy(temp, 0, buffer, 0, buffer.length);
            Sound sound = new Sound(buffer, Sound.FORMAT_TONE);
            in.close();
            return sound;
        } catch(Exception e) {
            System.out.println("\t\t\t\t\t\t\t\t\t\tplaysnddddddddd");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads each soundPaths entry into the matching sounds slot through the shared soundBuffer; a
     * failed load leaves that slot null.
     */
    public final void loadSounds(int i) {
        try {

            for(int j = 0; j < soundPaths.length; j++) {
                sounds[j] = loadSound(midlet, soundPaths[j], soundBuffer);
            }

        } catch(Exception e) {
            e.printStackTrace();
            System.out.println("FFFFFFFFFFFFFFFFFFFFFFf");
        }
    }

    /**
     * The splash goes to the main menu. On the main menu row 0 starts or resumes play as screen 20
     * on the game screen, row 6 exits, rows 1 and 2 map to screens 3 and 4, and rows 3 to 5 map to
     * 6, 7 and 8. On the continue menu the rows resume, restart or return to the main menu, and
     * pages 3, 4, 6 and 8 return to the main menu.
     */
    public final void activateItem() {
        if(FalconFight_N7650.screenCode == 1) {
            FalconFight_N7650.screenCode = 2;
        } else if(FalconFight_N7650.screenCode == 2) {
            if(selectedItem == 0) {
                FalconFight_N7650.screenCode = 20;

                // Only after a finished game (Play Again) is the game screen reset before it is
                // shown; Continue2play and the first Start2play keep its state.
                if(continueFlag == 0 && newGameFlag == 1) {
                    midlet.gameScreen.inMenu = true;
                    midlet.gameScreen.inBriefing = false;
                    midlet.gameScreen.score = 0;
                    midlet.gameScreen.currentBulletImage = midlet.gameScreen.bulletImage1;
                }
                midlet.display.setCurrent(midlet.gameScreen);
            } else if(selectedItem == 6) {
                exitRequested = true;
                midlet.exitGame();
            } else if(selectedItem == 1 || selectedItem == 2) {
                // Rows 1 and 2 open the story page (3) and the controls page (4).
                FalconFight_N7650.screenCode = (selectedItem + 2);
            } else {
                // Rows 3, 4 and 5 open top score (6), hall of fame (7) and about (8).
                FalconFight_N7650.screenCode = (selectedItem + 3);
            }
        } else if(FalconFight_N7650.screenCode == 15) {
            if(selectedItem == 0) {
                FalconFight_N7650.screenCode = 20;
                midlet.display.setCurrent(midlet.gameScreen);
            } else if(selectedItem == 1) {
                // New Game clears score, lives, pickups and weapon state before play resumes.
                midlet.gameScreen.score = 0;
                midlet.gameScreen.lives = 3;

                FalconFight_N7650.screenCode = 20;
                midlet.display.setCurrent(midlet.gameScreen);
                midlet.gameScreen.inMenu = true;
                midlet.gameScreen.inBriefing = false;
                midlet.gameScreen.weaponPickups.removeAllElements();
                midlet.gameScreen.currentBulletImage = midlet.gameScreen.bulletImage1;
                midlet.gameScreen.weaponLevel = 1;
                midlet.gameScreen.doubleShot = 0;
            } else if(selectedItem == 2) {
                FalconFight_N7650.screenCode = 2;
                // Back on the main menu the selection starts at the top row.
                selectedItem = 0;
                midlet.display.setCurrent(midlet.mainMenu);
            } else if(selectedItem == 3) {
                midlet.exitGame();
            }
        } else if(FalconFight_N7650.screenCode == 3 || FalconFight_N7650.screenCode == 4 || FalconFight_N7650.screenCode == 6 || FalconFight_N7650.screenCode == 8) {
            FalconFight_N7650.screenCode = 2;
            midlet.display.setCurrent(midlet.mainMenu);
        }
    }

    /**
     * Direction 1 moves cursorY by lines and snaps it to 30 above the screen bottom when its
     * computed bottom edge lands exactly on baseY + lineHeight + 5; direction 2 only adds lines to
     * scrollPosition, and other directions do nothing. keyPressed uses only direction 2.
     */
    public final void scrollBy(int direction, int lines) {
        switch(direction) {
            case 1:
                if(!cursorLocked) {
                    cursorY += lines;
                    if(cursorItem != 6) {
                        // With itemWidths 1, charsPerLine 11 and lineHeight 14 the middle product
                        // is 0, so the snap happens when cursorY + 10 equals 0 + 14 + 5, that is
                        // at cursorY 9.
                        if((cursorY + ((itemWidths[cursorItem - 3] / charsPerLine) * lineHeight)) + 10 == baseY + lineHeight + 5) {
                            cursorY = midlet.screenHeight - 30;
                        }
                    } else if((cursorY + ((itemWidths[2] / charsPerLine) * lineHeight)) + 10 == baseY + lineHeight + 5) {
                        cursorY = midlet.screenHeight - 30;
                    }
                }
                break;

            case 2:
                scrollPosition += lines;
                break;
        }
    }

    // Appends the cumulative end offset of each wrapped line to total; '#' marks a forced break.
    public final void wrapText(String s, Vector total, int charsPerLine) {
        int count = 0;
        boolean flag = false;
        boolean sFlag = true;
        int sum = 0;
        do {
            if(!flag) {
                // Text longer than one line: the first charsPerLine + 1 characters are searched
                // for a break point.
                if(s.length() > charsPerLine) {
                    int i = charsPerLine;
                    String temp = s.substring(0, i + 1);
                    if(count != 0) {
                        sum = ((Integer)total.elementAt(count - 1)).intValue();
                    }
                    // The first scan walks back from the window end looking for '#'; reaching
                    // index 0 restores i and clears sFlag, which switches to the space search.
                    while(temp.charAt(i) != '#' && sFlag) {
                        if(--i <= 0) {
                            i = charsPerLine;
                            sFlag = false;
                        }
                    }
                    // Without a '#', the line breaks at the last space in the window, or at the
                    // window end when there is none.
                    while(temp.charAt(i) != ' ' && !sFlag) {
                        if(--i <= 0) {
                            i = charsPerLine;
                            break;
                        }
                    }
                    // Drops the line and its break character. Example with charsPerLine 11 and the
                    // text "move up and down ...": no '#' appears, the space at index 11 is the
                    // break, 12 is stored as the first end offset and the rest starts at "down".
                    s = s.substring(i + 1, s.length());
                    // A '#' break records one more character than a space break, i + 2 instead of
                    // i + 1, and after the first line the previous end offset is added.
                    if(count == 0) {
                        if(sFlag) {
                            total.addElement(new Integer(i + 2));
                        } else {
                            total.addElement(new Integer(i + 1));
                        }
                    } else if(sFlag) {
                        total.addElement(new Integer(sum + i + 2));
                    } else {
                        total.addElement(new Integer(sum + i + 1));
                    }
                } else {
                    // Final line: the remaining length minus one is added to the previous end, so
                    // the first pass must take the other branch, since this reads entry count - 1.
                    sum = ((Integer)total.elementAt(count - 1)).intValue();
                    total.addElement(new Integer(sum + s.length() - 1));
                    flag = true;
                    total.trimToSize();
                }
                // The remainder is trimmed and given one trailing space before the next pass.
                s = s.trim();
                s = s.concat(" ");
                count++;
                sFlag = true;
            } else {
                // The pass after the final line returns.
                flag = false;
                return;
            }
        } while(true);
    }

    /**
     * Sets the text layout for the midlet's deviceTier from (bottom - cursorY) / 14 and (width -
     * textX - 5) / 8, then wraps four info texts. Tier 1 gives 4 lines of 5 characters, tier 2 5
     * of 11, tier 3 2 of 8, and any other tier 11 lines of 20.
     */
    public final void initLayout() {
        scrollPosition = 0;
        scrollLock = 0;
        if(midlet.deviceTier == 1) {

            textX = 80;
            cursorY = 50;
            lineHeight = 14;
            linesPerPage = (113 - cursorY) / lineHeight;
            charsPerLine = (128 - textX - 5) / 8;
            System.out.println("Check Parameters::Wrong");
        } else if(midlet.deviceTier == 2) {

            textX = 80;
            cursorY = 50;
            lineHeight = 14;
            linesPerPage = (125 - cursorY) / lineHeight;
            System.out.println("lines oer page" + linesPerPage);
            charsPerLine = (176 - textX - 5) / 8;
            System.out.println("Check Parameters::Wrong");
        } else if(midlet.deviceTier == 3) {

            textX = 20;
            cursorY = 20;
            lineHeight = 14;
            linesPerPage = (50 - cursorY) / lineHeight;
            System.out.println("lines oer page" + linesPerPage);
            charsPerLine = (96 - textX - 5) / 8;
            System.out.println("Check Parameters::Wrong");
        } else {

            textX = 5;
            cursorY = 20;
            lineHeight = 14;
            linesPerPage = (183 - cursorY) / lineHeight;
            System.out.println("lines oer page" + linesPerPage);
            charsPerLine = (176 - textX - 5) / 8;
            System.out.println("Check Parameters::Wrong");
        }

        // Wrapping runs before the '#' replacement so the forced breaks are seen; each text must
        // be longer than charsPerLine and the four Vectors must already exist.
        wrapText(infoTexts[0], introLines, charsPerLine);
        wrapText(infoTexts[1], controlLines, charsPerLine);
        wrapText(infoTexts[4], scoreLines, charsPerLine);
        wrapText(infoTexts[5], copyrightLines, charsPerLine);
        // Replacing '#' by a space keeps every length, so the stored offsets still line up with
        // the texts.
        for(int i = 0; i < infoTexts.length; i++) {
            infoTexts[i] = infoTexts[i].replace('#', ' ');
        }
    }

    // Expects "name@score/name*score~name^score(name)score!name#score%name&score".
    final void parseScores(String scoreString) {
        // Each field is cut between the first occurrences of its delimiters, so names must not
        // contain any of them. Example: "aa@500/bb*400~cc^300(dd)200!ee#100%ff&50" gives the names
        // aa to ff and the scores 500, 400, 300, 200, 100 and 50.
        try {
            rankNames[0] = scoreString.substring(0, scoreString.indexOf('@'));
            scores[0] = Integer.parseInt(scoreString.substring(scoreString.indexOf('@') + 1, scoreString.indexOf('/')));
            rankNames[1] = scoreString.substring(scoreString.indexOf('/') + 1, scoreString.indexOf('*'));
            scores[1] = Integer.parseInt(scoreString.substring(scoreString.indexOf('*') + 1, scoreString.indexOf('~')));
            rankNames[2] = scoreString.substring(scoreString.indexOf('~') + 1, scoreString.indexOf('^'));
            scores[2] = Integer.parseInt(scoreString.substring(scoreString.indexOf('^') + 1, scoreString.indexOf('(')));
            rankNames[3] = scoreString.substring(scoreString.indexOf('(') + 1, scoreString.indexOf(')'));
            scores[3] = Integer.parseInt(scoreString.substring(scoreString.indexOf(')') + 1, scoreString.indexOf('!')));
            rankNames[4] = scoreString.substring(scoreString.indexOf('!') + 1, scoreString.indexOf('#'));
            scores[4] = Integer.parseInt(scoreString.substring(scoreString.indexOf('#') + 1, scoreString.indexOf('%')));
            rankNames[5] = scoreString.substring(scoreString.indexOf('%') + 1, scoreString.indexOf('&'));
            scores[5] = Integer.parseInt(scoreString.substring(scoreString.indexOf('&') + 1, scoreString.length()));
        } catch(Exception e) {
            // A missing delimiter or a non-numeric score stops parsing; slots written before the
            // failure keep their new values and the rest keep the old ones.
            System.out.println("Here is an exception in reading Game settings" + e);
        }
    }
}
