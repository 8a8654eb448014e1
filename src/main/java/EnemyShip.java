/*
 * Runs two enemy behaviours in one class. moveAndDraw is a small tank that drifts left, wraps back
 * to x = 180 and dies to one player shot. drawAndUpdate is a large ship with 30 health, two hit
 * zones and a chain of blast overlays. Both draw at screen row y + 624 + scroll, with scroll
 * passed in by the caller on each call. They change shared GameScreen state: overlapping player
 * shots are removed, enemy shots are appended to bombs, pickups to repairPickups, and score rises
 * by 25 as each explosion sequence finishes.
 */
import javax.microedition.lcdui.Graphics;

final class EnemyShip {
    final void moveAndDraw(Graphics g, int scroll) {
        // Drawn, firing and hittable only while row y + 624 + scroll lies in -20..208. For
        // example, y = 0 and scroll = -700 give row -76, so only the leftward move below happens.
        if (!destroyed && y + 624 + scroll + 20 >= 0 && y + 624 + scroll <= 208) {
            // The two tank frames swap on each call where frameCounter is a multiple of 3.
            if (animFrame == 0) {
                g.drawImage(game.tankImage1, x, y + 624 + scroll, 20);
                if (game.frameCounter % 3 == 0)
                    animFrame++;
            } else if (animFrame == 1) {
                g.drawImage(game.tankImage2, x, y + 624 + scroll, 20);
                if (game.frameCounter % 3 == 0)
                    animFrame = 0;
            }
            // One kind 3 shot per fireInterval frames. It starts at (x + 4, row + 4) and the
            // Particle constructor adds (+2, +7), so with x = 50 and row 100 it appears at (56,
            // 111).
            if (game.frameCounter % fireInterval == 0)
                game.bombs.addElement(new Particle(game, x + 4, y + 624 + scroll + 4, 3, 3));
            // The tank box is 16x15 at its drawn position and a shot's box is 5x8 at (shot.x - 2,
            // shot.y - 10). Stepping j back after a removal keeps the shot that slid into slot j
            // from being skipped, so every overlapping shot is consumed.
            for (int j = 0; j < game.playerShots.size(); j++)
                if (game.collides(g, x, y + 624 + scroll, 16, 15, ((Missile) game.playerShots.elementAt(j)).x - 2, ((Missile) game.playerShots.elementAt(j)).y - 10, 5, 8)) {
                    game.playerShots.removeElementAt(j--);
                    destroyed = true;
                }

        }
        // The move runs on every call, whether the tank is on screen or not and destroyed or not:
        // 2 px per call up to level 7, 1 px from level 8.
        if (game.currentLevel <= 7)
            x -= 2;
        else
            x--;
        // Wrapping reuses the tank: once x drops below -30 it restarts at 180, alive, with its
        // explosion rewound.
        if (x < -30) {
            x = 180;
            health = 7;
            destroyed = false;
            tankExplosionFrame = 1;
        }
        // After frame 6 the explosion draws nothing, so a destroyed tank stays invisible until it
        // wraps.
        if (destroyed)
            drawTankExplosion(g, 0, scroll);
    }

    /**
     * Draws six frames 10 px left and 8 px above the tank, each advancing on a call where
     * frameCounter is even. Leaving frame 6 adds 25 once, and state 7 draws nothing. With the
     * selector 0 that moveAndDraw passes, the selector 3 pickup branch is skipped.
     */
    final void drawTankExplosion(Graphics g, int selector, int scroll) {
        if (tankExplosionFrame == 1) {
            g.drawImage(game.explosion1Frame1, x - 10, y + 624 + scroll - 8, 20);
            if (game.frameCounter % 2 == 0) {
                tankExplosionFrame++;
                if (selector == 3 && game.enemyWave > 5)
                    game.repairPickups.addElement(new Explosion(game, x + 25, (y + 624 + scroll) - 50, 0));
            }
        } else if (tankExplosionFrame == 2) {
            g.drawImage(game.explosion1Frame2, x - 10, y + 624 + scroll - 8, 20);
            if (game.frameCounter % 2 == 0)
                tankExplosionFrame++;
        } else if (tankExplosionFrame == 3) {
            g.drawImage(game.explosion1Frame3, x - 10, y + 624 + scroll - 8, 20);
            if (game.frameCounter % 2 == 0)
                tankExplosionFrame++;
        } else if (tankExplosionFrame == 4) {
            g.drawImage(game.explosion1Frame4, x - 10, y + 624 + scroll - 8, 20);
            if (game.frameCounter % 2 == 0)
                tankExplosionFrame++;
        } else if (tankExplosionFrame == 5) {
            g.drawImage(game.explosion1Frame5, x - 10, y + 624 + scroll - 8, 20);
            if (game.frameCounter % 2 == 0)
                tankExplosionFrame++;
        } else if (tankExplosionFrame == 6) {
            g.drawImage(game.explosion1Frame6, x - 10, y + 624 + scroll - 8, 20);
            if (game.frameCounter % 2 == 0) {
                tankExplosionFrame++;
                game.score += 25;
            }
        }
    }

    /**
     * Hit flash for a zone (0 upper, 1 lower), offset (dx, dy) from top edge y + 624 +
     * scrollOffset - 115. It reads scrollOffset, so drawAndUpdate must store it first. Drawing
     * stops at state 7, and each new hit sets it back to 1.
     */
    final void drawHitFlash(Graphics g, int zone, int dx, int dy) {
        // Each state advances only on calls where frameCounter is even.
        if (hitFrames[zone] == 1) {
            g.drawImage(game.miniExplosionFrame1, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0)
                hitFrames[zone]++;
        } else if (hitFrames[zone] == 2) {
            g.drawImage(game.miniExplosionFrame2, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0)
                hitFrames[zone]++;
        } else if (hitFrames[zone] == 3) {
            g.drawImage(game.miniExplosionFrame3, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0)
                hitFrames[zone]++;
        } else if (hitFrames[zone] == 4) {
            g.drawImage(game.miniExplosionFrame4, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0)
                hitFrames[zone]++;
        } else if (hitFrames[zone] == 5) {
            g.drawImage(game.miniExplosionFrame5, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0)
                hitFrames[zone]++;
        } else if (hitFrames[zone] == 6) {
            g.drawImage(game.miniExplosionFrame6, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0)
                hitFrames[zone]++;
        }
    }

    /**
     * One of five overlays, by index, drawn at (x + dx, top + dy). Advancing any overlay chains
     * the next: past frame 3 sets showBlast1, past 5 sets showBlast2 and showBlast3, past 6 sets
     * showBlast4 and adds 25. Five finished overlays score 125.
     */
    final void drawExplosion(Graphics g, int overlay, int dx, int dy) {
        if (explosionFrames[overlay] == 1) {
            g.drawImage(game.explosion1Frame1, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0) {
                explosionFrames[overlay]++;
                // The pickup goes to (x + 25, bottom edge - 50) whatever dx and dy are, and only
                // when overlay 4 leaves frame 1 after enemy wave 5.
                if (overlay == 4 && game.enemyWave > 5)
                    game.repairPickups.addElement(new Explosion(game, x + 25, y + 624 + scrollOffset - 50, 0));
            }
        } else if (explosionFrames[overlay] == 2) {
            g.drawImage(game.explosion1Frame2, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0)
                explosionFrames[overlay]++;
        } else if (explosionFrames[overlay] == 3) {
            g.drawImage(game.explosion1Frame3, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0) {
                explosionFrames[overlay]++;
                showBlast1 = true;
            }
        } else if (explosionFrames[overlay] == 4) {
            g.drawImage(game.explosion1Frame4, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0)
                explosionFrames[overlay]++;
        } else if (explosionFrames[overlay] == 5) {
            g.drawImage(game.explosion1Frame5, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0) {
                explosionFrames[overlay]++;
                showBlast2 = true;
                showBlast3 = true;
            }
        } else if (explosionFrames[overlay] == 6) {
            g.drawImage(game.explosion1Frame6, x + dx, y + 624 + scrollOffset - 115 + dy, 20);
            if (game.frameCounter % 2 == 0) {
                // An overlay parked at 7 draws nothing until needsReset sets all five back to 1.
                explosionFrames[overlay]++;
                showBlast4 = true;
                game.score += 25;
            }
        }
    }

    final void drawAndUpdate(Graphics g, int scroll) {
        scrollOffset = scroll;
        // Anchor 36 is BOTTOM|LEFT, so y + 624 + scroll is the bottom edge. Once showBlast2 is set,
        // the blast sprites are used and the ship sinks 1 px every third tick.
        if (!showBlast2) {
            if (animFrame == 0) {
                g.drawImage(game.shipFrame2, x, y + 624 + scroll, 36);
                if (game.frameCounter % 3 == 0)
                    animFrame++;
            } else if (animFrame == 1) {
                g.drawImage(game.shipFrame1, x, y + 624 + scroll, 36);
                if (game.frameCounter % 3 == 0)
                    animFrame = 0;
            }
        } else if (animFrame == 0) {
            g.drawImage(game.blastShipFrame2, x, y + 624 + scroll, 36);
            if (game.frameCounter % 3 == 0) {
                // This y++ on every third tick partly offsets the y-- that each visible call
                // applies below.
                y++;
                animFrame++;
            }
        } else if (animFrame == 1) {
            g.drawImage(game.blastShipFrame1, x, y + 624 + scroll, 36);
            if (game.frameCounter % 3 == 0) {
                y++;
                animFrame = 0;
            }
        }
        // The visible test accepts bottom edges 0..323, where some part of the 115 px tall ship
        // overlaps rows 0..208. The reset branch is its exact complement. Type 0 and other types
        // differ only in the restart row.
        if (type == 0) {
            if (y + 624 + scroll >= 0 && y + 624 + scroll - 115 <= 208) {
                if (!destroyed) {
                    // Hits count only before destruction; later shots pass through and are not
                    // removed.
                    for (int j = 0; j < game.playerShots.size(); j++)
                        if (game.collides(g, x + 15, y + 624 + scroll - 115 + 29, 12, 15, ((Missile) game.playerShots.elementAt(j)).x - 2, ((Missile) game.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            game.playerShots.removeElementAt(j--);
                            upperHit = true;
                            hitFrames[0] = 1;
                            // Damage is 2 at weapon level 2, 3 at level 3 and 1 otherwise.
                            // Starting from 30, health must fall below 0: that takes 31 hits at
                            // level 1, 16 at level 2 (30 - 32 = -2) and 11 at level 3 (30 - 33 =
                            // -3).
                            if (game.weaponLevel == 2)
                                health -= 2;
                            else if (game.weaponLevel == 3)
                                health -= 3;
                            else
                                health--;
                            if (health < 0)
                                destroyed = true;
                        }

                    for (int k = 0; k < game.playerShots.size(); k++)
                        if (game.collides(g, x + 23, y + 624 + scroll - 115 + 71, 16, 15, ((Missile) game.playerShots.elementAt(k)).x - 2, ((Missile) game.playerShots.elementAt(k)).y - 10, 5, 8)) {
                            game.playerShots.removeElementAt(k--);
                            lowerHit = true;
                            hitFrames[1] = 1;
                            if (game.weaponLevel == 2)
                                health -= 2;
                            else if (game.weaponLevel == 3)
                                health -= 3;
                            else
                                health--;
                            if (health < 0)
                                destroyed = true;
                        }
                }

                // The ship climbs 1 px per visible call, and the shots below spawn from the moved
                // position.
                y--;
                // Firing stops once showBlast2 is set.
                if (!showBlast2) {
                    // Below level 3, a pair of kind 2 shots in directions 10 and 11 leaves every
                    // 40 frames and one kind 1 shot leaves every 20. From level 3 the pair comes
                    // every 20 and the single shot every 25. Kind 2 shots appear at (x + 29,
                    // bottom - 30) and kind 1 at (x + 20, bottom - 82).
                    if (game.currentLevel < 3) {
                        if (game.frameCounter % 40 == 0) {
                            game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 2, 10));
                            game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 2, 11));
                        }
                        if (game.frameCounter % 20 == 0) {
                            game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 1, spreadDirection));
                            // spreadDirection runs 3, 4, ..., 9 and back to 3, so successive
                            // single shots sweep Particle directions 3 to 9.
                            spreadDirection++;
                            if (spreadDirection > 9)
                                spreadDirection = 3;
                        }
                    } else {
                        if (game.frameCounter % 20 == 0) {
                            game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 2, 10));
                            game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 2, 11));
                        }
                        if (game.frameCounter % 25 == 0) {
                            game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 1, spreadDirection));
                            spreadDirection++;
                            if (spreadDirection > 9)
                                spreadDirection = 3;
                        }
                    }
                }
            } else if (y + 624 + scroll < 0 || y + 624 + scroll > 323) {
                // Example: type 0 with y = 0 and scroll = -650 has its bottom edge at -26, so y
                // becomes 115 and the block below restores a full-health ship.
                y = 115;
                needsReset = true;
            }
        } else if (y + 624 + scroll >= 0 && y + 624 + scroll - 115 <= 208) {
            // Other types run the same hit, climb and fire steps as type 0.
            if (!destroyed) {
                for (int j = 0; j < game.playerShots.size(); j++)
                    if (game.collides(g, x + 15, y + 624 + scroll - 115 + 29, 12, 15, ((Missile) game.playerShots.elementAt(j)).x - 2, ((Missile) game.playerShots.elementAt(j)).y - 10, 5, 8)) {
                        game.playerShots.removeElementAt(j--);
                        upperHit = true;
                        hitFrames[0] = 1;
                        if (game.weaponLevel == 2)
                            health -= 2;
                        else if (game.weaponLevel == 3)
                            health -= 3;
                        else
                            health--;
                        if (health < 0)
                            destroyed = true;
                    }

                for (int k = 0; k < game.playerShots.size(); k++)
                    if (game.collides(g, x + 23, y + 624 + scroll - 115 + 71, 16, 15, ((Missile) game.playerShots.elementAt(k)).x - 2, ((Missile) game.playerShots.elementAt(k)).y - 10, 5, 8)) {
                        game.playerShots.removeElementAt(k--);
                        lowerHit = true;
                        hitFrames[1] = 1;
                        if (game.weaponLevel == 2)
                            health -= 2;
                        else if (game.weaponLevel == 3)
                            health -= 3;
                        else
                            health--;
                        if (health < 0)
                            destroyed = true;
                    }
            }

            y--;
            if (!showBlast2) {
                if (game.currentLevel < 3) {
                    if (game.frameCounter % 40 == 0) {
                        game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 2, 10));
                        game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 2, 11));
                    }
                    if (game.frameCounter % 20 == 0) {
                        game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 1, spreadDirection));
                        spreadDirection++;
                        if (spreadDirection > 9)
                            spreadDirection = 3;
                    }
                } else {
                    if (game.frameCounter % 20 == 0) {
                        game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 2, 10));
                        game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 2, 11));
                    }
                    if (game.frameCounter % 25 == 0) {
                        game.bombs.addElement(new Particle(game, x, y + 624 + scroll, 1, spreadDirection));
                        spreadDirection++;
                        if (spreadDirection > 9)
                            spreadDirection = 3;
                    }
                }
            }
        } else if (y + 624 + scroll < 0 || y + 624 + scroll > 323) {
            // Other types restart at y = -156, a bottom edge of 468 + scroll.
            y = -156;
            needsReset = true;
        }
        // needsReset is set and cleared within this call. The block gives back 30 health, rewinds
        // all five overlays and clears every blast flag.
        if (needsReset) {
            health = 30;
            explosionFrames[0] = 1;
            explosionFrames[1] = 1;
            explosionFrames[2] = 1;
            explosionFrames[3] = 1;
            explosionFrames[4] = 1;
            destroyed = false;
            showBlast1 = false;
            showBlast2 = false;
            showBlast3 = false;
            showBlast4 = false;
            needsReset = false;
        }
        // Flashes draw before the blast overlays, so the overlays paint over them.
        if (upperHit)
            drawHitFlash(g, 0, 15, 29);
        if (lowerHit)
            drawHitFlash(g, 1, 23, 71);
        // Overlay 0 starts the chain; the other four draw only after drawExplosion sets their
        // flags.
        if (destroyed)
            drawExplosion(g, 0, 8, 70);
        if (showBlast1)
            drawExplosion(g, 1, -12, 54);
        if (showBlast2)
            drawExplosion(g, 2, 4, 27);
        if (showBlast3)
            drawExplosion(g, 3, -1, -3);
        if (showBlast4)
            drawExplosion(g, 4, -10, 6);
    }

    /**
     * startX and startY give the start position and kind the type. Only types 0, 1 and 2 set
     * fireInterval; any other leaves it 0 for the modulo in moveAndDraw.
     */
    EnemyShip(GameScreen screen, int startX, int startY, int kind) {
        // The first spread shot uses direction 3, the low end of the 3..9 cycle.
        spreadDirection = 3;
        // Built here but never read
        int frameTable[][] = {
                {
                        1, 2, 3, 4, 5, 6
                }, {
                7, 8, 9, 10, 11, 12
        }, {
                13, 14, 15, 16, 1, 2
        }, {
                1, 2, 3, 4, 5, 6
        }, {
                7, 8, 9, 10, 11, 12
        }, {
                13, 14, 15, 16, 1, 2
        }, {
                1, 2, 3, 4, 5, 6
        }
        };
        tankExplosionFrame = 1;
        // Both flash states start at 1 but stay hidden until upperHit or lowerHit is set.
        hitFrames = new int[]{
                1, 1
        };
        explosionFrames = new int[]{
                1, 1, 1, 1, 1
        };
        // Large-ship health; the tank wrap in moveAndDraw sets 7 instead.
        health = 30;
        game = screen;
        x = startX;
        y = startY;
        type = kind;
        if (kind == 0)
            fireInterval = 30;
        else if (kind == 1)
            fireInterval = 20;
        else if (kind == 2)
            fireInterval = 25;
    }

    private final GameScreen game;
    int x;
    int y;
    int type;
    int animFrame;
    /**
     * Frames between tank shots, used as the modulo divisor in moveAndDraw.
     */
    int fireInterval;
    int spreadDirection;
    int health;
    /**
     * Tank explosion state 1..7, where 7 draws nothing; it is rewound on wrap.
     */
    int tankExplosionFrame;
    boolean needsReset;
    /**
     * Last scroll given to drawAndUpdate, read by the overlay methods.
     */
    int scrollOffset;
    /**
     * Per-overlay state 1..7, where 7 means finished.
     */
    int explosionFrames[];
    boolean upperHit;
    boolean lowerHit;
    /**
     * Flash state per zone: index 0 is upper, 1 is lower.
     */
    int hitFrames[];
    boolean destroyed;
    boolean showBlast1;
    boolean showBlast2;
    boolean showBlast3;
    boolean showBlast4;
}
