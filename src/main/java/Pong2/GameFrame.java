/*
 * Base panel for the three screens, with a black background, a fixed size, a white drawing colour
 * and text helpers.
 */
package Pong2;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public abstract class GameFrame extends JPanel  {
	private static final long serialVersionUID = 1L;

	public GameFrame() {
		super();
		Pong2_2.debug("Set Frame Focusable false...");
		setBackground(Color.BLACK);
		setSize(520, Pong2_2.appheight);
	}
    
	@Override
	public void paintComponent(Graphics g){
	    super.paintComponent(g);
	    // Set after the background fill, so whatever a subclass draws after calling super is
	    // white.
	    g.setColor(Color.WHITE);	
	}	  
	
	protected void drawText(Graphics g, String text, int fontSize, int ypos) {
		
		g.setFont( new MyFont(fontSize));
		// Rough centring: for "Press space to restart." at size 18, 23/4 is 5, so x is 250-90=160.
		int xpos = Pong2_2.appwidth/2-(text.length()/4)*fontSize;
		g.drawString(text, xpos, ypos);
	}
	
	protected void drawText(Graphics g, String text, int fontSize, int xpos, int ypos) {
		g.setFont( new MyFont(fontSize));
		g.drawString(text, xpos, ypos);
	}

}
