/*
 * Checks Start2play, ship control, pausing, the in-game menu and enemy waves by driving the game
 * through `Phone`. Each test launches a fresh emulator with memory record stores and an address
 * where no score server is started, then goes on to the main menu. A test presses or holds keys,
 * or changes `GameScreen` fields on the emulator's event thread, and then waits for game frames or
 * timer ticks before reading that screen's fields. `playLevelOne` gets a test from the main menu
 * into play on level 1.
 */
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 9, 10, 11 and 13: Start2play, the controls, the enemies and the in-game menu. */
public class GamePlayTest {
    private Phone phone;
    /**
     * The game screen, read directly by every test; its fields may be read from the test thread
     * but are changed only through `run`.
     */
    private GameScreen s;

    @Before
    public void start() throws Exception {
        phone = Phone.start(Phone.freeAddress(), "memory");
        s = phone.game.gameScreen;
        phone.toMenu();
    }

    @After
    public void stop() {
        // Cancels the game timer and resets the game's statics, so the next test's launch starts
        // like a fresh phone.
        phone.stop();
    }

    /**
     * Runs a state change between two frames, never during one, and returns only after it has run.
     */
    private void run(Runnable nudge) {
        phone.onEventThread(nudge);
    }

    /** Job 9: a staged loader, the level select over unlocked levels only, the briefing, then play. */
    @Test
    public void start2playLoadsInStagesThenLevelSelectBriefingAndPlay() {
        // From item 0, `open(0)` presses DOWN (0 - 0 + 7) % 7 = 0 times and then FIRE, choosing
        // Start2play.
        phone.open(0);
        Phone.waitUntil("the game screen", () -> FalconFight_N7650.screenCode == 20 && phone.shown() == s);
        Set<Integer> steps = new TreeSet<>();
        // Polls every 10 ms and keeps each distinct `loadStep` seen. The loader passes only if
        // more than ten different steps were caught on screen.
        Phone.waitUntil("the level select", () -> {
            steps.add(s.loadStep);
            return s.introDone && s.inMenu;
        });
        assertTrue("the loader took many paints: " + steps, steps.size() > 10);
        assertNotNull(s.gameOverImage);
        assertNotNull(s.enemies[9]);
        // With only level 1 unlocked, DOWN must leave the selection on level 1.
        phone.press(Phone.DOWN);
        assertEquals("level 2 is locked", 1, s.currentLevel);
        phone.press(Phone.FIRE);
        assertTrue("the briefing", s.inBriefing);
        // The briefing has to be drawn before the second FIRE starts play, as in `Phone.play`.
        phone.waitTicks(3);
        phone.press(Phone.FIRE);
        int y = s.scrollY1;
        phone.waitFrames(5);
        assertFalse(s.inMenu || s.inBriefing);
        assertTrue("the map scrolls", s.scrollY1 > y);
    }

    private void playLevelOne() {
        phone.toLevelSelect();
        phone.play();
    }

    /** Job 10: the arrows and 4 6 2 8 move the ship; it stays put once the key is let go. */
    @Test
    public void arrowsAndDigitKeysMoveTheShip() {
        playLevelOne();
        // Each row is a key code, the expected sign of the x change and the expected sign of the y
        // change; '2' is checked as up and '8' as down.
        int[][] keys = {{Phone.LEFT, -1, 0}, {'4', -1, 0}, {Phone.RIGHT, 1, 0}, {'6', 1, 0},
            {Phone.UP, 0, -1}, {'2', 0, -1}, {Phone.DOWN, 0, 1}, {'8', 0, 1}};
        for (int[] k : keys) {
            int x = s.playerX, y = s.playerY;
            phone.hold(k[0], 2);
            // Comparing only the sign makes the test independent of the ship's speed per frame.
            assertEquals("key " + k[0], k[1], Integer.signum(s.playerX - x));
            assertEquals("key " + k[0], k[2], Integer.signum(s.playerY - y));
        }
        // After the last key is released, three more frames must leave the position unchanged.
        int x = s.playerX, y = s.playerY;
        phone.waitFrames(3);
        assertEquals(x, s.playerX);
        assertEquals(y, s.playerY);
    }

    /**
     * Counts the distinct shot objects present at any poll during the given number of frames. The
     * identity set counts each `Missile` object once however many polls see it, and `toArray`
     * copies the list before it is read.
     */
    private Set<Object> shotsSeenOver(int frames) {
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        int start = s.frameCounter;
        Phone.waitUntil(frames + " frames", () -> {
            seen.addAll(Arrays.asList(s.playerShots.toArray()));
            return s.frameCounter - start >= frames;
        });
        return seen;
    }

    /** Job 10: FIRE and 5 fire one volley each, 1 toggles autofire on and off. */
    @Test
    public void fireAndFiveShootOnceAndOneTogglesAutofire() {
        playLevelOne();
        for (int key : new int[] {Phone.FIRE, '5'}) {
            phone.press(key);
            Phone.waitUntil("a shot", () -> !s.playerShots.isEmpty());
            Missile shot = (Missile) s.playerShots.elementAt(0);
            int y = shot.y;
            phone.waitFrames(2);
            assertTrue("the shot flies up", shot.y < y);
            // Over 22 frames a single press must produce exactly one shot object, and by the end
            // that shot must have left the list.
            assertEquals("one volley per press", 1, shotsSeenOver(22).size());
            assertTrue(s.playerShots.isEmpty());
        }
        phone.press('1');
        assertTrue(s.toggleFire);
        // With autofire on and no key held, at least three separate shots must appear in 20
        // frames.
        assertTrue("autofire keeps shooting", shotsSeenOver(20).size() >= 3);
        phone.press('1');
        assertFalse(s.toggleFire);
        // Waiting 25 frames lets the shots already fired leave, so the next count sees only new
        // ones.
        phone.waitFrames(25);
        assertEquals("and stops when toggled off", 0, shotsSeenOver(10).size());
    }

    /** Job 10: the right soft key pauses the game and resumes it. */
    @Test
    public void rightSoftKeyPausesAndResumes() {
        playLevelOne();
        phone.press(Phone.RIGHT_SOFT);
        assertTrue(s.paused);
        // While paused, the frame count must stay put through eight timer ticks, and FIRE must add
        // no shot.
        int frame = s.frameCounter;
        phone.press(Phone.FIRE);
        phone.waitTicks(8);
        assertEquals("nothing moves while paused", frame, s.frameCounter);
        assertTrue(s.playerShots.isEmpty());
        phone.press(Phone.RIGHT_SOFT);
        assertFalse(s.paused);
        phone.waitFrames(3);
    }

    /** Job 10: the phone pausing the game (a call comes in) and resuming it leaves the game playing. */
    @Test
    public void theGamePlaysOnWhenThePhoneResumesIt() throws Exception {
        playLevelOne();
        MIDletAccess app = MIDletBridge.getMIDletAccess(phone.game);
        // Calls the MIDlet's pause and resume hooks the way the emulator does for an interruption.
        // `waitFrames` below times out unless frames are running again.
        app.pauseApp();
        app.startApp();
        assertSame(s, phone.shown());
        phone.waitFrames(3);
    }

    /** Job 10: the left soft key opens the in-game menu (15); Continue resumes, New Game restarts. */
    @Test
    public void inGameMenuContinuesOrStartsANewGame() {
        playLevelOne();
        run(() -> s.score = 300);
        phone.press(Phone.LEFT_SOFT);
        Phone.waitUntil("the in-game menu", () -> phone.shown() == phone.game.mainMenu);
        assertEquals(15, FalconFight_N7650.screenCode);
        // The frame count is frozen behind the in-game menu, and FIRE on its first item, Continue,
        // must return with the score kept.
        int frame = s.frameCounter;
        phone.waitTicks(4);
        assertEquals("the game waits behind the menu", frame, s.frameCounter);
        phone.press(Phone.FIRE);
        Phone.waitUntil("back in the game", () -> phone.shown() == s);
        assertEquals(20, FalconFight_N7650.screenCode);
        phone.waitFrames(2);
        assertEquals(300, s.score);

        // LEFT_SOFT reopens the in-game menu, DOWN moves to its second item, New Game, and FIRE
        // chooses it.
        phone.press(Phone.LEFT_SOFT);
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        Phone.waitUntil("a new game", () -> phone.shown() == s);
        assertEquals(0, s.score);
        assertEquals(3, s.lives);
        assertTrue("it starts at the level select", s.inMenu);
    }

    /** Job 13: after Main Menu in the in-game menu, the first item is Continue2play and resumes. */
    @Test
    public void continue2playResumesTheGameLeftThroughTheInGameMenu() {
        playLevelOne();
        run(() -> s.score = 250);
        phone.press(Phone.LEFT_SOFT);
        // Two DOWN presses reach the third item, Main Menu, which lands on the main menu (code 2)
        // with item 0 selected.
        phone.press(Phone.DOWN, 2);
        phone.press(Phone.FIRE);
        MenuCanvas menu = phone.game.mainMenu;
        assertEquals(2, FalconFight_N7650.screenCode);
        assertEquals(0, menu.selectedItem);
        // The first item's label and image change to Continue2play only after two timer ticks.
        phone.waitTicks(2);
        assertEquals("Continue2play", menu.menuItems[0]);
        assertSame(menu.continueImages[0], menu.menuImages[0]);
        int frame = s.frameCounter;
        phone.press(Phone.FIRE);
        Phone.waitUntil("back in the game", () -> phone.shown() == s);
        assertEquals(20, FalconFight_N7650.screenCode);
        assertFalse(s.inMenu || s.inBriefing);
        phone.waitFrames(3);
        // More than two new frames, together with the kept score, show that play resumed rather
        // than restarting.
        assertTrue("it goes on from where it was", s.frameCounter > frame + 2);
        assertEquals(250, s.score);
    }

    /**
     * How many enemy slots, counted from index 0, a wave fills. Waves 1-4, 10 and 11 fill 5; waves
     * 5-7 fill 10; wave 12 fills 7; waves 8 and 9 fill 8. For example, wave 6 gives 10.
     */
    private static int spawned(int wave) {
        return wave <= 4 || wave == 10 || wave == 11 ? 5 : wave <= 7 ? 10 : wave == 12 ? 7 : 8;
    }

    /** Job 11: the wave timer picks a level-1 wave; each wave 1-12 spawns ArcEnemy objects that fly. */
    @Test
    public void everyEnemyWaveSpawnsAndFlies() {
        playLevelOne();
        ArcEnemy first = s.enemies[0];
        // Moves the frame count to three short of `waveInterval`. The timer's wave is then
        // detected by `enemies[0]` being replaced.
        run(() -> s.frameCounter = s.waveInterval - 3);
        Phone.waitUntil("the wave timer", () -> s.enemies[0] != first);
        assertTrue("level 1 has waves 1-4: " + s.enemyWave, s.enemyWave >= 1 && s.enemyWave <= 4);
        for (int wave = 1; wave <= 12; wave++) {
            ArcEnemy[] before = s.enemies.clone();
            int w = wave;
            run(() -> {
                s.enemyWave = w;
                s.spawnEnemies = true;
                // When frameCounter + 1 would be a multiple of `waveInterval`, the count is moved
                // on by one so that it no longer is. The forced wave then spawns on the next
                // frame.
                if ((s.frameCounter + 1) % s.waveInterval == 0) {
                    s.frameCounter++;
                }
            });
            phone.waitFrames(1);
            int n = spawned(wave);
            int[] at = new int[2 * n];
            for (int i = 0; i < n; i++) {
                // Every slot the wave fills must hold a new object; `before` is a shallow copy of
                // the array, so this compares references.
                assertNotSame("wave " + wave + " enemy " + i, before[i], s.enemies[i]);
                at[2 * i] = s.enemies[i].posX;
                at[2 * i + 1] = s.enemies[i].posY;
            }
            phone.waitFrames(4);
            for (int i = 0; i < n; i++) {
                ArcEnemy e = s.enemies[i];
                // An enemy that ends its flight within the four frames counts as flying even if
                // its last position matches.
                assertTrue("wave " + wave + " enemy " + i + " flies",
                    e.posX != at[2 * i] || e.posY != at[2 * i + 1] || e.finished);
            }
        }
        assertEquals(12, s.enemyWave);
    }

    /** Job 11: a shot that hits a wave enemy destroys it and scores. */
    @Test
    public void shootingAWaveEnemyScores() {
        playLevelOne();
        phone.hold(Phone.LEFT, 1);
        run(() -> {
            s.enemyWave = 6;
            s.spawnEnemies = true;
        });
        // Turns autofire on so the ship keeps shooting into wave 6.
        phone.press('1');
        Phone.waitUntil("a hit that scores", () -> s.score >= 25);
        boolean shotDown = false;
        // Wave 6 fills slots 0-9. At least one of slots 5-9 must have finished while above y =
        // 120.
        for (int i = 5; i < 10; i++) {
            shotDown |= s.enemies[i].finished && s.enemies[i].posY < 120;
        }
        assertTrue("an enemy was shot down well above the ship", shotDown);
    }

    /** Job 11: on level 3, choppers come and drop bullets, the bomber flies and drops debris, ships fire. */
    @Test
    public void choppersBomberAndShipsFlyAndShoot() {
        phone.toLevelSelect();
        // Raising `maxLevel` unlocks level 3 in the level select before moving down to it.
        run(() -> s.maxLevel = 3);
        phone.press(Phone.DOWN, 3);
        assertEquals(3, s.currentLevel);
        phone.play();

        ArcEnemy chopper = s.choppers[0];
        run(() -> s.frameCounter = 127);
        // The choppers' arrival is detected by `choppers[0]` being replaced, not by a frame
        // number.
        Phone.waitUntil("the choppers", () -> s.choppers[0] != chopper);
        assertTrue(s.chopperLane == 5 || s.chopperLane == 6);
        ArcEnemy c = s.choppers[0];
        int x = c.posX, y = c.posY;
        phone.waitFrames(2);
        assertTrue("a chopper flies", c.posX != x && c.posY > y);
        Phone.waitUntil("a chopper's bullet", () -> c.falling);
        int fy = c.fallY;
        phone.waitFrames(2);
        // The bullet may also finish within the two frames; that counts as falling.
        assertTrue("the bullet falls", c.fallY > fy || !c.falling);

        ArcEnemy bomber = s.bossSprites[0];
        run(() -> s.frameCounter = 367);
        Phone.waitUntil("the bomber", () -> s.bossSprites[0] != bomber);
        ArcEnemy b = s.bossSprites[0];
        x = b.posX;
        y = b.posY;
        // The bomber's position is compared only after debris has appeared, giving it time to move
        // right and up.
        Phone.waitUntil("the bomber's debris", () -> !s.shells.isEmpty());
        assertTrue("the bomber flies", b.posX > x && b.posY < y);
        Debris d = (Debris) s.shells.elementAt(0);
        int dy = d.y;
        phone.waitFrames(2);
        assertTrue("debris falls", d.y > dy || !s.shells.contains(d));

        Phone.waitUntil("a ship's shot", () -> !s.bombs.isEmpty());
        Particle p = (Particle) s.bombs.elementAt(0);
        int px = p.x, py = p.y;
        phone.waitFrames(2);
        // Any change of the ship shot's position counts as flight.
        assertTrue("the shot flies", p.x != px || p.y != py);
    }

    /**
     * Job 11: an enemy ramming a badly damaged ship kills it; it explodes, drops its weapon
     * upgrade, loses a life and respawns with a full damage bar, and flying onto the dropped
     * pickup gives the upgrade back.
     */
    @Test
    public void aFatalHitCostsALifeAndTheDroppedWeaponCanBePickedUp() {
        playLevelOne();
        phone.hold(Phone.LEFT, 1);
        run(() -> {
            s.weaponLevel = 2;
            s.currentBulletImage = s.bulletImage2;
            // Damage at 10 with wave 6 spawning means the first ramming enemy pushes damage past
            // 10, which locks input as a fatal hit.
            s.damage = 10;
            s.enemyWave = 6;
            s.spawnEnemies = true;
        });
        Phone.waitUntil("a ramming enemy", () -> s.inputLocked);
        assertTrue(s.damage > 10);
        // After the death sequence there is one life fewer, the damage bar is cleared, the weapon
        // is back to level 1, and exactly one pickup holds the lost upgrade.
        Phone.waitUntil("the respawn", () -> s.lives == 2 && !s.inputLocked);
        assertEquals(0, s.damage);
        assertEquals(1, s.weaponLevel);
        assertEquals("the upgrade is dropped", 1, s.weaponPickups.size());
        // The ship is moved only after the respawn blink has ended; four frames of UP then bring
        // it onto the dropped pickup.
        Phone.waitUntil("the respawn blink to end", () -> !s.respawning);
        phone.hold(Phone.UP, 4);
        Phone.waitUntil("the pickup", () -> s.weaponPickups.isEmpty());
        assertEquals(2, s.weaponLevel);
        assertFalse(s.gameOver);
    }
}
