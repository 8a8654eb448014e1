import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 6, 14, 15 and 16: the Hall of Fame fetched from the score server, and a finished game's
 * score going to the name entry, the local table and the server. The stand-in server listens on a
 * free port, and the game finds it through its JAD's Score-Server attribute.
 */
public class OnlineScoresTest {
    private HttpServer server;
    private String address;
    private Phone phone;

    @Before
    public void start() throws Exception {
        server = ScoreServer.start(0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        phone = Phone.start(address, "memory");
        phone.toMenu();
    }

    @After
    public void stop() {
        phone.stop();
        server.stop(0);
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL(address + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private String board() throws Exception {
        return get("/wapsite/ShowScore.asp?top=10");
    }

    /** Opens the Hall of Fame (7), FIRE there, and waits for the form to be filled from the server. */
    private HighScoreForm hallOfFame() {
        phone.open(4);
        assertEquals(7, FalconFight_N7650.screenCode);
        phone.press(Phone.FIRE);
        HighScoreForm form = phone.game.highScoreForm;
        Phone.waitUntil("the online table", () -> phone.shown() == form && phone.softCommand("Back") != null);
        assertEquals(12, FalconFight_N7650.screenCode);
        return form;
    }

    /** Job 6: the table as the server has it, Back to the menu, and a second visit that fetches again. */
    @Test
    public void hallOfFameListsTheServersTableAndFetchesAgainOnTheNextVisit() throws Exception {
        get("/wapsite/SubmitScore.asp?name=Ann&score=50");
        HighScoreForm form = hallOfFame();
        assertEquals("a one-entry list gives one row", "Top 10 scores\n1. Ann - 50\n", Phone.text(form));
        phone.command("Back");
        Phone.waitUntil("the main menu", () -> phone.shown() == phone.game.mainMenu);
        assertEquals(2, FalconFight_N7650.screenCode);
        assertEquals(0, form.size());

        get("/wapsite/SubmitScore.asp?name=Bob&score=70");
        hallOfFame();
        assertEquals("Top 10 scores\n1. Bob - 70\n2. Ann - 50\n", Phone.text(form));
    }

    /** Job 6: a reply that ends with a separator lists no empty row after the last score. */
    @Test
    public void aTrailingSeparatorListsNoEmptyRow() throws Exception {
        int port = server.getAddress().getPort();
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wapsite/ShowScore.asp", exchange -> ScoreServer.answer(exchange, "Ann~~50~~"));
        server.start();
        assertEquals("Top 10 scores\n1. Ann - 50\n", Phone.text(hallOfFame()));
    }

    /** Job 6: a server that can't be reached sends the player back to the menu. */
    @Test
    public void unreachableServerReturnsToTheMenu() throws Exception {
        server.stop(0);
        phone.open(4);
        phone.press(Phone.FIRE);
        HighScoreForm form = phone.game.highScoreForm;
        Phone.waitUntil("back on the main menu, the form emptied", () -> FalconFight_N7650.screenCode == 2
            && phone.shown() == phone.game.mainMenu && form.size() == 0);
    }

    /** Job 14: game over, Yes, a name, and OK on the score form sends the score, then the menu. */
    @Test
    public void yesAfterGameOverSendsTheScoreToTheServer() throws Exception {
        phone.toLevelSelect();
        phone.play();
        phone.onEventThread(() -> phone.game.gameScreen.score = 175);
        phone.loseLastLife();
        phone.press(Phone.FIRE);
        NameEntryForm name = phone.game.nameForm;
        Phone.waitUntil("the name entry", () -> phone.shown() == name);
        name.nameField.setString("Ace Pil");
        phone.command("OK");
        ScoreSubmitForm form = phone.game.scoreSubmitForm;
        Phone.waitUntil("the score form", () -> phone.shown() == form);
        assertEquals(11, FalconFight_N7650.screenCode);
        assertEquals("Name Ace Pil\nScore 175\n", Phone.text(form));
        phone.command("OK");
        Phone.waitUntil("the main menu", () -> phone.shown() == phone.game.mainMenu);
        assertEquals(2, FalconFight_N7650.screenCode);
        assertEquals("Ace_Pil~~175", board());
    }

    /** Job 14: No, with a score below the whole local top five, goes straight back to the menu. */
    @Test
    public void noWithAScoreOutsideTheTopFiveSkipsTheNameEntry() throws Exception {
        MenuCanvas menu = phone.game.mainMenu;
        menu.parseScores("Ann@500/Bob*400~Cy^300(Di)200!Ed#150%F&0");
        phone.toLevelSelect();
        phone.play();
        phone.onEventThread(() -> phone.game.gameScreen.score = 100);
        phone.loseLastLife();
        phone.press(Phone.RIGHT_SOFT);
        Phone.waitUntil("the main menu", () -> FalconFight_N7650.screenCode == 2);
        assertSame(menu, phone.shown());
        assertEquals(150, menu.scores[4]);
        assertEquals("", board());
    }

    /** Job 15: No with a top-five score: an empty name is ignored, OK keeps the name in the local table. */
    @Test
    public void nameEntryIgnoresAnEmptyNameAndStoresTheLocalTable() throws Exception {
        phone.toLevelSelect();
        phone.play();
        phone.onEventThread(() -> phone.game.gameScreen.score = 120);
        phone.loseLastLife();
        phone.press(Phone.RIGHT_SOFT);
        NameEntryForm name = phone.game.nameForm;
        Phone.waitUntil("the name entry", () -> phone.shown() == name);
        phone.command("OK");
        phone.settle();
        assertSame("an empty name leaves the form up", name, phone.shown());
        name.nameField.setString("Zed");
        phone.command("OK");
        Phone.waitUntil("the main menu", () -> phone.shown() == phone.game.mainMenu);
        assertEquals(2, FalconFight_N7650.screenCode);
        MenuCanvas menu = phone.game.mainMenu;
        assertEquals("Zed", menu.rankNames[0]);
        assertEquals(120, menu.scores[0]);
        String stored = new java.io.DataInputStream(new java.io.ByteArrayInputStream(Phone.record("FFm", 1))).readUTF();
        assertTrue(stored, stored.startsWith("Zed@120/"));
        assertEquals("only Yes sends to the server", "", board());
    }

    private ScoreSubmitForm scoreFormFor(String player) {
        phone.toLevelSelect();
        phone.play();
        phone.loseLastLife();
        phone.press(Phone.LEFT_SOFT);
        Phone.waitUntil("the name entry", () -> phone.shown() == phone.game.nameForm);
        phone.game.nameForm.nameField.setString(player);
        phone.command("OK");
        ScoreSubmitForm form = phone.game.scoreSubmitForm;
        Phone.waitUntil("the score form", () -> phone.shown() == form);
        return form;
    }

    /** Job 16: a failed send shows Connection Failed and Try Again; Try Again sends again. */
    @Test
    public void failedSendOffersTryAgainWhichSendsAgain() throws Exception {
        ScoreSubmitForm form = scoreFormFor("Kim");
        int port = server.getAddress().getPort();
        server.stop(0);
        phone.command("OK");
        assertEquals("Name Kim\nScore 0\nConnection Failed\n", Phone.text(form));
        assertTrue(phone.softCommand("OK") == null);
        phone.command("Try Again");
        assertEquals("one failure message after a second failure",
            "Name Kim\nScore 0\nConnection Failed\n", Phone.text(form));
        server = ScoreServer.start(port);
        phone.command("Try Again");
        Phone.waitUntil("the main menu", () -> phone.shown() == phone.game.mainMenu);
        assertEquals(2, FalconFight_N7650.screenCode);
        assertEquals("Kim~~0", board());
    }

    /** Job 16: Cancel on the score form returns to the menu and sends nothing. */
    @Test
    public void cancelLeavesTheScoreFormWithoutSending() throws Exception {
        ScoreSubmitForm form = scoreFormFor("Lee");
        phone.command("Cancel");
        Phone.waitUntil("the main menu", () -> phone.shown() == phone.game.mainMenu);
        assertEquals(2, FalconFight_N7650.screenCode);
        assertEquals(0, form.size());
        assertFalse(board().contains("Lee"));
    }
}
