import javax.microedition.lcdui.Graphics;

/**
 * An enemy plane that flies in along one of five paths, plays a short
 * turning sequence once its countdown ends, and then flies out.
 */
final class ArcEnemy {


    /**
     * Supplies the frames, the shot list, the player's position and the shared flags that animate
     * reads and writes every tick. The flags include bossActive, hitCount and inputLocked.
     */
    private final GameScreen owner;
    /** Current x position. */
    int posX;
    /** Current y position. */
    int posY;
    /**
     * Turning-sequence counter. Values of 1..6 select which frame and
     * offset are drawn; it advances by one each tick of the turn.
     */
    int step;
    /** Ticks this enemy has been drawn. */
    int ticks;
    /** Shots still needed to destroy the enemy. */
    int remaining;
    /** True until the turning sequence has finished. */
    boolean canHit;
    /** Set once the countdown has ended and the turning sequence plays. */
    boolean atEdge;
    /** True while the enemy should move and collide. */
    boolean active;
    /** True once the enemy is destroyed or has hit the player; then drawPart draws it. */
    boolean finished;
    /** Countdown lowered by 4 each tick until it reaches 69 or less. */
    int limit;
    /**
     * Moves and draws the enemy for one tick along the path chosen by
     * phase, and checks it against the player's shots and the player.
     */
    final void animate(Graphics g, int phase) {
        // Called once per tick. Phase 1 to 5 picks the path, and any other phase moves and draws
        // nothing. Each path has an entry leg, a six-tick turn and a fly-out leg. Every frame
        // drawn is tested against the player's shots and the player before the position moves on.
        // ticks rises on every call, including calls where active is false.
        ticks++;
        // bossActive lives on the owner, so the first enemy whose limit reaches 69 or less sets it
        // for every enemy sharing that owner. From then on no enemy lowers its limit, and every
        // enemy still on its entry leg starts its turn on its next tick. This method never clears
        // the flag. Example: limit 80 becomes 76, 72, then 68 over three ticks, and the flag is
        // set on the fourth.
        if (owner.bossActive || limit <= 69) {
            owner.bossActive = true;
        } else
            limit -= 4;

        // Inactive enemies neither move nor collide, but the finished check at the end still runs
        // for them.
        if(active) {
            // Phase 1 enters with activePlaneFrame1 moving 4 left per tick, turns through frames 2
            // to 7, and leaves with frame 8 moving 4 left and 4 down per tick.
            if(phase == 1) {
                // canHit true covers the entry leg and the turn. The else branch further down is
                // the fly-out leg.
                if(canHit == true) {
                    // The entry leg runs only while the shared flag is clear. Once it is set,
                    // atEdge latches and the turn starts in this same tick, without an entry frame
                    // drawn first.
                    if(owner.bossActive == false) {
                        // Frames are anchored at their top-left corner, so posX and posY are the
                        // image corner, not its centre.
                        g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                        // Every hit test in this method passes the enemy as posX+2, posY+2 with
                        // 18, 18. A shot is passed as its x-2, y-10 with 5, 8, and the player as
                        // playerX+4, playerY+10 with 15, 12. These numbers are repeated in every
                        // branch, so a change to one sprite's box must be made in each copy.
                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            // No hits count while the banner shows or input is locked, so shots
                            // pass through the enemy and the player can touch it unharmed.
                            if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                // A shot that hits is used up, so one shot can never damage two
                                // enemies.
                                owner.playerShots.removeElementAt(j);

                                // active is read only at the top of animate. Later shots in this
                                // loop and the player test below still apply in the tick the enemy
                                // is destroyed, and remaining can go below zero when several shots
                                // land at once.
                                remaining--;
                                // The test is less than 1 rather than equal to 0, so a count that
                                // starts at zero or drops past zero still ends the enemy.
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }

                        // Touching the player ends this enemy whatever remaining holds. The player
                        // takes damage instead of scoring a kill.
                        if (!owner.bannerShowing && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18,
                                    owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            // Each contact costs 2. From 0, the fifth contact reaches 10, which
                            // does not lock, and the sixth reaches 12.
                            owner.hitCount += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.hitCount > 10) {
                                // Once locked, the guards above skip every later shot and contact
                                // test for all enemies, so hitCount stops rising here.
                                owner.inputLocked = true;
                            }
                        }

                        // The move comes after the tests, so a hit is judged at the position that
                        // was drawn this tick.
                        posX = posX - 4;
                    } else
                        atEdge = true;
                    // This is a separate if, not part of the else. If atEdge is already set while
                    // the flag reads clear, one tick draws both the entry frame and a turning
                    // frame.
                    if(atEdge == true) {
                        // Each turning step shifts the position, draws and tests there, then
                        // shifts back. The offsets for steps 1 to 6 are (-10,-4), (-16,-15),
                        // (-11,-26), (0,-32), (10,-38) and (18,-16), with frames 2 to 7. Step
                        // values outside 1 to 6 draw nothing.
                        if(step == 1) {
                            // The shift happens before the draw and the tests so that the hitbox
                            // matches the frame on screen.
                            posX = posX - 10;
                            posY = posY - 4;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            // Undoing the offset keeps posX and posY at the point where the turn
                            // began. Only the shift after step 6 moves the enemy for good.
                            posX = posX + 10;
                            posY = posY + 4;
                            // One step per tick, so the turn takes six ticks.
                            step++;


                        } else if(step == 2) {
                            posX = posX - 16;
                            posY = posY - 15;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 16;
                            posY = posY + 15;
                            step++;



                        } else if(step == 3) {
                            posX = posX - 11;
                            posY = posY - 26;
                            g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 11;
                            posY = posY + 26;
                            step++;



                        } else if(step == 4) {
                            // Step 4 only lifts the frame 32 pixels and keeps x unchanged.
                            posY = posY - 32;
                            g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posY = posY + 32;
                            step++;


                        } else if(step == 5) {
                            posX = posX + 10;
                            posY = posY - 38;
                            g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX - 10;
                            posY = posY + 38;
                            step++;



                        } else if(step == 6) {
                            posX = posX + 18;
                            posY = posY - 16;
                            g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX - 18;
                            posY = posY + 16;
                            step++;

                            // Clearing canHit hands the enemy to the fly-out branch from the next
                            // tick on. step stays at 7.
                            canHit = false;
                            // The fly-out starts 12 right and 6 up from where the turn began.
                            // Example: a turn begun at (100, 50) flies out from (112, 44).
                            posX = posX + 12;
                            posY = posY - 6;


                        }
                    }
                } else {
                    // On the fly-out leg, active and finished still work as on the other legs, so
                    // the enemy can be shot or hit the player until it is destroyed.
                    g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (!owner.bannerShowing && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.hitCount += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.hitCount > 10) owner.inputLocked = true;
                        }


                    // Moves diagonally, 4 left and 4 down each tick, with no stopping point here.
                    posX = posX - 4;
                    posY = posY + 4;

                }
            } else if(phase == 2) {
                // Phase 2 enters with frame 8 moving 3 left and 3 down per tick. It turns through
                // frames 1, 2, 3, 4, 6 and 6, and leaves with frame 7 moving straight down.
                if(canHit == true) {
                    if(owner.bossActive == false) {
                        // Frame 8 is also the frame phase 1 flies out with.
                        g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                owner.playerShots.removeElementAt(j);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }


                        if (!owner.bannerShowing && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.hitCount += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.hitCount > 10) owner.inputLocked = true;
                            }


                        // The entry moves 3 per axis, one less than phase 1's entry speed.
                        posX = posX - 3;
                        posY = posY + 3;

                    } else {
                        // The latch is kept even if the shared flag is cleared later. This method
                        // never resets atEdge.
                        atEdge = true;
                    }
                    if(atEdge == true) {
                        // Offsets for steps 1 to 6 are (-12,6), (-22,2), (-28,-9), (-23,-20),
                        // (-12,-26) and (-2,-22). Each is undone after its draw and tests.
                        if(step == 1) {
                            posX = posX - 12;
                            posY = posY + 6;
                            g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            // Undo the step 1 shift so the anchor stays where the turn began.
                            posX = posX + 12;
                            posY = posY - 6;
                            step++;


                        } else if(step == 2) {
                            posX = posX - 22;
                            posY = posY + 2;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 22;
                            posY = posY - 2;
                            step++;



                        } else if(step == 3) {
                            posX = posX - 28;
                            posY = posY - 9;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 28;
                            posY = posY + 9;
                            step++;



                        } else if(step == 4) {
                            posX = posX - 23;
                            posY = posY - 20;
                            g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 23;
                            posY = posY + 20;
                            step++;

                        

                        } else if(step == 5) {
                            posX = posX - 12;
                            posY = posY - 26;
                            g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 12;
                            posY = posY + 26;
                            step++;


                        } else if(step == 6) {
                            posX = posX - 2;
                            posY = posY - 22;
                            // Steps 5 and 6 both draw activePlaneFrame6 in this phase, at
                            // different offsets.
                            g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 2;
                            posY = posY + 22;
                            step++;

                            // After the last step, the fly-out branch takes over from the next
                            // tick.
                            canHit = false;
                            // Net shift of 6 right and 10 up. Example: a turn begun at (100, 50)
                            // flies out from (106, 40).
                            posX = posX + 6;
                            posY = posY - 10;


                        }
                    }
                } else {
                    // Frame 7 here is also phase 3's entry frame.
                    g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (!owner.bannerShowing && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.hitCount += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.hitCount > 10) owner.inputLocked = true;
                        }


                    // Moves straight down 5 pixels per tick, with no x change.
                    posY = posY + 5;

                }
            } else if(phase == 3) {
                // Phase 3 enters with frame 7 moving straight down. It turns through frames 8, 1,
                // 2, 3, 4 and 5, and leaves with frame 6 moving right and down.
                if(canHit == true) {
                    if(owner.bossActive == false) {
                        g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                owner.playerShots.removeElementAt(j);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }


                        if (!owner.bannerShowing && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.hitCount += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.hitCount > 10) owner.inputLocked = true;
                            }


                        // The entry moves 4 down per tick, with no x change.
                        posY = posY + 4;

                    } else {
                        // The turn starts in the same tick the flag is first seen, so that tick
                        // draws no entry frame.
                        atEdge = true;
                    }
                    if(atEdge == true) {
                        // Offsets for steps 1 to 6 are (-6,10), (-18,16), (-28,12), (-34,1),
                        // (-29,-10) and (-18,-16). Each is undone after its draw and tests.
                        if(step == 1) {
                            posX = posX - 6;
                            posY = posY + 10;
                            g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            // Undo the step 1 shift so the next step starts from the same anchor.
                            posX = posX + 6;
                            posY = posY - 10;
                            step++;


                        } else if(step == 2) {
                            posX = posX - 18;
                            posY = posY + 16;
                            g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 18;
                            posY = posY - 16;
                            step++;



                        } else if(step == 3) {
                            posX = posX - 28;
                            posY = posY + 12;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 28;
                            posY = posY - 12;
                            step++;



                        } else if(step == 4) {
                            // Step 4 has the widest swing of this turn, 34 pixels left of the
                            // anchor.
                            posX = posX - 34;
                            posY = posY + 1;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 34;
                            posY = posY - 1;
                            step++;

                        

                        } else if(step == 5) {
                            posX = posX - 29;
                            posY = posY - 10;
                            g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 29;
                            posY = posY + 10;
                            step++;


                        } else if(step == 6) {
                            posX = posX - 18;
                            posY = posY - 16;
                            g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 18;
                            posY = posY + 16;
                            step++;

                            // After the last step, the fly-out branch takes over from the next
                            // tick.
                            canHit = false;
                            // Net shift of 8 left and 12 up. Example: a turn begun at (100, 50)
                            // flies out from (92, 38).
                            posX = posX - 8;
                            posY = posY - 12;


                        }
                    }
                } else {
                    // Frame 6 here is also phase 4's entry frame.
                    g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (!owner.bannerShowing && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.hitCount += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.hitCount > 10) owner.inputLocked = true;
                        }


                    // Moves diagonally, 4 right and 4 down each tick.
                    posX = posX + 4;
                    posY = posY + 4;

                }
            } else if(phase == 4) {
                // Phase 4 enters with frame 6 moving 3 right and 3 down per tick. It turns through
                // frames 7, 8, 1, 2, 3 and 4, and leaves with frame 5 moving straight right.
                if(canHit == true) {
                    if(owner.bossActive == false) {
                        g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                owner.playerShots.removeElementAt(j);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }


                        if (!owner.bannerShowing && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.hitCount += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.hitCount > 10) owner.inputLocked = true;
                            }


                        // The entry moves 3 per axis, the same speed as phase 2 but toward the
                        // right.
                        posX = posX + 3;
                        posY = posY + 3;

                    } else {
                        // The turn starts in the same tick the flag is first seen, so that tick
                        // draws no entry frame.
                        atEdge = true;
                    }
                    if(atEdge == true) {
                        // Offsets for steps 1 to 6 are (8,12), (2,22), (-10,28), (-20,24),
                        // (-26,13) and (-21,2). Each is undone after its draw and tests.
                        if(step == 1) {
                            posX = posX + 8;
                            posY = posY + 12;
                            g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            // Undo the step 1 shift so the next step starts from the same anchor.
                            posX = posX - 8;
                            posY = posY - 12;
                            step++;


                        } else if(step == 2) {
                            posX = posX + 2;
                            posY = posY + 22;
                            g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX - 2;
                            posY = posY - 22;
                            step++;



                        } else if(step == 3) {
                            posX = posX - 10;
                            posY = posY + 28;
                            g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 10;
                            posY = posY - 28;
                            step++;



                        } else if(step == 4) {
                            posX = posX - 20;
                            posY = posY + 24;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 20;
                            posY = posY - 24;
                            step++;



                        } else if(step == 5) {
                            posX = posX - 26;
                            posY = posY + 13;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 26;
                            posY = posY - 13;
                            step++;


                        } else if(step == 6) {
                            posX = posX - 21;
                            posY = posY + 2;
                            g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 21;
                            posY = posY - 2;
                            step++;

                            // After the last step, the fly-out branch takes over from the next
                            // tick.
                            canHit = false;
                            // Net shift of 10 left and 4 down. Example: a turn begun at (100, 50)
                            // flies out from (90, 54).
                            posX = posX - 10;
                            posY = posY + 4;


                        }
                    }
                } else {
                    // Frame 5 here is also phase 5's entry frame.
                    g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (!owner.bannerShowing && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.hitCount += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.hitCount > 10) owner.inputLocked = true;
                        }


                    // Moves straight right 5 pixels per tick, with no y change.
                    posX = posX + 5;

                }
            } else if(phase == 5) {
                // Phase 5 enters with frame 5 moving right. It turns through frames 6, 7, 8, 1, 2
                // and 3, and leaves with frame 4 moving right and up.
                if(canHit == true) {
                    if(owner.bossActive == false) {
                        g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT|Graphics.TOP);

                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                owner.playerShots.removeElementAt(j);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }


                        if (!owner.bannerShowing && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.hitCount += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.hitCount > 10) owner.inputLocked = true;
                            }


                        // The entry moves 3 right per tick, with no y change.
                        posX = posX + 3;

                    } else {
                        // The turn starts in the same tick the flag is first seen, so that tick
                        // draws no entry frame.
                        atEdge = true;
                    }
                    if(atEdge == true) {
                        // Offsets for steps 1 to 6 are (10,4), (16,15), (11,26), (0,32), (-10,38)
                        // and (-18,16). These are exactly phase 1's offsets with both signs
                        // flipped, so a change to one turn is not reflected in the other.
                        if(step == 1) {
                            posX = posX + 10;
                            posY = posY + 4;
                            g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            // Undo the step 1 shift so the next step starts from the same anchor.
                            posX = posX - 10;
                            posY = posY - 4;
                            step++;


                        } else if(step == 2) {
                            posX = posX + 16;
                            posY = posY + 15;
                            g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX - 16;
                            posY = posY - 15;
                            step++;



                        } else if(step == 3) {
                            posX = posX + 11;
                            posY = posY + 26;
                            g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX - 11;
                            posY = posY - 26;
                            step++;



                        } else if(step == 4) {
                            // Step 4 only drops the frame 32 pixels and keeps x unchanged,
                            // mirroring step 4 of phase 1.
                            posY = posY + 32;
                            g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posY = posY - 32;
                            step++;


                        } else if(step == 5) {
                            posX = posX - 10;
                            posY = posY + 38;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 10;
                            posY = posY - 38;
                            step++;

                        

                        } else if(step == 6) {
                            posX = posX - 18;
                            posY = posY + 16;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (!owner.bannerShowing && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.hitCount += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.hitCount > 10) owner.inputLocked = true;
                                }


                            posX = posX + 18;
                            posY = posY - 16;
                            step++;

                            // After the last step, the fly-out branch takes over from the next
                            // tick.
                            canHit = false;
                            // Net shift of 12 left and 6 down, the reverse of phase 1's 12 right
                            // and 6 up. Example: a turn begun at (100, 50) flies out from (88,
                            // 56).
                            posX = posX - 12;
                            posY = posY + 6;


                        }
                    }
                } else {
                    // Frame 4 here is also the frame phase 3 uses for its step 5.
                    g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(!owner.bannerShowing && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (!owner.bannerShowing && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.hitCount += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.hitCount > 10) owner.inputLocked = true;
                        }


                    // Moves diagonally, 4 right and 4 up each tick.
                    posX = posX + 4;
                    posY = posY - 4;

                }
            }
        }

        // This runs on every call once finished is set, whether or not active is still true.
        // drawPart is called each tick from then on, not just once.
        if(finished) {
            drawPart(g, 0, -8, -5);
        }
    }
}
