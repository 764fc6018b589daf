/*
 * Moves and bounces the ball on each game tick and reports when a paddle misses it. calculateMove
 * must run first: it stores the next bounding box and flips vertical direction at the top or
 * bottom edge. isOffLeftSide and isOffRightSide then test that box against a paddle, and move
 * applies the deltas last. A miss puts the ball back in the middle with a new random direction.
 */
package Pong2;

import java.awt.Graphics;
import java.util.Random;

public class Ball {
	protected static Random generator = new Random();
	private int ballX = 250;
	private int ballY = 250;
	private int diameter = Pong2_2.ballDiameter;
	private int ballDeltaX = 0;
	private int ballDeltaY = 0;

	private int nextBallLeft=0;
	private int nextBallRight=0;
	private int nextBallTop=0;
	private int nextBallBottom=0;
	
	private int maxBallSpeed = 30;
	
	public Ball() {
		maxBallSpeed = Pong2_2.ballSpeed;
		reset();
	}

	public void reset() {
		diameter = Pong2_2.ballDiameter;
		ballX = 250;
		ballY = 250;
		ballDeltaX = 0;
		ballDeltaY = 0;
		// With ballSpeed 5 this is 3, so each delta is drawn from -3..2 and the loops retry on
		// zero, leaving -3, -2, -1, 1 or 2.
		int initialSpeed = (maxBallSpeed)/2+1;
		while (ballDeltaX==0) ballDeltaX=-initialSpeed + generator.nextInt(2*initialSpeed);
		while (ballDeltaY==0) ballDeltaY=-initialSpeed + generator.nextInt(2*initialSpeed);
	}
	
	void calculateMove(int height) {
		nextBallLeft = ballX+ballDeltaX;
		nextBallRight = nextBallLeft + diameter;
		nextBallTop = ballY+ballDeltaY;
		nextBallBottom = nextBallTop + diameter;
		
		if (nextBallTop<0 || nextBallBottom>height) {
			ballDeltaY *= -1;
		} 

	}

	public boolean isOffLeftSide(Player player) {
		
		int playerR = player.getPad().getBallSide();
		int playerTop = player.getPad().getTopPos();
		int playerBottom = player.getPad().getBottomPos();
		if (nextBallLeft<playerR) {
			if (nextBallTop>playerBottom || nextBallBottom<playerTop) {
				reset();
				return true;
			} 
			if (ballDeltaY==0) ballDeltaY+=player.getPad().getLastMove();
			ballDeltaX *= -1;
			diameter++;
			// After the flip the ball heads right, so each left-paddle hit speeds it up until the
			// cap.
			if (ballDeltaX<maxBallSpeed) ballDeltaX++;
		}
		return false;
	}
	
	public boolean isOffRightSide(Player player) {
		
		int playerL = player.getPad().getBallSide();
		int playerTop = player.getPad().getTopPos();
		int playerBottom = player.getPad().getBottomPos();
		if (nextBallRight>playerL) {
			if (nextBallTop>playerBottom || nextBallBottom<playerTop) {
				reset();
				return true;
			} 
			ballDeltaX *= -1;
			diameter++;
		}
		return false;
	}

	public void move() {
		ballX+=ballDeltaX;
		ballY+=ballDeltaY;
	}

	void draw(Graphics g) {
		g.fillOval(ballX, ballY, diameter, diameter);
	}
}
