/*
 * Enemy shot that draws the blue image for kind 1 and the pink one otherwise, then moves by a
 * fixed step for its direction on each render call; age counts calls. The constructor shifts the
 * start point by kind: kind 2 by (+29, -30), kind 1 by (+20, -82) and kind 3 by (+2, +7). Any
 * other kind keeps x and y at 0.
 */
import javax.microedition.lcdui.Graphics;

final class Particle {
    public final void render(Graphics g) {
        age++;
        if (kind == 1)
            g.drawImage(game.blueBulletImage, x, y, 20);
        else
            g.drawImage(game.pinkBulletImage, x, y, 20);
        // Directions 0 and 1 move 2 px sideways and 6 px down, and 10 and 11 move 1 px sideways
        // and 5 px down. Direction 2, and any value not listed, leaves the shot still.
        if (direction == 0) {
            x -= 2;
            y += 6;
        } else if (direction == 1) {
            x += 2;
            y += 6;
        } else if (direction == 3)
            y += 6;
        else if (direction == 4) {
            x -= 6;
            y += 6;
        } else if (direction == 5)
            x -= 6;
        else if (direction == 6) {
            x -= 6;
            y -= 6;
        } else if (direction == 7)
            y -= 6;
        else if (direction == 8)
            x += 6;
        else if (direction == 9) {
            x += 6;
            y += 6;
        } else if (direction == 10) {
            x--;
            y += 5;
        } else if (direction == 11) {
            x++;
            y += 5;
        }
    }

    Particle(GameScreen screen, int startX, int startY, int kind, int dir) {
        direction = 16;
        game = screen;
        this.kind = kind;
        if (kind == 2) {
            x = startX + 29;
            y = startY - 30;
        } else if (kind == 1) {
            x = startX + 20;
            y = startY - 82;
        } else if (kind == 3) {
            x = startX + 2;
            y = startY + 7;
        }
        direction = dir;
    }

    private final GameScreen game;
    int x;
    int y;
    int direction;
    int age;
    int kind;
}
