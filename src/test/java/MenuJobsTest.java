import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 1-4, 7 and 8: the loading screen, splash, main menu and its text screens, and Exit. */
public class MenuJobsTest {
    private Phone phone;
    private MenuCanvas menu;

    @Before
    public void start() throws Exception {
        phone = Phone.start(Phone.freeAddress(), "memory");
        menu = phone.game.mainMenu;
    }

    @After
    public void stop() {
        phone.stop();
    }

    private void toMenu() {
        Phone.waitUntil("the splash", () -> FalconFight_N7650.screenCode == 1);
        phone.press(Phone.FIRE);
        assertEquals(2, FalconFight_N7650.screenCode);
    }

    /** Job 1. */
    @Test
    public void loadingScreenRunsByItselfToTheSplash() {
        assertEquals(0, FalconFight_N7650.screenCode);
        Phone.waitUntil("the splash", () -> FalconFight_N7650.screenCode == 1);
        assertTrue("the menu's images were loaded on the way", menu.assetsLoaded);
        assertTrue(menu.menuImages[6] != null && menu.continueImages[2] != null);
    }

    /** Job 5: a first run, with no record store yet, reads the default local table. */
    @Test
    public void aFirstRunReadsTheDefaultTable() {
        assertEquals("A@0/B*0~C^0(D)0!E#0%F&0>1", phone.game.savedData);
    }

    /** Job 2, with FIRE. */
    @Test
    public void fireLeavesTheSplashForTheMainMenu() {
        toMenu();
        assertSame(menu, phone.shown());
        assertEquals(0, menu.selectedItem);
    }

    /** Job 2, with the left soft key; other keys leave the splash as it is. */
    @Test
    public void onlyFireOrTheLeftSoftKeyLeaveTheSplash() {
        Phone.waitUntil("the splash", () -> FalconFight_N7650.screenCode == 1);
        phone.press(Phone.RIGHT_SOFT);
        phone.press(Phone.DOWN);
        phone.press('7');
        assertEquals(1, FalconFight_N7650.screenCode);
        phone.press(Phone.LEFT_SOFT);
        assertEquals(2, FalconFight_N7650.screenCode);
    }

    /** Job 3: UP/DOWN move over the seven items and wrap at both ends. */
    @Test
    public void upAndDownMoveAndWrapOverSevenItems() {
        toMenu();
        phone.press(Phone.UP);
        assertEquals(6, menu.selectedItem);
        phone.press(Phone.DOWN);
        assertEquals(0, menu.selectedItem);
        phone.press(Phone.DOWN, 3);
        assertEquals(3, menu.selectedItem);
        phone.press(Phone.DOWN, 4);
        assertEquals(0, menu.selectedItem);
    }

    /** Job 4 (and job 3's FIRE): the story scrolls within its eleven-line page and FIRE goes back. */
    @Test
    public void storyScrollsAndFireGoesBack() {
        toMenu();
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        assertEquals(3, FalconFight_N7650.screenCode);
        phone.press(Phone.DOWN, 9);
        assertEquals("scrolled to the last page", 6, menu.scrollTop);
        phone.press(Phone.UP);
        assertEquals(5, menu.scrollTop);
        phone.press(Phone.FIRE);
        assertEquals(2, FalconFight_N7650.screenCode);
        assertEquals("a text screen reopens at its top", 0, menu.scrollTop);
    }

    /** Job 4: How to play scrolls and the left soft key goes back too. */
    @Test
    public void howToPlayScrollsAndGoesBack() {
        toMenu();
        phone.press(Phone.DOWN, 2);
        phone.press(Phone.LEFT_SOFT);
        assertEquals(4, FalconFight_N7650.screenCode);
        phone.press(Phone.DOWN, 12);
        assertEquals(9, menu.scrollTop);
        phone.press(Phone.UP, 12);
        assertEquals(0, menu.scrollTop);
        phone.press(Phone.LEFT_SOFT);
        assertEquals(2, FalconFight_N7650.screenCode);
    }

    /** Job 7: the credits scroll to their last page and back. */
    @Test
    public void aboutScrollsTheCredits() {
        toMenu();
        phone.press(Phone.DOWN, 5);
        phone.press(Phone.FIRE);
        assertEquals(8, FalconFight_N7650.screenCode);
        phone.press(Phone.DOWN, 25);
        assertEquals(menu.creditsText.length - 10, menu.scrollTop);
        phone.press(Phone.UP);
        assertEquals(menu.creditsText.length - 11, menu.scrollTop);
        phone.press(Phone.FIRE);
        assertEquals(2, FalconFight_N7650.screenCode);
    }

    /** Job 8: Exit ends the MIDlet; the emulator goes back to its launcher. */
    @Test
    public void exitEndsTheGame() {
        toMenu();
        phone.press(Phone.UP);
        phone.send(Phone.FIRE);
        Phone.waitUntil("Exit is chosen", () -> menu.exitRequested);
        Phone.waitUntil("the MIDlet is gone", () -> MIDletBridge.getCurrentMIDlet() != phone.game);
        assertNotSame(phone.game, MIDletBridge.getCurrentMIDlet());
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof FalconFight_N7650);
    }
}
