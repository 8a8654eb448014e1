/*
 * Shows a player's name and score and sends them to game.scoreServer as an HTTP GET, with spaces
 * in the name turned into underscores. showResult fills the form and adds OK; OK or Try Again then
 * calls submitScore. attempts lets only the first press after a reset send, and showResult, a
 * failed send and Cancel all reset it. Success clears the form and shows game.mainMenu; failure
 * keeps the first item and offers Try Again.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class ScoreSubmitForm extends Form implements CommandListener {

	Command okCommand = new Command("OK", Command.SCREEN, 1);
	Command retryCommand = new Command("Try Again", Command.SCREEN, 1);
	Command cancelCommand = new Command("Cancel", Command.CANCEL, 1);
	String playerName;
	int attempts;
	/**
	 * Set to 1 when a send starts; advanceSubmit counts it up while it is positive, and showResult
	 * sets it to 0.
	 */
	int submitState;
	int score;
	HttpConnection connection= null;   //connection opened here
	FalconFight_N7650 game;

	ScoreSubmitForm(FalconFight_N7650 game) {
		super("Submit Points");
		this.game = game;
		addCommand(cancelCommand);
		setCommandListener(this);
	}

	public final void advanceSubmit() {
		if (submitState > 0) {
			submitState++;
		}
		return;
	}

	public final void submitScore() {
		try {
			String url = game.scoreServer + "/wapsite/SubmitScore.asp?game=FalconFight&name="+
			(playerName.replace(' ','_'))+"&score="+score +"&series=60";
        connection = (HttpConnection)Connector.open(url);   //open a connection to the url
        // Asking for the response code makes the request go out, and throws when the server
        // can't be reached. The reply body is never read.
        connection.getResponseCode();
        while (size() > 0) {
			delete(size() - 1);
		}
        removeCommand(okCommand);
        removeCommand(retryCommand);
		FalconFight_N7650.screenCode = 2;
		game.display.setCurrent(game.mainMenu);
		return;
	}
	catch (Exception ex) {
		ex.printStackTrace();
		removeCommand(okCommand);
		addCommand(retryCommand);
		// Keeps item 0, the name and score line from showResult, and drops the wait message.
		while (size() > 1) {
			delete(size() - 1);
		}
		// Lets the next Try Again press send again.
		attempts = 0;
		append("Connection Failed\n");
		return;
	}
	finally {
		// Runs on success and failure alike, so each send closes its connection.
		try {
			if (connection != null) {
				connection.close();
			}
		}
		catch (Exception ex) {
		}
		connection = null;
	}
	}

	public final void commandAction(Command c, Displayable d) {

		if (c == cancelCommand) {
			while (size() > 0) {
				delete(size() - 1);
			}
			removeCommand(okCommand);
			removeCommand(retryCommand);
			// Close errors are ignored; the form still returns to the menu.
			if (	game.scoreSubmitForm.connection!=null) {
				try {
					game.scoreSubmitForm.connection.close();
				}
				catch ( Exception ex ) {
				}
			}
			FalconFight_N7650.screenCode = 2;
			game.display.setCurrent(game.mainMenu);
			attempts = 0;
			return;
		}
		if (c == okCommand) {
			// A second OK press makes attempts 2 and sends nothing.
			if ((++attempts) == 1) {
				submitState = 1;
				append("Submiting your score please wait...");
				submitScore();
				return;
			}
		}
		else if (c == retryCommand) {
			if ((++attempts) == 1) {
				submitState = 1;
				while (size() > 1) {
					delete(size() - 1);
				}
				append("Submiting your score please wait...");
				submitScore();
			}
		}
	}

	public final void showResult(int scored, String name) {
		score = scored;
		submitState = 0;
		attempts = 0;
		// Must run before OK so that playerName is set for the URL.
		playerName = new String(name);
		append("Name " + name + "\nScore " + scored + "\n");
		addCommand(okCommand);
	}

}
