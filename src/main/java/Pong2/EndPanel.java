/*
 * Shows the final screen with both scores, the winner and a restart prompt, then waits for space
 * to hand control back to MainFrame. It stays unfocusable until start is called, so its key
 * listener only sees keys while it is the visible card.
 */
package Pong2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class EndPanel extends GameFrame implements KeyListener {
	private static final long serialVersionUID = 1L;

	public EndPanel() {
		Pong2_2.debug("Init End...");
		addKeyListener(this);
		setBackground(Color.BLUE);
		stop();
	}
	
    public void stop(){
    	Pong2_2.debug("No focus on End...");
    	setFocusable(false);
    }
    
    public void start(){
    	Pong2_2.debug("Init End Listener...");
    	setFocusable(true);
    	requestFocus();
    }
	

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	
		// mainFrame is only assigned after MainFrame's constructor returns, so this guard covers
		// any paint made before then.
		if (Pong2_2.mainFrame!=null) {
			Player playerL1 = Pong2_2.mainFrame.getPongPanel().getPlayerL1();
			Player playerR2 = Pong2_2.mainFrame.getPongPanel().getPlayerR2();
			playerL1.drawPlayerScore(g);
			playerR2.drawPlayerScore(g);
			String winner = "Player 1 Wins!";
			// Player 1 is named unless player 2's score is strictly higher.
			if (playerL1.getScore()<playerR2.getScore()) winner="Player 2 Wins!";
			drawText(g, winner, 36, 191);
		} else drawText(g, "Game Over!", 36, 191);
		drawText(g, "Press space to restart.", Pong2_2.fontSize, 400);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		Pong2_2.debug("EndKeySpacePress");
		switch (e.getKeyCode()) {
		case KeyEvent.VK_SPACE:
			setFocusable(false);
			Pong2_2.mainFrame.gotoNextLayout();
			break;
		default:
			break;
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		Pong2_2.debug("EndKeySpaceRel");
		e.getKeyCode();
	}

	@Override
	public void keyTyped(KeyEvent e) {
		Pong2_2.debug("EndKeySpaceTyped");
		e.getKeyCode();
	}
	
}
