import javax.microedition.lcdui.Graphics;

// Enemy plane: per-frame painting, movement along its flight path and collision checks
// against the player's shots and the player's plane.
final class ArcEnemy
{

	/* Instance Variables */

	private final GameScreen owner;
	/**
	 * Top-left corner of the sprite, since every draw here uses LEFT | TOP anchoring. The
	 * collision box sits 2 px inside this corner.
	 */
	int posX;
	int posY;
	/**
	 * Zero selects the first flight path. Any other value, negative included, selects the mirrored
	 * path, where every x movement is negated. This class never changes it.
	 */
	int delay;
	
	/**
	 * Counts every call to paintFrame, including calls made while the plane is inactive.
	 */
	int ticks;
	
	/**
	 * Gates all drawing, movement and collision. Clearing it mid-frame only takes effect on the
	 * next call, so the rest of the current frame still runs.
	 */
	boolean active;
	/**
	 * Set together with clearing active, either by the last needed shot hit or by a ram. Nothing
	 * in this class resets it.
	 */
	boolean finished;
	/**
	 * Shot hits still needed. Each hit takes one, and the plane is finished once this drops below
	 * 1. A ram finishes it whatever the count.
	 */
	int remaining;
	
	/**
	 * True through the diagonal approach and the loop. It is cleared when the plane switches to
	 * its straight exit leg, and from then on only the thisPath chains below move it.
	 */
	boolean canHit;
	/**
	 * Set once the approach passes posY 100. While it is set, the switch on step draws and moves
	 * the plane.
	 */
	boolean atEdge;

	/**
	 * Loop frame index, meaningful only from 1 to 6. A value outside that range matches no case,
	 * so the plane is neither drawn nor moved. It is put back to 1 when a loop ends.
	 */
	int step;

	
	/* Draw Methods */
	
	final void paintFrame(Graphics g, int thisPath) {
		
		// One frame: paint, test shots, test a ram, then move. thisPath picks the step at which
		// the loop ends and which straight exit leg follows. The tick is counted before the active
		// check.
		++ticks;
		
		if(active) {
			
			// delay == 0 takes this branch. The branch after it is the same flight with x
			// mirrored.
			if(delay == 0) {

				if(canHit) {
					
					// Edge test. The approach adds 4 to y each frame, so from posY 0 the plane is
					// drawn 26 times (y 0 to 100) before posY 104 trips it. Path 8 is excluded and
					// keeps the diagonal approach for good. The loop never changes posY for long,
					// so this test keeps firing during the loop and the approach draw below stays
					// skipped.
					if(posY>100&&thisPath!=8){
						// Path 7 skips the loop. It jumps 4 right and 11 down without being drawn
						// this frame, then drops straight down in the exit branch.
						if(thisPath==7){
							canHit = false;
							posX+=4;
							posY+=11;
						}
						else
							atEdge = true;
					}
					else {
					
						// Drawn before the tests and the move, so hits are judged where the plane
						// is seen this frame.
						g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						// The shot box is 5x8, starting 2 left of and 10 above the missile's x,y.
						// The plane box is 18x18. No hits count while a banner shows or input is
						// locked.
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								// Removing the shot from playerShots lets one shot score only
								// once.
								owner.playerShots.removeElementAt(j);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						// Ram test against a 15x12 box offset 4,10 from the player's corner.
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						
							// A ram costs 2 damage and ends this plane at once. From 0 damage the
							// sixth ram gives 12, which passes 10 and locks input. That also stops
							// every later collision test in this class.
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
												
								owner.inputLocked = true;
							}
						}
						
						// Diagonal approach: 3 right and 4 down per frame.
						posX+=3;
						posY+=4;
					}
					
					// Loop manoeuvre: one frame of the loop per step
					if(atEdge) {
						
						// The switch runs in the same frame the edge is found, because this test
						// follows the approach block, so no frame is left blank. Cases are listed
						// in reverse, and step counts up from 1 to 6. Each case draws one loop
						// frame at a fixed offset from the point where the edge was reached, then
						// restores that point, so the offsets never add up. For example, with the
						// edge reached at (60, 104), step 1 draws at (67, 116) and returns to (60,
						// 104), and step 2 then draws at (61, 126). The step whose test matches
						// thisPath keeps its offset as the start of the exit leg.
						switch(step) {
						
							case 6:
								posX -= 22;
								posY++;
								
								// Each test below runs at the offset position, before it is
								// restored.
								g.drawImage(owner.activePlaneFrame2, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										owner.inputLocked = true;
									}
								}
								
								// Path 1 is the last to leave, at step 6. The offset is kept and
								// canHit is cleared, so the exit branch moves the plane from the
								// next frame on.
								if(thisPath == 1) {
									step = 1;
									atEdge = false;
									canHit = false;
								}
								else  {
									
									// Undo this step's offset so the next step is measured from
									// the same anchor.
									posX += 22;
									posY -= 1;
									
									++step;
								}
								
							break;
							
							case 5:
								posX -= 26;
								posY += 12;
								
								g.drawImage(owner.activePlaneFrame3, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}

								// Path 2 leaves at step 5.
								if(thisPath == 2) {
									step = 1;
									atEdge = false;
									canHit = false;
								}
								else  {
									
									posX += 26;
									posY -= 12;
									
									++step;
								}
								
								
							break;
							
							case 4:
								posX -= 21;
								posY += 24;
								
								g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}

								// Path 3 leaves at step 4.
								if(thisPath == 3) {
									step = 1;
									atEdge = false;
									canHit = false;
								}
								else  {
									
									posX += 21;
									posY -= 24;
									
									++step;
								}
								
							break;
							
							case 3:
								posX -= 10;
								posY += 28;
								
								g.drawImage(owner.activePlaneFrame1, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}

								// Path 4 leaves at step 3.
								if(thisPath == 4) {
									step = 1;
									atEdge = false;
									canHit = false;
								}
								else  {
									
									posX += 10;
									posY -= 28;
									
									++step;
								}
								
							break;
							
							case 2:
								posX += 1;
								posY += 22;
								
								g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}

								// Path 5 leaves at step 2.
								if(thisPath == 5) {
									step = 1;
									atEdge = false;
									canHit = false;
								}
								else  {
									
									posX--;
									posY -= 22;
									
									++step;
								}
								
							break;
							
							case 1:
								posX += 7;
								posY += 12;
	
								g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT | Graphics.TOP);
								
								for(int j = 0; j < owner.playerShots.size() ; j++){
									if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
										owner.playerShots.removeElementAt(j);
										remaining--;
										if(remaining < 1){
											active = false;
											finished = true;
										}
									}
								}

								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
									owner.damage += 2;
									owner.hitFlash = true;
									active = false;
									finished = true;
									if(owner.damage > 10) {
										
										owner.inputLocked = true;
									}
								}
	
								// Path 6 leaves at the first loop frame.
								if(thisPath == 6){
									step = 1;
									atEdge = false;
									canHit = false;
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
					
					// Straight exit legs at 5 px per axis per frame: 7 down, 6 down-left, 5 left,
					// 4 up-left, 3 up, 2 up-right, 1 right.
					if(thisPath == 7){

						g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
							owner.damage += 2;
							owner.hitFlash = true;
							active = false;
							finished = true;
							if(owner.damage > 10) {
								
								owner.inputLocked = true;
							}
						}
						// Path 7 reaches this leg from the edge jump, not from the loop.
						posY += 5;
					}
					else if(thisPath == 6){
						
						g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT | Graphics.TOP);
						
						for(int j = 0; j < owner.playerShots.size() ; j++){
							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
								owner.playerShots.removeElementAt(j);
								remaining--;
								if(remaining < 1){
									active = false;
									finished = true;
								}
							}
						}

						
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
			else if(canHit) {
				
				// Same edge test as the first path. Path 7 jumps 4 left here instead of right.
				if(posY>100&&thisPath!=8){
					if(thisPath==7){
						canHit = false;
						posX-=4;
						posY+=11;
					}
					else
						atEdge = true;
				}
				else {
				
					// Same order as the first path: draw, test shots, test a ram, then move.
					g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
					
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
											
							owner.inputLocked = true;
						}
					}
					
					// Mirrored approach: 3 left and 4 down per frame.
					posX-=3;
					posY+=4;
				}
				
				// Loop manoeuvre: one frame of the loop per step
				if(atEdge) {
					
					// Mirror of the first loop. The y offsets are the same, each path leaves at
					// the same step, and the x offsets are negated. The frames drawn differ from
					// the first loop's.
					switch(step) {
					
						case 6:
							// Offset from the anchor. It is undone below unless thisPath ends the
							// loop here.
							posX += 22;
							posY++;
							
							g.drawImage(owner.activePlaneFrame4, posX, posY, Graphics.LEFT | Graphics.TOP);
							
							for(int j = 0; j < owner.playerShots.size() ; j++){
								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
								owner.damage += 2;
								owner.hitFlash = true;
								active = false;
								finished = true;
								if(owner.damage > 10) {
									owner.inputLocked = true;
								}
							}
							
							// Path 1 leaves at step 6 and keeps this offset as its exit start.
							if(thisPath == 1) {
								step = 1;
								atEdge = false;
								canHit = false;
							}
							else  {
								
								// Restore the anchor so the next step uses the same reference
								// point.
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
								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
								canHit = false;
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
								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
								canHit = false;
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
								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
								canHit = false;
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
								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
								canHit = false;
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
								if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
									owner.playerShots.removeElementAt(j);
									remaining--;
									if(remaining < 1){
										active = false;
										finished = true;
									}
								}
							}

							if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
								canHit = false;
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
				
				// Mirrored exit legs: 7 down, 6 down-right, 5 right, 4 up-right, 3 up, 2 up-left,
				// 1 left.
				if(thisPath == 7){

					g.drawImage(owner.activePlaneFrame7, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
						owner.damage += 2;
						owner.hitFlash = true;
						active = false;
						finished = true;
						if(owner.damage > 10) {
							owner.inputLocked = true;
						}
					}
					// Straight down, the same as the first path's leg 7.
					posY += 5;
				}
				else if(thisPath == 6){
					
					g.drawImage(owner.activePlaneFrame6, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
					
					g.drawImage(owner.activePlaneFrame8, posX, posY, Graphics.LEFT | Graphics.TOP);
					
					for(int j = 0; j < owner.playerShots.size() ; j++){
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
						if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX + 2, posY + 2, 18, 18, ((Missile) owner.playerShots.elementAt(j)).x - 2, ((Missile) owner.playerShots.elementAt(j)).y - 10, 5, 8)) {
							owner.playerShots.removeElementAt(j);
							remaining--;
							if(remaining < 1){
								active = false;
								finished = true;
							}
						}
					}

					if(!owner.bannerShowing && !owner.inputLocked && owner.collides(g, posX+2, posY+2, 18, 18, owner.playerX + 4, owner.playerY + 10, 15, 12)) {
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
		
		// Runs on every call once finished is set, including calls after active is cleared,
		// because this class never clears finished.
		if(finished == true)
		{
			drawPart(g, 0, -8, -5);
		}
	}

}
