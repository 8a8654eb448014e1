/*
 * Animates a two-frame sprite centred on (x, y), since anchor 3 is HCENTER|VCENTER. It first
 * climbs diagonally and then wobbles in a four-phase loop; EnemyShip creates these as repair
 * pickups. render uses the shield frames and renderAlternate uses the power frames, and both
 * advance the same steps counter and phase flags.
 */
import javax.microedition.lcdui.Graphics;

final class Explosion {
    final void render(Graphics g) {
        if (game.frameCounter % 2 == 0)
            g.drawImage(game.shieldFrame1, x, y, 3);
        else
            g.drawImage(game.shieldFrame2, x, y, 3);
        // The first 18 calls move (+1, -1). After that the phases add (+2, +2), (-2, +2), (-2, -3)
        // and (+2, -3), a net 2 px up per four calls.
        if (steps < 18) {
            x++;
            y--;
            steps++;
        } else if (phaseA) {
            x += 2;
            y += 2;
            phaseA = false;
            phaseB = true;
        } else if (phaseB) {
            x -= 2;
            y += 2;
            phaseB = false;
            phaseC = true;
        } else if (phaseC) {
            x -= 2;
            y -= 3;
            phaseC = false;
            phaseD = true;
        } else if (phaseD) {
            x += 2;
            y -= 3;
            phaseD = false;
            phaseA = true;
        }
    }

    final void renderAlternate(Graphics g) {
        if (game.frameCounter % 2 == 0)
            g.drawImage(game.powerFrame1, x, y, 3);
        else
            g.drawImage(game.powerFrame2, x, y, 3);
        // Nine diagonal steps, then phases summing to (0, +2), so this path drifts 2 px down per
        // four calls.
        if (steps < 9) {
            x++;
            y--;
            steps++;
        } else if (phaseA) {
            x += 3;
            y += 4;
            phaseA = false;
            phaseB = true;
        } else if (phaseB) {
            x -= 3;
            y += 4;
            phaseB = false;
            phaseC = true;
        } else if (phaseC) {
            x -= 3;
            y -= 3;
            phaseC = false;
            phaseD = true;
        } else if (phaseD) {
            x += 3;
            y -= 3;
            phaseD = false;
            phaseA = true;
        }
    }

    Explosion(GameScreen screen, int startX, int startY, int kind) {
        game = screen;
        x = startX;
        y = startY;
        phaseA = true;
    }

    private final GameScreen game;
    int x;
    int y;
    boolean phaseA;
    boolean phaseB;
    boolean phaseC;
    boolean phaseD;
    int steps;
}
