/*
 * Draws a vertical line the height of the window, either solid or dashed.
 */
package Pong2;

import java.awt.Graphics;

public class VLine {
	private int xPos = 0;
	private int dashSize = 25;
	private boolean isDashed = false;
	
	public VLine(int setXPos) {
		xPos = setXPos;
	}

	public VLine(int setXPos, boolean setDashed) {
		isDashed = setDashed;
		xPos = setXPos;
	}
	
	public void draw(Graphics g) {
		if (isDashed) {
			// Dashes of 25 start every 50 pixels, so a window 500 high gets ten.
			int step = 2*dashSize;
			for (int lineY=0; lineY < Pong2_2.appheight; lineY+=step) {
				g.drawLine(xPos, lineY, xPos, lineY+dashSize);
			}
		} else {
			g.drawLine(xPos, 0, xPos, Pong2_2.appheight);
		}
	}

}
