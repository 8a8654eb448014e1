/*
 * Asks for the player's name after a game and merges that game's score into the main menu's high
 * score table, entries 0 to 5. On OK the score and name go into entry 5, sortScores reorders
 * scores and rankNames together, and the table is encoded into one string and saved through
 * SettingsStore. The form then shows the score submit form when the menu's submitOnline flag is
 * set, otherwise the menu. Cancel returns to the menu without recording anything.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class NameEntryForm extends Form implements CommandListener {
    Command okCommand;
    Command cancelCommand;
    FalconFight_N7650 game;
    TextField nameField;
    String playerName;
    int swapScore;
    String swapName;
    /**
     * swapScore, swapName and swapped are scratch state used only by sortScores.
     */
    int swapped;

    NameEntryForm(FalconFight_N7650 game) {
        super("Enter Your Name");
        this.game = game;
        this.okCommand = new Command("OK", Command.SCREEN, 1);
        this.cancelCommand = new Command("Cancel", Command.CANCEL, 1);
        // At most 7 characters, any input allowed.
        this.nameField = new TextField("Your name:", "", 7, TextField.ANY);
        this.addCommand(this.okCommand);
        this.addCommand(this.cancelCommand);
        this.append(this.nameField);
        this.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.okCommand) {
            if (this.nameField.getString().length() == 0) {
                // An empty name keeps the form on screen and records nothing.
                return;
            }

            this.playerName = this.nameField.getString();
            // Entry 5 is overwritten; when the table was left sorted it is the lowest, so the sort
            // below either moves the new entry up or leaves it last.
            this.game.mainMenu.scores[5] = this.game.gameScreen.score;
            this.game.mainMenu.rankNames[5] = this.playerName;
            this.sortScores();
            // Encode the high score table with a distinct separator between each field
            this.game.mainMenu.scoreTable = this.game.mainMenu.rankNames[0] + "@" + this.game.mainMenu.scores[0] + "/" + this.game.mainMenu.rankNames[1] + "*" + this.game.mainMenu.scores[1] + "~" + this.game.mainMenu.rankNames[2] + "^" + this.game.mainMenu.scores[2] + "(" + this.game.mainMenu.rankNames[3] + ")" + this.game.mainMenu.scores[3] + "!" + this.game.mainMenu.rankNames[4] + "#" + this.game.mainMenu.scores[4] + "%" + this.game.mainMenu.rankNames[5] + "&" + this.game.mainMenu.scores[5];
            SettingsStore.saveData(this.game.mainMenu.scoreTable);
            System.out.println("store " + this.game.mainMenu.scoreTable);
            if (this.game.mainMenu.submitOnline) {
                FalconFight_N7650.screenCode = 11;
                this.game.scoreSubmitForm.showResult(this.game.gameScreen.score, this.playerName);
                this.game.display.setCurrent(this.game.scoreSubmitForm);
            } else {
                FalconFight_N7650.screenCode = 2;
                this.game.display.setCurrent(this.game.mainMenu);
            }
        } else if (command == this.cancelCommand) {
            FalconFight_N7650.screenCode = 2;
            this.game.display.setCurrent(this.game.mainMenu);
        }

    }

    /**
     * Example: with 50,40,30,20,10 and a new 35 in entry 5, the 35 moves up one place per pass to
     * give 50,40,35,30,20,10, and the fourth pass makes no swap and stops.
     */
    public final void sortScores() {
        // Bubble sort, highest score first; stops early once a pass makes no swap
        for (int pass = 0; pass < this.game.mainMenu.scores.length; ++pass) {
            this.swapped = 0;

            // Each pass sinks the smallest remaining score to the end, so the inner range shrinks
            // by one; rankNames must be at least as long as scores because it is indexed the same
            // way.
            for (int index = 0; index < this.game.mainMenu.scores.length - pass - 1; ++index) {
                // The strict comparison leaves equal scores in place, so a new score that ties an
                // old one ranks below it.
                if (this.game.mainMenu.scores[index] < this.game.mainMenu.scores[index + 1]) {
                    this.swapScore = this.game.mainMenu.scores[index];
                    this.swapName = this.game.mainMenu.rankNames[index];
                    this.game.mainMenu.scores[index] = this.game.mainMenu.scores[index + 1];
                    this.game.mainMenu.rankNames[index] = this.game.mainMenu.rankNames[index + 1];
                    this.game.mainMenu.scores[index + 1] = this.swapScore;
                    this.game.mainMenu.rankNames[index + 1] = this.swapName;
                    ++this.swapped;
                }
            }

            if (this.swapped == 0) {
                break;
            }
        }

    }
}
