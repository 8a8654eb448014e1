/*
 * Draws the blue bullet image at (x, y), then moves it 6 px down, plus 4 px left for direction 1
 * or 4 px right for direction 2; ticks counts render calls.
 */
import javax.microedition.lcdui.Graphics;

final class Debris {
    final void render(Graphics g) {
        g.drawImage(game.blueBulletImage, x, y, 20);
        // Any direction other than 0, 1 or 2 leaves it in place.
        if (direction == 0)
            y += 6;
        else if (direction == 1) {
            x -= 4;
            y += 6;
        } else if (direction == 2) {
            x += 4;
            y += 6;
        }
        ticks++;
    }

    Debris(GameScreen screen, int startX, int startY, int dir) {
        game = screen;
        x = startX;
        y = startY;
        direction = dir;
    }

    private final GameScreen game;
    int x;
    int y;
    int direction;
    int ticks;
}
