import javax.microedition.lcdui.Graphics;

/**
 * One enemy plane. It flies a straight entry run for its stage, turns through a fixed series of
 * one-frame steps, then falls straight down until it is shot down or touches the player. Shots,
 * player position, damage and sprites all live on owner.
 */
final class ArcEnemy {
    /**
     * posX and posY are the sprite's top-left corner, because every drawImage here uses anchor 20,
     * which is Graphics.TOP | Graphics.LEFT.
     */
    int posX;
    int posY;
    /**
     * Indexes the turn frames. Each stage expects it to be 1 when the entry run ends. With any
     * other value no turn branch matches, and the enemy stays where it is, undrawn.
     */
    int step;
    int ticks;
    /**
     * Shot hits still needed. The enemy ends at 0 or below.
     */
    int remaining;
    /**
     * While true, the enemy follows the stage path. Once false, it takes the straight 4 px fall,
     * and collisions are still checked there.
     */
    boolean canHit;
    /**
     * Set when the entry run passes its stage's x limit. It is never cleared here, so the entry
     * run never resumes.
     */
    boolean atEdge;
    /**
     * The only gate for movement and collision. It is tested once, at the top of each call.
     */
    boolean active;
    /**
     * Set by a kill or by touching the player. It is never cleared here.
     */
    boolean finished;
    private final GameScreen owner;

    // Moves and draws the enemy along the path for the given stage, checking it against the player's shots and the player.
    final void drawStage(Graphics graphics, int stage) {
        // Counts every call, even while inactive, after finishing, or on a stage with no path.
        // Nothing in this method reads it.
        ticks++;
        // A kill or player hit later in this call clears active, but the rest of the chosen branch
        // still runs this frame, including the player check and the move.
        if (active) {
            // Stages outside 1 to 7 match no branch, so an active enemy neither moves, draws nor
            // collides.
            if (stage == 1) {
                // The enemy's hit box starts 2 px inside the sprite and is 18 by 18.
                graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                // Each shot that overlaps the enemy is removed and costs one point of remaining.
                // The loop does not stop at 0, so remaining can go negative; that is why the test
                // is < 1.
                for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                    // Shots and player are ignored while owner.bannerShowing or owner.inputLocked
                    // is set. The shot's box starts 2 px left of and 10 px above its x, y and is 5
                    // by 8: a missile at (50, 100) gives a box from (48, 90).
                    if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                        owner.playerShots.removeElementAt(shot);
                        remaining--;
                        if (remaining < 1) {
                            active = false;
                            finished = true;
                        }
                    }
                }
                // The player's box starts at (playerX + 4, playerY + 10) and is 15 by 12. Contact
                // ends this enemy at once whatever remaining holds.
                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                    owner.damage += 2;
                    owner.hitFlash = true;
                    active = false;
                    finished = true;
                    // Input locks once damage passes 10. From 0, that is the sixth contact, at 12.
                    if (owner.damage > 10) {
                        owner.inputLocked = true;
                    }
                }
                // Stage 1 has no turn, just a 4 px per frame fall with sprite 7.
                posY += 4;
            } else if (stage == 2) {
                // Stage 2 goes down-left at (-4, +4) per frame while posX > 80. From 100, the
                // sprite is drawn at x 100, 96, 92, 88 and 84; the next call finds 80 and sets
                // atEdge. An enemy that starts at 80 or less skips the diagonal.
                if (canHit) {
                    if (posX > 80 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame8, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) {
                                owner.inputLocked = true;
                            }
                        }
                        // The move comes after the checks, so this frame's collisions use the
                        // position the sprite was drawn at.
                        posX -= 4;
                        posY += 4;
                    } else {
                        atEdge = true;
                    }
                    // Runs in the same call that set atEdge. Nothing is drawn or checked this
                    // frame; the enemy jumps (-6, +10) and then falls.
                    if (atEdge) {
                        posX -= 6;
                        posY += 10;
                        canHit = false;
                    }
                } else {
                    // This is the fall phase, and every stage ends in the same one: sprite 7,
                    // still collidable, 4 px down per frame until active is cleared.
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                        owner.damage += 2;
                        owner.hitFlash = true;
                        active = false;
                        finished = true;
                        if (owner.damage > 10) {
                            owner.inputLocked = true;
                        }
                    }
                    posY += 4;
                }
            } else if (stage == 3) {
                // Across stages 2 to 7, the sprites run in one fixed order: 6, 5, 4, 3, 2, 1, 8,
                // then 7 for the fall. A higher stage starts earlier in that order and so has more
                // turn frames: stage 3 has one, stage 7 has six.
                if (canHit) {
                    // Stage 3 flies straight left at 4 px per frame with sprite 1 while posX > 92.
                    if (posX > 92 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame1, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) {
                                owner.inputLocked = true;
                            }
                        }
                        posX -= 4;
                    } else {
                        atEdge = true;
                    }
                    // The single turn frame. It runs in the call that sets atEdge and needs step
                    // to be 1.
                    if (atEdge && step == 1) {
                        // The sprite is drawn at an intermediate point and then moved again after
                        // the checks. From (x, y), it shows at (x - 12, y + 6), and the fall
                        // starts next frame from (x - 18, y + 16).
                        posX -= 12;
                        posY += 6;
                        graphics.drawImage(owner.activePlaneFrame8, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) {
                                owner.inputLocked = true;
                            }
                        }
                        // Clearing canHit is what hands over to the fall; step is not read again
                        // in this stage.
                        step++;
                        canHit = false;
                        posX -= 6;
                        posY += 10;
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                        owner.damage += 2;
                        owner.hitFlash = true;
                        active = false;
                        finished = true;
                        if (owner.damage > 10) {
                            owner.inputLocked = true;
                        }
                    }
                    posY += 4;
                }
            } else if (stage == 4) {
                if (canHit) {
                    // Stage 4 climbs up-left at (-4, -4) per frame with sprite 2 while posX > 104.
                    if (posX > 104 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame2, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                    } else {
                        atEdge = true;
                    }
                    // Two turn frames, one per call, keyed by step 1 and 2. Each moves before it
                    // draws, so the checks use the new position.
                    if (atEdge) {
                        // Runs in the same call that set atEdge. On the next call the entry test
                        // fails again because atEdge is set, so it goes straight to step 2.
                        if (step == 1) {
                            posX -= 10;
                            posY -= 4;
                            graphics.drawImage(owner.activePlaneFrame1, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 2) {
                            posX -= 12;
                            posY += 6;
                            graphics.drawImage(owner.activePlaneFrame8, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                            canHit = false;
                            // From the edge point, the two turn frames add up to (-30, +12) before
                            // the fall begins.
                            posX -= 8;
                            posY += 10;
                        }
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                        owner.damage += 2;
                        owner.hitFlash = true;
                        active = false;
                        finished = true;
                        if (owner.damage > 10) {
                            owner.inputLocked = true;
                        }
                    }
                    posY += 4;
                }
            } else if (stage == 5) {
                if (canHit) {
                    // Stage 5 climbs up-right at (+4, -4) per frame with sprite 4 while posX < 88.
                    // The test is <, so an enemy starting at 88 or more goes straight to the turn.
                    if (posX < 88 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame4, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                    } else {
                        atEdge = true;
                    }
                    // Four turn frames keyed by step 1 to 4, one per call, starting in the call
                    // that set atEdge.
                    if (atEdge) {
                        if (step == 1) {
                            posX += 5;
                            posY -= 11;
                            graphics.drawImage(owner.activePlaneFrame3, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            // A second move after drawing: this frame's total is (+17, -17), but
                            // the sprite and checks used the midpoint (+5, -11).
                            posX += 12;
                            posY -= 6;
                            step++;
                        } else if (step == 2) {
                            posX -= 6;
                            posY -= 11;
                            graphics.drawImage(owner.activePlaneFrame2, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 3) {
                            posX -= 10;
                            posY -= 4;
                            graphics.drawImage(owner.activePlaneFrame1, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 4) {
                            posX -= 12;
                            posY += 6;
                            graphics.drawImage(owner.activePlaneFrame8, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                            canHit = false;
                            // From the edge point, the four turn frames add up to (-14, -16),
                            // counting this (-3, +10) jump into the fall.
                            posX -= 3;
                            posY += 10;
                        }
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                        owner.damage += 2;
                        owner.hitFlash = true;
                        active = false;
                        finished = true;
                        if (owner.damage > 10) {
                            owner.inputLocked = true;
                        }
                    }
                    posY += 4;
                }
            } else if (stage == 6) {
                if (canHit) {
                    // Stage 6 flies straight right at 4 px per frame with sprite 5 while posX <
                    // 92.
                    if (posX < 92 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame5, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) {
                                owner.inputLocked = true;
                            }
                        }
                        posX += 4;
                    } else {
                        atEdge = true;
                    }
                    // Five turn frames keyed by step 1 to 5. Each moves before it draws, and only
                    // the last adds a jump after its checks.
                    if (atEdge) {
                        if (step == 1) {
                            posX += 11;
                            posY -= 6;
                            graphics.drawImage(owner.activePlaneFrame4, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 2) {
                            posX += 5;
                            posY -= 11;
                            graphics.drawImage(owner.activePlaneFrame3, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 3) {
                            posX -= 6;
                            posY -= 11;
                            graphics.drawImage(owner.activePlaneFrame2, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 4) {
                            posX -= 10;
                            posY -= 4;
                            graphics.drawImage(owner.activePlaneFrame1, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 5) {
                            posX -= 12;
                            posY += 6;
                            graphics.drawImage(owner.activePlaneFrame8, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                            canHit = false;
                            // From the edge point, the five turn frames add up to (-18, -16),
                            // counting this jump.
                            posX -= 6;
                            posY += 10;
                        }
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                        owner.damage += 2;
                        owner.hitFlash = true;
                        active = false;
                        finished = true;
                        if (owner.damage > 10) {
                            owner.inputLocked = true;
                        }
                    }
                    posY += 4;
                }
            } else if (stage == 7) {
                if (canHit) {
                    // Stage 7 goes down-right at (+4, +4) per frame with sprite 6 while posX < 80.
                    if (posX < 80 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame6, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) {
                                owner.inputLocked = true;
                            }
                        }
                        posX += 4;
                        posY += 4;
                    } else {
                        atEdge = true;
                    }
                    // Six turn frames keyed by step 1 to 6, one per call, starting in the call
                    // that set atEdge.
                    if (atEdge) {
                        if (step == 1) {
                            posX += 11;
                            posY -= 6;
                            graphics.drawImage(owner.activePlaneFrame5, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 2) {
                            posX += 11;
                            posY -= 6;
                            graphics.drawImage(owner.activePlaneFrame4, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 3) {
                            posX += 5;
                            posY -= 11;
                            graphics.drawImage(owner.activePlaneFrame3, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 4) {
                            posX -= 6;
                            posY -= 11;
                            graphics.drawImage(owner.activePlaneFrame2, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 5) {
                            posX -= 10;
                            posY -= 4;
                            graphics.drawImage(owner.activePlaneFrame1, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                        } else if (step == 6) {
                            posX -= 12;
                            posY += 6;
                            graphics.drawImage(owner.activePlaneFrame8, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                            canHit = false;
                            // From the edge point, the six turn frames add up to (-7, -22),
                            // counting this jump.
                            posX -= 6;
                            posY += 10;
                        }
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                        owner.damage += 2;
                        owner.hitFlash = true;
                        active = false;
                        finished = true;
                        if (owner.damage > 10) {
                            owner.inputLocked = true;
                        }
                    }
                    posY += 4;
                }
            }
        }
        // This sits outside the active test, so it runs in the call that set finished and on every
        // call after it.
        if (finished) {
            drawPart(graphics, 0, -8, -5);
        }
    }
}
