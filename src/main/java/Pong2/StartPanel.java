/*
 * Title screen with a green background that waits for P to start a match. The constructor calls
 * start, so this is the focused panel when the window opens.
 */
package Pong2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class StartPanel extends GameFrame implements KeyListener {
	private static final long serialVersionUID = 1L;

	public StartPanel() {		
		Pong2_2.debug("Init Start Listener...");
		addKeyListener(this);
		setBackground(Color.GREEN);
		start();
	}
	
    public void start(){
    	Pong2_2.debug("Set Start focusable true...");
    	setFocusable(true);
    	requestFocus();
    }
    
    public void stop(){
    	Pong2_2.debug("Stop Start focusable...");
    	setFocusable(false);
    }
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// The title uses a fixed x of 178 instead of the centring helper.
		drawText(g," "+Pong2_2.appname, 36, 178, 191);
		drawText(g, "Press 'P' to play.", Pong2_2.fontSize, 400);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		Pong2_2.debug("StartKeyPPress");
		if (e.getKeyCode()==KeyEvent.VK_P) {
		
			// Focus is dropped before switching, so this listener stops getting keys once the game
			// runs.
			setFocusable(false);
			Pong2_2.mainFrame.gotoNextLayout();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		e.getKeyCode();
	}

	@Override
	public void keyTyped(KeyEvent e) {
		e.getKeyCode();
	}

}
