/*
 * Runs a vertical scrolling shooter on a full-screen canvas, and every step of the game happens
 * inside paint. The first paints run a staged loader that loads one batch of images and sprites
 * per call. After that, each paint is one game frame: it scrolls two stacked copies of a tile map,
 * spawns and draws enemy waves, choppers, a bomber and a boss through ArcEnemy and EnemyShip
 * objects, moves the player through the inner PlayerSprite, and updates shots, hazards, pickups
 * and the HUD. keyPressed only sets the flags and counters that the next paint reads, and it
 * drives the menu, briefing and end-screen flow. Everything is shared through instance fields, so
 * the rate of repaints sets the game's pace.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * Extends FullCanvas so the game draws over the whole display. The screen size is read once in the
 * constructor, while map and scenery culling use a fixed bottom edge of 208.
 */
public final class GameScreen extends FullCanvas
{
    /**
     * Overlap test for two axis-aligned boxes with inclusive edges, so boxes that only touch still
     * count as a hit. Example: (0,0,10,10) against (10,4,5,5) gives 0+10 >= 10, 0 <= 15, 0+10 >= 4
     * and 0 <= 9, so it returns true. Callers pass the player's box and a small box around a
     * hazard or pickup.
     */
    final boolean collides(Graphics g, int x0, int y0, int width0, int height0,
            int x1, int y1, int width1, int height1)
    {
        return x0 + width0 >= x1  &&  x0 <= x1 + width1  &&
            y0 + height0 >= y1  &&  y0 <= y1 + height1;
    }

    /**
     * Returns a value from i to j inclusive. nextInt() % (j - i + 1) lies between -(j - i) and j -
     * i, abs folds it into 0..j - i, and i is added. Example: randomInRange(1, 4) takes nextInt()
     * % 4 in -3..3, abs gives 0..3, and adding 1 gives 1..4. j must be at least i, because j = i -
     * 1 makes the divisor zero and the modulo throws.
     */
    final int randomInRange(int i, int j)
    {
        return i + Math.abs(random.nextInt() % ((j - i) + 1));
    }

    /**
     * Each call is one step. While introDone is false it runs the next loader step. After that it
     * runs one game frame, or draws the level list, the briefing, an end screen or the pause text.
     * All movement, spawning and collision happen here, so nothing in the game advances between
     * repaints.
     */
    public final void paint(Graphics g)
    {
        // paintReady is cleared on entry and set again only on the last line. If the game branch
        // throws, it stays false and every later paint returns at once.
        if(!paintReady)
            return;
        paintReady = false;
        
        Math.abs(random.nextInt()%8);
        
        // Loader phase. loadStep picks which batch to load on this call, and every branch ends
        // with loadStep++. If a createImage throws, the catch below skips that increment, so the
        // same step runs again on the next paint instead of leaving later images unloaded.
        if(!introDone)
        {
            g.setColor(255, 255, 255);
            try
            {
                // Step 1 clears the whole screen, draws the loading picture and shows 0%, then
                // creates the player sprite and the water image that the game branch draws from
                // its first frame.
                if(loadStep == 1)
                {
                	loadPercent = 0;
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    // Anchor 3 is HCENTER|VCENTER, so the background is centred on the point
                    // given.
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    // Anchor 20 is TOP|LEFT. The plane sits 90 px in from the right edge and 10 px
                    // above centre, and the missile is drawn 27 px right of it.
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    // The missile's y offset cycles +7, +3, +0 across consecutive steps (steps 1,
                    // 2, 3, then 4, 5, 6 and so on), which makes it bob during loading.
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+7, 20);
                    
                    // Blanks the strip from 15 px below the middle down to the bottom, which wipes
                    // the previous percentage before the new one is drawn at screenHeight/2 + 27.
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    
                    // The player sprite must exist before gameplay, because paint and drawRespawn
                    // call into it every frame.
                    player = new PlayerSprite();
                	waterTileImage =  Image.createImage("/falcon/watertile.png");
                    loadStep++;
                } 
                else
                if(loadStep == 2)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+3, 20);
                    // Loads tile values 1 to 14 into indexes 0 to 13. Index 14 stays empty. That
                    // is consistent only because the map loops skip value 15, the one value that
                    // would read it.
                    for(int i=0; i<=13; i++)
                    {
                    	tileImages[i]= Image.createImage("/falcon/tiles/"+(i+1)+".png");
                    }
                    // Steps 2 to 23 each add 4, so the shown percentage climbs from 4% to 88%
                    // before step 24 sets it to 100.
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 3)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8, 20);
                    // Tile value 16 goes to index 15, so every map value except the skipped 15 has
                    // an image once this step has run.
                    tileImages[15] = Image.createImage("/falcon/tiles/16.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 4)
                {
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+7, 20);
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
                	
                	// Scenery for water levels (levels 1 to 5). The object loops in the game
                	// branch and in drawScrolling draw these at the positions in the house, wind,
                	// tree and tent tables.
                	lockImage = Image.createImage("/falcon/lock.png");
                    houseImage = Image.createImage("/falcon/objects/house.png");
                    house1Image = Image.createImage("/falcon/objects/house1.png");
                    treeImage = Image.createImage("/falcon/objects/g_tree.png");
                    windImage = Image.createImage("/falcon/objects/wind.png");
                    tentImage = Image.createImage("/falcon/objects/browntent.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 5)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+3, 20);
                    // Eight desert tiles for desertMap values 1 to 8, each stored at its value
                    // minus one.
                    for(int i=0; i<=7; i++)
                    {
                    	desertTileImages[i]= Image.createImage("/falcon/desertlevel/"+(i+1)+".png");
                    }
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 6)
                {
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8, 20);
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
                	
                	// Desert scenery for levels 6 to 10, drawn at the positions in the desert
                	// object tables.
                	brownTentImage = Image.createImage("/falcon/desertlevel/browntent.png");
                    greenTentImage = Image.createImage("/falcon/desertlevel/greentent.png");
                    gunnyBagsImage = Image.createImage("/falcon/desertlevel/gunnybags.png");
                    waterTankImage = Image.createImage("/falcon/desertlevel/watertank.png");
                    treesImage = Image.createImage("/falcon/desertlevel/trees.png");
                    barricadingImage = Image.createImage("/falcon/desertlevel/barricading.png");
                    cactusImage = Image.createImage("/falcon/desertlevel/cactus.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 7)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+7, 20);
                    
                    shipImage = Image.createImage("/falcon/ship.png");
                    shipHitImage = Image.createImage("/falcon/ship_hit.png");
                    // Fills the first ten wave slots with the same start values that wave 6 uses.
                    // Every slot a wave draws from is therefore already an object before the first
                    // wave is chosen.
                    enemies[0] = new ArcEnemy(GameScreen.this, 0, 122, -30, 0);
                    enemies[1] = new ArcEnemy(GameScreen.this, 1, 122, -60, 0);
                    enemies[2] = new ArcEnemy(GameScreen.this, 2, 122, -90, 0);
                    enemies[3] = new ArcEnemy(GameScreen.this, 3, 122, -120, 0);
                    enemies[4] = new ArcEnemy(GameScreen.this, 4, 122, -150, 0);
                    enemies[5] = new ArcEnemy(GameScreen.this, 5, 34, -30, 1);
                    enemies[6] = new ArcEnemy(GameScreen.this, 6, 34, -60, 1);
                    enemies[7] = new ArcEnemy(GameScreen.this, 7, 34, -90, 1);
                    enemies[8] = new ArcEnemy(GameScreen.this, 8, 34, -120, 1);
                    enemies[9] = new ArcEnemy(GameScreen.this, 9, 34, -150, 1);
                    // The boss and chopper slots are filled ahead of time too, because they are
                    // drawn whenever their flags allow, not only after a spawn.
                    bossSprites[0] = new ArcEnemy(GameScreen.this, 0, -30, 196, 0);
                    bossSprites[1] = new ArcEnemy(GameScreen.this, 0, 30, -35, 0);
                    choppers[0] = new ArcEnemy(GameScreen.this, 0, 176, -10, 1);
                    choppers[1] = new ArcEnemy(GameScreen.this, 1, 226, -60, 1);
                    choppers[2] = new ArcEnemy(GameScreen.this, 2, 276, -110, 1);
                    
                    // The two flame images that the player's draw methods alternate on even and
                    // odd frames.
                    flameImage1 = Image.createImage("/falcon/flame1.png");
                    flameImage2 = Image.createImage("/falcon/flame2.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 8)
                {
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+3, 20);
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
                	
                	// Ship animation frames, loaded before step 9 builds the EnemyShip objects.
                	shipFrame1 = Image.createImage("/falcon/opponents/shipani_frame1.png");
                    shipFrame2 = Image.createImage("/falcon/opponents/shipani_frame2.png");
                    blastShipFrame1 = Image.createImage("/falcon/opponents/blast_ship_frame1.png");
                    blastShipFrame2 = Image.createImage("/falcon/opponents/blast_ship_frame2.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 9)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8, 20);
                    
                    // The four water ships are built once here and reused on every water level. No
                    // code in this class creates them again, so any state they keep carries over
                    // from one level to the next.
                    ships[0] = new EnemyShip(GameScreen.this, 75, 115, 0);
                    ships[1] = new EnemyShip(GameScreen.this, 53, -156, 1);
                    ships[2] = new EnemyShip(GameScreen.this, 95, 115, 0);
                    ships[3] = new EnemyShip(GameScreen.this, 13, -156, 1);
                    
                    blueBulletImage = Image.createImage("/falcon/opponents/bluebullet.png");
                    pinkBulletImage = Image.createImage("/falcon/opponents/pinkbullet.png");
                    bluePlaneFrame1 = Image.createImage("/falcon/opponents/blueplane_frame1.png");
                    bluePlaneFrame2 = Image.createImage("/falcon/opponents/blueplane_frame2.png");
                    bluePlaneFrame3 = Image.createImage("/falcon/opponents/blueplane_frame3.png");
                    
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 10)
                {
                	g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+7, 20);
                	
                	bluePlaneFrame4 = Image.createImage("/falcon/opponents/blueplane_frame4.png");
                    bluePlaneFrame5 = Image.createImage("/falcon/opponents/blueplane_frame5.png");
                    bluePlaneFrame6 = Image.createImage("/falcon/opponents/blueplane_frame6.png");
                    bluePlaneFrame7 = Image.createImage("/falcon/opponents/blueplane_frame7.png");
                    bluePlaneFrame8 = Image.createImage("/falcon/opponents/blueplane_frame8.png");
                    redPlaneFrame1 = Image.createImage("/falcon/opponents/redplane_frame1.png");
                    redPlaneFrame2 = Image.createImage("/falcon/opponents/redplane_frame2.png");
                    redPlaneFrame3 = Image.createImage("/falcon/opponents/redplane_frame3.png");
                    
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 11)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+3, 20);
                    
                    redPlaneFrame4 = Image.createImage("/falcon/opponents/redplane_frame4.png");
                    redPlaneFrame5 = Image.createImage("/falcon/opponents/redplane_frame5.png");
                    redPlaneFrame6 = Image.createImage("/falcon/opponents/redplane_frame6.png");
                    redPlaneFrame7 = Image.createImage("/falcon/opponents/redplane_frame7.png");
                    redPlaneFrame8 = Image.createImage("/falcon/opponents/redplane_frame8.png");
                    
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 12)
                {
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8, 20);
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
                    
                    // Chopper body, outline and rotor frames, loaded before any chopper can be
                    // spawned on level 3 and above.
                    blueChopperImage = Image.createImage("/falcon/opponents/bluechopper.png");
	    	        greenChopperImage = Image.createImage("/falcon/opponents/greenchopper.png");
	    	        chopperLeftOutline = Image.createImage("/falcon/opponents/chopper_lft_outline.png");
	    	        chopperRightOutline = Image.createImage("/falcon/opponents/chopper_rgt_outline.png");
	    	        chopperFanFrame1 = Image.createImage("/falcon/opponents/chopperfan_frame1.png");
	    	        chopperFanFrame2 = Image.createImage("/falcon/opponents/chopperfan_frame2.png");
	    	        chopperFanFrame3 = Image.createImage("/falcon/opponents/chopperfan_frame3.png");
	    	        
	    	        loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 13)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+7, 20);
                    
                    
                    chopperFanFrame21 = Image.createImage("/falcon/opponents/chopperfan_frame_21.png");
	    	        chopperFanFrame22 = Image.createImage("/falcon/opponents/chopperfan_frame_22.png");
	    	        chopperFanFrame23 = Image.createImage("/falcon/opponents/chopperfan_frame_23.png");
	    	        enemyPlaneImage = Image.createImage("/falcon/opponents/enemyplane1.png");
	    	        enemyPlaneExplosion = Image.createImage("/falcon/opponents/enemyplane1_explosion.png");
	    	        enemyPlaneOutline = Image.createImage("/falcon/opponents/outlineEnemyPlane.png");
	    	        
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 14)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+3, 20);
                    
                    
                    // Boss images, loaded before the boss slot can be drawn once scrollCycles
                    // passes 4.
                    bossPlaneImage = Image.createImage("/falcon/opponents/bossplane2.png");
	    	        Image.createImage("/falcon/opponents/bossplane1.png");
	    	        bossExplosion = Image.createImage("/falcon/opponents/bossplane_explosion.png");
	    	        bossOutline = Image.createImage("/falcon/opponents/outlineBoss.png");
	    	        
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 15)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8, 20);
                    
                    bulletImage1 = Image.createImage("/falcon/bullets/bullet1_1.png");
                    bulletImage2 = Image.createImage("/falcon/bullets/bullet2_2.png");
                    bulletImage3 = Image.createImage("/falcon/bullets/bullet3_1.png");
                    // Shots start with the level-1 bullet image. Weapon pickups and a death switch
                    // this between the three bullet images.
                    currentBulletImage = bulletImage1;
                    powerFrame1 = Image.createImage("/falcon/bullets/power_frame1.png");
                    powerFrame2 = Image.createImage("/falcon/bullets/power_frame2.png");
                    shieldFrame1 = Image.createImage("/falcon/bullets/shield_frame1.png");
                    shieldFrame2 = Image.createImage("/falcon/bullets/shield_frame2.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 16)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+7, 20);
                    
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 17)
                {
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+3, 20);
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
                    
                    // Six frames of the player's explosion, which drawExplosion steps through on a
                    // death.
                    explosion1Frame1 = Image.createImage("/falcon/explosion1/explosion1_1.png");
                    explosion1Frame2 = Image.createImage("/falcon/explosion1/explosion1_2.png");
                    explosion1Frame3 = Image.createImage("/falcon/explosion1/explosion1_3.png");
                    explosion1Frame4 = Image.createImage("/falcon/explosion1/explosion1_4.png");
                    explosion1Frame5 = Image.createImage("/falcon/explosion1/explosion1_5.png");
                    explosion1Frame6 = Image.createImage("/falcon/explosion1/explosion1_6.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 18)
                {
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8, 20);
                    
                    miniExplosionFrame1 = Image.createImage("/falcon/miniexplosion/explosion2_1.png");
                    miniExplosionFrame2 = Image.createImage("/falcon/miniexplosion/explosion2_2.png");
                    miniExplosionFrame3 = Image.createImage("/falcon/miniexplosion/explosion2_3.png");
                    miniExplosionFrame4 = Image.createImage("/falcon/miniexplosion/explosion2_4.png");
                    miniExplosionFrame5 = Image.createImage("/falcon/miniexplosion/explosion2_5.png");
                    miniExplosionFrame6 = Image.createImage("/falcon/miniexplosion/explosion2_6.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 19)
                {
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+7, 20);
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
                    
                    // Clears the main menu's reference to its loading image once the loader no
                    // longer needs it.
                    midlet.mainMenu.loadingImage=null;
                    panelImage = Image.createImage("/falcon/panel.png");
                    healthImage = Image.createImage("/falcon/health.png");
                    // The five power-collect frames that drawCollect plays forward and then
                    // backward.
                    powerCollectFrame1 = Image.createImage("/falcon/power_collect/frame1.png");
                    powerCollectFrame2 = Image.createImage("/falcon/power_collect/frame2.png");
                    powerCollectFrame3 = Image.createImage("/falcon/power_collect/frame3.png");
                    powerCollectFrame4 = Image.createImage("/falcon/power_collect/frame4.png");
                    powerCollectFrame5 = Image.createImage("/falcon/power_collect/frame5.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 20)
                {
                	g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+3, 20);
                
                	levelOverImage= Image.createImage("/falcon/levelover.png");
                	gameOverImage= Image.createImage("/falcon/gameover.png");
                	tankImage1 = Image.createImage("/falcon/desertlevel/tank1.png");
                	tankImage2 = Image.createImage("/falcon/desertlevel/tank2.png");
                	
                	// Nine tanks in three groups of three, one group per tankRowsY entry, with
                	// third arguments 0, 1 and 2 in each group. These are drawn only on levels
                	// above 5.
                	tanks1.addElement(new EnemyShip(GameScreen.this, 20, tankRowsY[0], 0));
                	tanks1.addElement(new EnemyShip(GameScreen.this, 60, tankRowsY[0], 1));
                	tanks1.addElement(new EnemyShip(GameScreen.this, 140, tankRowsY[0], 2));
                	
                	tanks1.addElement(new EnemyShip(GameScreen.this, 40, tankRowsY[1], 0));
                	tanks1.addElement(new EnemyShip(GameScreen.this, 80, tankRowsY[1], 1));
                	tanks1.addElement(new EnemyShip(GameScreen.this, 160, tankRowsY[1], 2));
                		
                	tanks1.addElement(new EnemyShip(GameScreen.this, 30, tankRowsY[2], 0));
                	tanks1.addElement(new EnemyShip(GameScreen.this, 70, tankRowsY[2], 1));
                	tanks1.addElement(new EnemyShip(GameScreen.this, 150, tankRowsY[2], 2));
                	
                	tanks2.addElement(new EnemyShip(GameScreen.this, 40, tankRowsY[0], 0));
                	tanks2.addElement(new EnemyShip(GameScreen.this, 190, tankRowsY[0], 1));
                	tanks2.addElement(new EnemyShip(GameScreen.this, 160, tankRowsY[0], 2));
                	
                	tanks2.addElement(new EnemyShip(GameScreen.this, 20, tankRowsY[1], 0));
                	tanks2.addElement(new EnemyShip(GameScreen.this, 70, tankRowsY[1], 1));
                	tanks2.addElement(new EnemyShip(GameScreen.this, 160, tankRowsY[1], 2));
                		
                	tanks2.addElement(new EnemyShip(GameScreen.this, 10, tankRowsY[2], 0));
                	tanks2.addElement(new EnemyShip(GameScreen.this, 50, tankRowsY[2], 1));
                	tanks2.addElement(new EnemyShip(GameScreen.this, 170, tankRowsY[2], 2));
                		
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                } else
                if(loadStep == 21)
                {
                	g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8, 20);
        
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                }
                else if(loadStep == 22)
                {
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+7, 20);
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
        
                    levelOverImage = Image.createImage("/falcon/levelover.png");
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                }
                else if(loadStep == 23)
                {
                	g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8+3, 20);
        
                    tankImage1 = Image.createImage("/falcon/desertlevel/tank1.png");
                    tankImage2 = Image.createImage("/falcon/desertlevel/tank2.png");
                    gameOverImage = Image.createImage("/falcon/gameover.png");
                    
                    loadPercent+=4;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                }
                else if(loadStep == 24)
                {
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    g.drawImage(loadingPlaneImage, screenWidth-90, screenHeight/2-10, 20);
                    g.drawImage(loadingMissileImage, screenWidth-90+27, screenHeight/2-10+6+8, 20);
                    // Step 24 adds the flame behind the plane and fixes the text at 100%. Step 25
                    // then repeats on each call until the plane has slid away.
                    g.drawImage(loadingFlameImage, screenWidth-90+68, screenHeight/2-10+9, 20);
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
                    
                    loadPercent=100;
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    loadStep++;
                }
                else if(loadStep == 25)
                {
                	g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    g.drawImage(loadingBackground,screenWidth/2, screenHeight/2, 3);
                    // Only the plane and its flame take scrollOffset, and the missile is no longer
                    // drawn, so in this step the plane alone moves.
                    g.drawImage(loadingPlaneImage, screenWidth-90+scrollOffset, screenHeight/2-10, 20);
                    g.drawImage(loadingFlameImage, screenWidth-90+68+scrollOffset, screenHeight/2-10+9, 20);
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, (screenHeight/2)+15, screenWidth, screenHeight);
                    BitmapFont.drawSmallText(g, loadPercent+"%", screenWidth/2,screenHeight/2+12+15,0);
                    
                    // The plane slides left with a growing step. The offset goes 0, -2, -4, -6, -8,
                    // -10, -14, -18, -26, -34, -46, -58, then steps of 14 to -198 and -212. Below
                    // -200 the else branch ends the intro.
                    if(scrollOffset <= 0 && scrollOffset >= -8)
                    	scrollOffset-=2;
                    else if(scrollOffset < -8 && scrollOffset >= -16)
                    	scrollOffset-=4;
                    else if(scrollOffset < -16 && scrollOffset >= -28)
                    	scrollOffset-=8;
                    else if(scrollOffset < -28 && scrollOffset >= -52)
                    	scrollOffset-=12;
                    else if(scrollOffset < -52 && scrollOffset > -200)
                    	scrollOffset-=14;
                    else{
                    	// Once introDone is set, paint takes the game branch from the next call
                    	// on, and keyPressed starts accepting keys.
                    	scrollOffset=0;
                    	loadStep = 1;
                    	loadPercent=0;
                    	introDone=true;
                    }
                }
                loadProgress+=5;
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        } else
        {
            // Each of these flags that is set draws the end screen, so several may draw over each
            // other in one call. When only retrying or advancing is set, the game-frame test below
            // still passes and the game frame is drawn over the end screen.
            if(levelComplete)
                drawEndScreen(g);
            if(gameOver)
            {
                // On game over stateTimer is raised here and again inside drawEndScreen, so it
                // climbs by two per frame on that screen.
                drawEndScreen(g);
                stateTimer++;
            }
            if(retrying || advancing)
                drawEndScreen(g);
            // The briefing screen is drawn every frame while inBriefing is set, and it re-zeroes
            // the level state each time.
            if(inBriefing && !paused)
            	drawBriefing(g);
            // The game frame runs only when no end state, pause or briefing is active. inMenu then
            // picks between gameplay and the level list.
            if(!levelComplete && !gameOver && !paused && !inBriefing)
            {
                if(!inMenu)
                {
                    // frameCounter times spawns, animation frames and blinking. drawBriefing
                    // zeroes it, so every level's timing counts from the first frame after its
                    // briefing.
                    frameCounter++;
                    
                    // The sand colour is filled first. On water levels the water rows and tiles
                    // are drawn over it, and on desert levels the desert tiles are.
                    g.setColor(195,189,169);
                    g.fillRect(0,0,screenWidth,screenHeight);
                    if(currentLevel <=5)
                    {
                    	// Draws the water image in eight rows 32 px apart, each moving 4 px per
                    	// frame. A row that reaches 224 jumps back to -32, exactly 256 px (8 rows
                    	// × 32) earlier, so the gap between rows stays 32 px.
                    	for(int i=0; i<8; i++)
                    	{
                    		g.drawImage(waterTileImage, 0, rowOffsets[i],20);
                    		rowOffsets[i]+=4;
                    		if(rowOffsets[i] >= 224)
                    			rowOffsets[i]=-32;
                    	}
                    	// Water levels scroll 3 px per frame. Starting from -624 and -1456, the
                    	// wraps fall near frames 278, 555, 833, 1110 and 1388, so spawning stops
                    	// after about frame 1110 and the boss starts about frame 1388.
                    	scrollY1+=3;
                    	scrollY2+=3;
                    }
                    else
                    {
                    	// Desert levels scroll 2 px per frame. From the same start offsets the
                    	// wraps fall near frames 416, 832, 1248, 1664 and 2080, so the boss starts
                    	// about frame 2080.
                    	scrollY1+=2;
                    	scrollY2+=2;
                    }
                    // A copy that passes the bottom edge of 208 is moved to -1456. That is 208
                    // minus two map heights of 832 (26 rows × 32), which puts it about one map
                    // height above the other copy so the ground keeps repeating. Each wrap of
                    // either copy adds one to scrollCycles.
                    if(scrollY1 >= 208)
                    {
                        scrollY1=-1456;
                        scrollCycles++;
                    }
                    if(scrollY2 >= 208)
                    {
                        scrollY2=-1456;
                        scrollCycles++;
                    }
                    // Ships 1 and 3 sail on every water level, and ships 0 and 2 only on levels 4
                    // and 5. All stop being drawn from frame 1330. Ships 0 and 1 follow the first
                    // map copy and ships 2 and 3 the second.
                    if(currentLevel <=5 && frameCounter <1330)
                    {
                    if(currentLevel >3)
                    {
                    	// Ships are drawn before the map tiles, so any land tile (any value other
                    	// than 15) is painted over a ship that passes under it.
                    	ships[0].drawAndUpdate(g, scrollY1);
                    	ships[2].drawAndUpdate(g, scrollY2);
                    }
                    	ships[1].drawAndUpdate(g, scrollY1);
                    	ships[3].drawAndUpdate(g, scrollY2);
                    }
                    if(currentLevel <=5)
                    {
                    	// Value 15 is skipped, which leaves the water showing. Every other value
                    	// indexes tileImages at value minus one. A row is drawn only when its top
                    	// is between -32 and 208, so at most eight of the 26 rows are drawn for
                    	// each copy.
                    	for(int i=0; i<26; i++)
                    	{
                        	for(int j=0; j<6; j++)
                        	{
                        		if(waterMap[i][j]!= 15)
                        		{
                        			if((i*32)+scrollY1 >=-32 && (i*32)+scrollY1 <=208)
                        				g.drawImage(tileImages[waterMap[i][j]-1], j*32, (i*32)+scrollY1, 20);
                        		}
                        	}
                    	}
                    	// The same pass for the second copy, placed at scrollY2, so the two copies
                    	// together fill the screen as they scroll.
                    	for(int i=0; i<26; i++)
                    	{
                        	for(int j=0; j<6; j++)
                        	{
                        		if(waterMap[i][j]!= 15)
                        		{
                        			if((i*32)+scrollY2 >=-32 && (i*32)+scrollY2 <=208)
                        				g.drawImage(tileImages[waterMap[i][j]-1], j*32, (i*32)+scrollY2, 20);
                        		}
                        	}
                    	}
                    	// Object Y tables are relative to the map and get +624 at draw time. For
                    	// example, house1Y[2] = -624 lands on the map's top edge (offset 0), and
                    	// house1Y[0] = 113 lands 737 px down. The lower bound is how far above the
                    	// screen an object may start and still be drawn.
                    	for(int i=0; i<3; i++)
                    	{
                    		if(house1Y[i]+624+scrollY1 >=-91 && house1Y[i]+624+scrollY1 <=208)
                    			g.drawImage(house1Image, house1X[i], house1Y[i]+624+scrollY1, 20);
                    	}
                    	for(int i=0; i<3; i++)
                    	{
                    		if(house1Y[i]+624+scrollY2 >=-91 && house1Y[i]+624+scrollY2 <=208)
                    			g.drawImage(house1Image, house1X[i], house1Y[i]+624+scrollY2, 20);
                    	}
                    	
                    	for(int i=0; i<6; i++)
                    	{
                    		if(houseY[i]+624+scrollY1 >=-91 && houseY[i]+624+scrollY1 <=208)
                    			g.drawImage(houseImage, houseX[i], houseY[i]+624+scrollY1, 20);
                    	} 
                    	for(int i=0; i<6; i++)
                    	{
                    		if(houseY[i]+624+scrollY2 >=-91 && houseY[i]+624+scrollY2 <=208)
                    			g.drawImage(houseImage, houseX[i], houseY[i]+624+scrollY2, 20);
                    	} 
                    	
                    	// Each kind of scenery has its own lower bound: wind uses -72, trees -71
                    	// and tents -32, while houses use -91.
                    	for(int i=0; i<7; i++)
                    	{
                    		if(windY[i]+624+scrollY1 >=-72 && windY[i]+624+scrollY1 <=208)
                    			g.drawImage(windImage, windX[i], windY[i]+624+scrollY1, 20);
                    	}
                    	for(int i=0; i<7; i++)
                    	{
                    		if(windY[i]+624+scrollY2 >=-72 && windY[i]+624+scrollY2<=208)
                    			g.drawImage(windImage, windX[i], windY[i]+624+scrollY2, 20);
                    	}
                        	
                    	for(int i=0;i<13; i++)
                    	{
                    		if(treeY[i]+624+scrollY1 >=-71 && treeY[i]+624+scrollY1 <=208)
                    			g.drawImage(treeImage, treeX[i], treeY[i]+624+scrollY1, 20);
                    	}
                    	for(int i=0;i<13; i++)
                    	{
                    		if(treeY[i]+624+scrollY2 >=-71 && treeY[i]+624+scrollY2 <=208)
                    			g.drawImage(treeImage, treeX[i], treeY[i]+624+scrollY2, 20);
                    	}
                    	
                    	for(int i=0;i<5; i++)
                    	{
                    		if(tentY[i]+624+scrollY1 >=-32 && tentY[i]+624+scrollY1 <=208)
                    			g.drawImage(tentImage, tentX[i], tentY[i]+624+scrollY1, 20);
                    	}
                    	
                    	for(int i=0;i<5; i++)
                    	{
                    		if(tentY[i]+624+scrollY2 >=-32 && tentY[i]+624+scrollY2 <=208)
                    			g.drawImage(tentImage, tentX[i], tentY[i]+624+scrollY2, 20);
                    	}
                    }
                    else
                    {
                    	// Desert tiles come from desertMap, whose values run 1 to 8. The value-15
                    	// test never skips a desert cell, so every visible desert row is drawn in
                    	// full.
                    	for(int i=0; i<26; i++)
                    	{
                        	for(int j=0; j<6; j++)
                        	{
                        		if(desertMap[i][j]!= 15)
                        		{
                        			if((i*32)+scrollY1 >=-32 && (i*32)+scrollY1 <=208)
                        				g.drawImage(desertTileImages[desertMap[i][j]-1], j*32, (i*32)+scrollY1, 20);
                        		}
                        	}
                    	}
                    	for(int i=0; i<26; i++)
                    	{
                        	for(int j=0; j<6; j++)
                        	{
                        		if(desertMap[i][j]!= 15)
                        		{
                        			if((i*32)+scrollY2 >=-32 && (i*32)+scrollY2 <=208)
                        				g.drawImage(desertTileImages[desertMap[i][j]-1], j*32, (i*32)+scrollY2, 20);
                        		}
                        	}
                    	}
                    	
                    	// Desert scenery uses the same +624 offset from the map copy as the water
                    	// scenery, with a lower bound of -91 for every kind.
                    	for(int i=0; i<2; i++)
                    	{
                    		if(brownTentY[i]+624+scrollY1 >=-91 && brownTentY[i]+624+scrollY1 <=208)
                    			g.drawImage(brownTentImage, brownTentX[i], brownTentY[i]+624+scrollY1, 20);
                    	}
                    	for(int i=0; i<2; i++)
                    	{
                    		if(brownTentY[i]+624+scrollY2 >=-91 && brownTentY[i]+624+scrollY2 <=208)
                    			g.drawImage(brownTentImage, brownTentX[i], brownTentY[i]+624+scrollY2, 20);
                    	}
                    	
                    	for(int i=0; i<2; i++)
                    	{
                    		if(tentGreenY[i]+624+scrollY1 >=-91 && tentGreenY[i]+624+scrollY1 <=208)
                    			g.drawImage(greenTentImage, tentGreenX[i], tentGreenY[i]+624+scrollY1, 20);
                    	} 
                    	for(int i=0; i<2; i++)
                    	{
                    		if(tentGreenY[i]+624+scrollY2 >=-91 && tentGreenY[i]+624+scrollY2 <=208)
                    			g.drawImage(greenTentImage, tentGreenX[i], tentGreenY[i]+624+scrollY2, 20);
                    	} 
                    	
                    	for(int i=0; i<4; i++)
                    	{
                    		if(gunnyBagsY[i]+624+scrollY1 >=-91 && gunnyBagsY[i]+624+scrollY1 <=208)
                    			g.drawImage(gunnyBagsImage, gunnyBagsX[i], gunnyBagsY[i]+624+scrollY1, 20);
                    	}
                    	for(int i=0; i<4; i++)
                    	{
                    		if(gunnyBagsY[i]+624+scrollY2 >=-91 && gunnyBagsY[i]+624+scrollY2 <=208)
                    			g.drawImage(gunnyBagsImage, gunnyBagsX[i], gunnyBagsY[i]+624+scrollY2, 20);
                    	}
                    	
                    	for(int i=0; i<3; i++)
                    	{
                    		if(waterTankY[i]+624+scrollY1 >=-91 && waterTankY[i]+624+scrollY1<=208)
                    			g.drawImage(waterTankImage, waterTankX[i], waterTankY[i]+624+scrollY1, 20);
                    	} 
                    	for(int i=0; i<3; i++)
                    	{
                    		if(waterTankY[i]+624+scrollY2 >=-91 && waterTankY[i]+624+scrollY2<=208)
                    			g.drawImage(waterTankImage, waterTankX[i], waterTankY[i]+624+scrollY2, 20);
                    	} 
                    	
                    	 
                    	for(int i=0; i<15; i++)
                    	{
                    		if(treesY[i]+624+scrollY1 >=-91 && treesY[i]+624+scrollY1 <=208)
                    			g.drawImage(treesImage, treesX[i], treesY[i]+624+scrollY1, 20);
                    	}
                    	for(int i=0; i<15; i++)
                    	{
                    		if(treesY[i]+624+scrollY2 >=-91 &&  treesY[i]+624+scrollY2 <=208)
                    			g.drawImage(treesImage, treesX[i], treesY[i]+624+scrollY2, 20);
                    	}
                    	
                    	for(int i=0; i<6; i++)
                    	{
                    		if(barricadeY[i]+624+scrollY1 >=-91 && barricadeY[i]+624+scrollY1 <=208)
                    			g.drawImage(barricadingImage, barricadeX[i], barricadeY[i]+624+scrollY1, 20);
                    	}
                    	for(int i=0; i<6; i++)
                    	{
                    		if(barricadeY[i]+624+scrollY2 >=-91 && barricadeY[i]+624+scrollY2 <=208)
                    			g.drawImage(barricadingImage, barricadeX[i], barricadeY[i]+624+scrollY2, 20);
                    	}
                    	
                    	for(int i=0; i<19; i++)
                    	{
                    		if(cactusY[i]+624+scrollY1 >=-91 && cactusY[i]+624+scrollY1 <=208)
                    			g.drawImage(cactusImage, cactusX[i], cactusY[i]+624+scrollY1, 20);
                    	}
                    	for(int i=0; i<19; i++)
                    	{
                    		if(cactusY[i]+624+scrollY2 >=-91 && cactusY[i]+624+scrollY2 <=208)
                    			g.drawImage(cactusImage, cactusX[i], cactusY[i]+624+scrollY2, 20);
                    	}
                    	
                    }
                    // Tanks appear only on desert levels. tanks1 moves with the first map copy and
                    // tanks2 with the second, and each list is walked from its last element to its
                    // first.
                    if(currentLevel > 5)
                    {
                        for(int i = tanks1.size()-1; i >=0; i--)//index from top to bottom
                        {                            
                             ((EnemyShip)tanks1.elementAt(i)).moveAndDraw(g,scrollY1);
                        }
                        for(int i = tanks2.size()-1; i >=0; i--)//index from top to bottom
                        {                            
                             ((EnemyShip)tanks2.elementAt(i)).moveAndDraw(g,scrollY2);
                        }
                    }
                    	
                    // Waves, choppers and bombers spawn while scrollCycles is 0 to 3. The boss
                    // is triggered once it exceeds 4. At exactly 4 neither happens, which leaves a
                    // quiet stretch before the boss.
                    if(scrollCycles <= 3)
                    {
                    	// A wave starts whenever frameCounter is a multiple of waveInterval, which
                    	// every branch keeps at 120, so waves start at frames 120, 240, 360 and so
                    	// on. The level sets the range the wave number is picked from. Levels 1 to
                    	// 4 pick from 1 up to at most 6, level 5 from 5 to 7, and later levels
                    	// move up to the eight-enemy and scattered patterns, with level 10 picking
                    	// from 8 to 12. A level above 10 matches no branch, so enemyWave keeps its
                    	// previous value.
                    	if(frameCounter % waveInterval == 0)
                    	{
                    		spawnEnemies = true;
                    		if(currentLevel == 1)
                    		{
                                enemyWave = randomInRange(1, 4);
                                waveInterval=120;
                    		}
                    		else if(currentLevel==2)
                            {
                    			enemyWave = randomInRange(1,5);
                    			waveInterval=120;
                            }
                    		else if(currentLevel==3)
                            {
                    			enemyWave = randomInRange(1,5);
                    			waveInterval=120;
                            }
                    		else if(currentLevel==4)
                            {
                    			enemyWave = randomInRange(1,6);
                    			waveInterval=120;
                            }
                    		else if(currentLevel==5)
                            {
                    			enemyWave = randomInRange(5,7);
                    			waveInterval=120;
                            }
                    		else if(currentLevel==6)
                            {
                    			enemyWave = randomInRange(6,7);
                    			waveInterval=120;
                            }
                    		else if(currentLevel==7)
                            {
                    			enemyWave = randomInRange(6,8);
                    			waveInterval=120;
                            }
                    		else if(currentLevel==8)
                            {
                    			enemyWave = randomInRange(6,10);
                    			waveInterval=120;
                            }
                    		else if(currentLevel==9)
                            {
                    			enemyWave = randomInRange(8,11);
                    			waveInterval=120;
                            }
                    		else if(currentLevel==10)
                            {
                    			enemyWave = randomInRange(8,12);
                    			waveInterval=120;
                            }
                    	}
                    
                    	// Choppers appear only from level 3. The first check uses the field's
                    	// starting value of 130. After that the interval becomes 670 on levels 1
                    	// to 5 and 300 above.
                    	if(scrollCycles <= 3 && frameCounter % chopperInterval == 0 && currentLevel>2)
                    	{
                    		// spawnChoppers is used further down in this same frame, where the
                    		// three chopper slots are rebuilt for the chosen side.
                    		spawnChoppers = true;
                    		
                    		// drawBriefing does not reset chopperInterval, so the interval chosen
                    		// here carries over into the next level.
                    		if(currentLevel >=1 && currentLevel <=5)
                    		{
	                    		// chopperLane is always 5 or 6 here and keeps that value after the
	                    		// spawn. Choppers are therefore drawn every frame until the boss
	                    		// phase starts or drawBriefing zeroes the lane.
	                    		chopperLane = randomInRange(5,6);
	                    		chopperInterval = 670;
                    		}
                    		else
                    		{
	                    		chopperLane = randomInRange(5,6);
	                    		chopperInterval = 300;
                    		}
                    	}
                    	// A bomber is triggered every 370 frames. bombTimer = 8 is the value
                    	// the draw step below tests for.
                    	if(scrollCycles <= 3 && frameCounter % bombInterval == 0)
                    	{
                    		spawnBomber = true;
                    		bombTimer = 8;
                    		bombInterval = 370;
                    	}
                    }
                    else if(bossPhase == 0 && scrollCycles > 4 )
                    {
                    	// Setting bossPhase to 9 fires the boss spawn once. It also suppresses
                    	// choppers, bombers and wave drawing until drawBriefing resets
                    	// bossPhase.
                    	spawnBoss = true;
                		bossPhase = 9;
                    }
                    
                    // Each spawn flag is set above and cleared here in the same frame, so each
                    // trigger replaces its ArcEnemy exactly once.
                    if(spawnBomber)
                    {
                    	// The bomber reuses bossSprites[0] and the boss uses bossSprites[1]. Each
                    	// trigger puts a new instance with these fixed start values in the slot.
                    	bossSprites[0] = new ArcEnemy(GameScreen.this, 0, -30, 196, 0);
                    	spawnBomber = false;
                    }
                    if(spawnBoss)
                    {
                    	bossSprites[1] = new ArcEnemy(GameScreen.this, 0, 30, -35, 0);
                    	spawnBoss = false;
                    }
                    
                    if(spawnChoppers)
                    {
                    	// Lane 5 starts the three choppers at -10, -60 and -110 for both position
                    	// values with last argument 0. Lane 6 starts them at 176, 226 and 276
                    	// against -10, -60 and -110 with last argument 1. In both lanes each
                    	// chopper is 50 further out than the one before.
                    	if(chopperLane == 5)
                    	{
                    		choppers[0] = new ArcEnemy(GameScreen.this, 0, -10, -10, 0);
                            choppers[1] = new ArcEnemy(GameScreen.this, 1, -60, -60, 0);
                            choppers[2] = new ArcEnemy(GameScreen.this, 2, -110, -110, 0);
                    	}
                    	else if(chopperLane == 6)
                    	{
                    		choppers[0] = new ArcEnemy(GameScreen.this, 0, 176, -10, 1);
                            choppers[1] = new ArcEnemy(GameScreen.this, 1, 226, -60, 1);
                            choppers[2] = new ArcEnemy(GameScreen.this, 2, 276, -110, 1);
                    	}
                         spawnChoppers = false;
                    }
                    //Enemy Waves
                    if(spawnEnemies)
                    {
                        // Waves 1 and 2 share one random second value from 40 to 150 across all
                        // five enemies and stagger the first value. Wave 1 runs it from -10 down
                        // to -150 with last argument 1, and wave 2 runs it from 186 up to 326 with
                        // last argument 0.
                        if(enemyWave == 1)
                        {
                            formationX = randomInRange(40, 150);
                            enemies[0] = new ArcEnemy(GameScreen.this, 0, -10, formationX, 1);
                            enemies[1] = new ArcEnemy(GameScreen.this, 1, -40, formationX, 1);
                            enemies[2] = new ArcEnemy(GameScreen.this, 2, -70, formationX, 1);
                            enemies[3] = new ArcEnemy(GameScreen.this, 3, -110, formationX, 1);
                            enemies[4] = new ArcEnemy(GameScreen.this, 4, -150, formationX, 1);
                        }
                        else if(enemyWave == 2)
                        {
                            formationX = randomInRange(40, 150);
                            enemies[0] = new ArcEnemy(GameScreen.this, 0,186, formationX, 0);
                            enemies[1] = new ArcEnemy(GameScreen.this, 1,216, formationX, 0);
                            enemies[2] = new ArcEnemy(GameScreen.this, 2,246,  formationX, 0);
                            enemies[3] = new ArcEnemy(GameScreen.this, 3,286, formationX, 0);
                            enemies[4] = new ArcEnemy(GameScreen.this, 4,326, formationX, 0);
                        }
                        else if(enemyWave == 3)
                        {
                        	// Waves 3 and 4 shift a diagonal line of five by a random 20 to 70.
                        	// Example: with formationOffset 45, wave 3 gives first values 15, -10,
                        	// -35, -60 and -85 against second values -50 to -170 in steps of 30.
                        	// Wave 4 mirrors this with 139, 164, 189, 214 and 239.
                        	formationOffset = randomInRange(20, 70);
                            enemies[0] = new ArcEnemy(GameScreen.this, 0,-30+formationOffset, -50, 0);
                            enemies[1] = new ArcEnemy(GameScreen.this, 1,-55+formationOffset, -80,0);
                            enemies[2] = new ArcEnemy(GameScreen.this, 2,-80+formationOffset, -110,0);
                            enemies[3] = new ArcEnemy(GameScreen.this, 3,-105+formationOffset, -140,0);
                            enemies[4] = new ArcEnemy(GameScreen.this, 4,-130+formationOffset, -170,0);
                        }
                        else if(enemyWave == 4)
                        {
                        	formationOffset = randomInRange(20, 70);
                            enemies[0] = new ArcEnemy(GameScreen.this, 0, 184-formationOffset, -50, 1);
                            enemies[1] = new ArcEnemy(GameScreen.this, 1, 209-formationOffset, -80, 1);
                            enemies[2] = new ArcEnemy(GameScreen.this, 2, 234-formationOffset, -110, 1);
                            enemies[3] = new ArcEnemy(GameScreen.this, 3, 259-formationOffset, -140, 1);
                            enemies[4] = new ArcEnemy(GameScreen.this, 4, 284-formationOffset, -170,1);
                        }
                        // Wave 5 fills all ten slots with both diagonals at once and no random
                        // shift, the left diagonal with last argument 0 and the right one with 1.
                        if(enemyWave == 5)
                        {
                            enemies[0] = new ArcEnemy(GameScreen.this, 0, -30, -50, 0);
                            enemies[1] = new ArcEnemy(GameScreen.this, 1, -55, -80,0);
                            enemies[2] = new ArcEnemy(GameScreen.this, 2, -80, -110,0);
                            enemies[3] = new ArcEnemy(GameScreen.this, 3, -105, -140,0);
                            enemies[4] = new ArcEnemy(GameScreen.this, 4, -130, -170,0);
                            enemies[5] = new ArcEnemy(GameScreen.this, 0, 184, -50, 1);
                            enemies[6] = new ArcEnemy(GameScreen.this, 1, 209, -80,1);
                            enemies[7] = new ArcEnemy(GameScreen.this, 2, 234, -110,1);
                            enemies[8] = new ArcEnemy(GameScreen.this, 3, 259, -140,1);
                            enemies[9] = new ArcEnemy(GameScreen.this, 4, 284, -170,1);
                        }
                        else if(enemyWave == 6)
                        {
                    		// Waves 6 and 7 are two columns of five at 122 and 34, starting 30 px
                    		// apart from -30. They differ only in which column gets last argument
                    		// 0 and which gets 1.
                    		enemies[0] = new ArcEnemy(GameScreen.this, 0, 122, -30, 0);
                            enemies[1] = new ArcEnemy(GameScreen.this, 1, 122, -60, 0);
                            enemies[2] = new ArcEnemy(GameScreen.this, 2, 122, -90, 0);
                            enemies[3] = new ArcEnemy(GameScreen.this, 3, 122, -120, 0);
                            enemies[4] = new ArcEnemy(GameScreen.this, 4, 122, -150, 0);
                            enemies[5] = new ArcEnemy(GameScreen.this, 5, 34, -30, 1);
                            enemies[6] = new ArcEnemy(GameScreen.this, 6, 34, -60, 1);
                            enemies[7] = new ArcEnemy(GameScreen.this, 7, 34, -90, 1);
                            enemies[8] = new ArcEnemy(GameScreen.this, 8, 34, -120, 1);
                            enemies[9] = new ArcEnemy(GameScreen.this, 9, 34, -150, 1);
                        }
                        if(enemyWave == 7)
                        {
                    		enemies[0] = new ArcEnemy(GameScreen.this, 0, 122, -30, 1);
                            enemies[1] = new ArcEnemy(GameScreen.this, 1, 122, -60, 1);
                            enemies[2] = new ArcEnemy(GameScreen.this, 2, 122, -90, 1);
                            enemies[3] = new ArcEnemy(GameScreen.this, 3, 122, -120, 1);
                            enemies[4] = new ArcEnemy(GameScreen.this, 4, 122, -150, 1);
                            enemies[5] = new ArcEnemy(GameScreen.this, 5, 34, -30, 0);
                            enemies[6] = new ArcEnemy(GameScreen.this, 6, 34, -60, 0);
                            enemies[7] = new ArcEnemy(GameScreen.this, 7, 34, -90, 0);
                            enemies[8] = new ArcEnemy(GameScreen.this, 8, 34, -120, 0);
                            enemies[9] = new ArcEnemy(GameScreen.this, 9, 34, -150, 0);
                        }
                        else if(enemyWave == 8)
                        {
                    		// Waves 8 and 9 extend the diagonals to eight enemies, each one 25 and
                    		// 30 further out than the last, from the left (wave 8) or from the
                    		// right (wave 9).
                    		enemies[0] = new ArcEnemy(GameScreen.this, 0, -30, -50, 0);
                    		enemies[1] = new ArcEnemy(GameScreen.this, 1, -55, -80, 0);
                    		enemies[2] = new ArcEnemy(GameScreen.this, 2, -80, -110, 0);
                    		enemies[3] = new ArcEnemy(GameScreen.this, 3, -105, -140, 0);
                    		enemies[4] = new ArcEnemy(GameScreen.this, 4, -130, -170, 0);
                    		enemies[5] = new ArcEnemy(GameScreen.this, 2, -155, -200, 0);
                    		enemies[6] = new ArcEnemy(GameScreen.this, 3, -180, -230, 0);
                    		enemies[7] = new ArcEnemy(GameScreen.this, 4, -205, -260, 0);
                        }
                        else if(enemyWave == 9)
                        {
                            enemies[0] = new ArcEnemy(GameScreen.this, 0, 184, -50, 1);
                            enemies[1] = new ArcEnemy(GameScreen.this, 1, 209, -80, 1);
                            enemies[2] = new ArcEnemy(GameScreen.this, 2, 234, -110,1);
                            enemies[3] = new ArcEnemy(GameScreen.this, 3, 259, -140,1);
                            enemies[4] = new ArcEnemy(GameScreen.this, 4, 284, -170,1);
                            enemies[5] = new ArcEnemy(GameScreen.this, 0, 309, -200,1);
                            enemies[6] = new ArcEnemy(GameScreen.this, 1, 334, -230,1);
                            enemies[7] = new ArcEnemy(GameScreen.this, 2, 359, -260,1);
                        }
                        else if(enemyWave == 10)
                        {
                        	// Waves 10 to 12 place enemies at fixed scattered points around the
                        	// screen and clear waveTurning. Waves 10 and 11 use five enemies and
                        	// wave 12 uses seven.
                        	enemies[0] = new ArcEnemy(GameScreen.this, 0, 205, 117, 0);
                            enemies[1] = new ArcEnemy(GameScreen.this, 0, 177, 5, 0);
                            enemies[2] = new ArcEnemy(GameScreen.this, 0, 81, -39,0);
                            enemies[3] = new ArcEnemy(GameScreen.this, 0, -31, -19,0);
                            enemies[4] = new ArcEnemy(GameScreen.this, 0, -39, 85,0);
                            waveTurning = false;
                        }
                        else if(enemyWave == 11)
                        {
                        	enemies[0] = new ArcEnemy(GameScreen.this, 0, 76, -44, 0);
                            enemies[1] = new ArcEnemy(GameScreen.this, 0, 200, -20,0);
                            enemies[2] = new ArcEnemy(GameScreen.this, 0, 240 ,84,0);
                            enemies[3] = new ArcEnemy(GameScreen.this, 0, -88, 84,0);
                            enemies[4] = new ArcEnemy(GameScreen.this, 0, -48, -20,0);
                            waveTurning = false;
                        }
                        else if(enemyWave == 12)
                        {
                        	enemies[0] = new ArcEnemy(GameScreen.this, 0, 76, -44, 0);
                            enemies[1] = new ArcEnemy(GameScreen.this, 0, 272, -84,0);
                            enemies[2] = new ArcEnemy(GameScreen.this, 0, 300, 84,0);
                            enemies[3] = new ArcEnemy(GameScreen.this, 0, 392, 420,0);
                            enemies[4] = new ArcEnemy(GameScreen.this, 0, -188, 396,0);
                            enemies[5] = new ArcEnemy(GameScreen.this, 0, -204, 104,0);
                            enemies[6] = new ArcEnemy(GameScreen.this, 0, -216, -216,0);
                            waveTurning = false;
                        }
                         // Clearing the flag means the slots are rebuilt only when a wave starts.
                         // Between starts the same objects keep being drawn each frame.
                         spawnEnemies = false;
                    }
                    // The number of choppers drawn grows with the level: one on levels 1 to 5, two
                    // on 6 to 8, three on 9 and 10.
                    if((chopperLane == 5 || chopperLane==6)  && bossPhase != 9)
                    {
                    	if(currentLevel <=5)
                    		choppers[0].drawChopper(g);
                    	else if(currentLevel <=8)
                    	{
                            choppers[0].drawChopper(g);
                            choppers[1].drawChopper(g);
                    	}
                    	else
                    	{
                    		choppers[0].drawChopper(g);
                    		choppers[1].drawChopper(g);
                    		choppers[2].drawChopper(g);
                    	}
                    }
                    // Once set, bombTimer stays 8, so after a level's first bomber the bomber slot
                    // is drawn every frame until the boss phase or the next briefing resets it.
                    if(bombTimer == 8 && bossPhase != 9)
                        bossSprites[0].drawBomber(g);
                    // During the boss phase only the boss is drawn here. The bossPhase tests skip
                    // the choppers, the bomber and every wave.
                    if(bossPhase == 9)
                        bossSprites[1].drawBoss(g);
                    // Each wave number uses its own draw method on ArcEnemy. The int passed to the
                    // frame-based ones is the enemy's place in the wave, from 1 up. After a
                    // briefing enemyWave is -1 and matches no branch, so no wave is drawn until
                    // the first one starts at frame 120.
                    if(bossPhase == 9)
                    	{}
                    else if(enemyWave == 1)
                    {
                        enemies[0].drawHorizontal(g);
                        enemies[1].drawHorizontal(g);
                        enemies[2].drawHorizontal(g);
                        enemies[3].drawHorizontal(g);
                        enemies[4].drawHorizontal(g);
                    }
                    else if(enemyWave == 2)
                    {
                        enemies[0].drawHorizontal(g);
                        enemies[1].drawHorizontal(g);
                        enemies[2].drawHorizontal(g);
                        enemies[3].drawHorizontal(g);
                        enemies[4].drawHorizontal(g);
                    }
                    else if(enemyWave == 3)
                    {
                        enemies[0].paint(g);
                        enemies[1].paint(g);
                    	enemies[2].paint(g);
                    	enemies[3].paint(g);
                    	enemies[4].paint(g);
                    }
                    else if(enemyWave == 4)
                    {
                    	enemies[0].paint(g);
                        enemies[1].paint(g);
                    	enemies[2].paint(g);
                    	enemies[3].paint(g);
                    	enemies[4].paint(g);
                    }
                    else if(enemyWave == 5)
                    {
                        for(int s = 0; s < 10; s++)
                            enemies[s].paint(g);

                    }
                    else if(enemyWave == 6 || enemyWave == 7)
                    {
                        enemies[0].drawVertical(g);
                        enemies[1].drawVertical(g);
                    	enemies[2].drawVertical(g);
                    	enemies[3].drawVertical(g);
                    	enemies[4].drawVertical(g);
                        enemies[5].drawVertical(g);
                        enemies[6].drawVertical(g);
                    	enemies[7].drawVertical(g);
                    	enemies[8].drawVertical(g);
                    	enemies[9].drawVertical(g);
                    }
                    else if(enemyWave == 8)
                    {
                    	enemies[0].paintFrame(g, 1);
                    	enemies[1].paintFrame(g, 2);
                    	enemies[2].paintFrame(g, 3);
                    	enemies[3].paintFrame(g, 4);
                    	enemies[4].paintFrame(g, 5);
                    	enemies[5].paintFrame(g, 6);
                    	enemies[6].paintFrame(g, 7);
                    	enemies[7].paintFrame(g, 8);
                    }
                    else if(enemyWave == 9)
                    {
                    	enemies[0].paintFrame(g, 1);
                    	enemies[1].paintFrame(g, 2);
                    	enemies[2].paintFrame(g, 3);
                    	enemies[3].paintFrame(g, 4);
                    	enemies[4].paintFrame(g, 5);
                    	enemies[5].paintFrame(g, 6);
                    	enemies[6].paintFrame(g, 7);
                    	enemies[7].paintFrame(g, 8);
	                }
                    else if(enemyWave == 10)
                    {
                    	enemies[0].animate(g, 1);
                    	enemies[1].animate(g, 2);
                    	enemies[2].animate(g, 3);
                    	enemies[3].animate(g, 4);
                    	enemies[4].animate(g, 5);
                    }
                    else if(enemyWave == 11)
                    {
                    	enemies[0].drawAnimation(g, 1);
                    	enemies[1].drawAnimation(g, 2);
                    	enemies[2].drawAnimation(g, 3);
                    	enemies[3].drawAnimation(g, 4);
                    	enemies[4].drawAnimation(g, 5);
                    }
                    else if(enemyWave == 12)
                    {
                    	enemies[0].drawStage(g, 1);
                    	enemies[1].drawStage(g, 2);
                    	enemies[2].drawStage(g, 3);
                    	enemies[3].drawStage(g, 4);
                    	enemies[4].drawStage(g, 5);
                    	enemies[5].drawStage(g, 6);
                    	enemies[6].drawStage(g, 7);
                    }
                    
                    // Shells are drawn while their ticks are below 50 and then removed. The i--
                    // after a removal makes the loop look next at the element that moved down into
                    // index i. The other lists below use the same pattern.
                    for(int i = 0; i < shells.size(); i++)
                        if(((Debris)shells.elementAt(i)).ticks < 50)
                            ((Debris)shells.elementAt(i)).render(g);
                        else
                            shells.removeElementAt(i--);

                    // A volley needs firing, shotTimer above 4 and no explosion in progress.
                    // shotTimer is zeroed by a volley and raised once per frame, so volleys are at
                    // least 5 frames apart. Example: a volley at frame 100 leaves shotTimer at 1
                    // after that frame, and the check sees 5 at frame 105.
                    if(firing && shotTimer > 4 && !inputLocked)
                    {
                        // At weapon level 2 with doubleShot set, each volley adds two Missiles of
                        // types 0 and 2. Otherwise it adds one Missile of the current weaponType.
                        if(weaponLevel == 2 && doubleShot == 1) 
                        {
                        	playerShots.addElement(new Missile(GameScreen.this, 0));
            	            playerShots.addElement(new Missile(GameScreen.this, 2));
                        }
                        else
                        {
                        	playerShots.addElement(new Missile(GameScreen.this, weaponType));
                        	shotCount=0;
                        }
                        shotTimer = 0;
                        shotCount++;
                        // Without auto-fire, firing is cleared after the volley, so each fire
                        // press gives exactly one volley.
                        if(!toggleFire)
                            firing = false;
                    }
                    shotTimer++;
                    // While respawning, drawRespawn blinks the ship. While inputLocked, the
                    // explosion sequence runs and ends in either a respawn or game over.
                    if(respawning)
                        player.drawRespawn(g);
                    if(inputLocked)
                        player.drawExplosion(g);
                    // Shots are drawn in one pass and removed in a second pass once their y is
                    // below 5, so a shot leaving the top is still drawn on its last frame.
                    for(int i = 0; i < playerShots.size(); i++)
                        ((Missile)playerShots.elementAt(i)).render(g);

                    for(int i = 0; i < playerShots.size(); i++)
                        if(((Missile)playerShots.elementAt(i)).y < 5)
                            playerShots.removeElementAt(i--);

                    // Bombs are drawn while their age is below 50 and then dropped.
                    for(int i = 0; i < bombs.size(); i++)
                        if(((Particle)bombs.elementAt(i)).age < 50)
                            ((Particle)bombs.elementAt(i)).render(g);
                        else
                            bombs.removeElementAt(i--);

                    // Only items whose own steps exceed 8 can be collected. The player box
                    // is 18×18 at (playerX+2, playerY+5), and the item box is 10×10 centred on the
                    // item.
                    for(int i = 0; i < repairPickups.size(); i++)
                        if(((Explosion)repairPickups.elementAt(i)).steps > 8 && 
                            collides(g, playerX + 2, playerY + 5, 18, 18, 
                            		((Explosion)repairPickups.elementAt(i)).x - 5, 
                            		((Explosion)repairPickups.elementAt(i)).y - 5, 10, 10))
                        {
                            // A repair pickup takes 5 off damage, with a floor of 0, and widens
                            // the health bar by 30 px. Example: damage 7 becomes 2 and the bar
                            // grows from 17 px to 47 px. A repair pickup that is not collected
                            // stays while its y is above 0 and is removed once it reaches 0 or
                            // less.
                            damage -= 5;
                            if(damage < 0)
                                damage = 0;
                            collecting = true;
                            repairPickups.removeElementAt(i--);
                        } else
                        if(((Explosion)repairPickups.elementAt(i)).y > 0)
                            ((Explosion)repairPickups.elementAt(i)).render(g);
                        else
                            repairPickups.removeElementAt(i--);

                    // weaponPickups items are collected the same way and move the weapon through
                    // a fixed cycle. It goes level 1 → 2 → 3 → level 2 with doubleShot. At level 2
                    // with doubleShot none of the branches match, so more pickups change nothing.
                    for(int i = 0; i < weaponPickups.size(); i++)
                        if(((Explosion)weaponPickups.elementAt(i)).steps > 8 && 
                           collides(g, playerX + 2, playerY + 5, 18, 18, 
                        		   ((Explosion)weaponPickups.elementAt(i)).x - 5, 
                        		   ((Explosion)weaponPickups.elementAt(i)).y - 5, 10, 10))
                        {
                            // collecting starts the power-collect animation on the player for the
                            // next few frames, whatever the pickup changed.
                            collecting = true;
                           		if(weaponLevel == 1)
                        		{
                        			currentBulletImage = bulletImage2;
        	                		weaponLevel = 2;
                        		}
                        		else if(weaponLevel == 2 && doubleShot != 1)
                        		{
                        			currentBulletImage = bulletImage3;
        	                		weaponLevel = 3;
                        		}
                                else if(weaponLevel == 3)
                                {
       	                			System.out.println("fsssssssssss");
       	                			currentBulletImage = bulletImage2;
           	                		weaponLevel = 2;
           	                		doubleShot=1;
                                }
                            weaponPickups.removeElementAt(i--);
                        } else
                        if(((Explosion)weaponPickups.elementAt(i)).y < 240)
                            ((Explosion)weaponPickups.elementAt(i)).renderAlternate(g);
                        else
                            weaponPickups.removeElementAt(i--);

                    // The ship, the kill check and the HUD are handled only while the level is not
                    // complete.
                    if(!levelComplete)
                    {
                        // One ship draw runs per frame: the idle one when no key is held,
                        // otherwise the move method for the single direction flag that keyPressed
                        // left set. A held key moves the ship 8 px every frame until it is
                        // released.
                        if(!keyHeld && !respawning && !inputLocked)
                            player.drawIdle(g, weaponType);
                        else
                        if(moveLeft && keyHeld && !inputLocked)
                            player.drawLeft(g, weaponType);
                        else
                        if(moveRight && keyHeld && !inputLocked)
                            player.drawRight(g, weaponType);
                        else
                        if(moveUp && keyHeld && !inputLocked)
                            player.drawUp(g, weaponType);
                        else
                        if(moveDown && keyHeld && !inputLocked)
                            player.drawDown(g, weaponType);
                        
                        // A running collect animation takes this frame's slot, so the win/loss
                        // check below waits until collecting is cleared.
                        if(collecting && !inputLocked)
                            player.drawCollect(g);
                        else
                        if(!bonusAwarded && lives > 10 && !inputLocked)
                        {
                            // With more than 10 lives, kills are compared with a per-level
                            // threshold. Going above it sets levelWon and bonusAwarded, and
                            // anything else sets levelLost. Levels 7 to 10 have no threshold in
                            // this test and always set levelLost. Example: level 3 with 51 kills
                            // wins, and with 50 kills it loses.
                            if(currentLevel == 1 && kills > 40 || currentLevel == 2 && kills > 40|| currentLevel == 3 && kills > 50
                            ||  currentLevel == 4 && kills > 50 || currentLevel == 5 && kills > 60 || currentLevel == 6 && kills > 70)
                            {
                                levelWon = true;
                                bonusAwarded = true;
                            } else
                            {
                                levelLost = true;
                            }
                        }
                        // The panel is drawn after every sprite, so the HUD stays on top.
                        g.drawImage(panelImage, 0, 0, 20);
                        
                        // The health image is clipped to 59 - damage×6 px from x = 23, so it
                        // shrinks 6 px per hit. Damage 0 shows 59 px, damage 5 shows 29, damage 9
                        // shows 5, and damage 10 gives a width of -1. The next line restores the
                        // full clip so later drawing is not cut off.
                        g.setClip(23, 6, 59-damage*6, 10);
                        g.drawImage(healthImage, 24, 6, 20);
                        g.setClip(0, 0, screenWidth, screenHeight);
                        g.setColor(255,255,255);
                        g.setFont(smallBoldFont);
                        // The lives count is drawn over the panel at (26, 14).
                        BitmapFont.drawLargeText(g, "" + lives, 26, 14,0);
                    }
                    // The two words start 100 px away from their resting places, one at a third
                    // and one at two thirds of the width. They slide 5 px per frame and arrive
                    // after 20 frames.
                    if(showGameOver)
                    {
                        BitmapFont.drawSmallText(g, "Game", screenWidth / 3 + gameOverOffset, screenHeight / 2,0);
                        BitmapFont.drawSmallText(g, "Over", (screenWidth / 3) * 2 - gameOverOffset, screenHeight / 2,0);
                        if(gameOverOffset > 0)
                        {
                            gameOverOffset -= 5;
                        }
                    }
                    // stateTimer rises each frame while levelLost is set, so keyPressed accepts
                    // the continue press once it has passed 10.
                    if(levelLost)
                        stateTimer++;
                } 
                else if(inMenu)
                {
                    // blinkCounter counts from 0 to 1000 and then wraps. Its parity alternates the
                    // arrow positions on every frame.
                    if(blinkCounter < 1000)
                        blinkCounter++;
                    else
                        blinkCounter = 0;
                    // The level list resets lives to 3 and turns auto-fire off each frame it is
                    // shown, so a game started from here begins with three lives and manual fire.
                    midlet.gameScreen.lives = 3;
                    toggleFire = false;
                    
                    g.setColor(0,0,0);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    
                    g.drawImage(midlet.mainMenu.menuBackground, 0, 0, 20);
                    
                    g.setColor(0,0,0);
                    g.setFont(smallBoldFont);
                    // "Select Level" appears only once a second level has been unlocked.
                    if(maxLevel != 1)
                    {
                    	BitmapFont.drawSmallText(g, "Select Level", screenWidth/2, 20,0);
                        g.setClip(0, 0, screenWidth, screenHeight);
                    }                                   
                    // Lists levels 1 to 10 at y = 20 + 17 × level, which puts level 10 at y 190.
                    // Levels above maxLevel get the lock image beside their label.
                    for(int level = 1; level < 11; level++)
                    {
                    	if(level <= maxLevel)                            
                        	g.setColor(0,0,0);
                        else                            
                        	g.setColor(255, 0, 0);
                    	// The selected level is drawn 1 px higher with the small text, between two
                    	// arrows that move 2 px outward on odd blinkCounter values.
                    	if(level == currentLevel)
                        {
                    		g.setColor(0,0,0);
                            BitmapFont.drawSmallText(g, "Level " + level, screenWidth / 2, 20+((17 * level) - 1),0);
                            g.setClip(0, 0, screenWidth, screenHeight);
                            if(blinkCounter % 2 == 0)
                            {
                                // Anchor 17 is TOP|HCENTER. The arrow x is measured from the
                                // screen centre using the system small font's width of "Level"
                                // plus the number.
                                g.drawImage(midlet.mainMenu.arrowRight, (screenWidth / 2) - 30 - smallFont.stringWidth("Level" + level)/2, 20+((17 * level) -2) ,17);
                                g.drawImage(midlet.mainMenu.arrowLeft, (screenWidth / 2) + 35 + smallFont.stringWidth("Level" + level)/2, 20+((17 * level) -2) ,17);
                            }
                            else
                            {
                                g.drawImage(midlet.mainMenu.arrowRight, (screenWidth / 2) - 30 - smallFont.stringWidth("Level" + level)/2 - 2, 20+((17 * level) -2) ,17);
                                g.drawImage(midlet.mainMenu.arrowLeft, (screenWidth / 2) + 35 + smallFont.stringWidth("Level" + level)/2 + 2, 20+((17 * level) -2) ,17);
                            }
                        } 
                        else
                        {
                            BitmapFont.drawLargeText(g, "Level " + level, screenWidth / 2, 20+(17 * level),0);
                            g.setClip(0, 0, screenWidth, screenHeight);
                        }
                        if(level > maxLevel)
                        {
                            g.drawImage(lockImage, screenWidth / 2 - 35,20+ (17 * level),17);
                        }
                    }
                }
            } 
            else if(paused)
            {
                // While paused, only the PAUSED text is drawn. The game frame and the briefing are
                // both skipped, so nothing moves.
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setColor(255, 255, 255);
                g.setColor(0,0,0);
                BitmapFont.drawLargeText(g, "PAUSED", screenWidth / 2, screenHeight / 2,0);
            }
        }
        paintReady = true;
    }


    /**
     * Scrolls the two map copies and draws tiles and scenery the way a game frame does.
     * drawBriefing calls it so the map moves behind the briefing text. Unlike the game branch, it
     * fills the sand colour only on desert levels and draws no ships or tanks. Wraps follow the
     * same -1456 rule and still count in scrollCycles.
     */
    final void drawScrolling(Graphics g)
    {
    	// On water levels the water rows cover the screen, so no background fill is needed first.
    	if(currentLevel <=5)
        {
        	for(int i=0; i<8; i++)
        	{
        		g.drawImage(waterTileImage, 0, rowOffsets[i],20);
        		rowOffsets[i]+=4;
        		if(rowOffsets[i] >= 224)
        			rowOffsets[i]=-32;
        	}
        }
       	else
       	{
       		g.setColor(195,189,169);
       		g.fillRect(0,0,screenWidth,screenHeight);
       	}
        if(currentLevel <=5)
        {
        	scrollY1+=3;
        	scrollY2+=3;
        }
        else
        {
        	scrollY1+=2;
        	scrollY2+=2;
        }
        // drawBriefing zeroes scrollCycles again on every call, so wraps counted here during a
        // briefing never reach the spawn or boss tests.
        if(scrollY1 >= 208)
        {
        	System.out.println("km\t"+scrollCycles);
            scrollY1=-1456;
            scrollCycles++;
        }
        if(scrollY2 >= 208)
        {
        	System.out.println("\t\t\tkm2"+scrollCycles);
            scrollY2=-1456;
            scrollCycles++;
        }
        // The tile and scenery passes match the ones in paint: value 15 is skipped, rows outside
        // -32..208 are not drawn, and scenery Y values get +624 from the map copy.
        if(currentLevel <=5)
        {
        	for(int i=0; i<26; i++)
        	{
	        	for(int j=0; j<6; j++)
	        	{
	        		if(waterMap[i][j]!= 15)
	        		{
	        			if((i*32)+scrollY1 >=-32 && (i*32)+scrollY1 <=208)
	        				g.drawImage(tileImages[waterMap[i][j]-1], j*32, (i*32)+scrollY1, 20);
	        		}
	        	}
        	}
        	for(int i=0; i<26; i++)
        	{
	        	for(int j=0; j<6; j++)
	        	{
	        		if(waterMap[i][j]!= 15)
	        		{
	        			if((i*32)+scrollY2 >=-32 && (i*32)+scrollY2 <=208)
	        				g.drawImage(tileImages[waterMap[i][j]-1], j*32, (i*32)+scrollY2, 20);
	        		}
	        	}
        	}
        	for(int i=0; i<3; i++)
        	{
        		if(house1Y[i]+624+scrollY1 >=-91 && house1Y[i]+624+scrollY1 <=208)
        			g.drawImage(house1Image, house1X[i], house1Y[i]+624+scrollY1, 20);
        	}
        	for(int i=0; i<3; i++)
        	{
        		if(house1Y[i]+624+scrollY2 >=-91 && house1Y[i]+624+scrollY2 <=208)
        			g.drawImage(house1Image, house1X[i], house1Y[i]+624+scrollY2, 20);
        	}
        	
        	for(int i=0; i<6; i++)
        	{
        		if(houseY[i]+624+scrollY1 >=-91 && houseY[i]+624+scrollY1 <=208)
        			g.drawImage(houseImage, houseX[i], houseY[i]+624+scrollY1, 20);
        	} 
        	for(int i=0; i<6; i++)
        	{
        		if(houseY[i]+624+scrollY2 >=-91 && houseY[i]+624+scrollY2 <=208)
        			g.drawImage(houseImage, houseX[i], houseY[i]+624+scrollY2, 20);
        	} 
        	
        	for(int i=0; i<7; i++)
        	{
        		if(windY[i]+624+scrollY1 >=-72 && windY[i]+624+scrollY1 <=208)
        			g.drawImage(windImage, windX[i], windY[i]+624+scrollY1, 20);
        	}
        	for(int i=0; i<7; i++)
        	{
        		if(windY[i]+624+scrollY2 >=-72 && windY[i]+624+scrollY2<=208)
        			g.drawImage(windImage, windX[i], windY[i]+624+scrollY2, 20);
        	}
            	
        	for(int i=0;i<13; i++)
        	{
        		if(treeY[i]+624+scrollY1 >=-71 && treeY[i]+624+scrollY1 <=208)
        			g.drawImage(treeImage, treeX[i], treeY[i]+624+scrollY1, 20);
        	}
        	for(int i=0;i<13; i++)
        	{
        		if(treeY[i]+624+scrollY2 >=-71 && treeY[i]+624+scrollY2 <=208)
        			g.drawImage(treeImage, treeX[i], treeY[i]+624+scrollY2, 20);
        	}
        	
        	for(int i=0;i<5; i++)
        	{
        		if(tentY[i]+624+scrollY1 >=-32 && tentY[i]+624+scrollY1 <=208)
        			g.drawImage(tentImage, tentX[i], tentY[i]+624+scrollY1, 20);
        	}
        	
        	for(int i=0;i<5; i++)
        	{
        		if(tentY[i]+624+scrollY2 >=-32 && tentY[i]+624+scrollY2 <=208)
        			g.drawImage(tentImage, tentX[i], tentY[i]+624+scrollY2, 20);
        	}
        }
        else
        {
        	for(int i=0; i<26; i++)
        	{
	        	for(int j=0; j<6; j++)
	        	{
	        		if(desertMap[i][j]!= 15)
	        		{
	        			if((i*32)+scrollY1 >=-32 && (i*32)+scrollY1 <=208)
	        				g.drawImage(desertTileImages[desertMap[i][j]-1], j*32, (i*32)+scrollY1, 20);
	        		}
	        	}
        	}
        	for(int i=0; i<26; i++)
        	{
	        	for(int j=0; j<6; j++)
	        	{
	        		if(desertMap[i][j]!= 15)
	        		{
	        			if((i*32)+scrollY2 >=-32 && (i*32)+scrollY2 <=208)
	        				g.drawImage(desertTileImages[desertMap[i][j]-1], j*32, (i*32)+scrollY2, 20);
	        		}
	        	}
        	}
        	
        	for(int i=0; i<2; i++)
        	{
        		if(brownTentY[i]+624+scrollY1 >=-91 && brownTentY[i]+624+scrollY1 <=208)
        			g.drawImage(brownTentImage, brownTentX[i], brownTentY[i]+624+scrollY1, 20);
        	}
        	for(int i=0; i<2; i++)
        	{
        		if(brownTentY[i]+624+scrollY2 >=-91 && brownTentY[i]+624+scrollY2 <=208)
        			g.drawImage(brownTentImage, brownTentX[i], brownTentY[i]+624+scrollY2, 20);
        	}
        	
        	for(int i=0; i<2; i++)
        	{
        		if(tentGreenY[i]+624+scrollY1 >=-91 && tentGreenY[i]+624+scrollY1 <=208)
        			g.drawImage(greenTentImage, tentGreenX[i], tentGreenY[i]+624+scrollY1, 20);
        	} 
        	for(int i=0; i<2; i++)
        	{
        		if(tentGreenY[i]+624+scrollY2 >=-91 && tentGreenY[i]+624+scrollY2 <=208)
        			g.drawImage(greenTentImage, tentGreenX[i], tentGreenY[i]+624+scrollY2, 20);
        	} 
        	
        	for(int i=0; i<4; i++)
        	{
        		if(gunnyBagsY[i]+624+scrollY1 >=-91 && gunnyBagsY[i]+624+scrollY1 <=208)
        			g.drawImage(gunnyBagsImage, gunnyBagsX[i], gunnyBagsY[i]+624+scrollY1, 20);
        	}
        	for(int i=0; i<4; i++)
        	{
        		if(gunnyBagsY[i]+624+scrollY2 >=-91 && gunnyBagsY[i]+624+scrollY2 <=208)
        			g.drawImage(gunnyBagsImage, gunnyBagsX[i], gunnyBagsY[i]+624+scrollY2, 20);
        	}
        	
        	for(int i=0; i<3; i++)
        	{
        		if(waterTankY[i]+624+scrollY1 >=-91 && waterTankY[i]+624+scrollY1<=208)
        			g.drawImage(waterTankImage, waterTankX[i], waterTankY[i]+624+scrollY1, 20);
        	} 
        	for(int i=0; i<3; i++)
        	{
        		if(waterTankY[i]+624+scrollY2 >=-91 && waterTankY[i]+624+scrollY2<=208)
        			g.drawImage(waterTankImage, waterTankX[i], waterTankY[i]+624+scrollY2, 20);
        	} 
        	
        	 
        	for(int i=0; i<15; i++)
        	{
        		if(treesY[i]+624+scrollY1 >=-91 && treesY[i]+624+scrollY1 <=208)
        			g.drawImage(treesImage, treesX[i], treesY[i]+624+scrollY1, 20);
        	}
        	for(int i=0; i<15; i++)
        	{
        		if(treesY[i]+624+scrollY2 >=-91 &&  treesY[i]+624+scrollY2 <=208)
        			g.drawImage(treesImage, treesX[i], treesY[i]+624+scrollY2, 20);
        	}
        	
        	for(int i=0; i<6; i++)
        	{
        		if(barricadeY[i]+624+scrollY1 >=-91 && barricadeY[i]+624+scrollY1 <=208)
        			g.drawImage(barricadingImage, barricadeX[i], barricadeY[i]+624+scrollY1, 20);
        	}
        	for(int i=0; i<6; i++)
        	{
        		if(barricadeY[i]+624+scrollY2 >=-91 && barricadeY[i]+624+scrollY2 <=208)
        			g.drawImage(barricadingImage, barricadeX[i], barricadeY[i]+624+scrollY2, 20);
        	}
        	
        	for(int i=0; i<19; i++)
        	{
        		if(cactusY[i]+624+scrollY1 >=-91 && cactusY[i]+624+scrollY1 <=208)
        			g.drawImage(cactusImage, cactusX[i], cactusY[i]+624+scrollY1, 20);
        	}
        	for(int i=0; i<19; i++)
        	{
        		if(cactusY[i]+624+scrollY2 >=-91 && cactusY[i]+624+scrollY2 <=208)
        			g.drawImage(cactusImage, cactusX[i], cactusY[i]+624+scrollY2, 20);
        	}
        	
        }		
    }
    
    /**
     * Shows the mission text for currentLevel over the scrolling map and, on every call, resets
     * the per-level state. That covers the spawn and boss counters, the hazard and pickup lists,
     * the player's x and damage, and the Game Over banner. paint calls it each frame while
     * inBriefing is set, so play always starts from this state when the fire press clears
     * inBriefing. Weapon level, lives, score, playerY and chopperInterval are not touched here and
     * carry over from the previous level.
     */
    final void drawBriefing(Graphics g)
    {
    	// Levels 1 to 5 use the red plane frames and later levels the blue ones, stored in the
    	// active frame fields.
    	if(currentLevel <=5)
        {
    		activePlaneFrame1=redPlaneFrame1;
    		activePlaneFrame2=redPlaneFrame2;
    		activePlaneFrame3=redPlaneFrame3;
    		activePlaneFrame4=redPlaneFrame4;
    		activePlaneFrame5=redPlaneFrame5;
    		activePlaneFrame6=redPlaneFrame6;
    		activePlaneFrame7=redPlaneFrame7;
    		activePlaneFrame8=redPlaneFrame8;
    	}
    	else
    	{
    		activePlaneFrame1=bluePlaneFrame1;
    		activePlaneFrame2=bluePlaneFrame2;
    		activePlaneFrame3=bluePlaneFrame3;
    		activePlaneFrame4=bluePlaneFrame4;
    		activePlaneFrame5=bluePlaneFrame5;
    		activePlaneFrame6=bluePlaneFrame6;
    		activePlaneFrame7=bluePlaneFrame7;
    		activePlaneFrame8=bluePlaneFrame8;
    	}
    	// Zeroing frameCounter, scrollCycles and bossPhase restarts the wave, chopper, bomber and
    	// boss timing. enemyWave -1 and chopperLane 0 stop any old wave or chopper from being
    	// drawn.
    	scrollCycles = 0;
        bossPhase = 0;
        scrollCycles = 0;
        frameCounter = 0;
        enemyWave = -1;
        chopperLane = 0;
        bombTimer = 0;
        bossPhase = 0;
        // The banner offset goes back to 100 and showGameOver is cleared, so a later last-life
        // death replays the sliding Game Over text.
        gameOverOffset = 100;
        showGameOver = false;
        // Shells, bombs, pickups and shots left from the previous attempt are dropped, so none of
        // them can hit or be collected in the new level.
        shells.removeAllElements();
        bombs.removeAllElements();
        repairPickups.removeAllElements();
        weaponPickups.removeAllElements();
        gunOffset = 11;
        // Player x returns to its start value of 50 and damage to 0, which gives a full health
        // bar.
        playerX = 50;
        damage = 0;
        gameOver = false;
        playerShots.removeAllElements();
        
        // The map scrolls during the briefing, but keyPressed puts both copies back at -624 and
        // -1456 when the briefing ends.
        drawScrolling(g);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        // Lines are centred and usually spaced 20 px from y 30. Levels 5 and 9 start at y 20 and
        // level 8, which has only 3 lines, at y 70.
        if(currentLevel == 1)
        {
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel1.length; i++)
                BitmapFont.drawLargeText(g, briefingLevel1[i], screenWidth / 2, i * 20 + 30,0);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(255, 255, 255);
            for(int i = 0; i < briefingLevel1.length; i++)
            	{}
        } else
        if(currentLevel == 2)
        {
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel2.length; i++)
                BitmapFont.drawLargeText(g, briefingLevel2[i], screenWidth / 2, i * 20 + 30,0);

            g.setClip(0, 0, screenWidth, screenHeight);
        } else
        if(currentLevel == 3)
        {
            // Level 3 has 10 lines, so it uses 15 px spacing from y 20, which puts the last line
            // at y 155. Level 7 uses 15 px from y 30 for its 9 lines and ends at y 150.
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel3.length; i++)
                BitmapFont.drawLargeText(g, briefingLevel3[i], screenWidth / 2, i * 15 + 20,0);

            g.setClip(0, 0, screenWidth, screenHeight);
        } else
        if(currentLevel == 4)
        {
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel4.length; i++)
                BitmapFont.drawLargeText(g, briefingLevel4[i], screenWidth / 2, i * 20 + 30,0);

            g.setClip(0, 0, screenWidth, screenHeight);
        } else
        if(currentLevel == 5)
        {
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel5.length; i++)
                BitmapFont.drawLargeText(g, briefingLevel5[i], screenWidth / 2, i * 20 + 20,0);

            g.setClip(0, 0, screenWidth, screenHeight);
        } else
        if(currentLevel == 6)
        {
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel6.length; i++)
            	{
                BitmapFont.drawLargeText(g, briefingLevel6[i], screenWidth / 2, i * 20 + 30,0);
            	}

            g.setClip(0, 0, screenWidth, screenHeight);
        } else
        if(currentLevel == 7)
        {
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel7.length; i++)
                BitmapFont.drawLargeText(g, briefingLevel7[i], screenWidth / 2, i * 15 + 30,0);

            g.setClip(0, 0, screenWidth, screenHeight);
        } else
        if(currentLevel == 8)
        {
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel8.length; i++)
                BitmapFont.drawLargeText(g, briefingLevel8[i], screenWidth / 2, i * 20 + 70,0);

            g.setClip(0, 0, screenWidth, screenHeight);
        } else
        if(currentLevel == 9)
        {
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel9.length; i++)
                BitmapFont.drawLargeText(g, briefingLevel9[i], screenWidth / 2, i * 20 + 20,0);

            g.setClip(0, 0, screenWidth, screenHeight);
        } else
        if(currentLevel == 10)
        {
            g.setColor(0, 0, 0);
            for(int i = 0; i < briefingLevel10.length; i++)
                BitmapFont.drawLargeText(g, briefingLevel10[i], screenWidth / 2, i * 20 + 30,0);

            g.setClip(0, 0, screenWidth, screenHeight);
        }
        // frameCounter was zeroed above, so this test passes on every call and the prompt shows on
        // every briefing frame.
        if(frameCounter % 2 == 0)
            BitmapFont.drawLargeText(g, "Press Joystick", screenWidth / 2, screenHeight-12,0);

    }

    /**
     * Draws the results screen for a finished level or a game over on a dark fill, then the score
     * and a prompt, and raises stateTimer by one. keyPressed ignores the continue press until
     * stateTimer passes 10, so this screen stays for at least 11 calls. When neither levelComplete
     * nor gameOver is set, for example while only retrying or advancing, just the fill, the score
     * and the prompt are drawn.
     */
    final void drawEndScreen(Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(8, 48, 59);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(255, 255, 255);
        if(levelComplete)
        {
            // Levels 1 to 9 show "Level n Complete", and level 10 shows "Victory" instead.
            if(currentLevel != 10)
                BitmapFont.drawSmallText(g, "Level " + currentLevel + " Complete", screenWidth / 2-7, 10,0);
            else
            	BitmapFont.drawSmallText(g, "Victory", screenWidth / 2 - 7, 10,0);
            g.setClip(0, 0, screenWidth, screenHeight);
            if(currentLevel == 1)
            {
                for(int i = 0; i < level1Lines.length; i++)
                    BitmapFont.drawLargeText(g, level1Lines[i], screenWidth / 2, 40 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            } else
            if(currentLevel == 2)
            {
                for(int i = 0; i < level2Lines.length; i++)
                    BitmapFont.drawLargeText(g, level2Lines[i], screenWidth / 2, 30 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            } else
            if(currentLevel == 3)
            {
                for(int i = 0; i < level3Lines.length; i++)
                    BitmapFont.drawLargeText(g, level3Lines[i], screenWidth / 2, 30 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            } else
            if(currentLevel == 4)
            {
                for(int i = 0; i < level4Lines.length; i++)
                    BitmapFont.drawLargeText(g, level4Lines[i], screenWidth / 2, 30 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            } else
            if(currentLevel == 5)
            {
                for(int i = 0; i < level5Lines.length; i++)
                    BitmapFont.drawLargeText(g, level5Lines[i], screenWidth / 2, 30 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            } else
            if(currentLevel == 6)
            {
                for(int i = 0; i < level6Lines.length; i++)
                    BitmapFont.drawLargeText(g, level6Lines[i], screenWidth / 2, 30 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            } else
            if(currentLevel == 7)
            {
                for(int i = 0; i < level7Lines.length; i++)
                    BitmapFont.drawLargeText(g, level7Lines[i], screenWidth / 2, 50 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            } else
            if(currentLevel == 8)
            {
                for(int i = 0; i < level8Lines.length; i++)
                    BitmapFont.drawLargeText(g, level8Lines[i], screenWidth / 2, 30 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            } else
            if(currentLevel == 9)
            {
                for(int i = 0; i < level9Lines.length; i++)
                    BitmapFont.drawLargeText(g, level9Lines[i], screenWidth / 2, 30 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            } else
            if(currentLevel == 10)
            {
                for(int i = 0; i < level10Lines.length; i++)
                    BitmapFont.drawLargeText(g, level10Lines[i], screenWidth / 2, 30 + i * 15,0);

                g.setClip(0, 0, screenWidth, screenHeight);
            }
            // Anchor 36 is BOTTOM|LEFT, so the image's lower-left corner sits at the lower-left
            // corner of the screen.
            g.drawImage(levelOverImage, 0, screenHeight, 36);
        } else
        if(gameOver)
        {
            // The game-over text uses the same layout as a finished level, starting 5 px lower at
            // y 35.
            BitmapFont.drawSmallText(g, "Game Over", screenWidth / 2, 10,0);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setFont(smallFont);
            for(int i = 0; i < gameOverLines.length; i++)
                BitmapFont.drawLargeText(g, gameOverLines[i], screenWidth / 2, 35 + i * 15,0);

            g.setClip(0, 0, screenWidth, screenHeight);
            
            g.drawImage(gameOverImage, 0, screenHeight, 36);
        }
        
        g.setFont(smallBoldFont);
        g.setColor(255, 255, 255);
        // The score is shown at a fixed y of 110 on every end screen, including the one drawn
        // while retrying or advancing.
        BitmapFont.drawLargeText(g, "Score :-  " + score + ".", screenWidth / 2, 110,0);
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(0, 0, 0);
        // The prompt is hidden whenever frameCounter is a multiple of 8.
        if(frameCounter % 8 != 0)
            BitmapFont.drawLargeText(g, "Press Joystick", screenWidth / 2, screenHeight-12,0);
        stateTimer++;
    }

    /**
     * Writes save as a UTF string into record id of the record store named "FF". writeUTF puts a
     * 2-byte length before the modified UTF-8 bytes, so "10" is stored as 4 bytes: the length 2,
     * then the two digits. The store is opened without creating it, and setRecord needs an
     * existing id, so both must already exist. Otherwise the exception is caught and nothing is
     * written.
     */
    public final void saveRecord(int id, String save)
    {
        try
        {
            // recordStore is a field, so the catch below can close the same store this call
            // opened.
            recordStore = RecordStore.openRecordStore("FF", false);
            ByteArrayOutputStream byteStream;
            DataOutputStream dataStream = new DataOutputStream(byteStream = new ByteArrayOutputStream());
            dataStream.writeUTF(save);
            dataStream.flush();
            byte data[] = byteStream.toByteArray();
            // setRecord replaces the whole record with the new bytes, so the saved text is always
            // the latest maxLevel.
            recordStore.setRecord(id, data, 0, data.length);
            recordStore.closeRecordStore();
            return;
        }
        catch(Exception ex)
        {
            // A failed write still closes the store that was opened above.
            try
            {
                // If opening the store threw, recordStore still holds whatever it held before, and
                // closing that may throw too. This inner catch swallows that.
                recordStore.closeRecordStore();
            }
            catch(Exception e) { }
            return;
        }
    }
    
    /**
     * Turns key codes into flags for paint. Nothing is handled until introDone is set. Movement
     * keys set keyHeld and exactly one direction flag. The fire key steps through the screen flow:
     * level list to briefing, briefing to play, then past the win, loss and game-over screens.
     */
    public final void keyPressed(int code)
    {
        if(!introDone)
            return;
        //Aim Left
        if((code == -3 || code == KEY_NUM4) && !inputLocked)
        {
            // Left and right are ignored during the explosion. They return at once, so a movement
            // key never reaches the fire-key logic below.
            keyHeld = true;
            moveLeft = true;
            moveRight = false;
            moveUp=false;
            moveDown=false;
            return;
        }//Aim Right 
        // Right mirrors left: it sets moveRight and clears the other three direction flags.
        if((code == -4 || code == KEY_NUM6) && !inputLocked)
        {
            keyHeld = true;
            moveLeft = false;
            moveRight = true;
            moveUp=false;
            moveDown=false;
            return;
        }//fire / confirm
        if(code == -5 || code == KEY_NUM5)
        {
           // The fire key does nothing while paused, so play cannot be resumed by firing.
           if(!paused)
	        {	
	            // A pending reset, set by the last retry step below, clears the level's win and
	            // loss state, kill count and bonus counters, then shows the main menu. This branch
	            // does not return, so the checks below still run on the same press.
	            if(resetPending)
	            {
	                retrying = false;
	                levelWon = false;
	                bonusAwarded = false;
	                stateTimer = 0;
	                bonusCountA = 0;
	                bonusCountB = 0;
	                bonusCountC = 0;
	                kills = 0;
	                resetPending = false;
	                levelLost = false;
	                // screenCode 13 is set on every route from this screen back to the main menu
	                // except the -6 key, which sets 15.
	                FalconFight_N7650.screenCode=13;
	                midlet.display.setCurrent(midlet.mainMenu);
	            }
	            // During play the press starts firing. paint turns it into a volley and, without
	            // auto-fire, clears it again.
	            if(!inMenu && !inBriefing)
	            {
	                if(!inputLocked)
	                {
	                    firing = true;
	                    paused=false;
	            	}
	            } 
	            else if(inMenu && !inBriefing)
	            {
	                // From the level list the press opens the briefing for the selected
	                // currentLevel and clears any earlier loss.
	                inMenu = false;
	                inBriefing = true;
	                levelLost = false;
	            } 
	            else if(inBriefing && !levelWon)
	            {
	                // Leaving the briefing starts play. Firing follows the auto-fire setting, and
	                // the map copies go back to their start offsets, one map height (832 px)
	                // apart.
	                inBriefing = false;
	                paused = false;
	                if(toggleFire)
	                    firing = true;
	                else
	                    firing = false;
	                scrollY1 = -624;
	                scrollY2 = -1456;
	            } 
	            else if(bonusAwarded)
	                bonusAwarded = false;
	            // A win waits until stateTimer is above 10, then adds the bonus to the score.
	            // Example: bonusCountB 4 and bonusCountA 2 add 4×25 + 2×100 = 300, and on levels 5
	            // and 6 each bonusCountC adds another 100. Setting advancing makes paint show the
	            // end screen.
	            if(levelWon && stateTimer > 10)
	            {
	                if(currentLevel == 5 || currentLevel ==6)
	                    score = score + bonusCountB * 25 + 100 * bonusCountA+100*bonusCountC;
	                else
	                    score = score + bonusCountB * 25 + 100 * bonusCountA;
	                levelWon = false;
	                bonusAwarded = false;
	                stateTimer = 0;
	                advancing = true;
	            }
	            // After a finished level, levels 1 to 9 go straight to the next briefing. maxLevel
	            // rises by one only when the finished level is the highest one unlocked, except
	            // that maxLevel 1 always becomes 2. The new value is saved as text in record 1, so
	            // replaying an earlier level unlocks nothing.
	            if(levelComplete && stateTimer > 10)
	            {
	                if(currentLevel != 10)
	                {
	                    levelComplete = false;
	                    advancing = false;
	                    inBriefing = true;
	                    levelWon = false;
	                    bonusAwarded = false;
	                    stateTimer = 0;
	                }
	                if(maxLevel == 1)
	                {
	                    maxLevel = 2;
	                    saveRecord(1, "2");
	                } else
	                if(maxLevel == 2 && currentLevel == 2)
	                {
	                    maxLevel = 3;
	                    saveRecord(1, "3");
	                } else
	                if(maxLevel == 3 && currentLevel == 3)
	                {
	                    maxLevel = 4;
	                    saveRecord(1, "4");
	                } else
	                if(maxLevel == 4 && currentLevel == 4)
	                {
	                    maxLevel = 5;
	                    saveRecord(1, "5");
	                } else
	                if(maxLevel == 5 && currentLevel == 5)
	                {
	                    maxLevel = 6;
	                    saveRecord(1, "6");
	                } 
	                else if(maxLevel == 6 && currentLevel == 6)
	                {
	                    maxLevel = 7;
	                    saveRecord(1, "7");
	                } 
	                else if(maxLevel == 7 && currentLevel == 7)
	                {
	                    maxLevel = 8;
	                    saveRecord(1, "8");
	                } 
	                else if(maxLevel == 8 && currentLevel == 8)
	                {
	                    maxLevel = 9;
	                    saveRecord(1, "9");
	                }
	                else if(maxLevel == 9 && currentLevel == 9)
	                {
	                    maxLevel = 10;
	                    saveRecord(1, "10");
	                }
	              
	                // The level then moves up by one. Level 10 is handled separately below,
	                // because the first block leaves levelComplete set for it.
	                if(currentLevel == 1)
	                    currentLevel = 2;
	                else
	                if(currentLevel == 2)
	                    currentLevel = 3;
	                else
	                if(currentLevel == 3)
	                    currentLevel = 4;
	                else
	                if(currentLevel == 4)
	                    currentLevel = 5;
	                else
	                if(currentLevel == 5)
	                    currentLevel = 6;
	                else
	                if(currentLevel == 6)
	                    currentLevel = 7;
	                else
	                if(currentLevel == 7)
	                    currentLevel = 8;
	                else
	                if(currentLevel == 8)
	                    currentLevel = 9;
	                else
	                if(currentLevel == 9)
	                    currentLevel = 10;
	                else
	                if(currentLevel == 10)
	                {
	                    // After level 10 the game goes back to level 1 and the main menu, with
	                    // weapon upgrades cleared and inMenu set so the level list shows next
	                    // time.
	                    levelComplete = false;
	                    currentLevel = 1;
	                    weaponPickups.removeAllElements();
	        			weaponLevel = 1;
	                	doubleShot=0;
	                    inMenu = true;
	                    inBriefing = false;
	                    advancing = false;
	                    levelWon = false;
	                    bonusAwarded = false;
	                    stateTimer = 0;
	                    FalconFight_N7650.screenCode=13;
	                    midlet.display.setCurrent(midlet.mainMenu);
	                }
	            }
	            // A loss waits until stateTimer is above 10, adds the same bonus score a win
	            // would, and switches to the retry screen. stateTimer restarts, so the next step
	            // again needs more than 10 frames.
	            if(levelLost && stateTimer > 10)
	            {
	                levelLost = false;
	                retrying = true;
	                if(currentLevel == 5 || currentLevel ==6)
	                    score = score + bonusCountB * 25 + 100 * bonusCountA+100*bonusCountC;
	                else
	                    score = score + bonusCountB * 25 + 100 * bonusCountA;
	                stateTimer = 0;
	            }
	            // Any press on the game-over screen returns to the main menu and drops weapon
	            // upgrades. Lives go back to 3 when the level list is next drawn.
	            if(gameOver)
	            {
	                gameOver = false;
	                stateTimer = 0;
	                weaponPickups.removeAllElements();
		        	weaponLevel = 1;
		        	doubleShot=0;
	                FalconFight_N7650.screenCode=13;
	                midlet.display.setCurrent(midlet.mainMenu);
	            }
	            // On the retry screen, a press after 10 frames sets resetPending and returns. The
	            // next fire press then runs the reset at the top of this block.
	            if(retrying && stateTimer > 10)
	            {
	                levelLost = false;
	                resetPending = true;
	                return;
	            }
	        }
        }
        //move up
        else if(code == -1 || code ==KEY_NUM2)
        {
        	// Up and down are ignored during the explosion and on the level-complete and game-over
        	// screens. In play they set the direction, and in the level list they move the
        	// selection.
        	if(!inputLocked && !levelComplete && !gameOver)
	        {
	            if(!inMenu)
	        	{
	        		keyHeld = true;
	        	   	moveLeft = false;
	        	    moveRight = false;
	        	    moveUp=true;
	        	    moveDown=false;
	        	}
	        	else if(inMenu && currentLevel > 1)
	        	{
	            	// The selection can go up only to level 1.
	            	currentLevel--;
	            	// speedLevel stays between 1 and 5. Moving up the list lowers it to 1, and any
	            	// step past that adds 20 to speedPenalty. Example: with speedLevel at 1,
	            	// pressing up leaves it at 1 and raises speedPenalty by 20.
	            	if(speedLevel >= 2)
	                	speedLevel--;
	            	else
	                	speedPenalty += 20;
	        	}
	    	}
        }
        //move Down
        else if(code == -2 || code == KEY_NUM8)
        {
        	if(!inputLocked && !levelComplete && !gameOver)
	        {
	        	 if(!inMenu)
		        	{
		        		keyHeld = true;
		        	   	moveLeft = false;
		        	    moveRight = false;
		        	    moveUp=false;
		        	    moveDown=true;
		        	    // Pressing down in play also sets jumpRequested when a bomb or rocket is
		        	    // held, no jump is pending and the shield is not active. The return then
		        	    // skips the level-list branch.
		        	    if((hasBomb || hasRocket) && !jumpRequested && !shieldActive)
	                        jumpRequested = true;
		        	    return;
		        	}
		        	else if(inMenu && currentLevel < maxLevel)
		        	{
		            	// The selection can go down only as far as maxLevel, so locked levels
		            	// cannot be chosen.
		            	currentLevel++;
		            	// Moving down the list raises speedLevel to at most 5, and each step past
		            	// that takes 20 off speedPenalty.
		            	if(speedLevel <= 4)
		                	speedLevel++;
		            	else
		                	speedPenalty -= 20;
		        	}
	    	}
        }//toggle auto-fire
        else if(code == KEY_NUM1)
        {
            // Key 1 toggles auto-fire on any screen after loading. It also sets firing, so the
            // press itself fires one volley in play even when it turns auto-fire off.
            toggleFire = !toggleFire;
        	firing = true;
        	return;
        }//Pause Game
        else if(code == -7 && !inputLocked)
        {
			// The -7 key toggles pause everywhere except the level list, and not while the
			// explosion runs.
			if(!inMenu)
        	{
	    		paused = !paused;
			}
	    }//back to main menu
        else if(code == -6 && !inputLocked)
        {
	        // The -6 key returns to the main menu with the continue flag set and the new-game flag
	        // cleared. The game state here is left in place, and the game is unpaused.
	        FalconFight_N7650.screenCode=15;
	        midlet.mainMenu.highlighted[midlet.mainMenu.selectedItem]=true;
	        midlet.display.setCurrent(midlet.mainMenu);
	        midlet.mainMenu.continueFlag=1;
	        midlet.mainMenu.newGameFlag=0;
        	paused=false;
	    }
    }

    /**
     * A release of any key clears keyHeld only. The direction flags keep their last values, so
     * paint draws the idle ship on the next frame.
     */
    public final void keyReleased(int code)
    {
        keyHeld = false;
    }

    /**
     * Queues a repaint. Because paint does all the updating, each paint that results moves the
     * game on by one frame.
     */
    public final void requestRepaint()
    {
        repaint();
    }

    /**
     * Draws the player ship and runs its per-frame checks against bombs and shells, reading and
     * writing the outer class's player fields: position, damage, lives and weapon state. paint and
     * drawRespawn call into it, and loader step 1 creates the single instance.
     */
    final class PlayerSprite
    {
        /**
         * Stage of the collect animation, 1 to 9, kept between calls so the animation runs across
         * frames.
         */
        int collectStep =1;

        /**
         * Collect animation: frames 1-2-3-4-5-4-3-2-1, each held until an even frame, or about 18
         * frames in all. The last stage clears collecting, which ends it.
         */
        final void drawCollect(Graphics g)
        {
            if(collectStep == 1)
            {
                g.drawImage(powerCollectFrame1, playerX, playerY, 20);
                if(frameCounter % 2 == 0)
                    collectStep++;
            } else
            if(collectStep == 2)
            {
                g.drawImage(powerCollectFrame2, playerX, playerY, 20);
                if(frameCounter % 2 == 0)
                    collectStep++;
            } else
            if(collectStep == 3)
            {
                g.drawImage(powerCollectFrame3, playerX, playerY, 20);
                if(frameCounter % 2 == 0)
                    collectStep++;
            } else
            if(collectStep == 4)
            {
                g.drawImage(powerCollectFrame4, playerX, playerY, 20);
                if(frameCounter % 2 == 0)
                    collectStep++;
            } else
            if(collectStep == 5)
            {
                g.drawImage(powerCollectFrame5, playerX, playerY, 20);
                if(frameCounter % 2 == 0)
                    collectStep++;
            } else
            if(collectStep == 6)
            {
                g.drawImage(powerCollectFrame4, playerX, playerY, 20);
                if(frameCounter % 2 == 0)
                    collectStep++;
            } else
            if(collectStep == 7)
            {
                g.drawImage(powerCollectFrame3, playerX, playerY, 20);
                if(frameCounter % 2 == 0)
                    collectStep++;
            } else
            if(collectStep == 8)
            {
                g.drawImage(powerCollectFrame2, playerX, playerY, 20);
                if(frameCounter % 2 == 0)
                    collectStep++;
            } else
            if(collectStep == 9)
            {
                g.drawImage(powerCollectFrame1, playerX, playerY, 20);
                if(frameCounter % 2 == 0)
                {
                    // collectStep goes back to 1 so the next pickup starts from the first frame.
                    collectStep = 1;
                    collecting = false;
                }
            }
        }

        /**
         * Draws the ship with a flame that switches between two images on even and odd frames. It
         * overlays the hit image when the previous frame recorded a hit, then checks every bomb
         * and shell against the ship's 18×17 box at (playerX+2, playerY+5).
         */
        final void drawIdle(Graphics g, int wType)
        {
            g.drawImage(shipImage, playerX, playerY, 20);
            if(frameCounter % 2 == 0)
                g.drawImage(flameImage1, playerX + 9, playerY + 22, 20);
            else
                g.drawImage(flameImage2, playerX + 9, playerY + 22, 20);
            // A hit sets hitFlash during one call, and the next call draws the hit image once and
            // clears it, so each hit flashes for one frame.
            if(hitFlash)
            {
                g.drawImage(shipHitImage, playerX, playerY, 20);
                hitFlash = false;
            }
            // Each bomb touching the ship is removed and adds 1 damage, and several can count in
            // the same frame. When damage passes 10, inputLocked starts the explosion. Example: at
            // damage 10 one more hit makes 11 and locks input.
            for(int k = 0; k < bombs.size(); k++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Particle)bombs.elementAt(k)).x, ((Particle)bombs.elementAt(k)).y, 3, 3))
                {
                    hitFlash = true;
                    bombs.removeElementAt(k--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

            // Shells are checked the same way after the bombs, so one frame can add damage from
            // both lists.
            for(int l = 0; l < shells.size(); l++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Debris)shells.elementAt(l)).x, ((Debris)shells.elementAt(l)).y, 3, 3))
                {
                    hitFlash = true;
                    shells.removeElementAt(l--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

        }

        /**
         * Moves the ship up 8 px while playerY is above 20, so from the start y of 165 it stops at
         * 13. It then draws and checks hits as drawIdle does, with the flame 1 px lower, and adds
         * to ticks every third frame.
         */
        public final void drawUp(Graphics g, int _wType)
        {
            if(playerY > 20)
                playerY -= 8;
            // Movement is applied before this return, so the ship still moves while the respawn
            // blinks or when weaponType is not 1.
            if(respawning || _wType != 1)
                return;
            g.drawImage(shipImage, playerX, playerY, 20);
            if(frameCounter % 2 == 0)
                g.drawImage(flameImage1, playerX + 9, playerY + 23, 20);
            else
                g.drawImage(flameImage2, playerX + 9, playerY + 23, 20);
            if(hitFlash)
            {
                g.drawImage(shipHitImage, playerX, playerY, 20);
                hitFlash = false;
            }
            // ticks rises only in the move methods that go on to draw, once every third frame.
            if(frameCounter % 3 == 0)
                ticks++;
            for(int k = 0; k < bombs.size(); k++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Particle)bombs.elementAt(k)).x, ((Particle)bombs.elementAt(k)).y, 3, 3))
                {
                    hitFlash = true;
                    bombs.removeElementAt(k--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

            for(int l = 0; l < shells.size(); l++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Debris)shells.elementAt(l)).x, ((Debris)shells.elementAt(l)).y, 3, 3))
                {
                    hitFlash = true;
                    shells.removeElementAt(l--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

        }

        /**
         * Moves the ship down 8 px while playerY is below 180. From 165 it goes to 173, then 181,
         * and stops there. The flame sits 1 px higher than in drawIdle.
         */
        public final void drawDown(Graphics g, int _wType)
        {
            if(playerY < 180)
                playerY += 8;
            // As in drawUp, returning here also skips the bomb and shell checks for this frame,
            // which leaves them to drawIdle via drawRespawn.
            if(respawning || _wType != 1)
                return;
            g.drawImage(shipImage, playerX, playerY, 20);
            if(frameCounter % 2 == 0)
                g.drawImage(flameImage1, playerX + 9, playerY + 21, 20);
            else
                g.drawImage(flameImage2, playerX + 9, playerY + 21, 20);
            if(hitFlash)
            {
                g.drawImage(shipHitImage, playerX, playerY, 20);
                hitFlash = false;
            }
            if(frameCounter % 3 == 0)
                ticks++;
            for(int k = 0; k < bombs.size(); k++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Particle)bombs.elementAt(k)).x, ((Particle)bombs.elementAt(k)).y, 3, 3))
                {
                    hitFlash = true;
                    bombs.removeElementAt(k--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

            for(int l = 0; l < shells.size(); l++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Debris)shells.elementAt(l)).x, ((Debris)shells.elementAt(l)).y, 3, 3))
                {
                    hitFlash = true;
                    shells.removeElementAt(l--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

        }
        
        /**
         * Moves the ship left 8 px while playerX is above 7. From the start x of 50 it steps to
         * 42, 34, 26, 18 and 10, then stops at 2. The flame is 1 px further right than in
         * drawIdle.
         */
        public final void drawLeft(Graphics g, int _wType)
        {
            if(playerX > 7)
                playerX -= 8;
            if(respawning || _wType != 1)
                return;
            g.drawImage(shipImage, playerX, playerY, 20);
            if(frameCounter % 2 == 0)
                g.drawImage(flameImage1, playerX + 10, playerY + 22, 20);
            else
                g.drawImage(flameImage2, playerX + 10, playerY + 22, 20);
            if(hitFlash)
            {
                g.drawImage(shipHitImage, playerX, playerY, 20);
                hitFlash = false;
            }
            if(frameCounter % 3 == 0)
                ticks++;
            for(int k = 0; k < bombs.size(); k++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Particle)bombs.elementAt(k)).x, ((Particle)bombs.elementAt(k)).y, 3, 3))
                {
                    hitFlash = true;
                    bombs.removeElementAt(k--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

            for(int l = 0; l < shells.size(); l++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Debris)shells.elementAt(l)).x, ((Debris)shells.elementAt(l)).y, 3, 3))
                {
                    hitFlash = true;
                    shells.removeElementAt(l--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

        }

        /**
         * Moves the ship right while playerX + playerWidth is at most 158. With playerWidth 9, the
         * last move is from 146 to 154, and then 154 + 9 = 163 stops it. From 50 that takes 13
         * presses' worth of frames. The flame is 1 px left of drawIdle's.
         */
        public final void drawRight(Graphics g, int _wType)
        {
            if(playerX + playerWidth <= 158)
                playerX += 8;
            if(respawning || _wType != 1)
                return;
            g.drawImage(shipImage, playerX, playerY, 20);
            if(frameCounter % 2 == 0)
                g.drawImage(flameImage1, playerX + 8, playerY + 22, 20);
            else
                g.drawImage(flameImage2, playerX + 8, playerY + 22, 20);
            if(hitFlash)
            {
                g.drawImage(shipHitImage, playerX, playerY, 20);
                hitFlash = false;
            }
            if(frameCounter % 3 == 0)
                ticks++;
            for(int k = 0; k < bombs.size(); k++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Particle)bombs.elementAt(k)).x, ((Particle)bombs.elementAt(k)).y, 3, 3))
                {
                    hitFlash = true;
                    bombs.removeElementAt(k--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

            for(int l = 0; l < shells.size(); l++)
                if(collides(g, playerX + 2, playerY + 5, 18, 17, ((Debris)shells.elementAt(l)).x, ((Debris)shells.elementAt(l)).y, 3, 3))
                {
                    hitFlash = true;
                    shells.removeElementAt(l--);
                    damage++;
                    if(damage > 10)
                        inputLocked = true;
                }

        }

        /**
         * The respawn blink. The idle ship is drawn on even frames only. After 8 such frames
         * (about 16 in all) the blink ends and normal drawing resumes.
         */
        public final void drawRespawn(Graphics g)
        {
            // Calls through player, which is this same instance. drawIdle also runs the bomb and
            // shell checks, so a blinking ship can still be hit on its shown frames.
            if(frameCounter % 2 == 0)
            {
                player.drawIdle(g, weaponType);
                respawnFrame++;
            }
            if(respawnFrame > 7)
            {
                respawnFrame = 0;
                respawning = false;
            }
        }

        /**
         * Plays six explosion frames drawn 8 px left of and 5 px above the ship, each held until
         * frameCounter is even. The death is settled in the same call as the last frame: weapon
         * upgrades are dropped as pickups, weapon and damage are reset, and one life is taken.
         * paint calls this every frame while inputLocked is set.
         */
        public final void drawExplosion(Graphics g)
        {
            if(explosionFrame == 0)
            {
                g.drawImage(explosion1Frame1, playerX - 8, playerY - 5, 20);
                if(frameCounter % 2 == 0)
                    explosionFrame++;
            } else
            if(explosionFrame == 1)
            {
                g.drawImage(explosion1Frame2, playerX - 8, playerY - 5, 20);
                if(frameCounter % 2 == 0)
                    explosionFrame++;
            } else
            if(explosionFrame == 2)
            {
                g.drawImage(explosion1Frame3, playerX - 8, playerY - 5, 20);
                if(frameCounter % 2 == 0)
                    explosionFrame++;
            } else
            if(explosionFrame == 3)
            {
                g.drawImage(explosion1Frame4, playerX - 8, playerY - 5, 20);
                if(frameCounter % 2 == 0)
                    explosionFrame++;
            } else
            if(explosionFrame == 4)
            {
                g.drawImage(explosion1Frame5, playerX - 8, playerY - 5, 20);
                if(frameCounter % 2 == 0)
                    explosionFrame++;
            } else
            if(explosionFrame == 5)
            {
                g.drawImage(explosion1Frame6, playerX - 8, playerY - 5, 20);
                if(frameCounter % 2 == 0)
                {
                    // On death the current upgrade is dropped as weaponPickups items, one per
                    // pickup needed to rebuild it. Level 2 drops one item (1 → 2). Level 3 drops
                    // two (1 → 2 → 3). Level 2 with doubleShot drops three (1 → 2 → 3 → 2 plus
                    // doubleShot).
                    if(weaponLevel == 2)
                    {
                        // Dropped items are placed just above the ship, one centred and the others
                        // 15 px to its left and right.
                        weaponPickups.addElement(new Explosion(GameScreen.this, playerX + 10, playerY - 15, 1));
                        if(doubleShot == 1)
                        {
                            weaponPickups.addElement(new Explosion(GameScreen.this, playerX - 5, playerY - 10, 1));
                            weaponPickups.addElement(new Explosion(GameScreen.this, playerX + 25, playerY - 10, 1));
                        }
                    } else
                    if(weaponLevel == 3)
                    {
                        weaponPickups.addElement(new Explosion(GameScreen.this, playerX - 5, playerY - 10, 1));
                        weaponPickups.addElement(new Explosion(GameScreen.this, playerX + 25, playerY - 10, 1));
                    }
                    // After the drop the player is back to level-1 bullets and zero damage, both
                    // on a respawn and before game over.
                    weaponLevel = 1;
                    doubleShot = 0;
                    currentBulletImage = bulletImage1;
                    damage = 0;
                    lives--;
                    // At zero lives the animation moves on to stage 6, which waits for the next
                    // frame divisible by 100, then to stage 7, which sets gameOver. Otherwise the
                    // ship respawns, blinking.
                    if(lives < 1)
                    {
                        showGameOver = true;
                        explosionFrame++;
                        firing = false;
                    } else
                    {
                        inputLocked = false;
                        respawning = true;
                        explosionFrame = 0;
                    }
                    // weaponType goes back to 1, the only value for which the move methods draw
                    // the ship.
                    weaponType = 1;
                }
            } else
            if(explosionFrame == 6)
            {
                // Stage 6 holds until the next frameCounter that is a multiple of 100. Example: a
                // death that ends on frame 437 waits until frame 500.
                if(frameCounter % 100 == 0)
                    explosionFrame++;
            } else
            if(explosionFrame == 7)
            {
                // Stage 7 sets gameOver, which makes paint draw the end screen instead of the game
                // frame. explosionFrame and inputLocked are reset so the next game starts without
                // a running explosion.
                gameOver = true;
                explosionFrame = 0;
                inputLocked = false;
            } else
            {
                // Stages above 7 draw nothing and change nothing.
                return;
            } 
        }
    }
    
    /**
     * Screen size read once in the constructor. Layout and text use it, while map and scenery
     * culling use the fixed bottom edge of 208.
     */
    int screenWidth;
    int screenHeight;
    FalconFight_N7650 midlet;
    /**
     * True during the blink after a death. drawExplosion sets it, and drawRespawn clears it after
     * 8 shown frames.
     */
    boolean respawning;
    /**
     * Set once damage passes 10. While it is true the ship does not move by keys, no volley fires,
     * and drawExplosion runs each frame until a respawn or game over clears it.
     */
    boolean inputLocked;
    Random random;
    int frameCounter;
    boolean shieldActive;
    boolean jumpRequested;
    int blinkCounter;
    int shotCount;
    /**
     * Starts true, so the first frame after loading shows the level list. The fire key clears it,
     * and in this class only finishing level 10 sets it again.
     */
    boolean inMenu = true;
    /**
     * Highest unlocked level. Level-list entries above it are locked. keyPressed raises it after a
     * finished level and saves it in record 1.
     */
    int maxLevel = 1;
    RecordStore recordStore;
    String levelRecords[] = {
       "1", "0"
    };
    Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Direction flags and keyHeld are written by keyPressed and keyReleased. paint reads them each
     * frame to choose the ship's draw and move method.
     */
    boolean moveLeft = true;
    boolean moveRight;
    boolean moveUp,moveDown;
    boolean keyHeld = false;
    boolean firing = false;
    boolean hasBomb;
    boolean hasRocket;
    boolean paused;
    /**
     * While set, paint calls drawBriefing each frame instead of running the game frame.
     */
    boolean inBriefing;
    boolean bonusAwarded;
    /**
     * levelWon and levelLost are set by paint's kill check and acted on by the fire key once
     * stateTimer passes 10. bonusAwarded stops the check from running again after a win has been
     * recorded.
     */
    boolean levelWon;
    boolean levelLost;
    /**
     * False during loading. paint uses it to choose the loader, and keyPressed ignores every key
     * until it is set.
     */
    boolean introDone;
    /**
     * advancing and retrying make paint draw the end screen after a win or a loss. resetPending
     * marks that the next fire press should reset the level state and go to the main menu.
     */
    boolean advancing;
    boolean retrying;
    boolean resetPending;
    /**
     * Level 1 to 10. It picks the map (water up to 5, desert above), the spawn ranges, the texts
     * and the kill thresholds.
     */
    int currentLevel = 1;
    int score;
    int shotTimer;
    /**
     * Top-left corner of the ship in pixels. The move methods keep x within 2 to 154 and y within
     * 13 to 181 when starting from these values. drawBriefing puts x back to 50 each level.
     */
    int playerX = 50;
    int playerY = 165;
    /**
     * Stage of drawExplosion, 0 to 7.
     */
    int explosionFrame;
    int respawnFrame;
    int ticks;
    /**
     * Passed to the ship's draw methods and to new Missiles. The move methods draw only when it is
     * 1.
     */
    int weaponType = 1;
    /**
     * Hits taken on the current life. Each bomb or shell adds 1, and 11 starts the explosion. It
     * starts at 1 here, but drawBriefing sets it to 0 before each level.
     */
    int damage = 1;
    int lives = 3;
    /**
     * Used by drawRight's bound on the right edge.
     */
    int playerWidth = 9;
    int gunOffset;
    /**
     * Counts frames on the end screens. keyPressed compares it against 10 before moving on and
     * zeroes it after each step.
     */
    int stateTimer;
    /**
     * Loader stage from 1 to 25, advanced once per paint call.
     */
    int loadStep = 1;
    /**
     * Added to the score when a level ends: 25 per bonusCountB, 100 per bonusCountA, and on levels
     * 5 and 6 also 100 per bonusCountC.
     */
    int bonusCountA;
    int bonusCountB;
    int bonusCountC;
    /**
     * Compared with the per-level thresholds in paint. The reset press zeroes it.
     */
    int kills = 0;
    int loadProgress;

    
    /**
     * 26 rows by 6 columns of 32 px tiles for levels 1 to 5, so one copy is 832 px tall and 192 px
     * wide, with row 0 at the top. Each value indexes tileImages at value minus one, and 15 is
     * never drawn, so the water shows through there.
     */
    int waterMap[][] = {
    		{15,15,15,14,1,1},
    		{1,1,13,11,2,3},
    		{11,3,9,4,11,2},
    		{4,5,16,2,4,11},
    		{11,9,7,11,2,4},
    		{12,10,15,12,8,11},    		
    		{15,15,15,15,15,6},
    		{15,15,15,15,14,11},		
    		{15,15,15,15,11,4},
    		{15,15,15,14,4,11},
    		{15,15,15,11,9,4},
    		{15,15,15,4,16,3},		
    		{15,15,15,11,2,3},
    		{13,15,15,12,3,3},
    		{9,13,15,15,11,9},
    		{16,9,15,15,4,16},		
    		{9,10,15,15,11,3},
    		{10,15,15,15,12,11},
    		{15,15,15,15,15,12},
    		{15,15,15,15,15,15},		
    		{1,13,15,15,15,15},
    		{3,9,15,15,14,1},
    		{3,10,15,15,11,2},	
    		{3,15,15,14,4,5},
    		{9,15,15,11,2,2},
    		{10,15,15,12,8,7}
    };

    /**
     * The same 26×6 layout for levels 6 to 10, with values 1 to 8 indexing desertTileImages at
     * value minus one.
     */
    int desertMap[][] = {
    		{2,3,4,5,6,7},
    		{1,2,3,4,5,6},
    		{3,4,5,6,7,1},
    		{2,3,4,5,1,2},
    		{6,7,1,2,3,4},    		
    		{2,3,4,5,6,7},
    		{1,2,3,4,5,6},
    		{8,8,8,8,8,8},
    		{2,3,4,5,1,2},
    		{6,7,1,2,3,4},
    		{2,3,4,5,6,7},
    		{7,1,2,3,4,5},		
    		{1,2,3,4,5,6},
    		{3,4,5,6,1,2},
    		{7,1,2,3,4,5},
    		{1,2,3,4,5,6},		
    		{2,3,4,5,6,7},
    		{2,3,4,5,1,2},
    		{8,8,8,8,8,8},
    		{7,1,2,3,4,5},		
    		{2,3,4,5,1,2},
    		{6,7,1,2,3,4},
    		{7,1,2,3,4,5},	
    		{2,3,4,5,6,7},
    		{8,8,8,8,8,8},
    		{1,2,3,4,5,6},		
    };
    
    Image shipImage;
    Image shipHitImage;
    Image flameImage1;
    Image flameImage2;
    Image currentBulletImage;
    Image bulletImage1;
    Image bulletImage2;
    Image bulletImage3;
    Image waterTileImage;
    /**
     * Sixteen slots for tile values 1 to 16. Loader steps 2 and 3 fill every slot except index 14,
     * which belongs to the skipped value 15.
     */
    Image tileImages[] = new Image[16];
    Image desertTileImages[] = new Image[8];
    
    Image shipFrame1;
    Image shipFrame2;
    Image blastShipFrame1;
    Image blastShipFrame2;
    
    Image blueBulletImage;
    Image pinkBulletImage;
    
    Image houseImage;
    Image house1Image;
    Image treeImage;
    Image windImage;
    Image tentImage;
    
    Image chopperRightOutline;
    Image chopperLeftOutline;
    Image blueChopperImage;
    Image greenChopperImage;
    Image chopperFanFrame1;
    Image chopperFanFrame2;
    Image chopperFanFrame3;
    Image chopperFanFrame21;
    Image chopperFanFrame22;
    Image chopperFanFrame23;
    
    /**
     * Set by drawBriefing to the red frames on levels 1 to 5 and to the blue frames above.
     */
    Image activePlaneFrame1;
    Image activePlaneFrame2;
    Image activePlaneFrame3;
    Image activePlaneFrame4;
    Image activePlaneFrame5;
    Image activePlaneFrame6;
    Image activePlaneFrame7;
    Image activePlaneFrame8;
    Image bluePlaneFrame1;
    Image bluePlaneFrame2;
    Image bluePlaneFrame3;
    Image bluePlaneFrame4;  
    Image bluePlaneFrame5;
    Image bluePlaneFrame6;
    Image bluePlaneFrame7;
    Image bluePlaneFrame8;
    
    Image redPlaneFrame1;
    Image redPlaneFrame2;
    Image redPlaneFrame3;
    Image redPlaneFrame4;  
    Image redPlaneFrame5;
    Image redPlaneFrame6;
    Image redPlaneFrame7;
    Image redPlaneFrame8;
    
    Image enemyPlaneImage;
    Image enemyPlaneExplosion;
    Image enemyPlaneOutline;
    
    Image bossPlaneImage;
    Image bossExplosion;
    Image bossOutline;
    
    Image powerFrame1;
    Image powerFrame2;
    Image shieldFrame1;
    Image shieldFrame2;
    Image explosion1Frame1;
    Image explosion1Frame2;
    Image explosion1Frame3;
    Image explosion1Frame4;
    Image explosion1Frame5;
    Image explosion1Frame6;
    Image miniExplosionFrame1;
    Image miniExplosionFrame2;
    Image miniExplosionFrame3;
    Image miniExplosionFrame4;
    Image miniExplosionFrame5;
    Image miniExplosionFrame6;
    Image healthImage;
    Image panelImage;
    Image levelOverImage;
    Image gameOverImage;
    Image powerCollectFrame1;
    Image powerCollectFrame2;
    Image powerCollectFrame3;
    Image powerCollectFrame4;
    Image powerCollectFrame5;
    
    Image brownTentImage;
    Image greenTentImage;
    Image gunnyBagsImage;
    Image waterTankImage;
    Image treesImage;
    Image barricadingImage;
    Image cactusImage;
    Image tankImage1;
    Image tankImage2;
    Image lockImage;
    /**
     * How far the loader's plane has slid left during step 25. It is zeroed when the intro ends.
     */
    int scrollOffset;
    int loadPercent;
    Image loadingMissileImage;
    Image loadingFlameImage;
    Image loadingBackground;
    Image loadingPlaneImage;
    
	/**
	 * Y positions of the eight water rows, 32 px apart from -32. Each moves 4 px a frame and wraps
	 * from 224 to -32.
	 */
	int rowOffsets[]={-32,0,32,64,96,128,160,192};
	/**
	 * Scenery positions. X is in screen pixels, and Y is relative to the map copy minus 624, so Y
	 * = -624 is the copy's top and Y = 208 its bottom edge.
	 */
	int house1X[]={116,116,116};
	int house1Y[]={113,-271,-624};
	int houseX[]={0,159,0,159,140,0};
	int houseY[]={91,46,-4,-224,-601,-619};
	int windX[]={134,0,130,133,28,129,65};
	int windY[]={43,-213,-233,-401,-520,-525,-597};
	int tentX[]={0,113,162,119,37};
	int tentY[]={59,-309,-344,-489,-557};
	int treeX[]={104,159,138,0,34,97,135,167,0,66,101,158,19};
	int treeY[]={101,-112,-144,-136,-175,-278,-341,-488,-532,-534,-547,-574,-590};
	/**
	 * Desert scenery positions use the same X and Y rules as the water tables above.
	 */
	int brownTentX[]={50,123};
	int brownTentY[]={133,-414};
	int tentGreenX[]={136,155};
	int tentGreenY[]={131,-414};
	int gunnyBagsX[]={134,134,89,133};
	int gunnyBagsY[]={166,-26,-404,-404};
	int waterTankX[]={79,109,62};
	int waterTankY[]={114,111,-430};
	int treesX[]={19,123,99,147,45,19,87,46,111,41,164,41,53,30,131};
	int treesY[]={156,156,131,38,-32,-60,-58,-139,-270,-387,-386,-410,-415,-512,-615};
	int barricadeX[]={36,74,27,100,102,56};
	int barricadeY[]={166,-27,-48,-48,-371,-378};
	int cactusX[]={172,47,165,113,16,124,47,163,139,92,163,150,49,128,20,167,47,161,50};
	int cactusY[]={132,103,90,5,-14,-75,-88,-92,-153,-206,-256,-303,-338,-346,-446,-442,-518,-592,-614};
    /**
     * Y values for the three tank rows, shared by tanks1 and tanks2.
     */
    int tankRowsY[] = {
        153, -39, -391
    };
    /**
     * Current wave pattern, 1 to 12. -1 after a briefing means no wave is drawn.
     */
    int enemyWave = -1;
    /**
     * 0 until the first bomber of a level, then 8, the value that keeps the bomber drawn.
     */
    int bombTimer;
    /**
     * 0 before any chopper in a level, then 5 or 6 for the side the choppers come from.
     */
    int chopperLane;
    /**
     * 0 normally and 9 once the boss has been triggered. drawBriefing puts it back to 0.
     */
    int bossPhase;
    /**
     * Frame periods for waves, choppers and bombers, tested as frameCounter modulo the period.
     * Each must stay above 0, since a zero divisor throws.
     */
    int waveInterval=120;
    int chopperInterval=130;
    int bombInterval=370;
    int formationOffset;
    int formationX;
    /**
     * Adjusted by up and down in the level list. speedLevel stays within 1 to 5, and speedPenalty
     * takes the overflow in steps of 20.
     */
    int speedPenalty;
    int speedLevel=1;
    /**
     * Filled during loading and reused. enemies has 15 slots, and the waves use at most the first
     * 10.
     */
    EnemyShip ships[] = new EnemyShip[4];
    ArcEnemy enemies[] = new ArcEnemy[15];
    ArcEnemy bossSprites[] = new ArcEnemy[2];
    ArcEnemy choppers[] = new ArcEnemy[3];
    /**
     * shells hold Debris, bombs hold Particle, and the two pickup lists hold Explosion objects.
     * paint draws and expires them, and drawBriefing empties them.
     */
    Vector shells = new Vector();
    Vector bombs = new Vector();
    Vector repairPickups = new Vector();
    Vector weaponPickups = new Vector();
    /**
     * Nine desert tanks per list, one list for each map copy, built in loader step 20.
     */
    Vector tanks1=new Vector();
    Vector tanks2=new Vector();
    /**
     * Top of the two map copies on screen. They start one map height (832 px) apart, with the
     * first copy's bottom row at y 176.
     */
    int scrollY1=-624;
    int scrollY2=-1456;
    /**
     * Number of map-copy wraps since the briefing. 0 to 3 allows spawning, and above 4 triggers
     * the boss.
     */
    int scrollCycles;
    int shotMode = 1;
    /**
     * Weapon upgrade state: level 1, 2 or 3, and doubleShot 1 on level 2 after a third pickup. A
     * death or the end of the game resets them to 1 and 0.
     */
    int weaponLevel = 1;
    int doubleShot;
    /**
     * Distance the Game Over words still have to slide. It drops by 5 per frame and is reset to
     * 100 by drawBriefing.
     */
    int gameOverOffset = 100;
    /**
     * Starts true, but with enemyWave at -1 the first frame builds nothing and just clears it.
     */
    boolean spawnEnemies = true;
    boolean spawnChoppers;
    boolean spawnBoss;
    boolean spawnBomber;
    boolean waveTurning;
    boolean hitFlash;
    /**
     * True while the collect animation plays. drawCollect clears it at the end.
     */
    boolean collecting;
    boolean levelComplete;
    boolean gameOver;
    boolean toggleFire;
    /**
     * Starts true, but drawBriefing clears it before every level, and drawExplosion sets it on the
     * last life.
     */
    boolean showGameOver = true;
    /**
     * Mission text per level, one string per line, drawn centred by drawBriefing.
     */
    String briefingLevel1[] = {
        "The enemy intends", "to blockade the", "Suez Canal and cut", "off all supplies to",
        "our allies. Destroy", "the enemy and", "secure the Canal."
    };
    String briefingLevel2[] = {
        "The Suez Canal is", "of vital importance", "to the enemy!", "Prevent their", "forces from",
        "retaking the Canal!"
    };
    String briefingLevel3[] = {
        "The enemy has", "shifted its", "attention to the", "Singapore Strait.", "They intend to",
        "destroy any shipping", "that passes through", "this crucial region.", "Stop them", "at all costs!"
    };
    String briefingLevel4[] = {
        "The enemy forces", "have brought in", "reinforcements to", "cause havoc in the",
        "Singapore Strait.", "Intercept & destroy!", ""
    };
    String briefingLevel5[] = {
        "The enemy forces", "have struck at a", "crucial trading and", "commercial zone.",
        "Bombay is under", "attack! Get there", "and annihilate the", "enemy forces!"
    };
    String briefingLevel6[] = {
        "The enemy is hitting", "the oil rich", "Middle-East with", "everything they've",
        "got! Teach them a ", "lesson they won't", "forget!"
    };
    String briefingLevel7[] = {
        "It's time the enemy", "got a taste of their", "own medicine! We've", "managed to locate",
        "one of their forward", "positions. Attack", "it and destroy", "anything and", "everything in sight."
    };
    String briefingLevel8[] = {
        "An enemy formation", "has been located.", "Annihilate it!"
    };
    String briefingLevel9[] = {
        "The enemy have ", "realised that you've", "been thwarting their", "plans and have",
        "decided to come", "after you with", "everything they've", "got!"
    };
    String briefingLevel10[] = {
        "The enemy forces are", "trying to regroup!", "Get after them! This", "is your chance to",
        "take them apart once", "and for all."
    };
    /**
     * Lines drawn by drawEndScreen under "Game Over".
     */
    String gameOverLines[] = {
        "Your mission failed!", "The enemy forces are", "unstoppable now!", "The world is doomed."
    };
    /**
     * Closing text per level, shown by drawEndScreen when that level is complete.
     */
    String level1Lines[] = {
        "Good shooting!",  "You've stopped ", "them...for now."
    };
    String level2Lines[] = {
        "Well done!",  "The enemy forces", "are retreating from", "the Canal! They",
        "never had a chance!"
    };
    String level3Lines[] = {
        "Excellent!",  "But the fight", "is far from over."
    };
    String level4Lines[] = {
        "You sure made",  "the enemy understand", "the meaning of 'Once", "bitten, twice shy'"
    };
    String level5Lines[] = {
        "Now that's some",  "fabulous flying!", "Carry on like this", "and the enemy will",
        "soon be destroyed!"
    };
    String level6Lines[] = {
        "They were better",  "prepared this time,", "but you still packed", "a mean punch and",
        "sent them reeling!"
    };
    String level7Lines[] = {
        "You really hit them", "hard! Keep at it!"
    };
    String level8Lines[] = {
        "The enemy never ",  "knew what hit them!", "But they're far", "from defeat! It's",
        "time to change that."
    };
    String level9Lines[] = {
        "You blew the enemy",  "away like a pack", "of cards! Move in", "to deliver the final",
        "blow!"
    };
    String level10Lines[] = {
        "The world can breathe",  "easy thanks to you!", "Report to base for some",
        "well earned R 'n' R! And", "that's an order!"
    };
    /**
     * Gates paint. It is false while a paint runs and true between calls. The constructor sets it
     * true, since paint draws nothing until it is.
     */
    boolean paintReady;
    PlayerSprite player;
    /**
     * Missile objects, drawn and expired by paint. Unlike the other lists it is created in the
     * constructor, not at its declaration.
     */
    Vector playerShots;
    
    /**
     * Sets up the canvas: reads the screen size, creates the shot list and the random source,
     * marks paint as ready and asks the main menu to load sounds. Images and sprites are not made
     * here but by the loader steps in paint.
     */
    GameScreen(FalconFight_N7650 midlet1)
    {   
        // Unused text and tables, created but never stored
        String[] sectorBriefing1 = {
            "Enemy Forces are trying", "to bypass your defences", "to mount an attack on ", "Sector 42. Intercept ", "and destroy!", "Mission Objective:", "Destroy 5 vehicles.",
            "Maintain minimum 40% ", "firing accuracy."
        };
        String[] sectorBriefing2 = {
            "Sector 17 has been attacked", "by enemy troops!", "A hostile armoured division",  "is bypassing your position", 
            "to provide them with",  "tactical armoured support.",
            "Intercept and destroy!", "Mission Objective:", "Destroy 10 vehicles.", "Maintain minimum 40% ", "firing accuracy."
        };
        String[] sectorBriefing3 = {
            "Enemy forces are attempting",  "to form a massive Battle",  "Group to smash through ",
            "Sector 21. Engage the", "advancing enemy division", "and cripple the formation", "of their Battle Group.", 
            "Mission Objective:", "Destroy 10 vehicles.", "Maintain minimum 50% ", "firing accuracy."
        };
        String[] sectorBriefing4 = {
            "A strong enemy unit is",  "passing your position to", "attack crucial ",  "reinforcements for Sector 12.",  
            "Deplete their fighting",  "strength or ",  "Sector 12 is doomed!",
            "Mission Objective:", "Destroy 10 vehicles.", "Maintain minimum 50% ", "firing accuracy."
        };
        String[] sectorBriefing5 = {
            "Massive enemy forces have", "massed to attack Sector 4!","A supply division intended", 
            "for them is bypassing your","position. Those supplies",
            "must not reach the enemy!", "Mission Objective:", "Destroy 10 vehicles.", "Maintain minimum 60% ", "firing accuracy."
        };
        String[] sectorBriefing6 = {
            "The dreaded Eagle Force, ",  "an elite enemy formation is","barreling past you to attack",
            "the beleaguered defences", "of Sector 5. Slow them down", 
            "and prevent a breakthrough.", "Mission Objective:", "Destroy 10 vehicles.", "Maintain minimum 70% ", "firing accuracy."
        };
        String[] sectorDebriefing1 = {
            "You have foiled the ",  "enemy attack! Our battle", "lines are safe...for now."
        };
        String[] sectorDebriefing2 = {
            "Good show! Sector 17",  "managed to repulse ", "the enemy, who were ", "helpless without their", "armoured support."
        };
        String[] sectorDebriefing3 = {
            "Excellent shooting!", "The enemy Battle Group",  "has been seriously ",  "crippled and will ", "soon be annihilated."
        };
        String[] sectorDebriefing4 = {
            "Sector 12 remains", "secure in our hands.",  "The enemy forces are ",  "throwing everything ", "they have at us. Stand", "fast and fire at will!"
        };
        String[] sectorDebriefing5 = {
            "A terror at the turret,",  "that's what you are! ", "You blew the enemy out ", "of the battlefield! "
        };
        String[] sectorDebriefing6 = {
            "Eagle Force has been ",  "written off as a combat", "unit. Our defences ", "remain secure! "
        };
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        boolean[] slotActive = {true, true, true, true, true};
        boolean[] slotHit = {false, false, false, false, false};
        boolean[] slotDestroyed = {false, false, false, false, false};
        boolean[] slotFired = {false, false, false, false, false};
        boolean[] wideSlotFlags = {false, false, false, false, false, false};
        boolean[] slotCollected = {false, false, false, false, false};
        int[] slotTimers = {300, 300, 300, 300, 300};
        int[] slotLimits = {476, 476, 476, 476, 476};
        int[] slotSpeeds = {1, 1, 1, 1, 1};
        int[] wideSlotSpeeds = {1, 1, 1, 1, 1, 1};
        int[] hitBoxA = {3, 21, 4, 20};
        int[] hitBoxB = {2, 2, 15, 14};
        int[] pickupX = {65, 185, 126, 60, 80, 168, 10, -10, 2, 40, 140, 150};
        int[] pickupY = {30, 30, 85, 173, 163, 187, 185, 84, 126, 123, 125, 83};
        int[] markerX = {31, 165, 96, 60, 80, 168};
        int[] markerY = {30, 30, 85, 183, 190, 197};
        int[] spotX = {30, 145, 40, 102, 20, 150};
        int[] spotY = {52, 57, 85, 90, 183, 180};
        paintReady = true;
        midlet = midlet1;
        // getWidth and getHeight give the full display here, because FullCanvas has no title or
        // soft-key area.
        screenWidth = getWidth();
        screenHeight = getHeight();
        playerShots = new Vector();
        random = new Random();
        // This reads midlet1.mainMenu, so the midlet's menu must exist before this screen is
        // built. paint also reads the same menu for its background and arrows.
        midlet1.mainMenu.loadSounds(0);
    }

}
