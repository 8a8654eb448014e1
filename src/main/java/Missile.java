import javax.microedition.lcdui.Graphics;

public final class Missile {

    private final GameScreen game;
    int x;
    int y;
    boolean visible;

    /**
     * Gun 0, 1 or 2 offsets x by 0, 9 or 14 px through the shared game.gunOffset. Other values
     * reuse its previous value.
     */
    Missile(GameScreen screen, int gun) {
        game = screen;
        visible = false;
        if (gun == 1) {
            game.gunOffset = 9;
            y = game.playerY + 10;
        } else if (gun == 0) {
            game.gunOffset = 0;
            y = game.playerY + 10;
        } else if (gun == 2) {
            game.gunOffset = 14;
            y = game.playerY + 10;
        }
        x = game.playerX + game.gunOffset;
        visible = true;
    }

    public final void render(Graphics g) {
        if (visible) {
            // Moves before drawing, so the first frame appears at playerY + 1.
            y -= 9;
            g.drawImage(game.currentBulletImage, x, y, 20);
        }
    }

}
