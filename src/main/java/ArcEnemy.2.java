import javax.microedition.lcdui.Graphics;

// Enemy plane that flies a straight line, turns through a three-frame arc at the edge and comes back.
final class ArcEnemy {
   int posX;
   int posY;
   int delay;
   int step;
   int ticks;
   int remaining;
   int counter;
   boolean canFire;
   boolean canMove;
   boolean atEdge;
   boolean active;
   boolean finished;
   private final GameScreen owner;

   /**
    * Runs one frame of the vertical pattern: down the screen, a three-frame turn at the bottom,
    * then back up. It draws, hit-tests and moves in a single call, so it must run once per frame
    * with the live Graphics.
    */
   final void drawVertical(Graphics graphics) {
      // Counted on every call, even after the plane is inactive or finished.
      this.ticks++;
      if(this.active) {
         if(this.canFire) {
            // The plane moves down 5 per call while posY is at most 160. The first call that finds
            // it past 160 draws no straight frame and starts the turn in that same call.
            if(this.posY <= 160) {
               // Anchor 20 is Graphics.TOP | LEFT (16 + 4), so posX and posY are the sprite's
               // top-left corner. The plane is drawn before the hit tests, so hits are judged at
               // the drawn position.
               graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, 20);

               // Each player shot that overlaps is removed from playerShots and costs one point of
               // remaining. The plane is destroyed once remaining falls below 1, so a start value
               // of 0 or less dies on the first hit.
               for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                  // The plane's hitbox is 18x18, inset 2 from its corner. A shot's box is 5x8
                  // starting at (x - 2, y - 10). No hits count while bannerShowing or inputLocked
                  // is set.
                  if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                     this.owner.playerShots.removeElementAt(i);
                     --this.remaining;
                     if(this.remaining < 1) {
                        this.active = false;
                        this.finished = true;
                     }
                  }
               }

               // Touching the player's 15x12 box at (playerX + 4, playerY + 10) costs 2 damage and
               // destroys this plane outright, whatever remaining is.
               if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                  this.owner.damage += 2;
                  this.owner.hitFlash = true;
                  this.active = false;
                  this.finished = true;
                  // Starting from 0 damage, five contacts make 10, which does not lock input; the
                  // sixth makes 12 and does. Once inputLocked is set, every test in this class is
                  // skipped.
                  if(this.owner.damage > 10) {
                     this.owner.inputLocked = true;
                  }
               }

               // The move comes after the tests, so the next call draws and tests at the new
               // position.
               this.posY += 5;
            } else {
               // posY stays past 160 for the whole turn, so this branch sets atEdge again on each
               // turn call. That is harmless.
               this.atEdge = true;
            }

            // Turn at the bottom: one arc frame per call, then head back up one lane over.
            if(this.atEdge) {
               // delay picks the side of the turn: 0 curls left and 1 curls right. Any other value
               // leaves the plane at the edge without drawing it.
               if(this.delay == 0) {
                  // step must be 1, 2 or 3 when a turn begins. Any other value never matches, and
                  // the plane stays at the edge undrawn.
                  if(this.step == 1) {
                     // Each arc frame is drawn at an offset and the offset is undone afterwards,
                     // so posX and posY hold the edge anchor for the whole turn. Example: with
                     // anchor (100, 165), frames are drawn at (95, 175), (88, 178) and (77, 173).
                     this.posX -= 5;
                     this.posY += 10;
                     graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     // This undo keeps the anchor fixed. Without it, the offsets of later steps
                     // would add up.
                     this.posX += 5;
                     this.posY -= 10;
                     ++this.step;
                  } else if(this.step == 2) {
                     this.posX -= 12;
                     this.posY += 13;
                     graphics.drawImage(this.owner.activePlaneFrame1, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     this.posX += 12;
                     this.posY -= 13;
                     ++this.step;
                  } else if(this.step == 3) {
                     this.posX -= 23;
                     this.posY += 8;
                     graphics.drawImage(this.owner.activePlaneFrame2, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     this.posX += 23;
                     this.posY -= 8;
                     // Resetting step to 1 lets the next turn start from the first arc frame.
                     this.step = 1;
                     this.atEdge = false;
                     // Clearing canFire sends later calls to the climb branch. Nothing in this
                     // class sets it back.
                     this.canFire = false;
                     // The climb runs 26 to the left of the descent. Example: the anchor (100,
                     // 165) becomes (74, 165).
                     this.posX -= 26;
                  }
               } else if(this.delay == 1) {
                  // This mirrors the delay-0 turn with the x offsets negated. With anchor (100,
                  // 165), frames are drawn at (105, 175), (112, 178) and (123, 173).
                  if(this.step == 1) {
                     this.posX += 5;
                     this.posY += 10;
                     graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     this.posX -= 5;
                     this.posY -= 10;
                     ++this.step;
                  } else if(this.step == 2) {
                     this.posX += 12;
                     this.posY += 13;
                     graphics.drawImage(this.owner.activePlaneFrame5, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     this.posX -= 12;
                     this.posY -= 13;
                     ++this.step;
                  } else if(this.step == 3) {
                     this.posX += 23;
                     this.posY += 8;
                     graphics.drawImage(this.owner.activePlaneFrame4, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     this.posX -= 23;
                     this.posY -= 8;
                     this.step = 1;
                     this.atEdge = false;
                     this.canFire = false;
                     // The climb runs 26 to the right of the descent.
                     this.posX += 26;
                  }
               }
            }
         } else if(this.posY > -30) {
            graphics.drawImage(this.owner.activePlaneFrame3, this.posX, this.posY, 20);

            for(int i = 0; i < this.owner.playerShots.size(); ++i) {
               if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  this.owner.playerShots.removeElementAt(i);
                  --this.remaining;
                  if(this.remaining < 1) {
                     this.active = false;
                     this.finished = true;
                  }
               }
            }

            if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
               this.owner.damage += 2;
               this.owner.hitFlash = true;
               this.active = false;
               this.finished = true;
               if(this.owner.damage > 10) {
                  this.owner.inputLocked = true;
               }
            }

            // The move comes after the tests, so the frame and the hitbox match on this call.
            this.posY -= 4;
         } else if(this.delay == 0) {
            this.posX += 26;
         } else if(this.delay == 1) {
            this.posX -= 26;
         }
      }

      // This runs on every call once finished is set, including the call on which the plane was
      // destroyed. Nothing in this class clears finished, so it never stops.
      if(this.finished) {
         this.drawPart(graphics, 0, -8, -5);
      }

   }

   /**
    * Runs one frame of the horizontal pattern: across the screen, a three-frame turn that drops
    * down, then back the other way. delay 0 starts leftward; any other value starts rightward.
    */
   final void drawHorizontal(Graphics graphics) {
      this.ticks++;
      if(this.active) {
         // Only 0 is tested here, so every nonzero delay takes the rightward pattern below, not
         // just 1.
         if(this.delay == 0) {
            if(this.canMove) {
               // The leftward leg moves 5 per call while posX is at least 30. Below 30, the turn
               // starts in the same call.
               if(this.posX >= 30) {
                  graphics.drawImage(this.owner.activePlaneFrame1, this.posX, this.posY, 20);

                  for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(i);
                        --this.remaining;
                        if(this.remaining < 1) {
                           this.active = false;
                           this.finished = true;
                        }
                     }
                  }

                  if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                     this.owner.damage += 2;
                     this.owner.hitFlash = true;
                     this.active = false;
                     this.finished = true;
                     if(this.owner.damage > 10) {
                        this.owner.inputLocked = true;
                     }
                  }

                  this.posX -= 5;
               } else {
                  this.atEdge = true;
               }

               if(this.atEdge) {
                  // Same turn scheme as drawVertical: offset, draw and test, then undo, one frame
                  // per call. Example: with anchor (25, 50), frames are drawn at (15, 55), (12,
                  // 62) and (17, 73).
                  if(this.step == 1) {
                     this.posX -= 10;
                     this.posY += 5;
                     graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     this.posX += 10;
                     this.posY -= 5;
                     ++this.step;
                  } else if(this.step == 2) {
                     this.posX -= 13;
                     this.posY += 12;
                     graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     this.posX += 13;
                     this.posY -= 12;
                     ++this.step;
                  } else if(this.step == 3) {
                     this.posX -= 8;
                     this.posY += 23;
                     graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     this.posX += 8;
                     this.posY -= 23;
                     // Once the turn is done, canMove is cleared and the anchor drops 26. Example:
                     // (25, 50) becomes (25, 76), and the return leg runs right from there.
                     this.step = 1;
                     this.atEdge = false;
                     this.canMove = false;
                     this.posY += 26;
                  }
               }
            } else if(this.posX < 200) {
               graphics.drawImage(this.owner.activePlaneFrame5, this.posX, this.posY, 20);

               for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                  if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                     this.owner.playerShots.removeElementAt(i);
                     --this.remaining;
                     if(this.remaining < 1) {
                        this.active = false;
                        this.finished = true;
                     }
                  }
               }

               if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                  this.owner.damage += 2;
                  this.owner.hitFlash = true;
                  this.active = false;
                  this.finished = true;
                  if(this.owner.damage > 10) {
                     this.owner.inputLocked = true;
                  }
               }

               this.posX += 5;
            } else {
               // Past the right side, posX is held at 200 and nothing is drawn or tested. posY
               // still rises 26 on every call.
               this.posX = 200;
               this.posY -= 26;
            }
         } else if(this.canMove) {
            // The plane moves right 5 per call while posX is at most 120. Past 120, the turn
            // starts in the same call.
            if(this.posX <= 120) {
               graphics.drawImage(this.owner.activePlaneFrame5, this.posX, this.posY, 20);

               for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                  if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                     this.owner.playerShots.removeElementAt(i);
                     --this.remaining;
                     if(this.remaining < 1) {
                        this.active = false;
                        this.finished = true;
                     }
                  }
               }

               if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                  this.owner.damage += 2;
                  this.owner.hitFlash = true;
                  this.active = false;
                  this.finished = true;
                  if(this.owner.damage > 10) {
                     this.owner.inputLocked = true;
                  }
               }

               this.posX += 5;
            } else {
               this.atEdge = true;
            }

            if(this.atEdge) {
               // This mirrors the leftward turn with the x offsets positive. With anchor (125,
               // 50), frames are drawn at (135, 55), (138, 62) and (133, 73).
               if(this.step == 1) {
                  this.posX += 10;
                  this.posY += 5;
                  graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, 20);

                  for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(i);
                        --this.remaining;
                        if(this.remaining < 1) {
                           this.active = false;
                           this.finished = true;
                        }
                     }
                  }

                  if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                     this.owner.damage += 2;
                     this.owner.hitFlash = true;
                     this.active = false;
                     this.finished = true;
                     if(this.owner.damage > 10) {
                        this.owner.inputLocked = true;
                     }
                  }

                  this.posX -= 10;
                  this.posY -= 5;
                  ++this.step;
               } else if(this.step == 2) {
                  this.posX += 13;
                  this.posY += 12;
                  graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, 20);

                  for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(i);
                        --this.remaining;
                        if(this.remaining < 1) {
                           this.active = false;
                           this.finished = true;
                        }
                     }
                  }

                  if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                     this.owner.damage += 2;
                     this.owner.hitFlash = true;
                     this.active = false;
                     this.finished = true;
                     if(this.owner.damage > 10) {
                        this.owner.inputLocked = true;
                     }
                  }

                  this.posX -= 13;
                  this.posY -= 12;
                  ++this.step;
               } else if(this.step == 3) {
                  this.posX += 8;
                  this.posY += 23;
                  graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, 20);

                  for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                     if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(i);
                        --this.remaining;
                        if(this.remaining < 1) {
                           this.active = false;
                           this.finished = true;
                        }
                     }
                  }

                  if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                     this.owner.damage += 2;
                     this.owner.hitFlash = true;
                     this.active = false;
                     this.finished = true;
                     if(this.owner.damage > 10) {
                        this.owner.inputLocked = true;
                     }
                  }

                  this.posX -= 8;
                  this.posY -= 23;
                  // The anchor drops 26. Example: (125, 50) becomes (125, 76), and the return leg
                  // runs left.
                  this.step = 1;
                  this.atEdge = false;
                  this.canMove = false;
                  this.posY += 26;
               }
            }
         } else if(this.posX > -30) {
            graphics.drawImage(this.owner.activePlaneFrame1, this.posX, this.posY, 20);

            for(int i = 0; i < this.owner.playerShots.size(); ++i) {
               if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  this.owner.playerShots.removeElementAt(i);
                  --this.remaining;
                  if(this.remaining < 1) {
                     this.active = false;
                     this.finished = true;
                  }
               }
            }

            if(!this.owner.bannerShowing && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
               this.owner.damage += 2;
               this.owner.hitFlash = true;
               this.active = false;
               this.finished = true;
               if(this.owner.damage > 10) {
                  this.owner.inputLocked = true;
               }
            }

            this.posX -= 5;
         } else {
            // Off the left side, posX is held at -30 and nothing is drawn or tested. posY still
            // rises 26 on every call.
            this.posX = -30;
            this.posY -= 26;
         }
      }

      // As in drawVertical, this runs on every call from the destroying call onward, because
      // finished is never cleared here.
      if(this.finished) {
         this.drawPart(graphics, 0, -8, -5);
      }

   }
}
