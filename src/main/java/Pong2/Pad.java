/*
 * Holds a paddle's position, its movement limits and the edge the ball hits. Number 1 sits on the
 * left at x 25. Any other number becomes 2 and sits on the right at x 500-25-10=465. Each paddle
 * has a goal line just outside it.
 */
package Pong2;

import java.awt.Graphics;

public class Pad {
	private int playerX = 0;
	private int playerY = 0;
	private int playerWidth = 0;
	private int playerHeight = 0;
	private int paddleSpeed = 5;
	private int moveDownOffset = 0;
	private int no ;
	
	private VLine myGoalLine = null;

	private boolean lastMoveUp = true;
	
	public Pad(int setNo) {
		playerWidth =Pong2_2.paddleSize;
		playerHeight =Pong2_2.playerSize;
		paddleSpeed = Pong2_2.paddleSpeed;
		// moveDown checks the bottom edge after the move, so the offset adds the step and the
		// paddle height.
		moveDownOffset = paddleSpeed+playerHeight;

		no = setNo;
		if (no == 1) {
			playerX = Pong2_2.playerXPos;
			myGoalLine = new VLine(playerX-5);
		} else {
			no = 2;
			playerX = Pong2_2.appwidth-Pong2_2.playerXPos-playerWidth;
			myGoalLine = new VLine(playerX+playerWidth+4);
		}
		reset();

	}
	
	public void reset(){
		playerY = 250;
	}

	public int getLastMove(){
		if (lastMoveUp) return +1; else return -1;
	}
	
	public void moveUp(){
		if (playerY-paddleSpeed>0) {
			playerY-=paddleSpeed;
			lastMoveUp = true;
		}
	}
	
	public void moveDown(){
		if (playerY+moveDownOffset<Pong2_2.appheight) {
			playerY+=paddleSpeed;
			lastMoveUp = false;
		}
	}
		
	public int getBallSide() {
		// The ball meets the left paddle's right edge and the right paddle's left edge.
		if (no == 1) {
			return playerX + playerWidth;
		} else {
			return playerX;
		}
	}

	public int getTopPos() {
		return playerY;
	}

	public int getBottomPos() {
		return playerY + playerHeight;
	}
	
	public void draw(Graphics g) {
		myGoalLine.draw(g);
		g.fillRect(playerX, playerY, playerWidth, playerHeight);
	}
	
}
