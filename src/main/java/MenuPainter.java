/*
 * Draws menu item images in a column starting at offsetY, one row every 25 pixels. The item at
 * currentPointer is drawn 4 pixels further left than the others, with animationImg beside it.
 */
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class MenuPainter {

	static int[] menuOffsets = {
		50, 50, 50, 50, 50, 50, 50, 50
	};

	public final static void drawMenu(Graphics g, Image[] menu, int offsetX, int offsetY, byte currentPointer, Image animationImg, Image[] title, int timer, Image buffer, boolean[] enabled) {

		DirectUtils.getDirectGraphics(g);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		for (int i = 0; i < menu.length; i++) {
			if (i == currentPointer) {
				g.drawImage(menu[i], offsetX - 2 - 7, offsetY + i * 25, Graphics.TOP | Graphics.LEFT);
				// For offsetX 60 and row 2 at offsetY 40, the marker lands at (21, 84).
				g.drawImage(animationImg, offsetX - 30 - 4 - 5, offsetY + i * 25 - 5 - 1, Graphics.TOP | Graphics.LEFT);
			}
			else {
				g.drawImage(menu[i], offsetX - 5, offsetY + i * 25, Graphics.TOP | Graphics.LEFT);
			}
		}
	}

}
