import javax.microedition.lcdui.Graphics;

/**
 * Drives three enemy kinds: callEnemy runs the arcing plane, callBoss the boss and callChopper a
 * chopper. Each is called once per frame and both moves and draws.
 */
final class ArcEnemy
{
    private final GameScreen owner;

    int     x             ,y, ticks, counter;
    int[]   struct;
    boolean active        ,finished, entering, canFire=true, canHit = true, canMove=true;
    boolean hitFlash      ,partHit;
    boolean finalPart     ,atEdge, movingRight, spareFlag;
    int     limit         =205, delay, step=1,
            fallX,fallY,
            remaining;
    boolean falling;




    ArcEnemy(final GameScreen owner, final int id, final int x, final int y, final int delay)
    {
        this.owner = owner;
        this.x = x;
        this.y = y;

        this.delay = delay;
        remaining = 1;
        active=true;
        // One explosion stage per part, each starting at frame 1; the boss uses all three parts,
        // the plane two and the chopper one.
        struct = new int[3];
        struct[0]=1;
        struct[1]=1;
        struct[2]=1;
        this.limit=205;
        atEdge = false;
        movingRight = true;
        entering=true;
        // The plane climbs diagonally until x passes this value, then climbs straight up.
        counter=owner.randomInRange(30,80);
    }



    // Steps the explosion animation of one part; windowX/windowY offset it from the enemy's position.
    final void drawExplosion(final Graphics graphics, final int id, final int windowX, final int windowY)
    {
        // Frames advance only on even ticks, so each lasts about two calls; after stage 6 the
        // value is 7 and nothing more is drawn. Anchor 20 is TOP | LEFT.
        if(struct[id]==1)
        {
            graphics.drawImage(owner.explosion1Frame1, this.x + windowX, this.y + windowY, 20);
            if(ticks%2==0)
            {
                struct[id]++;

            }
        }
        else if(struct[id]==2)
        {
            graphics.drawImage(owner.explosion1Frame2, this.x + windowX, this.y + windowY, 20);
            if(ticks%2==0)
            {
                struct[id]++;
                // From here the enemy is no longer drawn or hit-tested, though its explosions keep
                // playing.
                active = false;
            }
        }
        else if(struct[id]==3)
        {
            graphics.drawImage(owner.explosion1Frame3, this.x + windowX, this.y + windowY, 20);
            if(ticks%2==0)
            {
                struct[id]++;
                // Starts the second part's explosion in callEnemy and callBoss, so the parts blow
                // up in a chain.
                partHit = true;
            }
        }
        else if(struct[id]==4)
        {
            graphics.drawImage(owner.explosion1Frame4, this.x + windowX, this.y + windowY, 20);
            if(ticks%2==0)
            {
                struct[id]++;
            }
        }
        else if(struct[id]==5)
        {
            graphics.drawImage(owner.explosion1Frame5, this.x + windowX, this.y + windowY, 20);
            if(ticks%2==0)
            {
                struct[id]++;
            }
        }
        else if(struct[id]==6)
        {
            graphics.drawImage(owner.explosion1Frame6, this.x + windowX, this.y + windowY, 20);
            if(ticks%2==0)
            {
                struct[id]++;
               // Starts the third part's explosion, which only callBoss draws.
               finalPart = true;

                // Added once for each part that finishes, so a plane gives 50, the boss 75 and a
                // chopper 25. For example, a score of 225 reaching 250 promotes the shot mode.
                owner.score+=25;
                // every 250 points below the top weapon level promotes the shot mode
                if(owner.score%250==0 && owner.weaponLevel!=3 && owner.doubleShot==0)
                {
                    owner.shotMode++;
                    owner.playerMissiles.addElement(new Explosion(owner, x, y, 1));
                }
                else if(owner.weaponLevel==3 && owner.doubleShot==0)
                {
                    System.out.println("lllllllll");
                    owner.playerMissiles.addElement(new Explosion(owner, x, y, 1));
                    owner.doubleShot=1;
                }
            }

        }
    }


    final void callEnemy(final Graphics graphics)
        {

            if(active)
            {

                graphics.drawImage(owner.enemyPlaneImage, x, y, 20);
                if (hitFlash)
                {
                    graphics.drawImage(owner.enemyPlaneOutline, x, y, 20);
                    hitFlash = false;
                }
                for(int i = 0; i < owner.playerShots.size(); i++)
                {
                    // Shot boxes are 5 by 8, placed 2 left of and 10 above the missile's x and y.
                    // The plane is hit through a 36 by 12 wing box or a 10 by 28 fuselage box.
                    if((!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, x + 3, y + 7, 36, 12, ((Missile)
                            owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) || owner.collides(graphics, x + 15, y + 2, 10, 28, ((Missile)
                            owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8))
                    {
                        hitFlash = true;
                        owner.playerShots.removeElementAt(i);
                        if(owner.weaponLevel==2)
                            remaining-=2;
                        else if(owner.weaponLevel==3)
                            remaining-=3;
                        else
                            remaining--;
                        // remaining starts at 1, so at weapon level 1 the 38th hit takes it to
                        // -37; level 2 needs 19 hits and level 3 needs 13.
                        if(remaining < -36)
                        {
                            active = false;
                            finished = true;
                        }
                    }
                }
                // While owner.hitFlash is set, touching the plane adds no damage. Each touch adds
                // 3, and input locks once damage passes 10.
                if(!owner.hitFlash && !owner.bannerShowing && !owner.inputLocked && (owner.collides(graphics, x + 3, y + 7, 36, 12, owner.playerX + 4, owner.playerY + 10, 15, 12) || owner.collides(graphics, x + 15, y + 2, 10, 28, owner.playerX + 4, owner.playerY + 10, 15, 12)))
                {
                    hitFlash = true;
                    owner.damage += 3;
                    owner.hitFlash = true;
                    if(owner.damage > 10)
                        owner.inputLocked= true;

                }


                if (entering)
                {
                    // y changes by 1 per frame, so debris drops every tenth frame.
                    if (y % 10 == 0)
                    {
                        owner.shells.addElement(new Debris(owner, x + 20, y + 30, 0));
                    }
                    x++;
                    y--;
                    if (x > counter) entering = false;
                }
                else if (y > -34 )
                {
                    y--;
                    if(y % 10 == 0)
                    {
                        owner.shells.addElement(new Debris(owner, x + 20, y + 30, 0));
                    }
                }

            }
            else
            {
                // The destroyed plane drifts up and left as wreckage under its explosions.
                graphics.drawImage(owner.enemyPlaneExplosion, x, y, 20);
                x--;
                y--;
            }



            if (finished)
            {
                drawExplosion(graphics, 0, -7, 2);
            }
            if (partHit)
            {
                drawExplosion(graphics, 1, 7, 2);
            }

        }


    final void callBoss(final Graphics graphics)
    {

            if (active)
            {

                graphics.drawImage(owner.bossPlaneImage, x, y, 20);
                if (hitFlash)
                {
                    graphics.drawImage(owner.bossOutline, x, y, 20);
                    hitFlash = false;
                }
                for(int i = 0; i < owner.playerShots.size(); i++)
                {
                if((!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, x + 3, y + 7, 53, 12, ((Missile)
                        owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8))
                        || owner.collides(graphics, x + 15, y + 2, 10, 28, ((Missile) owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)
                        || owner.collides(graphics, x + 35, y + 2, 10, 28, ((Missile) owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8))
                {
                    hitFlash = true;
                    owner.playerShots.removeElementAt(i);
                    if(owner.weaponLevel==2)
                        remaining-=2;
                    else if(owner.weaponLevel==3)
                        remaining-=3;
                    else
                        remaining--;
                    // Starting from 1, level 1 needs 242 hits and level 3 needs 81.
                    if(remaining < -240)
                    {
                        active = false;
                        finished = true;
                    }
                }
            }
            if(!owner.bannerShowing && !owner.inputLocked && (owner.collides(graphics, x + 3, y + 7, 53, 12, owner.playerX + 4, owner.playerY + 10, 15, 12) || owner.collides(graphics, x + 15, y + 2, 10, 28, owner.playerX + 4, owner.playerY + 10, 15, 12)
                    || owner.collides(graphics, x + 35, y + 2, 10, 28, owner.playerX + 4, owner.playerY + 10, 15, 12)))
            {
                    hitFlash = true;
                    owner.damage += 2;
                    owner.hitFlash = true;
                System.out.println(owner.damage);
                // Unlike the plane, any touch with the boss locks input at once.
                owner.inputLocked= true;

            }


            // descends until y reaches 50, then sweeps left and right
            if (y < 50)
            {
                    y++;
                if (y % 20 == 0)
                {
                    owner.shells.addElement(new Debris(owner, x + 8, y + 18, 1));
                    owner.shells.addElement(new Debris(owner, x + 20, y + 30, 0));
                    owner.shells.addElement(new Debris(owner, x + 40, y + 30, 0));
                    owner.shells.addElement(new Debris(owner, x + 53, y + 18, 2));
                }
            }
            else atEdge = true;

            // y stays at 50 once it is reached, so the boss keeps sweeping between roughly x 20
            // and x 100.
            if (atEdge)
            {
                    if (movingRight)
                    {
                        x += 2;
                        if (x > 100) movingRight = false;
                    }
                    else
                    {
                        x -= 2;
                        if (x < 20) movingRight = true;
                    }
                    // x moves in steps of 2, so this fires only when x is even.
                    if (x % 30 == 0)
                    {
                        owner.shells.addElement(new Debris(owner, x + 8, y + 18, 1));
                        owner.shells.addElement(new Debris(owner, x + 20, y + 30, 0));
                        owner.shells.addElement(new Debris(owner, x + 40, y + 30, 0));
                        owner.shells.addElement(new Debris(owner, x + 53, y + 18, 2));
                    }
            }

        }
        else
        {
                graphics.drawImage(owner.bossExplosion, x, y, 20);
                x--;
                // The level ends once the wreck has drifted more than 60 pixels past the left
                // edge.
                if(x < -60)
                    owner.levelComplete = true;
        }

        if (finished)
        {
            drawExplosion(graphics, 0, -12, -2);
        }
        if (partHit)
        {
            drawExplosion(graphics, 1, 5, 4);
        }
        if(finalPart)
        {
            drawExplosion(graphics, 2, 28, 0);
        }
    }



    final void callChopper(final Graphics graphics)
    {
        ticks++;
        // delay also picks the direction: 0 flies right and down, and any other value flies left
        // and down.
        if(delay==0)
        {
            // The bullet is handled before the active check, so it keeps falling after the chopper
            // is gone. It moves 4 down and 2 across per frame until it reaches x 0 here, or x 176
            // in the other branch.
            if (falling)
            {
                graphics.drawImage(owner.pinkBulletImage, fallX, fallY, Graphics.TOP | Graphics.LEFT);
                if(fallX>0)
                {
                    fallY+=4;
                        fallX-=2;
                }
                else
                {
                    falling=false;
                }
            }
        }
        else
        {
            if (falling)
            {
                graphics.drawImage(owner.pinkBulletImage, fallX, fallY, Graphics.TOP | Graphics.LEFT);

                if(fallX<176)
                {
                    fallY+=4;
                    fallX+=2;
                }
                else
                {
                    falling=false;
                }
            }
        }

        if(active)
        {
            if(delay==0)
            {
                graphics.drawImage(owner.blueChopperImage, x, y, 20);
                if (hitFlash)
                {
                    graphics.drawImage(owner.chopperLeftOutline, x, y, 20);
                    // The outline clears only on an even owner.ticks, so it shows for one or two
                    // frames.
                    if(owner.ticks % 2 == 0)
                        hitFlash = false;
                }

                for(int i = 0; i < owner.playerShots.size(); i++)
                {
                if((!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, x, y, 22, 17, ((Missile)
                    owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)))
                    {
                        hitFlash = true;
                        owner.playerShots.removeElementAt(i);
                        if(owner.weaponLevel==2)
                            remaining-=2;
                        else if(owner.weaponLevel==3)
                            remaining-=3;
                        else
                            remaining--;
                        // Starting from 1, level 1 needs 18 hits, level 2 needs 9 and level 3
                        // needs 6.
                        if(remaining < -16)
                    {
                        // Only finished is set here; drawExplosion clears active later, so the
                        // chopper keeps moving and colliding during its first explosion frames.
                        finished = true;
                    }


                    }
                }

                // The contact box includes the rotor, reaching 14 left of and 11 above the body. A
                // touch costs 10 damage, locks input and destroys the chopper.
                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, x-14, y-11, 36, 28, owner.playerX + 4, owner.playerY + 10, 15, 12))
                {
                    hitFlash = true;
                    owner.damage += 10;
                    owner.inputLocked= true;
                    finished = true;
                }


                // step cycles 1, 2, 3 to animate the rotor.
                if (step == 1)
                {
                    graphics.drawImage(owner.chopperFanFrame1, x-14, y-11, 20);
                    step++;
                }
                else if (step == 2)
                {
                    graphics.drawImage(owner.chopperFanFrame2, x-14, y-11, 20);
                    step++;
                }
                else if (step == 3)
                {
                    graphics.drawImage(owner.chopperFanFrame3, x-14, y-11, 20);
                    step = 1;
                }

                x+=2;
                y+=2;
                // Drops one bullet once x passes 80; falling blocks another drop until that bullet
                // has left.
                if(x>80 && !falling)
                {
                    falling=true;
                    fallX=x;
                    fallY=y;
                }
            }
            else
            {
                graphics.drawImage(owner.greenChopperImage, x, y, 20);
                if (hitFlash)
                {
                    graphics.drawImage(owner.chopperRightOutline, x, y, 20);
                    if(owner.ticks % 2 == 0)
                        hitFlash = false;
                }


                for(int i = 0; i < owner.playerShots.size(); i++)
                {
                    if((!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, x, y, 22, 17, ((Missile)
                            owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)))
                    {
                        hitFlash = true;
                        owner.playerShots.removeElementAt(i);
                        if(owner.weaponLevel==2)
                            remaining-=2;
                        else if(owner.weaponLevel==3)
                            remaining-=3;
                        else
                            remaining--;
                        if(remaining < -16)
                        {
                            finished = true;
                        }


                    }
                }

                if(!owner.bannerShowing && !owner.inputLocked && owner.collides(graphics, x-14, y-11, 36, 28, owner.playerX + 4, owner.playerY + 10, 15, 12))
                {
                    hitFlash = true;
                    owner.damage += 10;
                    owner.inputLocked= true;
                    finished = true;
                }


                if (step == 1)
                {
                    graphics.drawImage(owner.chopperFanFrame21, x-18, y-11, 20);
                    step++;
                }
                else if (step == 2)
                {
                    graphics.drawImage(owner.chopperFanFrame22, x-18, y-11, 20);
                    step++;
                }
                else if (step == 3)
                {
                    graphics.drawImage(owner.chopperFanFrame23, x-18, y-11, 20);
                    step = 1;
                }

                x-=2;
                y+=2;
                if(x<85 && !falling)
                {
                    falling=true;
                    fallX=x;
                    fallY=y;
                }

            }
        }
        // Only delay values 0 and 1 draw an explosion.
        if(finished && delay == 0)
        {
            drawExplosion(graphics, 0, -14, -11);
        }
        else if(finished && delay == 1)
        {
            drawExplosion(graphics, 0, -10, -10);
        }
    }




}
