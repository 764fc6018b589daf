/*
 * Runs the match: a Swing timer calls actionPerformed every 10 ms to move the paddles, bounce the
 * ball, award points and repaint. The constructor calls start and then stop, so everything is
 * reset while the timer stays idle and the panel unfocused until MainFrame switches to it.
 */
package Pong2;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class PongPanel extends GameFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	private final Ball ball = new Ball();
	private final VLine centerLine = new VLine(Pong2_2.appwidth/2,true);
	protected Player playerR2;
	protected Player playerL1;
	protected Timer timer;
	public Player getPlayerR2() {
		return playerR2;
	}



	public Player getPlayerL1() {
		return playerL1;
	}


	public PongPanel() {		
		Pong2_2.debug("Add Pong Listeners...");
		timer = new Timer(Pong2_2.gameSpeed, this);
		playerR2 = new Player(this, 2);
		playerL1 = new Player(this, 1);	
		start();
		stop();
	}
	
    public void start(){
		ball.reset();
		playerL1.reset();
		playerR2.reset();
		timer.start();
    	setFocusable(true);
    	requestFocus();
    }
    
    public void stop(){
    	timer.stop();
    	Pong2_2.debug("Stop Pong Listener...");
		playerL1.stop();
		playerR2.stop();
    	setFocusable(false);
    }
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Pong2_2.debug("*");
		if (playerL1!=null) {
			playerL1.move();
			// Computed once per tick from the panel height; both side checks below rely on it.
			ball.calculateMove(getHeight());
			// A miss on the left scores for the right player, and reaching the winning total moves
			// to the end screen.
			if (ball.isOffLeftSide(playerL1)) 
				if (playerR2.incPlayerScore()) {
					Pong2_2.mainFrame.gotoNextLayout();
				}
		}
		
		if (playerR2!=null) {
			playerR2.move();
			if (ball.isOffRightSide(playerR2)) 
				if (playerL1.incPlayerScore()) {
					Pong2_2.mainFrame.gotoNextLayout();
				}
		}
		
		// Applied after the checks, so a bounce has already reversed the delta used here.
		ball.move();
		repaint();
	}

	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		centerLine.draw(g);
		playerL1.drawPlayerScore(g);
		playerR2.drawPlayerScore(g);
		ball.draw(g);

		playerL1.draw(g);
		playerR2.draw(g);
	}
}
