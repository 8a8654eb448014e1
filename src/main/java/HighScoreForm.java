/*
 * Fetches the top scores from game.scoreServer over HTTP, splits the reply on "~~" into name and
 * score pairs, and lists up to ten of them on this form. tick shows a wait message on tick 1 and
 * runs the blocking fetch on tick 10. parseScores then replaces the form's items with the list and
 * adds Back. A failed fetch, or Back, clears the form, sets screenCode to 2 and shows
 * game.mainMenu.
 */
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class HighScoreForm extends Form implements CommandListener {

	private Command backCommand = new Command("Back", Command.BACK, 1);
	private String responseData;
	/**
	 * Up to 11 rows of name and score text, filled by parseScores; rows it never reaches stay
	 * null.
	 */
	private String[][] scores;
	HttpConnection connection;
	int tickCount;
	FalconFight_N7650 game;

	HighScoreForm(FalconFight_N7650 game) {
		super("Hall of fame");
		this.game = game;
		setCommandListener(this);
	}

	/**
	 * tickCount stops at 11 and nothing in this class resets it, so each branch fires once.
	 */
	public final void tick() {
		if (tickCount == 1) {
			append("Please wait while retrieving online scores...");
		}
		if (tickCount == 10) {
			fetchScores();
		}
		if (tickCount <= 10) {
			tickCount++;
		}
	}

	public final void fetchScores() {
		try {
			int length;
			scores = null;
			scores = new String[11][2];
			responseData = "";
			connection = (HttpConnection) Connector.open(game.scoreServer + "/wapsite/ShowScore.asp?game=FalconFight&series=60&top=10");
			InputStream stream = connection.openInputStream();
			// A positive length bounds the read; otherwise, as with -1 for an unknown length,
			// bytes are read to the end of the stream, each becoming one char.
			if ((length = (int) connection.getLength()) > 0) {
				for (int i = 0; i < length; i++) {
					int actual = stream.read();
					if (actual == -1) {
						break;
					}
					responseData += (char) actual;
				}
			}
			else {
				int actual = stream.read();
				while (actual != -1) {
					responseData += (char) actual;
					actual = stream.read();
				}
			}
			stream.close();
			parseScores();

		}
		catch (Exception p) {
			FalconFight_N7650.screenCode = 2;
			game.display.setCurrent(game.mainMenu);
			while (size() > 0) {
				delete(size() - 1);
			}
			System.out.println("Tomas");
			p.printStackTrace();
			return;
		}
		finally {
			// Runs after the return in the catch block as well as after success.
			try {
				connection.close();
				connection = null;

				System.gc();
			}
			catch (Exception p) {
				p.printStackTrace();
			}
		}

	}

	private void parseScores() {
		try {
			int row = 0;
			int column = 0;
			// Removes item 0, the wait message added by tick.
			delete(0);

			scores[0][0] = "";

			// Fields are separated by "~~"; name and score alternate for each entry
			for (int i = 0; i < responseData.length(); i++) {

				// For "Ann~~120~~Bob~~95", "Ann" fills row 0 column 0. The first "~~" moves to
				// column 1, which takes "120", and the next moves to row 1 column 0, giving
				// {Ann,120} and {Bob,95}. i++ skips the second '~'; a lone '~' stays in the text.
				if (responseData.charAt(i) == '~' && i + 1 < responseData.length() && responseData.charAt(i + 1) == '~') {
					if (column == 1) {
						if (row + 1 >= scores.length) {
							break;
						}
						row++;
						column = 0;
					}
					else {
						column++;
					}
					scores[row][column] = "";
					i++;
				}
				else {
					scores[row][column] = scores[row][column] + responseData.charAt(i);
				}

			}
			while (size() > 0) {
				delete(size() - 1);
			}
			append("Top 10 scores\n");


			// Row 10 is parsed but never shown; rows with a null or empty name are skipped.
			for (int i = 0; i < 10; i++) {
				if (scores[i][0] != null && scores[i][0].length() != 0) {
					append("" + (i + 1) + ". " + scores[i][0] + " - " +
							scores[i][1] + "\n");

				}
			}
		}
		catch (Exception p) {
			p.printStackTrace();
		}

		// Sits outside the try, so Back appears even when parsing fails.
		addCommand(backCommand);
	}

	public final void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			try {
				game.highScoreForm.connection.close();
				game.highScoreForm.connection = null;
				System.gc();
			}
			catch (Exception p) {
				p.printStackTrace();
			}
			FalconFight_N7650.screenCode = 2;
			game.display.setCurrent(game.mainMenu);
			while (size() > 0) {
				delete(size() - 1);
			}
			removeCommand(backCommand);
		}
	}

}
