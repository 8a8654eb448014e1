import javax.microedition.lcdui.Graphics;

/**
 * An enemy plane flying one of five patterns picked by the phase argument: straight down, or a
 * first leg followed by a one-time turn and then straight down. All movement happens inside
 * drawAnimation, one step per call, so every speed here is in pixels per call.
 */
final class ArcEnemy {
    int posX;
    int posY;
    int delay;
    /**
     * Read only in phases 3 and 4, where the turn runs while it is 1.
     */
    int step;
    int ticks;
    /**
     * Shot hits left before the enemy ends; each overlapping shot costs one.
     */
    int remaining;
    /**
     * True only during the first leg of phases 2 to 5; each turn clears it. It does not gate the
     * collision checks, which run in every branch that draws.
     */
    boolean canHit;
    /**
     * Set when the first leg ends. In phases 3 and 4 it keeps the turn logic running.
     */
    boolean atEdge;
    /**
     * The flight blocks run only while this is true. It is cleared together with setting finished.
     */
    boolean active;
    boolean finished;

    private final GameScreen owner;

    // Draws the enemy, moves it along the flight pattern given by phase and checks it against shots and the player.
    final void drawAnimation(Graphics graphics, int phase) {
        // Counts every call, including calls where the enemy is inactive or finished.
        this.ticks++;
        // Phases 1 to 5 each select a pattern. Any other phase, or an inactive enemy, skips every
        // flight block.
        if (this.active && phase == 1) {
            graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
            for (int j = 0; j < this.owner.playerShots.size(); j++) {
                // The enemy box is 18x18, inset 2 px from posX and posY. A shot box is 5x8,
                // starting 2 px left of and 10 px above the shot's x and y. Shot hits are ignored
                // while bannerShowing or inputLocked is set.
                if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                    // The overlapping shot is used up, and each hit costs one point of remaining.
                    // Below 1 the enemy ends, so a remaining of 0 or less ends it on the first
                    // hit.
                    this.owner.playerShots.removeElementAt(j);
                    this.remaining--;
                    if (this.remaining < 1) {
                        this.active = false;
                        this.finished = true;
                    }
                }
            }
            // The player box is 15x12, offset 4 px right of and 10 px below playerX and playerY.
            // Contact ends the enemy whatever remaining is, and it adds 2 damage.
            if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                this.owner.damage += 2;
                this.owner.hitFlash = true;
                this.active = false;
                this.finished = true;
                // Damage grows by 2 per contact, so from 0 the sixth contact reaches 12 and locks
                // input. While inputLocked is set, every collision check in this class is skipped.
                if (this.owner.damage > 10) {
                    this.owner.inputLocked = true;
                }
            }
            // The move comes after the checks, so collisions are tested at the position just
            // drawn.
            this.posY += 4;
        } else if (this.active && phase == 2) {
            if (this.canHit) {
                // Starting at x 120, three diagonal steps reach 108. On the next call 108 is not
                // above 108, so the turn branch runs.
                if (this.posX > 108 && !this.atEdge) {
                    graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if (this.owner.damage > 10) {
                            this.owner.inputLocked = true;
                        }
                    }
                    this.posX -= 4;
                    this.posY += 4;
                } else {
                    graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if (this.owner.damage > 10) {
                            this.owner.inputLocked = true;
                        }
                    }
                    // The checks above use the position before the jump. The enemy then jumps 6 px
                    // left and 10 px down and canHit is cleared, so every later call takes the
                    // straight-down branch with frame7.
                    this.atEdge = true;
                    this.posX -= 6;
                    this.posY += 10;
                    this.canHit = false;
                }
            } else {
                // After the turn the enemy falls 4 px per call, drawn with frame7.
                graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                for (int j = 0; j < this.owner.playerShots.size(); j++) {
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(j);
                        this.remaining--;
                        if (this.remaining < 1) {
                            this.active = false;
                            this.finished = true;
                        }
                    }
                }
                if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                    this.owner.damage += 2;
                    this.owner.hitFlash = true;
                    this.active = false;
                    this.finished = true;
                    if (this.owner.damage > 10) {
                        this.owner.inputLocked = true;
                    }
                }
                this.posY += 4;
            }
        } else if (this.active && phase == 3) {
            // The first leg is horizontal, 4 px left per call with frame1, until x is 148 or less.
            if (this.canHit) {
                if (this.posX > 148 && !this.atEdge) {
                    graphics.drawImage(this.owner.activePlaneFrame1, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if (this.owner.damage > 10) {
                            this.owner.inputLocked = true;
                        }
                    }
                    this.posX -= 4;
                } else {
                    // Reaching x 148 or less sets atEdge in this same call, so the turn below runs
                    // at once and this call draws only the turn frame. Once atEdge is set, the
                    // first-leg branch cannot run again.
                    this.atEdge = true;
                }
                // The turn runs only while step is 1. The step++ below moves step past 1, so the
                // turn happens once.
                if (this.atEdge) {
                    if (this.step == 1) {
                        // Here the move comes before drawing, so the turn frame and its collision
                        // checks use the shifted position. With the second move after the checks,
                        // the turn totals 18 px left and 16 px down in one call.
                        this.posX -= 12;
                        this.posY += 6;
                        graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                        for (int j = 0; j < this.owner.playerShots.size(); j++) {
                            if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                                this.owner.playerShots.removeElementAt(j);
                                this.remaining--;
                                if (this.remaining < 1) {
                                    this.active = false;
                                    this.finished = true;
                                }
                            }
                        }
                        if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                            this.owner.damage += 2;
                            this.owner.hitFlash = true;
                            this.active = false;
                            this.finished = true;
                            if (this.owner.damage > 10) {
                                this.owner.inputLocked = true;
                            }
                        }
                        this.step++;
                        this.canHit = false;
                        this.posX -= 6;
                        this.posY += 10;
                    }
                }
            } else {
                graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                for (int j = 0; j < this.owner.playerShots.size(); j++) {
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(j);
                        this.remaining--;
                        if (this.remaining < 1) {
                            this.active = false;
                            this.finished = true;
                        }
                    }
                }
                if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                    this.owner.damage += 2;
                    this.owner.hitFlash = true;
                    this.active = false;
                    this.finished = true;
                    if (this.owner.damage > 10) {
                        this.owner.inputLocked = true;
                    }
                }
                this.posY += 4;
            }
        } else if (this.active && phase == 4) {
            if (this.canHit) {
                // The first leg moves right until x is at least 4. For example, from x -20, six
                // steps of 4 reach 4, and the next call turns.
                if (this.posX < 4 && !this.atEdge) {
                    graphics.drawImage(this.owner.activePlaneFrame5, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if (this.owner.damage > 10) {
                            this.owner.inputLocked = true;
                        }
                    }
                    this.posX += 4;
                } else {
                    this.atEdge = true;
                }
                if (this.atEdge) {
                    if (this.step == 1) {
                        // Mirror of the phase 3 turn: the move comes first, so drawing and checks
                        // use the shifted position. The turn totals 18 px right and 16 px down in
                        // one call.
                        this.posX += 12;
                        this.posY += 6;
                        graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                        for (int j = 0; j < this.owner.playerShots.size(); j++) {
                            if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                                this.owner.playerShots.removeElementAt(j);
                                this.remaining--;
                                if (this.remaining < 1) {
                                    this.active = false;
                                    this.finished = true;
                                }
                            }
                        }
                        if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                            this.owner.damage += 2;
                            this.owner.hitFlash = true;
                            this.active = false;
                            this.finished = true;
                            if (this.owner.damage > 10) {
                                this.owner.inputLocked = true;
                            }
                        }
                        this.step++;
                        this.canHit = false;
                        this.posX += 6;
                        this.posY += 10;
                    }
                }
            } else {
                graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                for (int j = 0; j < this.owner.playerShots.size(); j++) {
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(j);
                        this.remaining--;
                        if (this.remaining < 1) {
                            this.active = false;
                            this.finished = true;
                        }
                    }
                }
                if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                    this.owner.damage += 2;
                    this.owner.hitFlash = true;
                    this.active = false;
                    this.finished = true;
                    if (this.owner.damage > 10) {
                        this.owner.inputLocked = true;
                    }
                }
                this.posY += 4;
            }
        } else if (this.active && phase == 5) {
            if (this.canHit) {
                // Mirror of phase 2, moving down and to the right. For example, from x 32, three
                // steps reach 44, and the next call turns.
                if (this.posX < 44 && !this.atEdge) {
                    graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if (this.owner.damage > 10) {
                            this.owner.inputLocked = true;
                        }
                    }
                    this.posX += 4;
                    this.posY += 4;
                } else {
                    graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if (this.owner.damage > 10) {
                            this.owner.inputLocked = true;
                        }
                    }
                    this.atEdge = true;
                    this.posX += 6;
                    this.posY += 10;
                    this.canHit = false;
                }
            } else {
                graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                for (int j = 0; j < this.owner.playerShots.size(); j++) {
                    if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((PlayerShot) this.owner.playerShots.elementAt(j)).x - 2, ((PlayerShot) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(j);
                        this.remaining--;
                        if (this.remaining < 1) {
                            this.active = false;
                            this.finished = true;
                        }
                    }
                }
                if (!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                    this.owner.damage += 2;
                    this.owner.hitFlash = true;
                    this.active = false;
                    this.finished = true;
                    if (this.owner.damage > 10) {
                        this.owner.inputLocked = true;
                    }
                }
                this.posY += 4;
            }
        }
        // Nothing in this method clears finished. After the enemy is shot down or rams the player,
        // active is false, so every later call runs only this step.
        if (this.finished) {
            drawFinished(graphics, 0, -8, -5);
        }
    }
}
