/*
 * Dispatches each timer tick on the midlet's static screenCode: 20 repaints the game, 11 advances
 * score submission, 12 ticks the high-score form, and any other code animates the main menu.
 */
import java.util.TimerTask;

final class GameTask extends TimerTask {
    // Forwards each timer tick to the screen currently shown
    public final void run() {
    	if (FalconFight_N7650.screenCode == 20)
    		midlet.gameScreen.requestRepaint();
    	else
    		if (FalconFight_N7650.screenCode == 11)
        		midlet.scoreSubmitForm.advanceSubmit();
        	else
        		if (FalconFight_N7650.screenCode == 12)
        			midlet.highScoreForm.tick();
        		else
                    midlet.mainMenu.animate();
    }

    GameTask(FalconFight_N7650 falconfight) {
        midlet = falconfight;
    }

    FalconFight_N7650 midlet;
}
