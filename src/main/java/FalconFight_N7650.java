/*
 * Boots the game as a MIDlet: the constructor reads the descriptor attributes to pick screen
 * dimensions and a device tier, then builds the menu, game, name, high score and submit screens
 * and the GameTask, each receiving this MIDlet. startApp loads the saved score table into the
 * menu, starts a Timer that runs the GameTask every 70 ms, loads level records from the record
 * store and shows the main menu. The static screenCode is shared without an instance reference,
 * and other classes set it when they switch screens. exitGame ends the MIDlet.
 */
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class FalconFight_N7650 extends MIDlet {
    Display display;
    MenuCanvas mainMenu;
    GameScreen gameScreen;
    NameEntryForm nameForm;
    HighScoreForm highScoreForm;
    ScoreSubmitForm scoreSubmitForm;
    GameTask gameTimer;
    Timer timer;
    /**
     * Static, so any class can read or set it without a reference to the MIDlet; NameEntryForm
     * sets it alongside each setCurrent call it makes.
     */
    public static int screenCode;
    public int screenWidth;
    public int screenHeight;
    /**
     * 1 for the 128×128 builds, 2 or 3 for the 176×208 ones; stays 0, as do both sizes, when the
     * vendor and profile test fails.
     */
    public int deviceTier;
    String savedData;
    String appName;
    String appVendor;
    String appProfile;
    String scoreServer;
    Font smallPlainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    Font mediumBoldFont;

    {
        // Runs once the MIDlet instance exists, before any screen, so the host can find the
        // glyph sheets through it.
        new BitmapFont();
    }

    /**
     * The screen geometry is chosen before any screen is created, so width, height and tier
     * already hold their values when each screen constructor receives this, and display is set
     * before those constructors run.
     */
    public FalconFight_N7650() {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        this.mediumBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        this.appName = new String();
        this.appVendor = new String();
        this.appProfile = new String();
        this.appName = this.getAppProperty("MIDlet-Name");
        this.appVendor = this.getAppProperty("MIDlet-Vendor");
        this.appProfile = this.getAppProperty("MicroEdition-Profile");
        // The online score server; the Score-Server attribute points the game at another one.
        this.scoreServer = this.getAppProperty("Score-Server");
        if (this.scoreServer == null) {
            this.scoreServer = "http://203.0.113.10";
        }
        // Pick screen size and device tier from the build's MIDlet name suffix
        if (this.appVendor.endsWith("2Win") && this.appProfile.endsWith("1.0")) {
            if (this.appName.endsWith("SE1")) {
                this.screenWidth = 128;
                this.screenHeight = 128;
                this.deviceTier = 1;
            } else if (this.appName.endsWith("N40")) {
                this.screenWidth = 128;
                this.screenHeight = 128;
                this.deviceTier = 1;
            } else if (this.appName.endsWith("S1")) {
                this.screenWidth = 128;
                this.screenHeight = 128;
                this.deviceTier = 1;
            } else if (this.appName.endsWith("S2")) {
                this.screenWidth = 128;
                this.screenHeight = 128;
                this.deviceTier = 1;
            } else if (this.appName.endsWith("N60")) {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 2;
            } else if (this.appName.endsWith("N7650")) {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 2;
            } else if (this.appName.endsWith("SE2")) {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 2;
            } else if (this.appName.endsWith("M2")) {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 3;
            } else {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 2;
                System.out.println("Check Parameters::Wrong");
            }
        }
        this.display = Display.getDisplay(this);
        this.mainMenu = new MenuCanvas(this);
        this.gameScreen = new GameScreen(this);
        this.nameForm = new NameEntryForm(this);
        this.highScoreForm = new HighScoreForm(this);
        this.scoreSubmitForm = new ScoreSubmitForm(this);
        this.gameTimer = new GameTask(this);
    }

    /**
     * The timer is only created here, and pauseApp and destroyApp never cancel it.
     */
    protected final void startApp() {
        // A resume after pauseApp finds the timer already running and the screen still shown.
        if (this.timer != null) {
            return;
        }
        this.savedData = SettingsStore.loadData();
        // The saved table is parsed before the timer starts, so parsing finishes before the first
        // GameTask run.
        this.mainMenu.parseScores(this.savedData);
        this.timer = new Timer();
        // First run with no delay, then fixed-delay runs 70 ms apart, so at most about 14 runs a
        // second.
        timer.schedule(this.gameTimer, 0L, 70L);
        if (this.appVendor.endsWith("2Win") && this.appProfile.endsWith("1.0")) {
            if (this.appName.endsWith("SE1")) {
                this.screenWidth = 128;
                this.screenHeight = 128;
                this.deviceTier = 1;
            } else if (this.appName.endsWith("N40")) {
                this.screenWidth = 128;
                this.screenHeight = 128;
                this.deviceTier = 1;
            } else if (this.appName.endsWith("S1")) {
                this.screenWidth = 128;
                this.screenHeight = 128;
                this.deviceTier = 1;
            } else if (this.appName.endsWith("S2")) {
                this.screenWidth = 128;
                this.screenHeight = 128;
                this.deviceTier = 1;
            } else if (this.appName.endsWith("N60")) {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 2;
            } else if (this.appName.endsWith("N7650")) {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 2;
            } else if (this.appName.endsWith("SE2")) {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 2;
            } else if (this.appName.endsWith("M2")) {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 3;
            } else {
                this.screenWidth = 176;
                this.screenHeight = 208;
                this.deviceTier = 2;
                System.out.println("Check Parameters::Wrong");
            }
        }

        try {
            // Seed the record store with defaults on first run, otherwise load the saved records
            this.gameScreen.recordStore = RecordStore.openRecordStore("FF", true);
            String label;
            int recordLength;
            if (this.gameScreen.recordStore.getNumRecords() == 0) {
                for (int index = 0; index < this.gameScreen.levelRecords.length; ++index) {
                    label = this.gameScreen.levelRecords[index];
                    byte[] bytes = label.getBytes();
                    // In a freshly created store, record IDs start at 1 and follow insertion
                    // order, so record n holds levelRecords[n - 1].
                    this.gameScreen.recordStore.addRecord(bytes, 0, bytes.length);
                }
            } else {
                // One array is reused for every read and only grows to the largest record seen;
                // getRecord's returned length bounds the string, so leftover bytes from a longer
                // earlier record are not included.
                byte[] buffer = new byte[1];
                recordLength = 0;

                // The store must not hold more records than levelRecords has slots.
                for (int recordId = 1; recordId <= this.gameScreen.recordStore.getNumRecords(); ++recordId) {
                    if (this.gameScreen.recordStore.getRecordSize(recordId) > buffer.length) {
                        buffer = new byte[this.gameScreen.recordStore.getRecordSize(recordId)];
                    }

                    recordLength = this.gameScreen.recordStore.getRecord(recordId, buffer, 0);
                    label = new String(buffer, 0, recordLength);
                    // Record IDs must run from 1 without gaps; a deleted ID makes getRecord throw,
                    // and the catch below then skips the rest of the load.
                    this.gameScreen.levelRecords[recordId - 1] = label;
                }
            }

            this.gameScreen.recordStore.closeRecordStore();
            System.out.println("obj.strMPH[0]\t=" + this.gameScreen.levelRecords[0]);
            System.out.println("obj.strMPH[0].length()\t=" + this.gameScreen.levelRecords[0]);
            if (this.gameScreen.levelRecords[0] != null) {
                // The last digit of the first record holds the level; 0 stands for 10
                this.gameScreen.maxLevel = Integer.parseInt(this.gameScreen.levelRecords[0].substring(this.gameScreen.levelRecords[0].length() - 1));
                if (this.gameScreen.maxLevel == 0) {
                    this.gameScreen.maxLevel = 10;
                }
            } else {
                this.gameScreen.maxLevel = 1;
            }

            System.out.println("initial currlevel\t=" + this.gameScreen.maxLevel);
        } catch (Exception e) {
            // Failures are only printed; execution still reaches setCurrent, so the main menu
            // shows even when the load fails.
            System.out.println("yeah + " + e);
        }

        this.display.setCurrent(this.mainMenu);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }

    /**
     * Drops the menu's first sound reference when the menu has flagged an exit, then tells the
     * platform the MIDlet has ended; notifyDestroyed does not call destroyApp.
     */
    public final void exitGame() {
        if (this.mainMenu.exitRequested) {
            this.mainMenu.sounds[0] = null;
        }

        this.notifyDestroyed();
    }
}
