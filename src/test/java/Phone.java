import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Config;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The phone the tests play on: FalconFight_N7650 started by MicroEmulator's Headless launcher in
 * this JVM, with the MIDlet's classes loaded by the system class loader (so its statics and
 * package-private fields are the test's own).
 *
 * Headless paints by itself: GameTask's repaint()/serviceRepaints() reach MicroEmulator's event
 * thread, which calls the shown screen's paint() into the emulator's display image, and all
 * per-frame game logic runs there. Keys are put on that same event thread through the emulator's
 * DisplayAccess (as its keypad does), so each key is handled between two frames and never during
 * one; {@link #onEventThread} runs the tests' few state nudges there too, for the same reason.
 * Form commands are chosen the way the emulator's soft keys choose them: from the soft button that
 * shows the command, handed to DisplayAccess.commandAction.
 */
final class Phone {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static final long WAIT_MS = 15000;

    final FalconFight_N7650 game;
    private final String[] args;
    /** The emulator's way into the game's Display, the one its keypad and soft keys use. */
    private final DisplayAccess access;

    private Phone(String[] args, FalconFight_N7650 game) {
        this.args = args;
        this.game = game;
        this.access = MIDletBridge.getMIDletAccess(game).getDisplayAccess();
    }

    /**
     * Starts the game from the repository's JAD with its Score-Server pointed at scoreServer, so a
     * test's stand-in server can take a free port. rms is "memory", or "file" for a phone whose
     * record stores outlive the MIDlet (see {@link #restart}); "file" starts with no stores.
     */
    static Phone start(String scoreServer, String rms) throws IOException {
        if (rms.equals("file")) {
            File home = Config.getConfigPath();
            assertTrue("the emulator's files are under this JVM's fresh home " + HOME
                + " (run each test class in its own JVM)", home.getPath().startsWith(HOME.getPath()));
            File[] suites = home.listFiles((dir, name) -> name.startsWith("suite-"));
            for (int i = 0; suites != null && i < suites.length; i++) {
                deleteAll(suites[i]);
            }
        }
        File jad = File.createTempFile("falcon", ".jad");
        jad.deleteOnExit();
        String text = new String(Files.readAllBytes(Paths.get("FalconFight_N7650.jad")), StandardCharsets.UTF_8);
        assertTrue("the JAD names a score server", text.contains("Score-Server: "));
        text = text.replaceAll("Score-Server: .*", "Score-Server: " + scoreServer);
        Files.write(jad.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return launch(new String[] {"--rms", rms, "--appclassloader", "system",
            "--propertiesjad", jad.getPath(), "FalconFight_N7650"});
    }

    private static Phone launch(String[] args) {
        Object before = MIDletBridge.getCurrentMIDlet();
        Headless.main(args);
        Object now = MIDletBridge.getCurrentMIDlet();
        assertTrue("Headless started the game", now instanceof FalconFight_N7650 && now != before);
        Phone phone = new Phone(args, (FalconFight_N7650) now);
        waitUntil("the game shows its menu canvas", () -> phone.shown() == phone.game.mainMenu);
        return phone;
    }

    /**
     * Switches the phone off and on: see {@link #stop}; the launcher then starts the game again
     * with the same arguments, so only what the record stores hold carries over. MicroEmulator's
     * memory record stores belong to one launch, so a phone that is restarted is started with
     * "file" record stores (kept under the emulator's home, see {@link #HOME}).
     */
    Phone restart() {
        stop();
        return launch(args);
    }

    /**
     * Switches the phone off: this MIDlet's timer and event thread stop, and the classes' statics
     * go back to what a new VM would give them, so the next launch starts as on a fresh phone.
     */
    void stop() {
        game.gameTimer.cancel();
        settle(1000);
        access.clean();
        FalconFight_N7650.screenCode = 0;
        SettingsStore.opened = false;
        SettingsStore.data = null;
        SettingsStore.store = null;
        MenuPainter.menuOffsets = new int[] {50, 50, 50, 50, 50, 50, 50, 50};
        BitmapFont.fontGap = 0;
        BitmapFont.smallGlyphs = null;
        BitmapFont.largeGlyphs = null;
    }

    /**
     * The emulator's home (its config and "file" record stores): a fresh folder for this JVM,
     * set before the emulator first reads user.home, so the tests never touch the user's own.
     */
    static final File HOME;

    static {
        try {
            HOME = Files.createTempDirectory("falcon-phone").toFile();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("user.home", HOME.getPath());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteAll(HOME)));
    }

    private static void deleteAll(File f) {
        File[] inside = f.listFiles();
        if (inside != null) {
            for (File g : inside) {
                deleteAll(g);
            }
        }
        f.delete();
    }

    static String freeAddress() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return "http://127.0.0.1:" + port;
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, WAIT_MS, condition);
    }

    static void waitUntil(String what, long ms, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    Displayable shown() {
        return game.display.getCurrent();
    }

    /** Runs r on the emulator's event thread, between two frames, and waits for it. */
    void onEventThread(Runnable r) {
        assertTrue("the event thread ran the task", run(r, WAIT_MS));
    }

    /** Waits until the event thread has handled what was queued before (a key, a frame). */
    void settle() {
        onEventThread(() -> { });
    }

    /** Waits (at most ms) until the event thread has handled what was queued before. */
    boolean settle(long ms) {
        return run(() -> { }, ms);
    }

    private boolean run(Runnable r, long ms) {
        CountDownLatch done = new CountDownLatch(1);
        game.display.callSerially(() -> {
            try {
                r.run();
            } finally {
                done.countDown();
            }
        });
        try {
            return done.await(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses and releases a key on the shown screen, and waits until the screen has had it. */
    void press(int key) {
        send(key);
        settle();
    }

    /** Presses and releases a key, without waiting. */
    void send(int key) {
        access.keyPressed(key);
        access.keyReleased(key);
    }

    void press(int key, int times) {
        for (int i = 0; i < times; i++) {
            press(key);
        }
    }

    /** Holds a key down on the game screen for the given number of game frames. */
    void hold(int key, int frames) {
        access.keyPressed(key);
        settle();
        waitFrames(frames);
        access.keyReleased(key);
        settle();
    }

    /** Waits until the game screen has played the given number of frames. */
    void waitFrames(int frames) {
        GameScreen s = game.gameScreen;
        int start = s.frameCounter;
        waitUntil(frames + " game frames", () -> {
            int now = s.frameCounter;
            return now - start >= frames || now < start;
        });
        settle();
    }

    /** From the loading screen to the main menu: the splash, then FIRE. */
    void toMenu() {
        waitUntil("the splash", () -> FalconFight_N7650.screenCode == 1);
        press(FIRE);
        assertTrue("the main menu", FalconFight_N7650.screenCode == 2);
    }

    /** From the main menu, opens item (0-6) with DOWN presses and FIRE. */
    void open(int item) {
        press(DOWN, (item - game.mainMenu.selectedItem + 7) % 7);
        press(FIRE);
    }

    /** Start2play from the main menu, through the game's loader, to its level select. */
    void toLevelSelect() {
        open(0);
        GameScreen s = game.gameScreen;
        waitUntil("the game screen", () -> FalconFight_N7650.screenCode == 20 && shown() == s);
        waitUntil("the game's loader to end on the level select", () -> s.introDone && s.inMenu);
    }

    /** From the level select: FIRE shows the level's briefing, FIRE once it is drawn starts to play. */
    void play() {
        GameScreen s = game.gameScreen;
        press(FIRE);
        assertTrue("the briefing", s.inBriefing && !s.inMenu);
        waitTicks(3);
        press(FIRE);
        assertTrue("playing", !s.inBriefing && !s.inMenu);
        waitFrames(3);
    }

    /**
     * Ends the game: the last life takes a fatal hit (damage past 10 locks input, as the game's
     * hit tests do), the game's own death sequence runs to Game Over, and FIRE there opens the
     * submit prompt (13) on the menu canvas. The death sequence waits for a frame number that is
     * a multiple of 100 before Game Over, so the frame count is first moved on to 85.
     */
    void loseLastLife() {
        GameScreen s = game.gameScreen;
        onEventThread(() -> {
            s.frameCounter = 85;
            s.lives = 1;
            s.damage = 11;
            s.inputLocked = true;
        });
        waitUntil("game over", () -> s.gameOver);
        press(FIRE);
        waitUntil("the submit prompt", () -> FalconFight_N7650.screenCode == 13 && shown() == game.mainMenu);
    }

    /** Waits for n ticks of the game's own timer (GameTask, every 70 ms), whatever they draw. */
    void waitTicks(int n) {
        long start = game.gameTimer.scheduledExecutionTime();
        waitUntil(n + " timer ticks", () -> game.gameTimer.scheduledExecutionTime() >= start + 70L * n);
        settle();
    }

    /** Chooses the command labelled label on the shown form, through the soft button showing it. */
    void command(String label) {
        Command c = softCommand(label);
        assertTrue("a soft key shows " + label, c != null);
        access.commandAction(c, shown());
    }

    Command softCommand(String label) {
        for (Enumeration e = DeviceFactory.getDevice().getSoftButtons().elements(); e.hasMoreElements(); ) {
            Command c = ((SoftButton) e.nextElement()).getCommand();
            if (c != null && c.getLabel().equals(label)) {
                return c;
            }
        }
        return null;
    }

    /** The text of the shown form's string items, one after another. */
    static String text(Form form) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof StringItem) {
                out.append(((StringItem) form.get(i)).getText());
            }
        }
        return out.toString();
    }

    /** Reads record id of a record store of the running MIDlet, as bytes. */
    static byte[] record(String store, int id) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(store, false);
        try {
            return rs.getRecord(id);
        } finally {
            rs.closeRecordStore();
        }
    }
}
