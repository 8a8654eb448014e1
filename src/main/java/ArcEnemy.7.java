import javax.microedition.lcdui.Graphics;

/**
 * One member of an enemy formation that flies an arc: a diagonal dive down to y = 100, a
 * three-frame turn, then a diagonal climb. Each paint call both draws it and advances it one
 * frame.
 */
final class ArcEnemy {

  /**
   * Game screen whose shot list, player position, damage and flags this member reads and changes.
   */
  private final GameScreen owner;

  /** Left edge of this member's sprite. */
  int posX;
  /** Top edge of this member's sprite. */
  int posY;
  /** Selects the arc: 0 flies the first arc, any other value the mirrored one. */
  int delay;
  /** Stage (1 to 3) of the turn drawn once the dive has reached the bottom. */
  int step;
  /** Counts calls to paint. */
  int ticks;
  int fallX;
  /** Shots still needed to destroy this member. */
  int remaining;
  int counter;
  /** Whether this member is on its downward leg. */
  boolean canHit;
  /** Whether the downward leg has reached the bottom and the turn is drawn. */
  boolean atEdge;
  /** True while visible, moving, and collision-eligible. */
  boolean active;
  /** True once destroyed or crashed into the player. */
  boolean finished;

  final void paint(Graphics g) {
    // This counts every call, including ones where the member is inactive or finished.
    ticks++;
    // An inactive member is neither drawn nor moved. Only the finished check below still runs.
    if (active) {
      if (delay == 0) {
        if (canHit) {
          // The dive goes on while the top edge is at most 100. The first frame beyond that starts
          // the turn instead of drawing the dive sprite.
          if (posY <= 100) {
            // Anchor 20 is Graphics.TOP | Graphics.LEFT, so posX and posY are the sprite's
            // top-left corner.
            g.drawImage(owner.activePlaneFrame6, posX, posY, 20);
            // A shot's box (x-2, y-10, 5x8) is tested against the member's (posX+2, posY+2,
            // 18x18). Each hit consumes the shot and one point of remaining. No collisions are
            // tested while the banner shows or input is locked.
            for (int i = 0; i < owner.playerShots.size(); i++) {
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                      ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                owner.playerShots.removeElementAt(i);
                remaining--;
                if (remaining < 1) {
                  active = false;
                  finished = true;
                }
              }
            }
            // Hitting the player's box (playerX+4, playerY+10, 15x12) costs 2 damage and ends this
            // member whatever remaining is. Once damage passes 10, input is locked.
            if (!owner.bannerShowing && !owner.inputLocked
                && owner.collides(g, posX + 2, posY + 2, 18, 18,
                    owner.playerX + 4, owner.playerY + 10, 15, 12)) {
              owner.damage += 2;
              owner.hitFlash = true;
              active = false;
              finished = true;
              if (owner.damage > 10) {
                owner.inputLocked = true;
              }
            }
            // The dive moves 3 right and 5 down per frame. The mirrored arc moves 3 left instead.
            posX += 3;
            posY += 5;
          } else {
            // This is set on the first frame past the bottom, and stage 1 runs in that same call.
            // posY does not change during stages 1 and 2, so this keeps being set until stage 3
            // clears canHit.
            atEdge = true;
          }
          if (atEdge) {
            // Each stage shifts the sprite from the turn anchor, draws it and tests collisions
            // there, then undoes the shift. Only stage 3 moves the member for good. The undo must
            // stay after the collision checks or they test the wrong spot.
            if (step == 1) {
              posX += 4;
              posY += 11;
              g.drawImage(owner.activePlaneFrame7, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (!owner.bannerShowing && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                        ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                owner.damage += 2;
                owner.hitFlash = true;
                active = false;
                finished = true;
                if (owner.damage > 10) {
                  owner.inputLocked = true;
                }
              }
              posX -= 4;
              posY -= 11;
              step++;
            } else if (step == 2) {
              posX++;
              posY += 18;
              g.drawImage(owner.activePlaneFrame8, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (!owner.bannerShowing && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                        ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                owner.damage += 2;
                owner.hitFlash = true;
                active = false;
                finished = true;
                if (owner.damage > 10) {
                  owner.inputLocked = true;
                }
              }
              posX--;
              posY -= 18;
              step++;
            } else if (step == 3) {
              posX -= 11;
              posY += 22;
              g.drawImage(owner.activePlaneFrame1, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (!owner.bannerShowing && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                        ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                owner.damage += 2;
                owner.hitFlash = true;
                active = false;
                finished = true;
                if (owner.damage > 10) {
                  owner.inputLocked = true;
                }
              }
              posX += 11;
              posY -= 22;
              step = 1;
              atEdge = false;
              canHit = false;
              // The whole turn nets (-20, +19), so the climb starts 19 pixels lower and 20 to the
              // left of where the dive stopped.
              posY += 19;
              posX -= 20;
            }
          }
        }
        else {
          // Once past y = -100, this arc neither draws, moves nor tests collisions, yet active
          // stays true.
          if (posY > -100) {
            g.drawImage(owner.activePlaneFrame2, posX, posY, 20);
            for (int i = 0; i < owner.playerShots.size(); i++) {
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                      ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                owner.playerShots.removeElementAt(i);
                remaining--;
                if (remaining < 1) {
                  active = false;
                  finished = true;
                }
              }
            }
            if (!owner.bannerShowing && !owner.inputLocked
                && owner.collides(g, posX + 2, posY + 2, 18, 18,
                    owner.playerX + 4, owner.playerY + 10, 15, 12)) {
              owner.damage += 2;
              owner.hitFlash = true;
              active = false;
              finished = true;
              if (owner.damage > 10) {
                owner.inputLocked = true;
              }
            }
            posX -= 4;
            posY -= 4;
          } //next frame: move up-left
        }
      }
      else {
        if (canHit) {
          if (posY <= 100) {
            g.drawImage(owner.activePlaneFrame8, posX, posY, 20);
            for (int i = 0; i < owner.playerShots.size(); i++) {
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                      ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                owner.playerShots.removeElementAt(i);
                remaining--;
                if (remaining < 1) {
                  active = false;
                  finished = true;
                }
              }
            }
            if (!owner.bannerShowing && !owner.inputLocked
                && owner.collides(g, posX + 2, posY + 2, 18, 18,
                    owner.playerX + 4, owner.playerY + 10, 15, 12)) {
              owner.damage += 2;
              owner.hitFlash = true;
              active = false;
              finished = true;
              if (owner.damage > 10) {
                owner.inputLocked = true;
              }
            }
            posX -= 3;
            posY += 5;
          } else {
            atEdge = true;
          }
          if (atEdge) {
            if (step == 1) {
              posX -= 4;
              posY += 11;
              g.drawImage(owner.activePlaneFrame8, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (!owner.bannerShowing && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                        ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                owner.damage += 2;
                owner.hitFlash = true;
                active = false;
                finished = true;
                if (owner.damage > 10) {
                  owner.inputLocked = true;
                }
              }
              posX += 4;
              posY -= 11;
              step++;
            } else if (step == 2) {
              posX--;
              posY += 18;
              g.drawImage(owner.activePlaneFrame7, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (!owner.bannerShowing && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                        ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                owner.damage += 2;
                owner.hitFlash = true;
                active = false;
                finished = true;
                if (owner.damage > 10) {
                  owner.inputLocked = true;
                }
              }
              posX++;
              posY -= 18;
              step++;
            } else if (step == 3) {
              posX += 11;
              posY += 22;
              g.drawImage(owner.activePlaneFrame6, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (!owner.bannerShowing && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                        ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                owner.damage += 2;
                owner.hitFlash = true;
                active = false;
                finished = true;
                if (owner.damage > 10) {
                  owner.inputLocked = true;
                }
              }
              posX -= 11;
              posY -= 22;
              step = 1;
              atEdge = false;
              canHit = false;
              // This mirrored turn nets (+30, +19).
              posY += 19;
              posX += 30;
            }
          }
        }
        else {
          if (posY > -29) {
            g.drawImage(owner.activePlaneFrame4, posX, posY, 20);
            for (int i = 0; i < owner.playerShots.size(); i++) {
              if (!owner.bannerShowing && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      ((PlayerShot) owner.playerShots.elementAt(i)).x - 2,
                      ((PlayerShot) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                owner.playerShots.removeElementAt(i);
                remaining--;
                if (remaining < 1) {
                  active = false;
                  finished = true;
                }
              }
            }
            if (!owner.bannerShowing && !owner.inputLocked
                && owner.collides(g, posX + 2, posY + 2, 18, 18,
                    owner.playerX + 4, owner.playerY + 10, 15, 12)) {
              owner.damage += 2;
              owner.hitFlash = true;
              active = false;
              finished = true;
              if (owner.damage > 10) {
                owner.inputLocked = true;
              }
            }
            posX += 4;
            posY -= 4;
          } //next frame: move up-right
          else {
            // canHit stays false, so every later frame fails the test above and lands here again,
            // and the member waits at this point undrawn. For example, a dive from -29 passes 100
            // after 26 frames (-29 + 26*5 = 101). The turn leaves it at 120, and the climb takes
            // 38 frames (120 - 38*4 = -32) to get back here.
            posX = 174;
            posY = -29;
          } //jump to the fixed start point above the screen
        }
      }
    }
    // This runs on every paint once the member is finished, including after active is cleared, so
    // drawPart keeps being called after the member stops moving.
    if (finished) {
      drawPart(g, 0, -8, -5);
    }
  }
}
