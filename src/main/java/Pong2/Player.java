/*
 * Ties a paddle and a score to one side and turns key state into paddle movement on each tick.
 * Both players register as key listeners on the game panel and write the same static flags, so
 * each key event reaches both players. Player 1 reads W and S, and player 2 reads the arrow keys.
 */
package Pong2;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class Player extends Component implements KeyListener{
	private static final long serialVersionUID = 1L;

	/**
	 * Shared by all players, so a reset on either player clears all four flags.
	 */
	private static boolean upPressed = false;
	private static boolean downPressed = false;

	private static boolean wPressed = false;
	private static boolean sPressed = false;
	
	
	private int no = 0;
	private Score myScore = null;
	private Pad myPad = null;

			
	public Player(GameFrame jp, int setno) {
		no = setno;
		myScore = new Score(no);
		myPad = new Pad(no);
		jp.addKeyListener(this);
		reset();
		stop();
	}
		
	public void stop(){
    	// Only this component's own focus setting changes; the listener is attached to the panel,
    	// so it still gets keys while the panel has focus.
    	setFocusable(false);
    }
	
	public void reset(){
		myScore.reset();
		myPad.reset();
		upPressed = false;
		downPressed = false;
		wPressed = false;
		sPressed = false;
	}
	
	public void move() {
		boolean up = upPressed;
		if (no == 1) {
			up  = wPressed;
		}
		if (up) {
			myPad.moveUp();
		}
		boolean	down = downPressed;
		if (no == 1) {
			down  = sPressed;
		}
		if (down) {
			myPad.moveDown();
		}	
	}
	
	public void drawPlayerScore(Graphics g) {
		if (myScore!=null) myScore.show(g);
	}
	
	public int getScore() {
		if (myScore==null) return 0;
		return myScore.getScore();
	}
	
	/**
	 * Returns true once this point brings the score to the winning total.
	 */
	public boolean incPlayerScore(){
		if (myScore!=null) return myScore.incPlayerScore(); 
		return false;
	}

	public void draw(Graphics g) {
		myPad.draw(g);
	}

	public Pad getPad() {
		return myPad;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		Pong2_2.debug("PlayKeyPress");
		int k = e.getKeyCode();
		
		if (k==KeyEvent.VK_UP) upPressed = true;
		else if (k==KeyEvent.VK_DOWN) downPressed = true;
		else if (k==KeyEvent.VK_W) wPressed = true;
		else if (k==KeyEvent.VK_S) sPressed = true;
	}
	
	@Override
	public void keyReleased(KeyEvent e) {
		Pong2_2.debug("PlayKeyRel");
		int k = e.getKeyCode();
		if (k==KeyEvent.VK_UP) upPressed = false;
		else if (k==KeyEvent.VK_DOWN) downPressed = false;
		else if (k==KeyEvent.VK_W) wPressed = false;
		else if (k==KeyEvent.VK_S) sPressed = false;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		Pong2_2.debug("PlayKeyTyped");
	}

}
