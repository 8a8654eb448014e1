/*
 * Animates a single enemy. Each call to one of the movement methods (drawBomber, drawBoss,
 * drawChopper or one of the formation patterns) moves this object one step, draws it on the given
 * Graphics and tests it against the owner's player shots and the player's plane. The object's own
 * fields hold its anchor, hit count, turn counter and leg flags. Shots, damage, score, lock flags
 * and images live on owner, so every enemy reads and changes the same shared state. A kill or a
 * touch sets finished, and from then on the movement method calls drawExplosion on each call (the
 * chopper only when side is 0 or 1). drawExplosion steps a frame counter on even ticks, clears
 * active, and pays out score and weapon pickups. Fields such as step, atEdge and onFirstLeg carry
 * a pattern's progress from one call to the next, and each method gives them its own meaning.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Drives three enemy kinds: drawBomber runs the arcing plane, drawBoss the boss and drawChopper a
 * chopper. Each is called once per frame and both moves and draws.
 * The methods after them each fly one pattern of the formation waves, also once per frame.
 */
final class ArcEnemy
{
    /**
     * Set only in the constructor. The methods read images, the shot list and the player's
     * position from it. They also write its damage, hitFlash, inputLocked and waveTurning flags,
     * remove shots from playerShots, add Debris to shells and add pickups to weaponPickups. Every
     * enemy built with the same owner therefore sees the others' changes, such as a shot that one
     * enemy has already used up.
     */
    private final GameScreen owner;

    /**
     * posX and posY are the anchor that every image here is drawn from; turn frames and explosions
     * are offsets from it. Every movement method adds one to ticks before anything else, and
     * drawExplosion advances its frames on the calls where ticks is even. turnX is the x at which
     * drawBomber ends its diagonal entering leg.
     */
    int     posX          ,posY, ticks, turnX;
    /**
     * Holds one explosion frame counter per part, indexed by drawExplosion's part argument. Values
     * 1 to 6 choose the frame drawn, and once a counter passes 6 nothing more is drawn for that
     * part. The bomber uses parts 0 and 1, the boss parts 0 to 2, and every other pattern only
     * part 0.
     */
    int[]   explosionFrames;
    /**
     * active gates moving and colliding, and finished starts the explosion. A kill in the plane
     * patterns sets both, but drawChopper sets only finished and leaves active to be cleared by
     * drawExplosion. entering belongs to drawBomber, goingDown to drawVertical and goingAcross to
     * drawHorizontal. onFirstLeg is shared by animate, drawStage, drawAnimation, paintFrame and
     * paint, and each of them starts with it true.
     */
    boolean active        ,finished, entering, goingDown=true, onFirstLeg = true, goingAcross=true;
    /**
     * hitFlash is this enemy's own outline flag, drawn by drawBomber, drawBoss and drawChopper.
     * owner.hitFlash is a separate flag that is set when the player is struck. partHit is set by
     * drawExplosion when a part passes its third frame, and it starts part 1 in drawBomber and
     * drawBoss.
     */
    boolean hitFlash      ,partHit;
    /**
     * finalPart is set when a part passes its sixth frame, and it starts the boss's part 2. atEdge
     * marks the end of an entry leg in the pattern methods; drawBoss uses it to mean that its
     * side-to-side sweep has begun. movingRight is the boss's sweep direction, and it starts
     * rightward.
     */
    boolean finalPart     ,atEdge, movingRight, spareFlag;
    /**
     * limit is animate's countdown. side is set by the constructor and never changed in this
     * class, and each method gives it its own cases. step starts at 1 and counts turn frames, or
     * rotor frames in drawChopper. fallX and fallY hold the chopper's falling bullet. remaining
     * starts at 1 and drops on each hit. The plane patterns end when it falls below 1; the bomber,
     * boss and chopper end only well below zero.
     */
    int     limit         =205, side, step=1,
            fallX,fallY,
            remaining;
    /**
     * True while the chopper's bullet is in flight. drawChopper launches a new bullet only when
     * this is false, so at most one bullet per chopper falls at a time.
     */
    boolean falling;




    /**
     * Places the enemy at (x, y) with the given side and sets up every per-enemy counter and flag
     * that the movement methods expect on their first call.
     */
    ArcEnemy(final GameScreen owner, final int id, final int x, final int y, final int side)
    {
        this.owner = owner;
        // x and y become the anchor, and each movement method changes them from here on.
        this.posX = x;
        this.posY = y;

        // side is kept exactly as given. drawChopper, drawVertical, drawHorizontal, paintFrame and
        // paint each test it against their own values.
        this.side = side;
        // One hit point. A single shot ends the plane patterns, which test remaining < 1.
        // drawBomber, drawBoss and drawChopper keep counting down past zero until they reach their
        // own negative thresholds.
        remaining = 1;
        active=true;
        // A new array for each enemy, so enemies never share explosion progress.
        explosionFrames = new int[3];
        // Each part starts at frame 1, so drawExplosion begins with explosion1Frame1 on the first
        // call for that part.
        explosionFrames[0]=1;
        explosionFrames[1]=1;
        explosionFrames[2]=1;
        // Same value as the field's initializer. Starting from 205, animate lowers it by 4 on 34
        // calls before it reaches 69.
        this.limit=205;
        // The boss descends before it sweeps, and its sweep starts by moving right.
        atEdge = false;
        movingRight = true;
        // drawBomber starts on its diagonal entering leg.
        entering=true;
        // The bomber's turning x, drawn from owner.randomInRange with 30 and 80, so each bomber
        // can leave its diagonal at a different point.
        turnX=owner.randomInRange(30,80);
    }



    // Steps the explosion animation of one part; offsetX/offsetY move it from the enemy's position.
    final void drawExplosion(final Graphics graphics, final int part, final int offsetX, final int offsetY)
    {
        // Only the branch for the current counter runs, so one frame is drawn per call. The
        // counter advances on calls where ticks is even. If ticks is even on the first call, frame
        // 1 shows for that call only and every later frame shows for two calls, 11 calls in all.
        // If ticks is odd on the first call, the explosion takes 12 calls.
        if(explosionFrames[part]==1)
        {
            // The frame is drawn at the enemy's current anchor plus the offsets. An enemy that
            // still moves after finished is set, such as the bomber wreck or a chopper, carries
            // its explosion with it.
            graphics.drawImage(owner.explosion1Frame1, this.posX + offsetX, this.posY + offsetY, 20);
            if(ticks%2==0)
            {
                // Advancing only on even ticks depends on the caller adding one to ticks on every
                // call; without that the counter would stall or skip.
                explosionFrames[part]++;

            }
        }
        else if(explosionFrames[part]==2)
        {
            graphics.drawImage(owner.explosion1Frame2, this.posX + offsetX, this.posY + offsetY, 20);
            if(ticks%2==0)
            {
                explosionFrames[part]++;
                // Clearing active here ends movement and collision for enemies whose kill left it
                // set, which in this class means the chopper. The plane patterns, the bomber and
                // the boss have already cleared it.
                active = false;
            }
        }
        else if(explosionFrames[part]==3)
        {
            graphics.drawImage(owner.explosion1Frame3, this.posX + offsetX, this.posY + offsetY, 20);
            if(ticks%2==0)
            {
                // partHit is a single flag shared by all parts, so when part 1 passes frame 3 it
                // sets the flag again with no further effect.
                explosionFrames[part]++;
                // Starts the second part's explosion in drawBomber and drawBoss, so the parts blow
                // up in a chain.
                partHit = true;
            }
        }
        else if(explosionFrames[part]==4)
        {
            graphics.drawImage(owner.explosion1Frame4, this.posX + offsetX, this.posY + offsetY, 20);
            if(ticks%2==0)
            {
                explosionFrames[part]++;
            }
        }
        else if(explosionFrames[part]==5)
        {
            graphics.drawImage(owner.explosion1Frame5, this.posX + offsetX, this.posY + offsetY, 20);
            if(ticks%2==0)
            {
                explosionFrames[part]++;
            }
        }
        else if(explosionFrames[part]==6)
        {
            graphics.drawImage(owner.explosion1Frame6, this.posX + offsetX, this.posY + offsetY, 20);
            if(ticks%2==0)
            {
                // Advancing past 6 leaves the counter at 7, where no branch matches. Each part
                // therefore pays out and sets finalPart exactly once.
                explosionFrames[part]++;
               // Starts the third part's explosion, which only drawBoss draws.
               finalPart = true;

                // This runs once per part. A plane or chopper pays 25, a bomber 50 (parts 0 and 1)
                // and the boss 75 (parts 0 to 2). The weapon checks below also run once per part.
                owner.score+=25;
                // every 250 points below the top weapon level promotes the shot mode
                if(owner.score%250==0 && owner.weaponLevel!=3 && owner.doubleShot==0)
                {
                    // Example: a kill takes the score from 225 to 250 with weaponLevel 1 and
                    // doubleShot 0, so shotMode rises and a pickup is queued. The test uses the
                    // score after this part's 25 has been added.
                    owner.shotMode++;
                    // The pickup starts at the enemy's anchor, not at the explosion's offset, and
                    // goes onto owner.weaponPickups.
                    owner.weaponPickups.addElement(new Explosion(owner, posX, posY, 1));
                }
                else if(owner.weaponLevel==3 && owner.doubleShot==0)
                {
                    System.out.println("lllllllll");
                    // At weaponLevel 3 there is no score test. The first part to finish while
                    // doubleShot is 0 queues a pickup and sets doubleShot to 1, which blocks both
                    // branches for as long as it stays 1.
                    owner.weaponPickups.addElement(new Explosion(owner, posX, posY, 1));
                    owner.doubleShot=1;
                }
            }

        }
    }


    /**
     * Draws and tests the bomber while it is active, or its drifting wreck once it is destroyed.
     * It then plays explosion part 0 and, from the call in which part 0 passes frame 3, part 1
     * beside it.
     */
    final void drawBomber(final Graphics graphics)
        {
            // Counted on every call, so each explosion frame lasts two calls.
            ticks++;

            if(active)
            {

                // The plane is drawn first so that the outline below lands on top of it.
                graphics.drawImage(owner.enemyPlaneImage, posX, posY, 20);
                // A hit sets hitFlash after this draw, so the outline appears on the next call and
                // is cleared at once: one call of outline per hit.
                if (hitFlash)
                {
                    graphics.drawImage(owner.enemyPlaneOutline, posX, posY, 20);
                    hitFlash = false;
                }
                // A shot counts if it overlaps either box of the cross-shaped hull: the wing
                // (posX+3, posY+7, 36x12) or the fuselage (posX+15, posY+2, 10x28). The shot's own
                // box is 5x8 from (x - 2, y - 10). The i-- after a removal makes the loop look
                // next at the shot that slid into slot i.
                for(int i = 0; i < owner.playerShots.size(); i++)
                {
                    if(active && !owner.respawning && !owner.inputLocked && (owner.collides(graphics, posX + 3, posY + 7, 36, 12, ((Missile)
                            owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8) || owner.collides(graphics, posX + 15, posY + 2, 10, 28, ((Missile)
                            owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)))
                    {
                        hitFlash = true;
                        // The shot leaves owner's list, so each shot can damage only one enemy and
                        // only once.
                        owner.playerShots.removeElementAt(i--);
                        // Damage per hit grows with owner.weaponLevel: 2 at level 2, 3 at level 3,
                        // and 1 at any other level.
                        if(owner.weaponLevel==2)
                            remaining-=2;
                        else if(owner.weaponLevel==3)
                            remaining-=3;
                        else
                            remaining--;
                        // Starting from 1, the bomber ends after 38 hits at level 1 (1 - 38 =
                        // -37), 19 at level 2 (1 - 38 = -37) and 13 at level 3 (1 - 39 = -38).
                        if(remaining < -36)
                        {
                            // Clearing active makes the rest of this loop skip, and from the next
                            // call the wreck branch draws instead.
                            active = false;
                            finished = true;
                        }
                    }
                }
                // Unlike the shot test, contact is also skipped while owner.hitFlash is set, and
                // this method sets that flag but never clears it. A touch does not destroy the
                // bomber, so it can go on striking whenever the guards allow.
                if(active && !owner.hitFlash && !owner.respawning && !owner.inputLocked && (owner.collides(graphics, posX + 3, posY + 7, 36, 12, owner.playerX + 4, owner.playerY + 10, 15, 12) || owner.collides(graphics, posX + 15, posY + 2, 10, 28, owner.playerX + 4, owner.playerY + 10, 15, 12)))
                {
                    hitFlash = true;
                    // Each touch adds 3, and damage above 10 locks input. Example: damage 9
                    // becomes 12 and locks.
                    owner.damage += 3;
                    owner.hitFlash = true;
                    if(owner.damage > 10)
                        owner.inputLocked= true;

                }


                // While entering, the bomber climbs diagonally, 1 right and 1 up per call, until
                // posX passes turnX. From posX 20 with turnX 50 that takes 31 calls.
                if (entering)
                {
                    // posY is tested before this call's move, so a Debris is added to owner.shells
                    // on each call that starts on a multiple of 10, once per 10 px climbed, 20 px
                    // right of and 30 px below the anchor.
                    if (posY % 10 == 0)
                    {
                        owner.shells.addElement(new Debris(owner, posX + 20, posY + 30, 0));
                    }
                    posX++;
                    posY--;
                    if (posX > turnX) entering = false;
                }
                else if (posY > -34 )
                {
                    // After the diagonal, the bomber climbs straight up 1 px per call until posY
                    // reaches -34. It then stops there and is still drawn and tested on every
                    // call.
                    posY--;
                    if(posY % 10 == 0)
                    {
                        // Here the test comes after the move, and it still drops one Debris per 10
                        // px.
                        owner.shells.addElement(new Debris(owner, posX + 20, posY + 30, 0));
                    }
                }

            }
            else
            {
                // The wreck image replaces the plane and drifts 1 up and 1 left per call with no
                // end test, while the explosion parts play at its moving anchor.
                graphics.drawImage(owner.enemyPlaneExplosion, posX, posY, 20);
                posX--;
                posY--;
            }



            // finished stays set, so part 0 is stepped on every later call; once its counter
            // passes 6 nothing more is drawn.
            if (finished)
            {
                drawExplosion(graphics, 0, -7, 2);
            }
            if (partHit)
            {
                // Part 1 sits 14 px to the right of part 0 (offsets -7 and +7, both 2 px down).
                drawExplosion(graphics, 1, 7, 2);
            }

        }


    /**
     * Draws and tests the boss while it is active: it descends to y 50 while firing volleys, then
     * sweeps from side to side. Once destroyed it draws a wreck sliding left and flags the level
     * complete, while explosion parts 0 to 2 chain over it.
     */
    final void drawBoss(final Graphics graphics)
    {
            // Counted on every call, so each explosion frame lasts two calls.
            ticks++;

            if (active)
            {

                graphics.drawImage(owner.bossPlaneImage, posX, posY, 20);
                // As with the bomber, the outline for a hit shows on the next call only.
                if (hitFlash)
                {
                    graphics.drawImage(owner.bossOutline, posX, posY, 20);
                    hitFlash = false;
                }
                // Three boxes make up the hull: a 53x12 wing at (+3, +7) and two 10x28 bodies at x
                // +15 and +35, both at y +2. A shot that overlaps any of them is used up.
                for(int i = 0; i < owner.playerShots.size(); i++)
                {
                if(active && !owner.respawning && !owner.inputLocked && (owner.collides(graphics, posX + 3, posY + 7, 53, 12, ((Missile)
                        owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)
                        || owner.collides(graphics, posX + 15, posY + 2, 10, 28, ((Missile) owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)
                        || owner.collides(graphics, posX + 35, posY + 2, 10, 28, ((Missile) owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)))
                {
                    hitFlash = true;
                    // Stepping i back after the removal keeps the loop from skipping the shot that
                    // moves into slot i.
                    owner.playerShots.removeElementAt(i--);
                    // Same weaponLevel scale as the bomber: 1, 2 or 3 per hit.
                    if(owner.weaponLevel==2)
                        remaining-=2;
                    else if(owner.weaponLevel==3)
                        remaining-=3;
                    else
                        remaining--;
                    // Starting from 1, the boss ends after 242 hits at level 1 (1 - 242 = -241),
                    // 121 at level 2 (1 - 242 = -241) and 81 at level 3 (1 - 243 = -242).
                    if(remaining < -240)
                    {
                        active = false;
                        finished = true;
                    }
                }
            }
            // There is no owner.hitFlash guard here, but a touch sets inputLocked at once, so the
            // guard's !inputLocked stops further contact damage for as long as it stays set.
            // Contact does not harm the boss.
            if(active && !owner.respawning && !owner.inputLocked && (owner.collides(graphics, posX + 3, posY + 7, 53, 12, owner.playerX + 4, owner.playerY + 10, 15, 12) || owner.collides(graphics, posX + 15, posY + 2, 10, 28, owner.playerX + 4, owner.playerY + 10, 15, 12)
                    || owner.collides(graphics, posX + 35, posY + 2, 10, 28, owner.playerX + 4, owner.playerY + 10, 15, 12)))
            {
                    hitFlash = true;
                    // Touching the boss costs 2 and locks input whatever the total.
                    owner.damage += 2;
                    owner.hitFlash = true;
                System.out.println(owner.damage);
                owner.inputLocked= true;

            }


            // descends until y reaches 50, then sweeps left and right
            if (posY < 50)
            {
                    // Descends 1 px per call. posY is tested after the move, so a boss that starts
                    // at y 0 or higher up fires volleys at y 20 and 40 on its way to 50.
                    posY++;
                if (posY % 20 == 0)
                {
                    // A volley adds four Debris at fixed offsets across the hull: type 1 at (+8,
                    // +18), type 0 at (+20, +30) and (+40, +30), and type 2 at (+53, +18).
                    owner.shells.addElement(new Debris(owner, posX + 8, posY + 18, 1));
                    owner.shells.addElement(new Debris(owner, posX + 20, posY + 30, 0));
                    owner.shells.addElement(new Debris(owner, posX + 40, posY + 30, 0));
                    owner.shells.addElement(new Debris(owner, posX + 53, posY + 18, 2));
                }
            }
            else atEdge = true;

            // atEdge is set on the call in which posY reaches 50 and is never cleared here. From
            // that call on the boss sweeps on every call, and posY stays at 50 because the descent
            // test now fails.
            if (atEdge)
            {
                    if (movingRight)
                    {
                        // posX moves 2 per call and flips only after it passes 100 or drops under
                        // 20. From 98 it goes to 100, then to 102, where it flips, so the sweep
                        // spans about 18 to 102.
                        posX += 2;
                        if (posX > 100) movingRight = false;
                    }
                    else
                    {
                        posX -= 2;
                        if (posX < 20) movingRight = true;
                    }
                    // posX moves in steps of 2, so its parity never changes. An even posX fires at
                    // 30, 60 and 90 on each pass, while an odd one never meets a multiple of 30
                    // and fires no sweep volleys.
                    if (posX % 30 == 0)
                    {
                        owner.shells.addElement(new Debris(owner, posX + 8, posY + 18, 1));
                        owner.shells.addElement(new Debris(owner, posX + 20, posY + 30, 0));
                        owner.shells.addElement(new Debris(owner, posX + 40, posY + 30, 0));
                        owner.shells.addElement(new Debris(owner, posX + 53, posY + 18, 2));
                    }
            }

        }
        else
        {
                // The wreck slides 1 px left per call. Example: a boss destroyed at posX 40 passes
                // -60 after 101 calls, and from then on levelComplete is set again on every call.
                graphics.drawImage(owner.bossExplosion, posX, posY, 20);
                posX--;
                if(posX < -60)
                    owner.levelComplete = true;
        }

        if (finished)
        {
            // Part 0 sits at (-12, -2), part 1 at (+5, +4) and part 2 at (+28, 0), all from the
            // wreck's moving anchor.
            drawExplosion(graphics, 0, -12, -2);
        }
        if (partHit)
        {
            drawExplosion(graphics, 1, 5, 4);
        }
        // finalPart is set in drawExplosion when part 0 passes frame 6, so part 2 starts in the
        // same call, after part 0 has ended.
        if(finalPart)
        {
            drawExplosion(graphics, 2, 28, 0);
        }
    }



    /**
     * Moves and draws a chopper diagonally down the screen, drops bullets once it passes a set x,
     * and tests it against shots and the player. side 0 uses the blue chopper and its rotor
     * frames; any other side uses the green one.
     */
    final void drawChopper(final Graphics graphics)
    {
        // ticks paces drawExplosion here, while the outline below is paced by owner.ticks instead.
        ticks++;
        // side also picks the direction: 0 flies right and down, and any other value flies left
        // and down.
        if(side==0)
        {
            // The bullet is handled before the active test, so a bullet in flight keeps falling
            // and being drawn after the chopper is gone.
            if (falling)
            {
                graphics.drawImage(owner.pinkBulletImage, fallX, fallY, Graphics.TOP | Graphics.LEFT);
                // The side-0 bullet moves 2 left and 4 down per call until fallX is 0 or less.
                // From fallX 82 that is 41 moves and 164 px of drop.
                if(fallX>0)
                {
                    fallY+=4;
                        fallX-=2;
                }
                else
                {
                    // The last position is drawn on the call that ends the flight.
                    falling=false;
                }
            }
        }
        else
        {
            if (falling)
            {
                graphics.drawImage(owner.pinkBulletImage, fallX, fallY, Graphics.TOP | Graphics.LEFT);

                // For the other sides the bullet moves 2 right and 4 down per call until fallX
                // reaches 176; from 84 that is 46 moves.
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
            if(side==0)
            {
                // The body is drawn at the anchor, and the rotor is drawn later at (-14, -11), on
                // top of it.
                graphics.drawImage(owner.blueChopperImage, posX, posY, 20);
                // The outline clears only on a call where owner.ticks is even, so it lasts one or
                // two calls.
                if (hitFlash)
                {
                    graphics.drawImage(owner.chopperLeftOutline, posX, posY, 20);
                    if(owner.ticks % 2 == 0)
                        hitFlash = false;
                }

                // The shot box here is the 22x17 body at the anchor with no inset, and the guard
                // has no active test. Shots keep hitting and being removed after finished is set,
                // until drawExplosion clears active.
                for(int i = 0; i < owner.playerShots.size(); i++)
                {
                if((!owner.respawning && !owner.inputLocked && owner.collides(graphics, posX, posY, 22, 17, ((Missile)
                    owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)))
                    {
                        hitFlash = true;
                        owner.playerShots.removeElementAt(i--);
                        // Damage per hit follows weaponLevel, as for the bomber.
                        if(owner.weaponLevel==2)
                            remaining-=2;
                        else if(owner.weaponLevel==3)
                            remaining-=3;
                        else
                            remaining--;
                        // Starting from 1, the chopper is finished after 18 hits at level 1 (1 -
                        // 18 = -17), 9 at level 2 (1 - 18 = -17) and 6 at level 3 (1 - 18 = -17).
                        if(remaining < -16)
                    {
                        // Only finished is set, so the chopper keeps flying, drawing and dropping
                        // bullets until its explosion counter advances past frame 2 and clears
                        // active.
                        finished = true;
                    }


                    }
                }

                // Contact uses the larger 36x28 rotor box at (-14, -11), not the body box, so the
                // player is struck farther out than shots can hit.
                if(!owner.respawning && !owner.inputLocked && owner.collides(graphics, posX-14, posY-11, 36, 28, owner.playerX + 4, owner.playerY + 10, 15, 12))
                {
                    hitFlash = true;
                    // A touch costs 10, locks input at once and finishes the chopper, whatever
                    // remaining is.
                    owner.damage += 10;
                    owner.inputLocked= true;
                    finished = true;
                }


                // The rotor cycles through frames 1, 2 and 3 once per call, so a full turn takes
                // three calls. step is used here only as the rotor counter.
                if (step == 1)
                {
                    graphics.drawImage(owner.chopperFanFrame1, posX-14, posY-11, 20);
                    step++;
                }
                else if (step == 2)
                {
                    graphics.drawImage(owner.chopperFanFrame2, posX-14, posY-11, 20);
                    step++;
                }
                else if (step == 3)
                {
                    graphics.drawImage(owner.chopperFanFrame3, posX-14, posY-11, 20);
                    step = 1;
                }

                // The side-0 chopper moves 2 right and 2 down per call.
                posX+=2;
                posY+=2;
                // A bullet is launched from the chopper's anchor whenever none is in flight and
                // posX is past 80. Past that point a new bullet follows as soon as the previous
                // one ends.
                if(posX>80 && !falling)
                {
                    falling=true;
                    fallX=posX;
                    fallY=posY;
                }
            }
            else
            {
                // The same logic for the green chopper, with its own outline and rotor frames
                // drawn 4 px farther left, at (-18, -11).
                graphics.drawImage(owner.greenChopperImage, posX, posY, 20);
                if (hitFlash)
                {
                    graphics.drawImage(owner.chopperRightOutline, posX, posY, 20);
                    if(owner.ticks % 2 == 0)
                        hitFlash = false;
                }


                // Same 22x17 body box, the same damage scale and the same -16 threshold as side 0.
                for(int i = 0; i < owner.playerShots.size(); i++)
                {
                    if((!owner.respawning && !owner.inputLocked && owner.collides(graphics, posX, posY, 22, 17, ((Missile)
                            owner.playerShots.elementAt(i)).x - 2, ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)))
                    {
                        hitFlash = true;
                        owner.playerShots.removeElementAt(i--);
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

                // Same rotor-sized contact box as side 0, anchored at (-14, -11) even though this
                // rotor is drawn at (-18, -11).
                if(!owner.respawning && !owner.inputLocked && owner.collides(graphics, posX-14, posY-11, 36, 28, owner.playerX + 4, owner.playerY + 10, 15, 12))
                {
                    hitFlash = true;
                    owner.damage += 10;
                    owner.inputLocked= true;
                    finished = true;
                }


                if (step == 1)
                {
                    graphics.drawImage(owner.chopperFanFrame21, posX-18, posY-11, 20);
                    step++;
                }
                else if (step == 2)
                {
                    graphics.drawImage(owner.chopperFanFrame22, posX-18, posY-11, 20);
                    step++;
                }
                else if (step == 3)
                {
                    graphics.drawImage(owner.chopperFanFrame23, posX-18, posY-11, 20);
                    step = 1;
                }

                // This chopper moves 2 left and 2 down per call.
                posX-=2;
                posY+=2;
                // Bullets start once posX is below 85, still one at a time.
                if(posX<85 && !falling)
                {
                    falling=true;
                    fallX=posX;
                    fallY=posY;
                }

            }
        }
        // Only side values 0 and 1 draw an explosion.
        if(finished && side == 0)
        {
            // The side-0 explosion sits over the rotor corner at (-14, -11).
            drawExplosion(graphics, 0, -14, -11);
        }
        else if(finished && side == 1)
        {
            // Side 1 draws its explosion at (-10, -10).
            drawExplosion(graphics, 0, -10, -10);
        }
    }


   // Enemy plane that flies a straight line, turns through a three-frame arc at the edge and comes back.
   final void drawVertical(Graphics graphics) {
      // Counted before the active test, so the explosion keeps its pace after the kill.
      this.ticks++;
      if(this.active) {
         // goingDown starts true and covers the straight downward leg and the turn; once it is
         // cleared, the climb branch runs.
         if(this.goingDown) {
            // Draws frame 7 and moves 5 down per call while posY is 160 or less. Example: from -20
            // that is 37 draws, ending with the anchor at 165.
            if(this.posY <= 160) {
               graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, 20);

               for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                  // The plane's hitbox is 18x18, inset 2 from its corner. A shot's box is 5x8
                  // starting at (x - 2, y - 10). No hits count while respawning or inputLocked
                  // is set.
                  if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                     this.owner.playerShots.removeElementAt(i--);
                     // With remaining at 1 from the constructor, the first hit ends the plane.
                     --this.remaining;
                     if(this.remaining < 1) {
                        this.active = false;
                        this.finished = true;
                     }
                  }
               }

               // Contact also ends the plane, costs the player 2 and sets owner.hitFlash; the
               // plane has no outline of its own here.
               if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                  this.owner.damage += 2;
                  this.owner.hitFlash = true;
                  this.active = false;
                  this.finished = true;
                  // Damage above 10 locks input: from 10, one touch makes 12 and locks.
                  if(this.owner.damage > 10) {
                     this.owner.inputLocked = true;
                  }
               }

               this.posY += 5;
            } else {
               // Set on the first call past 160. The turn's first frame is drawn in that same
               // call, because the turn test comes right after.
               this.atEdge = true;
            }

            // Turn at the bottom: one arc frame per call, then head back up one lane over.
            if(this.atEdge) {
               // side picks the turn's direction: 0 curls left and 1 curls right. Any other value
               // leaves the plane at the edge without drawing it.
               if(this.side == 0) {
                  // Each turn frame moves the anchor by an offset, draws and tests there, then
                  // moves back, so the anchor stays fixed through the turn. With anchor (100,
                  // 165), side 0 draws at (95, 175), (88, 178) and (77, 173).
                  if(this.step == 1) {
                     this.posX -= 5;
                     this.posY += 10;
                     graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        // Turn frames are tested where they are drawn, not at the anchor, so a
                        // shot aimed at the visible frame counts.
                        if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i--);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     // A touch during the turn ends the plane, but the move back and step++ below
                     // still run in this call.
                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     // Undoing the offset keeps each turn frame's offset relative to the same
                     // anchor.
                     this.posX += 5;
                     this.posY -= 10;
                     // One turn frame per call: the next call takes step 2.
                     ++this.step;
                  } else if(this.step == 2) {
                     // Second frame, 12 left of and 13 below the anchor.
                     this.posX -= 12;
                     this.posY += 13;
                     graphics.drawImage(this.owner.activePlaneFrame1, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i--);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                     // Third frame, 23 left of and 8 below the anchor.
                     this.posX -= 23;
                     this.posY += 8;
                     graphics.drawImage(this.owner.activePlaneFrame2, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i--);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                     this.step = 1;
                     // With atEdge cleared and goingDown false, the next call reaches the climb
                     // branch.
                     this.atEdge = false;
                     // Clearing goingDown sends later calls to the climb branch. Nothing in this
                     // class sets it back.
                     this.goingDown = false;
                     // The climb lane is 26 px left of the dive: an anchor at x 100 climbs at 74.
                     this.posX -= 26;
                  }
               } else if(this.side == 1) {
                  // This mirrors the side-0 turn with the x offsets negated. With anchor (100,
                  // 165), frames are drawn at (105, 175), (112, 178) and (123, 173).
                  if(this.step == 1) {
                     this.posX += 5;
                     this.posY += 10;
                     graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i--);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if(this.owner.damage > 10) {
                           this.owner.inputLocked = true;
                        }
                     }

                     // Moving back keeps the mirrored frames relative to the same anchor, as on
                     // side 0.
                     this.posX -= 5;
                     this.posY -= 10;
                     ++this.step;
                  } else if(this.step == 2) {
                     this.posX += 12;
                     this.posY += 13;
                     graphics.drawImage(this.owner.activePlaneFrame5, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i--);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                        if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i--);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                     this.goingDown = false;
                     // Side 1 climbs 26 px right of its dive, at 126 for an anchor at x 100.
                     this.posX += 26;
                  }
               }
            }
         } else if(this.posY > -30) {
            // Climbing leg: frame 3, 4 px up per call while posY is above -30. From 165 that takes
            // 49 calls and ends at -31.
            graphics.drawImage(this.owner.activePlaneFrame3, this.posX, this.posY, 20);

            for(int i = 0; i < this.owner.playerShots.size(); ++i) {
               if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  this.owner.playerShots.removeElementAt(i--);
                  --this.remaining;
                  if(this.remaining < 1) {
                     this.active = false;
                     this.finished = true;
                  }
               }
            }

            if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
               this.owner.damage += 2;
               this.owner.hitFlash = true;
               this.active = false;
               this.finished = true;
               if(this.owner.damage > 10) {
                  this.owner.inputLocked = true;
               }
            }

            this.posY -= 4;
         } else if(this.side == 0) {
            // Once the plane is above -30, nothing is drawn or tested, and posX shifts 26 per
            // call, to the right for side 0, on every later call with no bound.
            this.posX += 26;
         } else if(this.side == 1) {
            // Side 1 shifts 26 to the left per call; other sides stay where they are.
            this.posX -= 26;
         }
      }

      if(this.finished) {
         // The explosion is offset (-8, -5) from the anchor, and the pattern methods after this
         // one use the same offset.
         this.drawExplosion(graphics, 0, -8, -5);
      }

   }

   /**
    * Runs one frame of the horizontal pattern: across the screen, a three-frame turn that drops
    * down, then back the other way. side 0 starts leftward; any other value starts rightward.
    */
   final void drawHorizontal(Graphics graphics) {
      // Counted before the active test, as in every pattern method.
      this.ticks++;
      if(this.active) {
         // Only 0 is tested here, so every nonzero side takes the rightward pattern below, not
         // just 1.
         if(this.side == 0) {
            // goingAcross covers the first pass and the turn; the else branch below is the return
            // pass.
            if(this.goingAcross) {
               // Frame 1, 5 px left per call while posX is 30 or more. From 150 it draws 25 times
               // and stops at 25.
               if(this.posX >= 30) {
                  graphics.drawImage(this.owner.activePlaneFrame1, this.posX, this.posY, 20);

                  // A hit needs an overlap between the 18x18 box inset 2 px from the anchor and
                  // the shot's 5x8 box from (x - 2, y - 10). With remaining at 1, one hit ends the
                  // plane.
                  for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(i--);
                        --this.remaining;
                        if(this.remaining < 1) {
                           this.active = false;
                           this.finished = true;
                        }
                     }
                  }

                  // A touch ends the plane, costs 2 damage and flashes the player. Damage above 10
                  // locks input.
                  if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                  // Set on the call in which the pass ends, and the turn's first frame is drawn in
                  // that same call.
                  this.atEdge = true;
               }

               if(this.atEdge) {
                  // Turn offsets from the anchor are applied, drawn and undone. From (25, 50) the
                  // frames land at (15, 55), (12, 62) and (17, 73).
                  if(this.step == 1) {
                     this.posX -= 10;
                     this.posY += 5;
                     graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        // Shots are tested where this turn frame is drawn.
                        if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i--);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                     // One turn frame per call: the next call draws step 2.
                     ++this.step;
                  } else if(this.step == 2) {
                     this.posX -= 13;
                     this.posY += 12;
                     graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i--);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                     // Last turn frame, 8 left of and 23 below the anchor; the return pass then
                     // starts one lane down.
                     this.posX -= 8;
                     this.posY += 23;
                     graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, 20);

                     for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                        if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                           this.owner.playerShots.removeElementAt(i--);
                           --this.remaining;
                           if(this.remaining < 1) {
                              this.active = false;
                              this.finished = true;
                           }
                        }
                     }

                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                     // Once the turn is done, goingAcross is cleared and the anchor drops 26.
                     // Example: (25, 50) becomes (25, 76), and the return leg runs right from
                     // there.
                     this.step = 1;
                     this.atEdge = false;
                     this.goingAcross = false;
                     this.posY += 26;
                  }
               }
            } else if(this.posX < 200) {
               // Return pass: frame 5, 5 px right per call until posX reaches 200. From 25 that
               // takes 35 calls, one lane (26 px) below the first pass.
               graphics.drawImage(this.owner.activePlaneFrame5, this.posX, this.posY, 20);

               for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                  if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                     this.owner.playerShots.removeElementAt(i--);
                     --this.remaining;
                     if(this.remaining < 1) {
                        this.active = false;
                        this.finished = true;
                     }
                  }
               }

               if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
               // At 200, x is pinned and y rises 26 on every later call, with nothing drawn or
               // tested.
               this.posX = 200;
               this.posY -= 26;
            }
         } else if(this.goingAcross) {
            // Other sides mirror the pattern: frame 5, 5 px right per call while posX is 120 or
            // less. From 0 that is 25 draws, stopping at 125.
            if(this.posX <= 120) {
               graphics.drawImage(this.owner.activePlaneFrame5, this.posX, this.posY, 20);

               for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                  if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                     this.owner.playerShots.removeElementAt(i--);
                     --this.remaining;
                     if(this.remaining < 1) {
                        this.active = false;
                        this.finished = true;
                     }
                  }
               }

               if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
               if(this.step == 1) {
                  // Mirrored turn: from (125, 50) the frames land at (135, 55), (138, 62) and
                  // (133, 73).
                  this.posX += 10;
                  this.posY += 5;
                  graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, 20);

                  for(int i = 0; i < this.owner.playerShots.size(); ++i) {
                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(i--);
                        --this.remaining;
                        if(this.remaining < 1) {
                           this.active = false;
                           this.finished = true;
                        }
                     }
                  }

                  if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(i--);
                        --this.remaining;
                        if(this.remaining < 1) {
                           this.active = false;
                           this.finished = true;
                        }
                     }
                  }

                  if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                     if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(i--);
                        --this.remaining;
                        if(this.remaining < 1) {
                           this.active = false;
                           this.finished = true;
                        }
                     }
                  }

                  if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                  this.step = 1;
                  this.atEdge = false;
                  this.goingAcross = false;
                  // The return pass runs one lane, 26 px, lower.
                  this.posY += 26;
               }
            }
         } else if(this.posX > -30) {
            // Return pass to the left with frame 1, 5 px per call while posX is above -30.
            graphics.drawImage(this.owner.activePlaneFrame1, this.posX, this.posY, 20);

            for(int i = 0; i < this.owner.playerShots.size(); ++i) {
               if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile)this.owner.playerShots.elementAt(i)).x - 2, ((Missile)this.owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  this.owner.playerShots.removeElementAt(i--);
                  --this.remaining;
                  if(this.remaining < 1) {
                     this.active = false;
                     this.finished = true;
                  }
               }
            }

            if(this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
            // At -30, x is pinned and y rises 26 on every later call, with nothing drawn or
            // tested.
            this.posX = -30;
            this.posY -= 26;
         }
      }

      if(this.finished) {
         this.drawExplosion(graphics, 0, -8, -5);
      }

   }

    /**
     * An enemy plane that flies in along one of five paths, plays a short
     * turning sequence once its countdown ends, and then flies out.
     */
    // How animate uses the shared fields:
    // owner:
    /**
     * Supplies the frames, the shot list, the player's position and the shared flags that animate
     * reads and writes every tick. The flags include waveTurning, damage and inputLocked.
     */
    // step:
    /**
     * Turning-sequence counter. Values of 1..6 select which frame and
     * offset are drawn; it advances by one each tick of the turn.
     */
    // ticks:
    /** Ticks this enemy has been drawn. */
    // remaining:
    /** Shots still needed to destroy the enemy. */
    // onFirstLeg:
    /** True until the turning sequence has finished. */
    // atEdge:
    /** Set once the countdown has ended and the turning sequence plays. */
    // active:
    /** True while the enemy should move and collide. */
    // finished:
    /** True once the enemy is destroyed or has hit the player; then drawExplosion draws it. */
    // limit:
    /** Countdown lowered by 4 each tick until it reaches 69 or less. */
    /**
     * Moves and draws the enemy for one tick along the path chosen by
     * phase, and checks it against the player's shots and the player.
     */
    final void animate(Graphics g, int phase) {
        // Counted before anything else, including the shared countdown below.
        ticks++;
        // waveTurning lives on the owner, so the first enemy whose limit reaches 69 or less sets it
        // for every enemy sharing that owner. From then on no enemy lowers its limit, and every
        // enemy still on its entry leg starts its turn on its next tick. This method never clears
        // the flag. Example: limit 80 becomes 76, 72, then 68 over three ticks, and the flag is
        // set on the fourth.
        if (owner.waveTurning || limit <= 69) {
            owner.waveTurning = true;
        } else
            limit -= 4;

        // phase chooses one of five paths; any other value draws and moves nothing, though an
        // explosion already under way still plays at the end.
        if(active) {
            if(phase == 1) {
                // onFirstLeg true covers the entry leg and the turn. The else branch further down
                // is the fly-out leg.
                if(onFirstLeg == true) {
                    // Entry leg: frame 1, 4 px left per call until waveTurning is set. With limit
                    // starting at 205 and no other enemy setting the flag first, that is 34 moves
                    // (136 px), and the turn begins on the 35th call.
                    if(owner.waveTurning == false) {
                        g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            // No hits count while the player respawns or input is locked, so shots
                            // pass through the enemy and the player can touch it unharmed.
                            if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                owner.playerShots.removeElementAt(j--);

                                // Once the enemy is destroyed, the later shots in this loop and
                                // the player test below pass it by, so remaining stops at zero.
                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }

                        // Contact ends the enemy whatever remaining is, costs the player 2 and
                        // sets owner.hitFlash.
                        if (active && !owner.respawning && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18,
                                    owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) {
                                // Once locked, the guards above skip every later shot and contact
                                // test for all enemies, so damage stops rising here.
                                owner.inputLocked = true;
                            }
                        }

                        posX = posX - 4;
                    } else
                        atEdge = true;
                    // atEdge stays set once it is set, so the turn advances one step per call
                    // until step 6 ends it. Each step offsets the anchor, draws and tests there,
                    // and moves back, so the anchor shifts only at the end.
                    if(atEdge == true) {
                        if(step == 1) {
                            // Phase 1 turn from anchor (60, 80): step 1 draws at (50, 76), then
                            // (44, 65), (49, 54), (60, 48), (70, 42) and (78, 64), and the fly-out
                            // starts at (72, 74).
                            posX = posX - 10;
                            posY = posY - 4;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                // Hits are tested at the offset position, where the turn frame is
                                // drawn.
                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j--);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            // A touch during the turn ends the enemy, but the move back and step++
                            // below still run in this call.
                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 10;
                            posY = posY + 4;
                            // The next call takes step 2.
                            step++;


                        } else if(step == 2) {
                            posX = posX - 16;
                            posY = posY - 15;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 16;
                            posY = posY + 15;
                            step++;



                        } else if(step == 3) {
                            posX = posX - 11;
                            posY = posY - 26;
                            g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 11;
                            posY = posY + 26;
                            step++;



                        } else if(step == 4) {
                            // Step 4 moves straight up 32 px, with no change in x.
                            posY = posY - 32;
                            g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posY = posY + 32;
                            step++;


                        } else if(step == 5) {
                            // Step 5 is the highest point of this turn, 38 px above the anchor.
                            posX = posX + 10;
                            posY = posY - 38;
                            g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX - 10;
                            posY = posY + 38;
                            step++;



                        } else if(step == 6) {
                            posX = posX + 18;
                            posY = posY - 16;
                            g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX - 18;
                            posY = posY + 16;
                            step++;

                            // Clearing onFirstLeg hands the enemy to the fly-out branch from the
                            // next tick on. step stays at 7.
                            onFirstLeg = false;
                            // The whole turn's net shift: 12 right and 6 up from the anchor.
                            posX = posX + 12;
                            posY = posY - 6;


                        }
                    }
                } else {
                    // Fly-out leg: frame 8, 4 left and 4 down per call, with no end test, so it
                    // keeps moving on every call while active.
                    g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j--);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (active && !owner.respawning && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) owner.inputLocked = true;
                        }


                    posX = posX - 4;
                    posY = posY + 4;

                }
            } else if(phase == 2) {
                // Phase 2 enters with frame 8 moving 3 left and 3 down per tick. It turns through
                // frames 1, 2, 3, 4, 5 and 6, and leaves with frame 7 moving straight down.
                if(onFirstLeg == true) {
                    // Entry: 3 left and 3 down per call until the wave turns.
                    if(owner.waveTurning == false) {
                        g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                owner.playerShots.removeElementAt(j--);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }


                        if (active && !owner.respawning && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) owner.inputLocked = true;
                            }


                        posX = posX - 3;
                        posY = posY + 3;

                    } else {
                        atEdge = true;
                    }
                    // Phase 2 turn offsets: (-12, +6), (-22, +2), (-28, -9), (-23, -20), (-12,
                    // -26) and (-2, -22), each undone after its frame. The fly-out then starts 6
                    // right of and 10 above the anchor.
                    if(atEdge == true) {
                        if(step == 1) {
                            posX = posX - 12;
                            posY = posY + 6;
                            g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                            // Shots are tested at this frame's offset position.
                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j--);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 12;
                            posY = posY - 6;
                            step++;


                        } else if(step == 2) {
                            posX = posX - 22;
                            posY = posY + 2;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 22;
                            posY = posY - 2;
                            step++;



                        } else if(step == 3) {
                            // Step 3 is the leftmost frame of this turn, 28 px left of the anchor.
                            posX = posX - 28;
                            posY = posY - 9;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 28;
                            posY = posY + 9;
                            step++;



                        } else if(step == 4) {
                            posX = posX - 23;
                            posY = posY - 20;
                            g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 23;
                            posY = posY + 20;
                            step++;

                        

                        } else if(step == 5) {
                            // Step 5 is the highest frame, 26 px above the anchor.
                            posX = posX - 12;
                            posY = posY - 26;
                            g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 12;
                            posY = posY + 26;
                            step++;


                        } else if(step == 6) {
                            posX = posX - 2;
                            posY = posY - 22;
                            g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 2;
                            posY = posY + 22;
                            step++;

                            // onFirstLeg is cleared only after the last frame, so the fly-out
                            // begins on the next call.
                            onFirstLeg = false;
                            posX = posX + 6;
                            posY = posY - 10;


                        }
                    }
                } else {
                    g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j--);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (active && !owner.respawning && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) owner.inputLocked = true;
                        }


                    // The fly-out goes straight down, 5 px per call, with no end test.
                    posY = posY + 5;

                }
            } else if(phase == 3) {
                // Phase 3 enters straight down with frame 7, 4 px per call.
                if(onFirstLeg == true) {
                    if(owner.waveTurning == false) {
                        g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                owner.playerShots.removeElementAt(j--);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }


                        if (active && !owner.respawning && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) owner.inputLocked = true;
                            }


                        posY = posY + 4;

                    } else {
                        atEdge = true;
                    }
                    // Phase 3 turn from anchor (100, 60): frames at (94, 70), (82, 76), (72, 72),
                    // (66, 61), (71, 50) and (82, 44), and the fly-out then starts at (92, 48).
                    if(atEdge == true) {
                        if(step == 1) {
                            posX = posX - 6;
                            posY = posY + 10;
                            g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j--);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 6;
                            posY = posY - 10;
                            step++;


                        } else if(step == 2) {
                            posX = posX - 18;
                            posY = posY + 16;
                            g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 18;
                            posY = posY - 16;
                            step++;



                        } else if(step == 3) {
                            posX = posX - 28;
                            posY = posY + 12;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 28;
                            posY = posY - 12;
                            step++;



                        } else if(step == 4) {
                            // Step 4 reaches farthest left, 34 px from the anchor.
                            posX = posX - 34;
                            posY = posY + 1;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 34;
                            posY = posY - 1;
                            step++;

                        

                        } else if(step == 5) {
                            posX = posX - 29;
                            posY = posY - 10;
                            g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 29;
                            posY = posY + 10;
                            step++;


                        } else if(step == 6) {
                            posX = posX - 18;
                            posY = posY - 16;
                            g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 18;
                            posY = posY + 16;
                            step++;

                            // The net shift of this turn is 8 left and 12 up.
                            onFirstLeg = false;
                            posX = posX - 8;
                            posY = posY - 12;


                        }
                    }
                } else {
                    // Fly-out: frame 6, 4 right and 4 down per call.
                    g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j--);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (active && !owner.respawning && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) owner.inputLocked = true;
                        }


                    posX = posX + 4;
                    posY = posY + 4;

                }
            } else if(phase == 4) {
                // Phase 4 enters with frame 6, 3 right and 3 down per call.
                if(onFirstLeg == true) {
                    if(owner.waveTurning == false) {
                        g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                owner.playerShots.removeElementAt(j--);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }


                        if (active && !owner.respawning && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) owner.inputLocked = true;
                            }


                        posX = posX + 3;
                        posY = posY + 3;

                    } else {
                        atEdge = true;
                    }
                    // Phase 4 turn from anchor (40, 60): frames at (48, 72), (42, 82), (30, 88),
                    // (20, 84), (14, 73) and (19, 62), and the fly-out then starts at (30, 64).
                    if(atEdge == true) {
                        if(step == 1) {
                            posX = posX + 8;
                            posY = posY + 12;
                            g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j--);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX - 8;
                            posY = posY - 12;
                            step++;


                        } else if(step == 2) {
                            posX = posX + 2;
                            posY = posY + 22;
                            g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX - 2;
                            posY = posY - 22;
                            step++;



                        } else if(step == 3) {
                            // Step 3 is the lowest frame, 28 px below the anchor.
                            posX = posX - 10;
                            posY = posY + 28;
                            g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 10;
                            posY = posY - 28;
                            step++;



                        } else if(step == 4) {
                            posX = posX - 20;
                            posY = posY + 24;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 20;
                            posY = posY - 24;
                            step++;



                        } else if(step == 5) {
                            posX = posX - 26;
                            posY = posY + 13;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 26;
                            posY = posY - 13;
                            step++;


                        } else if(step == 6) {
                            posX = posX - 21;
                            posY = posY + 2;
                            g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 21;
                            posY = posY - 2;
                            step++;

                            // The net shift of this turn is 10 left and 4 down.
                            onFirstLeg = false;
                            posX = posX - 10;
                            posY = posY + 4;


                        }
                    }
                } else {
                    // Fly-out: frame 5, straight right 5 px per call.
                    g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j--);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (active && !owner.respawning && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) owner.inputLocked = true;
                        }


                    posX = posX + 5;

                }
            } else if(phase == 5) {
                // Phase 5 enters with frame 5, 3 px right per call.
                if(onFirstLeg == true) {
                    if(owner.waveTurning == false) {
                        g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT|Graphics.TOP);

                        for(int j = 0; j < owner.playerShots.size(); j++) {

                            if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                g,
                                posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                5, 8)) {

                                owner.playerShots.removeElementAt(j--);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }


                        if (active && !owner.respawning && !owner.inputLocked
                                && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) owner.inputLocked = true;
                            }


                        posX = posX + 3;

                    } else {
                        atEdge = true;
                    }
                    // Phase 5's turn offsets are phase 1's with both signs flipped: (+10, +4),
                    // (+16, +15), (+11, +26), (0, +32), (-10, +38) and (-18, +16). The fly-out
                    // starts 12 left of and 6 below the anchor.
                    if(atEdge == true) {
                        if(step == 1) {
                            posX = posX + 10;
                            posY = posY + 4;
                            g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                
                                owner.playerShots.removeElementAt(j--);

                                remaining--;
                                if(remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX - 10;
                            posY = posY - 4;
                            step++;


                        } else if(step == 2) {
                            posX = posX + 16;
                            posY = posY + 15;
                            g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX - 16;
                            posY = posY - 15;
                            step++;



                        } else if(step == 3) {
                            posX = posX + 11;
                            posY = posY + 26;
                            g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX - 11;
                            posY = posY - 26;
                            step++;



                        } else if(step == 4) {
                            // Step 4 drops straight down 32 px.
                            posY = posY + 32;
                            g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posY = posY - 32;
                            step++;


                        } else if(step == 5) {
                            posX = posX - 10;
                            posY = posY + 38;
                            g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 10;
                            posY = posY - 38;
                            step++;

                        

                        } else if(step == 6) {
                            posX = posX - 18;
                            posY = posY + 16;
                            g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT|Graphics.TOP);

                            for(int j = 0; j < owner.playerShots.size(); j++) {

                                if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                                    g,
                                    posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(j)).x - 2,
                                    ((Missile) owner.playerShots.elementAt(j)).y - 10,
                                    5, 8)) {
                                    owner.playerShots.removeElementAt(j--);

                                    remaining--;
                                    if(remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }


                            if (active && !owner.respawning && !owner.inputLocked
                                    && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                    owner.damage += 2;
                                    owner.hitFlash = true;
                                    active = false;
                                    finished = true;
                                    if (owner.damage > 10) owner.inputLocked = true;
                                }


                            posX = posX + 18;
                            posY = posY - 16;
                            step++;

                            // The net shift of 12 left and 6 down is the reverse of phase 1's.
                            onFirstLeg = false;
                            posX = posX - 12;
                            posY = posY + 6;


                        }
                    }
                } else {
                    // Fly-out: frame 4, 4 right and 4 up per call.
                    g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT|Graphics.TOP);

                    for(int j = 0; j < owner.playerShots.size(); j++) {

                        if(active && !owner.respawning && !owner.inputLocked && owner.collides(
                            g,
                            posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(j)).x - 2,
                            ((Missile) owner.playerShots.elementAt(j)).y - 10,
                            5, 8)) {
                            owner.playerShots.removeElementAt(j--);

                            remaining--;
                            if(remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }


                    if (active && !owner.respawning && !owner.inputLocked
                            && owner.collides(g, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) owner.inputLocked = true;
                        }


                    posX = posX + 4;
                    posY = posY - 4;

                }
            }
        }

        // This runs on every call once finished is set, whether or not active is still true.
        // drawExplosion is called each tick from then on, not just once.
        if(finished) {
            // Offset (-8, -5), the same as in the other patterns.
            drawExplosion(g, 0, -8, -5);
        }
    }

    /**
     * One enemy plane. It flies a straight entry run for its stage, turns through a fixed series of
     * one-frame steps, then falls straight down until it is shot down or touches the player. Shots,
     * player position, damage and sprites all live on owner.
     */
    // How drawStage uses the shared fields:
    /**
     * posX and posY are the sprite's top-left corner, because every drawImage here uses anchor 20,
     * which is Graphics.TOP | Graphics.LEFT.
     */
    // step:
    /**
     * Indexes the turn frames. Each stage expects it to be 1 when the entry run ends. With any
     * other value no turn branch matches, and the enemy stays where it is, undrawn.
     */
    // remaining:
    /**
     * Shot hits still needed. The enemy ends at 0 or below.
     */
    // onFirstLeg:
    /**
     * While true, the enemy follows the stage path. Once false, it takes the straight 4 px fall,
     * and collisions are still checked there.
     */
    // atEdge:
    /**
     * Set when the entry run passes its stage's x limit. It is never cleared here, so the entry
     * run never resumes.
     */
    // active:
    /**
     * The only gate for movement and collision. It is tested at the top of each call, and again
     * by each shot and player check, so a kill ends the checks in the same call.
     */
    // finished:
    /**
     * Set by a kill or by touching the player. It is never cleared here.
     */
    // Moves and draws the enemy along the path for the given stage, checking it against the player's shots and the player.
    final void drawStage(Graphics graphics, int stage) {
        // Counted first, even when the enemy is inactive.
        ticks++;
        // A kill or player hit later in this call clears active, so the shot and player checks
        // after it pass the enemy by, but the rest of the chosen branch, the move included, still
        // runs this frame.
        if (active) {
            // Stage 1 has no entry run and no turn: frame 7 falls 4 px per call from the first
            // call, with no end test.
            if (stage == 1) {
                graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                // Each shot that overlaps the enemy is removed and costs one point of remaining.
                // Once remaining is below 1 the enemy is gone, and the later shots pass it by.
                for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                    // Shots and player are ignored while owner.respawning or owner.inputLocked
                    // is set. The shot's box starts 2 px left of and 10 px above its x, y and is 5
                    // by 8: a missile at (50, 100) gives a box from (48, 90).
                    if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                            ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                        owner.playerShots.removeElementAt(shot--);
                        remaining--;
                        if (remaining < 1) {
                            active = false;
                            finished = true;
                        }
                    }
                }
                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                    owner.damage += 2;
                    owner.hitFlash = true;
                    active = false;
                    finished = true;
                    if (owner.damage > 10) {
                        owner.inputLocked = true;
                    }
                }
                posY += 4;
            } else if (stage == 2) {
                // Stage 2 is a diagonal entry followed by a single jump into the fall, with no
                // turn frames.
                if (onFirstLeg) {
                    // Entry: frame 8, 4 left and 4 down per call while posX is above 80. From 120
                    // that is 10 draws, ending at 80.
                    if (posX > 80 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame8, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot--);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) {
                                owner.inputLocked = true;
                            }
                        }
                        posX -= 4;
                        posY += 4;
                    } else {
                        atEdge = true;
                    }
                    // Nothing is drawn on the call in which the run ends: the enemy jumps 6 left
                    // and 10 down and falls from the next call.
                    if (atEdge) {
                        posX -= 6;
                        posY += 10;
                        onFirstLeg = false;
                    }
                } else {
                    // The falling leg, the same in stages 2 to 7: frame 7, 4 px down per call,
                    // with no end test.
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot--);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                // Stage 3 enters with frame 1, 4 px left per call while posX is above 92.
                if (onFirstLeg) {
                    if (posX > 92 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame1, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot--);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                    // Unlike animate, this keeps the turn offset instead of undoing it. From
                    // anchor (92, 50) the frame is drawn at (80, 56), and the fall starts at (74,
                    // 66): 18 left and 16 down in all.
                    if (atEdge && step == 1) {
                        posX -= 12;
                        posY += 6;
                        graphics.drawImage(owner.activePlaneFrame8, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot--);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                            owner.damage += 2;
                            owner.hitFlash = true;
                            active = false;
                            finished = true;
                            if (owner.damage > 10) {
                                owner.inputLocked = true;
                            }
                        }
                        // Clearing onFirstLeg is what hands over to the fall; step is not read
                        // again in this stage.
                        step++;
                        onFirstLeg = false;
                        posX -= 6;
                        posY += 10;
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot--);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                // Stage 4 enters with frame 2, 4 left and 4 up per call, while posX is above 104.
                if (onFirstLeg) {
                    if (posX > 104 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame2, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot--);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                    if (atEdge) {
                        // The offsets of both steps are kept. From (104, 60): frame 1 at (94, 56),
                        // frame 8 at (82, 62), and the fall starts at (74, 72).
                        if (step == 1) {
                            posX -= 10;
                            posY -= 4;
                            graphics.drawImage(owner.activePlaneFrame1, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            // step advances with no move back, so the next step starts from here.
                            step++;
                        } else if (step == 2) {
                            posX -= 12;
                            posY += 6;
                            graphics.drawImage(owner.activePlaneFrame8, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            // onFirstLeg is cleared after step 2, so stage 4 shows only two turn
                            // frames.
                            step++;
                            onFirstLeg = false;
                            posX -= 8;
                            posY += 10;
                        }
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot--);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                // Stage 5 enters with frame 4, 4 right and 4 up per call, while posX is below 88.
                if (onFirstLeg) {
                    if (posX < 88 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame4, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot--);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                    if (atEdge) {
                        // Step 1 moves (+5, -11) to draw, then moves a further (+12, -6) before
                        // step 2. From (88, 100) the frames land at (93, 89), (99, 72), (89, 68)
                        // and (77, 74), and the fall starts at (74, 84).
                        if (step == 1) {
                            posX += 5;
                            posY -= 11;
                            graphics.drawImage(owner.activePlaneFrame3, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            // This extra move is kept, so step 2 starts 17 right and 17 up from
                            // where step 1 began.
                            posX += 12;
                            posY -= 6;
                            step++;
                        } else if (step == 2) {
                            posX -= 6;
                            posY -= 11;
                            graphics.drawImage(owner.activePlaneFrame2, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                            onFirstLeg = false;
                            posX -= 3;
                            posY += 10;
                        }
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot--);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                // Stage 6 enters with frame 5, 4 px right per call while posX is below 92.
                if (onFirstLeg) {
                    if (posX < 92 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame5, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot--);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                    if (atEdge) {
                        // Five kept steps: from (92, 60) the frames land at (103, 54), (108, 43),
                        // (102, 32), (92, 28) and (80, 34), and the fall starts at (74, 44).
                        if (step == 1) {
                            posX += 11;
                            posY -= 6;
                            graphics.drawImage(owner.activePlaneFrame4, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            step++;
                            // When the entry stops exactly on its limit (92, 104, 88 and 92),
                            // stages 3 to 6 all start their fall at x 74; stage 7, from 80, starts
                            // at 73.
                            onFirstLeg = false;
                            posX -= 6;
                            posY += 10;
                        }
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot--);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                // Stage 7 enters with frame 6, 4 right and 4 down per call while posX is below 80.
                if (onFirstLeg) {
                    if (posX < 80 && !atEdge) {
                        graphics.drawImage(owner.activePlaneFrame6, posX, posY, 20);
                        for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                    ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                owner.playerShots.removeElementAt(shot--);
                                remaining--;
                                if (remaining < 1) {
                                    active = false;
                                    finished = true;
                                }
                            }
                        }
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                    if (atEdge) {
                        // Six kept steps: from (80, 60) the frames land at (91, 54), (102, 48),
                        // (107, 37), (101, 26), (91, 22) and (79, 28), and the fall starts at (73,
                        // 38).
                        if (step == 1) {
                            posX += 11;
                            posY -= 6;
                            graphics.drawImage(owner.activePlaneFrame5, posX, posY, 20);
                            for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
                                if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                        ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                                    owner.playerShots.removeElementAt(shot--);
                                    remaining--;
                                    if (remaining < 1) {
                                        active = false;
                                        finished = true;
                                    }
                                }
                            }
                            if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
                                owner.damage += 2;
                                owner.hitFlash = true;
                                active = false;
                                finished = true;
                                if (owner.damage > 10) {
                                    owner.inputLocked = true;
                                }
                            }
                            // After the last step, the fall takes over on the next call.
                            step++;
                            onFirstLeg = false;
                            posX -= 6;
                            posY += 10;
                        }
                    }
                } else {
                    graphics.drawImage(owner.activePlaneFrame7, posX, posY, 20);
                    for (int shot = 0; shot < owner.playerShots.size(); shot++) {
                        if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18,
                                ((Missile) owner.playerShots.elementAt(shot)).x - 2, ((Missile) owner.playerShots.elementAt(shot)).y - 10, 5, 8)) {
                            owner.playerShots.removeElementAt(shot--);
                            remaining--;
                            if (remaining < 1) {
                                active = false;
                                finished = true;
                            }
                        }
                    }
                    if (active && !owner.respawning && !owner.inputLocked && owner.collides(graphics, posX + 2, posY + 2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
        if (finished) {
            drawExplosion(graphics, 0, -8, -5);
        }
    }

    /**
     * An enemy plane flying one of five patterns picked by the phase argument: straight down, or a
     * first leg followed by a one-time turn and then straight down. All movement happens inside
     * drawAnimation, one step per call, so every speed here is in pixels per call.
     */
    // How drawAnimation uses the shared fields:
    // step:
    /**
     * Read only in phases 3 and 4, where the turn runs while it is 1.
     */
    // remaining:
    /**
     * Shot hits left before the enemy ends; each overlapping shot costs one.
     */
    // onFirstLeg:
    /**
     * True only during the first leg of phases 2 to 5; each turn clears it. It does not gate the
     * collision checks, which run in every branch that draws.
     */
    // atEdge:
    /**
     * Set when the first leg ends. In phases 3 and 4 it keeps the turn logic running.
     */
    // active:
    /**
     * The flight blocks run only while this is true. It is cleared together with setting finished.
     */
    // Draws the enemy, moves it along the flight pattern given by phase and checks it against shots and the player.
    final void drawAnimation(Graphics graphics, int phase) {
        // Counted first. Every branch below also tests active, so an inactive enemy only plays its
        // explosion.
        this.ticks++;
        // Phase 1 falls straight down with frame 7, 4 px per call, from the first call.
        if (this.active && phase == 1) {
            graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
            for (int j = 0; j < this.owner.playerShots.size(); j++) {
                // The enemy box is 18x18, inset 2 px from posX and posY. A shot box is 5x8,
                // starting 2 px left of and 10 px above the shot's x and y. Shot hits are ignored
                // while respawning or inputLocked is set.
                if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                    this.owner.playerShots.removeElementAt(j--);
                    this.remaining--;
                    if (this.remaining < 1) {
                        this.active = false;
                        this.finished = true;
                    }
                }
            }
            if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                this.owner.damage += 2;
                this.owner.hitFlash = true;
                this.active = false;
                this.finished = true;
                if (this.owner.damage > 10) {
                    this.owner.inputLocked = true;
                }
            }
            this.posY += 4;
        } else if (this.active && phase == 2) {
            if (this.onFirstLeg) {
                // Phase 2 entry: frame 8, 4 left and 4 down per call while posX is above 108.
                if (this.posX > 108 && !this.atEdge) {
                    graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j--);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                    // On the call in which the entry ends, frame 8 is drawn and tested once more
                    // at the current anchor before the jump.
                    graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j--);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if (this.owner.damage > 10) {
                            this.owner.inputLocked = true;
                        }
                    }
                    // The checks above use the position before the jump. The enemy then jumps 6 px
                    // left and 10 px down and onFirstLeg is cleared, so every later call takes the
                    // straight-down branch with frame7.
                    this.atEdge = true;
                    this.posX -= 6;
                    this.posY += 10;
                    this.onFirstLeg = false;
                }
            } else {
                graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                for (int j = 0; j < this.owner.playerShots.size(); j++) {
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(j--);
                        this.remaining--;
                        if (this.remaining < 1) {
                            this.active = false;
                            this.finished = true;
                        }
                    }
                }
                if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
            if (this.onFirstLeg) {
                // Phase 3 entry: frame 1, 4 px left per call while posX is above 148.
                if (this.posX > 148 && !this.atEdge) {
                    graphics.drawImage(this.owner.activePlaneFrame1, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j--);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                    this.atEdge = true;
                }
                if (this.atEdge) {
                    // The offset is kept. From anchor (148, 40) the frame is drawn at (136, 46),
                    // and the fall starts at (130, 56), 18 left and 16 down.
                    if (this.step == 1) {
                        this.posX -= 12;
                        this.posY += 6;
                        graphics.drawImage(this.owner.activePlaneFrame8, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                        for (int j = 0; j < this.owner.playerShots.size(); j++) {
                            if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                                this.owner.playerShots.removeElementAt(j--);
                                this.remaining--;
                                if (this.remaining < 1) {
                                    this.active = false;
                                    this.finished = true;
                                }
                            }
                        }
                        if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                            this.owner.damage += 2;
                            this.owner.hitFlash = true;
                            this.active = false;
                            this.finished = true;
                            if (this.owner.damage > 10) {
                                this.owner.inputLocked = true;
                            }
                        }
                        this.step++;
                        this.onFirstLeg = false;
                        this.posX -= 6;
                        this.posY += 10;
                    }
                }
            } else {
                graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                for (int j = 0; j < this.owner.playerShots.size(); j++) {
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(j--);
                        this.remaining--;
                        if (this.remaining < 1) {
                            this.active = false;
                            this.finished = true;
                        }
                    }
                }
                if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
            if (this.onFirstLeg) {
                // Phase 4 entry: frame 5, 4 px right per call while posX is below 4. From -8 it
                // draws at -8, -4 and 0, and turns on the call in which posX reaches 4.
                if (this.posX < 4 && !this.atEdge) {
                    graphics.drawImage(this.owner.activePlaneFrame5, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j--);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                    // Mirror of phase 3: from (4, 40) the frame is drawn at (16, 46), and the fall
                    // starts at (22, 56), 18 right and 16 down.
                    if (this.step == 1) {
                        this.posX += 12;
                        this.posY += 6;
                        graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                        for (int j = 0; j < this.owner.playerShots.size(); j++) {
                            if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                                this.owner.playerShots.removeElementAt(j--);
                                this.remaining--;
                                if (this.remaining < 1) {
                                    this.active = false;
                                    this.finished = true;
                                }
                            }
                        }
                        if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                            this.owner.damage += 2;
                            this.owner.hitFlash = true;
                            this.active = false;
                            this.finished = true;
                            if (this.owner.damage > 10) {
                                this.owner.inputLocked = true;
                            }
                        }
                        this.step++;
                        this.onFirstLeg = false;
                        this.posX += 6;
                        this.posY += 10;
                    }
                }
            } else {
                graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                for (int j = 0; j < this.owner.playerShots.size(); j++) {
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(j--);
                        this.remaining--;
                        if (this.remaining < 1) {
                            this.active = false;
                            this.finished = true;
                        }
                    }
                }
                if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
            if (this.onFirstLeg) {
                // Phase 5 entry: frame 6, 4 right and 4 down per call while posX is below 44.
                if (this.posX < 44 && !this.atEdge) {
                    graphics.drawImage(this.owner.activePlaneFrame6, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                    for (int j = 0; j < this.owner.playerShots.size(); j++) {
                        if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j--);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
                        if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                            this.owner.playerShots.removeElementAt(j--);
                            this.remaining--;
                            if (this.remaining < 1) {
                                this.active = false;
                                this.finished = true;
                            }
                        }
                    }
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
                        this.owner.damage += 2;
                        this.owner.hitFlash = true;
                        this.active = false;
                        this.finished = true;
                        if (this.owner.damage > 10) {
                            this.owner.inputLocked = true;
                        }
                    }
                    // Mirror of phase 2's switch: a last frame 6 at the anchor, then a jump 6
                    // right and 10 down into the fall.
                    this.atEdge = true;
                    this.posX += 6;
                    this.posY += 10;
                    this.onFirstLeg = false;
                }
            } else {
                // The fall, the same in phases 2 to 5: frame 7, 4 px down per call.
                graphics.drawImage(this.owner.activePlaneFrame7, this.posX, this.posY, Graphics.TOP | Graphics.LEFT);
                for (int j = 0; j < this.owner.playerShots.size(); j++) {
                    if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, ((Missile) this.owner.playerShots.elementAt(j)).x - 2, ((Missile) this.owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
                        this.owner.playerShots.removeElementAt(j--);
                        this.remaining--;
                        if (this.remaining < 1) {
                            this.active = false;
                            this.finished = true;
                        }
                    }
                }
                if (this.active && !this.owner.respawning && !this.owner.inputLocked && this.owner.collides(graphics, this.posX + 2, this.posY + 2, 18, 18, this.owner.playerX + 4, this.owner.playerY + 10, 15, 12)) {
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
        if (this.finished) {
            drawExplosion(graphics, 0, -8, -5);
        }
    }

	// Enemy plane: per-frame painting, movement along its flight path and collision checks
	// against the player's shots and the player's plane.
	// How paintFrame uses the shared fields:
	// posX, posY:
	/**
	 * Top-left corner of the sprite, since every draw here uses LEFT | TOP anchoring. The
	 * collision box sits 2 px inside this corner.
	 */
	// side:
	/**
	 * Zero selects the first flight path. Any other value, negative included, selects the mirrored
	 * path, where every x movement is negated. This class never changes it.
	 */
	// ticks:
	/**
	 * Counts every call to paintFrame, including calls made while the plane is inactive.
	 */
	// active:
	/**
	 * Gates all drawing, movement and collision. Clearing it mid-frame ends this frame's shot and
	 * ram checks; the rest of the current frame still runs.
	 */
	// finished:
	/**
	 * Set together with clearing active, either by the last needed shot hit or by a ram. Nothing
	 * in this class resets it.
	 */
	// remaining:
	/**
	 * Shot hits still needed. Each hit takes one, and the plane is finished once this drops below
	 * 1. A ram finishes it whatever the count.
	 */
	// onFirstLeg:
	/**
	 * True through the diagonal approach and the loop. It is cleared when the plane switches to
	 * its straight exit leg, and from then on only the thisPath chains below move it.
	 */
	// atEdge:
	/**
	 * Set once the approach passes posY 100. While it is set, the switch on step draws and moves
	 * the plane.
	 */
	// step:
	final void paintFrame(Graphics g, int thisPath) {
		
		// Counted first; the explosion below advances on this count.
		++ticks;
		
		if(active) {
			
			// side == 0 takes this branch. The branch after it is the same flight with x
			// mirrored.
			if(side == 0) {

				// While onFirstLeg holds, the plane is on its approach or in the loop.
				if(onFirstLeg) {
					
					// The approach ends once posY passes 100, except for path 8, which stays on
					// the approach for good. Path 7 skips the loop: it jumps 4 right and 11 down
					// and goes straight to its exit leg, drawing nothing in that call.
					if(posY>100&&thisPath!=8){
						if(thisPath==7){
							onFirstLeg = false;
							posX+=4;
							posY+=11;
						}
						else
							atEdge = true;
					}
					else {
					
						// Approach: frame 6, 3 right and 4 down per call. From (0, -20) that is 31
						// draws, after which the anchor is (93, 104).
						g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						// The shot box is 5x8, starting 2 left of and 10 above the missile's x,y.
						// The plane box is 18x18. No hits count while the player respawns or input
						// is locked.
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j--);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						// A touch ends the plane whatever remaining is, and costs the player 2.
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
												
								owner.inputLocked = true;
							}
						}
						
						posX+=3;
						posY+=4;
					}
					
					// Loop manoeuvre: one frame of the loop per step
					if(atEdge) {
						
						// Execution starts at case 1, the last one written, because step begins at
						// 1. Each case applies its offset and draws and tests there. It then
						// either undoes the offset and moves on, or, for the path whose number is
						// 7 minus step, keeps the offset and leaves for that path's exit leg. Path
						// 6 leaves after step 1, path 1 after step 6.
						switch(step) {
						
							// Step 6, 22 left and 1 down. A path outside 1 to 8 reaches step 7
							// here, where no case matches, and the plane stays at the edge
							// undrawn.
							case 6:
								posX -= 22;
								posY++;
								
								g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j--);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										owner.inputLocked = true;
									}
								}
								
								// Path 1 is the last to leave, at step 6. The offset is kept and
								// onFirstLeg is cleared, so the exit branch moves the plane from
								// the next frame on.
								if(thisPath == 1) {
									step = 1;
									atEdge = false;
									onFirstLeg = false;
								}
								else  {
									
									posX += 22;
									posY -= 1;
									
									++step;
								}
								
							break;
							
							// Step 5, 26 left and 12 down; path 2 exits here.
							case 5:
								posX -= 26;
								posY += 12;
								
								g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j--);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}

								if(thisPath == 2) {
									step = 1;
									atEdge = false;
									onFirstLeg = false;
								}
								else  {
									
									posX += 26;
									posY -= 12;
									
									++step;
								}
								
								
							break;
							
							// Step 4, 21 left and 24 down; path 3 exits here.
							case 4:
								posX -= 21;
								posY += 24;
								
								g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j--);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}

								if(thisPath == 3) {
									step = 1;
									atEdge = false;
									onFirstLeg = false;
								}
								else  {
									
									posX += 21;
									posY -= 24;
									
									++step;
								}
								
							break;
							
							// Step 3, 10 left and 28 down; path 4 exits here. From anchor (93,
							// 104), path 4 draws at (100, 116), (94, 126) and (83, 132), then
							// exits from (83, 132).
							case 3:
								posX -= 10;
								posY += 28;
								
								g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j--);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}

								if(thisPath == 4) {
									step = 1;
									atEdge = false;
									onFirstLeg = false;
								}
								else  {
									
									posX += 10;
									posY -= 28;
									
									++step;
								}
								
							break;
							
							// Step 2, 1 right and 22 down; path 5 exits here.
							case 2:
								posX += 1;
								posY += 22;
								
								g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j--);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}

								if(thisPath == 5) {
									step = 1;
									atEdge = false;
									onFirstLeg = false;
								}
								else  {
									
									posX--;
									posY -= 22;
									
									++step;
								}
								
							break;
							
							// Step 1, 7 right and 12 down; path 6 exits here, after a single loop
							// frame.
							case 1:
								posX += 7;
								posY += 12;
	
								g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j--);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}
	
								if(thisPath == 6){
									step = 1;
									atEdge = false;
									onFirstLeg = false;
								}
								else {
									
									posX -= 7;
									posY -= 12;
									
									++step;
								}
							
							break;
						}
					}
				}

				
				else {
					
					// Exit legs move 5 px per call with no end test. The direction follows how far
					// the loop got: path 7 goes down, 6 down-left, 5 left, 4 up-left, 3 up, 2
					// up-right and 1 right.
					if(thisPath == 7){

						g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j--);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
								
								owner.inputLocked = true;
							}
						}
						posY += 5;
					}
					else if(thisPath == 6){
						
						g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j--);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
								
								owner.inputLocked = true;
							}
						}

						posX -= 5;
						posY += 5;
					}
					else if(thisPath == 5){
						
						g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j--);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
								
								owner.inputLocked = true;
							}
						}

						posX -= 5;
					}
					else if(thisPath == 4){
						
						g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j--);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
								
								owner.inputLocked = true;
							}
						}

						posX -= 5;
						posY -= 5;
					}
					else if(thisPath == 3){
						
						g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j--);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
								
								owner.inputLocked = true;
							}
						}

						posY -= 5;
					}
					else if(thisPath == 2){
						
						g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j--);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
								
								owner.inputLocked = true;
							}
						}

						posX += 5;
						posY -= 5;
					}
					else if(thisPath == 1){
						
						g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j--);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
								
								owner.inputLocked = true;
							}
						}

						posX += 5;
					}
				}
			}
			
			// Mirrored flight path
			else if(onFirstLeg) {
				
				// Mirrored approach: frame 8, 3 left and 4 down per call. Here path 7 jumps 4 left
				// and 11 down into its exit.
				if(posY>100&&thisPath!=8){
					if(thisPath==7){
						onFirstLeg = false;
						posX-=4;
						posY+=11;
					}
					else
						atEdge = true;
				}
				else {
				
					g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j--);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
					
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
											
							owner.inputLocked = true;
						}
					}
					
					posX-=3;
					posY+=4;
				}
				
				// Loop manoeuvre: one frame of the loop per step
				if(atEdge) {
					
					// The mirrored loop uses the same steps with x negated: step 1 (-7, +12), 2
					// (-1, +22), 3 (+10, +28), 4 (+21, +24), 5 (+26, +12), 6 (+22, +1). Each path
					// exits at the same step as on side 0.
					switch(step) {
					
						case 6:
							posX += 22;
							posY++;
							
							g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT | Graphics.TOP);
							
							for(int j = 0; j < owner.playerShots.size() ; j++){
								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j--);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
								owner.damage += 2;
								owner.hitFlash = true;
								active = false;
								finished = true;
								if(owner.damage > 10) {
									owner.inputLocked = true;
								}
							}
							
							if(thisPath == 1) {
								step = 1;
								atEdge = false;
								onFirstLeg = false;
							}
							else  {
								
								posX -= 22;
								posY -= 1;
								
								++step;
							}
							
						break;
						
						case 5:
							posX += 26;
							posY += 12;
							
							g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT | Graphics.TOP);
							
							for(int j = 0; j < owner.playerShots.size() ; j++){
								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j--);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
								owner.damage += 2;
								owner.hitFlash = true;
								active = false;
								finished = true;
								if(owner.damage > 10) {
									owner.inputLocked = true;
								}
							}

							if(thisPath == 2) {
								step = 1;
								atEdge = false;
								onFirstLeg = false;
							}
							else  {
								
								posX -= 26;
								posY -= 12;
								
								++step;
							}
							
						break;
						
						case 4:
							posX += 21;
							posY += 24;
							
							g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT | Graphics.TOP);
							
							for(int j = 0; j < owner.playerShots.size() ; j++){
								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j--);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
								owner.damage += 2;
								owner.hitFlash = true;
								active = false;
								finished = true;
								if(owner.damage > 10) {
									owner.inputLocked = true;
								}
							}

							if(thisPath == 3) {
								step = 1;
								atEdge = false;
								onFirstLeg = false;
							}
							else  {
								
								posX -= 21;
								posY -= 24;
								
								++step;
							}
							
						break;
						
						case 3:
							posX += 10;
							posY += 28;
							
							g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT | Graphics.TOP);
							
							for(int j = 0; j < owner.playerShots.size() ; j++){
								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j--);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
								owner.damage += 2;
								owner.hitFlash = true;
								active = false;
								finished = true;
								if(owner.damage > 10) {
									owner.inputLocked = true;
								}
							}

							if(thisPath == 4) {
								step = 1;
								atEdge = false;
								onFirstLeg = false;
							}
							else  {
								
								posX -= 10;
								posY -= 28;
								
								++step;
							}
							
						break;
						
						case 2:
							posX--;
							posY += 22;
							
							g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT | Graphics.TOP);
							
							for(int j = 0; j < owner.playerShots.size() ; j++){
								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j--);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
								owner.damage += 2;
								owner.hitFlash = true;
								active = false;
								finished = true;
								if(owner.damage > 10) {
									owner.inputLocked = true;
								}
							}

							if(thisPath == 5) {
								step = 1;
								atEdge = false;
								onFirstLeg = false;
							}
							else  {
								
								posX++;
								posY -= 22;
								
								++step;
							}
							
						break;
						
						case 1:
							posX -= 7;
							posY += 12;

							g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT | Graphics.TOP);
							
							for(int j = 0; j < owner.playerShots.size() ; j++){
								if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j--);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
								owner.damage += 2;
								owner.hitFlash = true;
								active = false;
								finished = true;
								if(owner.damage > 10) {
									owner.inputLocked = true;
								}
							}

							if(thisPath == 6){
								step = 1;
								atEdge = false;
								onFirstLeg = false;
							}
							else {
								
								posX += 7;
								posY -= 12;
								
								++step;
							}
						
						break;
					}
				}
			}
			
			else {
				
				// Mirrored exits, each 5 px per call: path 7 goes down, 6 down-right, 5 right, 4
				// up-right, 3 up, 2 up-left and 1 left.
				if(thisPath == 7){

					g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j--);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
							owner.inputLocked = true;
						}
					}
					posY += 5;
				}
				else if(thisPath == 6){
					
					g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j--);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
							owner.inputLocked = true;
						}
					}

					posX += 5;
					posY += 5;
				}
				else if(thisPath == 5){
					
					g.drawImage(owner.activePlaneFrame5, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j--);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
							owner.inputLocked = true;
						}
					}

					posX += 5;
				}
				else if(thisPath == 4){
					
					g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j--);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
							owner.inputLocked = true;
						}
					}

					posX += 5;
					posY -= 5;
				}
				else if(thisPath == 3){
					
					g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j--);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
							owner.inputLocked = true;
						}
					}

					posY -= 5;
				}
				else if(thisPath == 2){
					
					g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j--);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
							owner.inputLocked = true;
						}
					}

					posX -= 5;
					posY -= 5;
				}
				else if(thisPath == 1){
					
					g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j--);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(active && !owner.respawning && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
							owner.inputLocked = true;
						}
					}

					posX -= 5;
				}
			}
					
		}
		
		if(finished == true)
		{
			drawExplosion(g, 0, -8, -5);
		}
	}

  /**
   * One member of an enemy formation that flies an arc: a diagonal dive down to y = 100, a
   * three-frame turn, then a diagonal climb. Each paint call both draws it and advances it one
   * frame.
   */
  // How paint uses the shared fields:
  // owner:
  /**
   * Game screen whose shot list, player position, damage and flags this member reads and changes.
   */
  // posX:
  /** Left edge of this member's sprite. */
  // posY:
  /** Top edge of this member's sprite. */
  // side:
  /** Selects the arc: 0 flies the first arc, any other value the mirrored one. */
  // step:
  /** Stage (1 to 3) of the turn drawn once the dive has reached the bottom. */
  // ticks:
  /** Counts calls to paint. */
  // remaining:
  /** Shots still needed to destroy this member. */
  // onFirstLeg:
  /** Whether this member is on its downward leg. */
  // atEdge:
  /** Whether the downward leg has reached the bottom and the turn is drawn. */
  // active:
  /** True while visible, moving, and collision-eligible. */
  // finished:
  /** True once destroyed or crashed into the player. */
  final void paint(Graphics g) {
    // Counted first, on every call.
    ticks++;
    if (active) {
      if (side == 0) {
        if (onFirstLeg) {
          // Dive: frame 6, 3 right and 5 down per call while posY is 100 or less. From (0, -20)
          // that is 25 draws, leaving the anchor at (75, 105).
          if (posY <= 100) {
            g.drawImage(owner.activePlaneFrame6, posX, posY, 20);
            // A shot's box (x-2, y-10, 5x8) is tested against the member's (posX+2, posY+2,
            // 18x18). Each hit consumes the shot and one point of remaining. No collisions are
            // tested while the player respawns or input is locked.
            for (int i = 0; i < owner.playerShots.size(); i++) {
              if (active && !owner.respawning && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      ((Missile) owner.playerShots.elementAt(i)).x - 2,
                      ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                owner.playerShots.removeElementAt(i--);
                remaining--;
                if (remaining < 1) {
                  active = false;
                  finished = true;
                }
              }
            }
            // A touch ends this member whatever remaining is, costs the player 2 and flashes the
            // player.
            if (active && !owner.respawning && !owner.inputLocked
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
            posX += 3;
            posY += 5;
          } else {
            // This is set on the first frame past the bottom, and stage 1 runs in that same call.
            // posY does not change during stages 1 and 2, so this keeps being set until stage 3
            // clears onFirstLeg.
            atEdge = true;
          }
          // Turn: each stage offsets the anchor, draws and tests there, then moves back. From (75,
          // 105), side 0 draws at (79, 116), (76, 123) and (64, 127), and the climb then starts at
          // (55, 124).
          if (atEdge) {
            if (step == 1) {
              posX += 4;
              posY += 11;
              g.drawImage(owner.activePlaneFrame7, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (active && !owner.respawning && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((Missile) owner.playerShots.elementAt(i)).x - 2,
                        ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i--);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (active && !owner.respawning && !owner.inputLocked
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
              // One stage per call.
              step++;
            } else if (step == 2) {
              posX++;
              posY += 18;
              g.drawImage(owner.activePlaneFrame8, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (active && !owner.respawning && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((Missile) owner.playerShots.elementAt(i)).x - 2,
                        ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i--);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (active && !owner.respawning && !owner.inputLocked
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
                if (active && !owner.respawning && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((Missile) owner.playerShots.elementAt(i)).x - 2,
                        ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i--);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (active && !owner.respawning && !owner.inputLocked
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
              // step and atEdge go back to their starting values before the climb.
              step = 1;
              atEdge = false;
              onFirstLeg = false;
              // The turn's net move: 20 left and 19 down from the anchor.
              posY += 19;
              posX -= 20;
            }
          }
        }
        else {
          // Climb: frame 2, 4 left and 4 up per call while posY is above -100. From (55, 124) that
          // takes 56 calls and ends at (-169, -100), where the member stays undrawn.
          if (posY > -100) {
            g.drawImage(owner.activePlaneFrame2, posX, posY, 20);
            for (int i = 0; i < owner.playerShots.size(); i++) {
              if (active && !owner.respawning && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      ((Missile) owner.playerShots.elementAt(i)).x - 2,
                      ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                owner.playerShots.removeElementAt(i--);
                remaining--;
                if (remaining < 1) {
                  active = false;
                  finished = true;
                }
              }
            }
            if (active && !owner.respawning && !owner.inputLocked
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
        if (onFirstLeg) {
          if (posY <= 100) {
            // Mirrored dive: frame 8, 3 left and 5 down per call.
            g.drawImage(owner.activePlaneFrame8, posX, posY, 20);
            for (int i = 0; i < owner.playerShots.size(); i++) {
              if (active && !owner.respawning && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      ((Missile) owner.playerShots.elementAt(i)).x - 2,
                      ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                owner.playerShots.removeElementAt(i--);
                remaining--;
                if (remaining < 1) {
                  active = false;
                  finished = true;
                }
              }
            }
            if (active && !owner.respawning && !owner.inputLocked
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
          // Mirrored turn: from (100, 105) the frames land at (96, 116), (99, 123) and (111, 127),
          // and the climb starts at (120, 124).
          if (atEdge) {
            if (step == 1) {
              posX -= 4;
              posY += 11;
              g.drawImage(owner.activePlaneFrame7, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (active && !owner.respawning && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((Missile) owner.playerShots.elementAt(i)).x - 2,
                        ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i--);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (active && !owner.respawning && !owner.inputLocked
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
              g.drawImage(owner.activePlaneFrame6, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (active && !owner.respawning && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((Missile) owner.playerShots.elementAt(i)).x - 2,
                        ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i--);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (active && !owner.respawning && !owner.inputLocked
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
              g.drawImage(owner.activePlaneFrame5, posX, posY, 20);
              for (int i = 0; i < owner.playerShots.size(); i++) {
                if (active && !owner.respawning && !owner.inputLocked
                    && owner.collides(g, posX + 2, posY + 2, 18, 18,
                        ((Missile) owner.playerShots.elementAt(i)).x - 2,
                        ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                  owner.playerShots.removeElementAt(i--);
                  remaining--;
                  if (remaining < 1) {
                    active = false;
                    finished = true;
                  }
                }
              }
              if (active && !owner.respawning && !owner.inputLocked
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
              onFirstLeg = false;
              // This mirrored turn nets (+20, +19).
              posY += 19;
              posX += 20;
            }
          }
        }
        else {
          if (posY > -29) {
            // Mirrored climb: frame 4, 4 right and 4 up per call.
            g.drawImage(owner.activePlaneFrame4, posX, posY, 20);
            for (int i = 0; i < owner.playerShots.size(); i++) {
              if (active && !owner.respawning && !owner.inputLocked
                  && owner.collides(g, posX + 2, posY + 2, 18, 18,
                      ((Missile) owner.playerShots.elementAt(i)).x - 2,
                      ((Missile) owner.playerShots.elementAt(i)).y - 10, 5, 8)) {
                owner.playerShots.removeElementAt(i--);
                remaining--;
                if (remaining < 1) {
                  active = false;
                  finished = true;
                }
              }
            }
            if (active && !owner.respawning && !owner.inputLocked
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
            // onFirstLeg stays false, so every later frame fails the test above and lands here
            // again, and the member waits at this point undrawn. For example, a dive from -29
            // passes 100 after 26 frames (-29 + 26*5 = 101). The turn leaves it at 120, and the
            // climb takes 38 frames (120 - 38*4 = -32) to get back here.
            posX = 174;
            posY = -29;
          } //jump to the fixed start point above the screen
        }
      }
    }
    // This runs on every paint once the member is finished, including after active is cleared, so
    // drawExplosion keeps being called after the member stops moving.
    if (finished) {
      drawExplosion(g, 0, -8, -5);
    }
  }
}
