import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 12 and 5, and the level-10 win of job 14: what a player keeps across restarts of the
 * phone. The game runs with MicroEmulator's file record stores in a fresh folder (see Phone), and
 * a restart starts the MIDlet anew on the same stores.
 */
public class ProgressTest {
    private Phone phone;
    private GameScreen s;

    @Before
    public void start() throws Exception {
        phone = Phone.start(Phone.freeAddress(), "file");
        s = phone.game.gameScreen;
        phone.toMenu();
    }

    @After
    public void stop() {
        phone.stop();
    }

    private void restart() {
        phone = phone.restart();
        s = phone.game.gameScreen;
        phone.toMenu();
    }

    private void run(Runnable nudge) {
        phone.onEventThread(nudge);
    }

    /**
     * Lets the map run on to the boss (scrollCycles past 4), leaves it one hit from destroyed,
     * and shoots it with autofire; its wreck then drifts off and the level is complete.
     */
    private void killTheBoss() {
        ArcEnemy before = s.bossSprites[1];
        run(() -> s.scrollCycles = 5);
        Phone.waitUntil("the boss", () -> s.bossPhase == 9 && s.bossSprites[1] != before);
        ArcEnemy boss = s.bossSprites[1];
        run(() -> boss.remaining = -240);
        phone.press('1');
        Phone.waitUntil("the boss shot down", () -> boss.finished);
        Phone.waitUntil("the level complete", 40000, () -> s.levelComplete);
        Phone.waitUntil("the end screen", () -> s.stateTimer > 10);
    }

    /** Job 12: the boss destroyed completes level 1, unlocks level 2 and keeps it in "FF". */
    @Test
    public void destroyingTheBossUnlocksTheNextLevelForGood() throws Exception {
        phone.toLevelSelect();
        phone.play();
        killTheBoss();
        phone.press(Phone.FIRE);
        assertEquals(2, s.maxLevel);
        assertEquals(2, s.currentLevel);
        assertTrue("the next briefing", s.inBriefing);
        byte[] stored = Phone.record("FF", 1);
        assertEquals("2", new DataInputStream(new ByteArrayInputStream(stored)).readUTF());

        restart();
        assertEquals(2, s.maxLevel);
        phone.toLevelSelect();
        phone.press(Phone.DOWN, 2);
        assertEquals("level 2 is open, level 3 is not", 2, s.currentLevel);
    }

    /** Job 12: progress saved as "10" (two digits) reads back as level 10 after a restart. */
    @Test
    public void levelTenStoredAsTenReadsBackAsTen() {
        s.saveRecord(1, "10");
        restart();
        assertEquals(10, s.maxLevel);
        phone.toLevelSelect();
        phone.press(Phone.DOWN, 12);
        assertEquals(10, s.currentLevel);
    }

    /** Job 14: the level-10 win opens the submit prompt, and the next game starts at level 1. */
    @Test
    public void winningLevelTenOpensTheSubmitPrompt() {
        phone.toLevelSelect();
        run(() -> s.maxLevel = 10);
        phone.press(Phone.DOWN, 9);
        assertEquals(10, s.currentLevel);
        phone.play();
        killTheBoss();
        phone.press(Phone.FIRE);
        Phone.waitUntil("the submit prompt", () -> phone.shown() == phone.game.mainMenu);
        assertEquals(13, FalconFight_N7650.screenCode);
        assertEquals(1, s.currentLevel);
        assertTrue(s.inMenu);
    }

    /** Job 5: a name put in the local top five is still there, and on Top Score, after a restart. */
    @Test
    public void localTopFiveSurvivesARestart() {
        phone.toLevelSelect();
        phone.play();
        run(() -> s.score = 90);
        phone.loseLastLife();
        phone.press(Phone.RIGHT_SOFT);
        Phone.waitUntil("the name entry", () -> phone.shown() == phone.game.nameForm);
        phone.game.nameForm.nameField.setString("Max");
        phone.command("OK");
        Phone.waitUntil("the main menu", () -> phone.shown() == phone.game.mainMenu);

        restart();
        MenuCanvas menu = phone.game.mainMenu;
        assertEquals("Max", menu.rankNames[0]);
        assertEquals(90, menu.scores[0]);
        assertEquals("A", menu.rankNames[1]);
        phone.open(3);
        assertEquals(6, FalconFight_N7650.screenCode);
        phone.press(Phone.FIRE);
        assertEquals(2, FalconFight_N7650.screenCode);
        assertSame(menu, phone.shown());
    }
}
