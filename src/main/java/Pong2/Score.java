/*
 * Counts one player's points and draws them in a bold 36-point font, at x 100 for player 1 and x
 * 400 for player 2.
 */
package Pong2;

import java.awt.Font;
import java.awt.Graphics;

public class Score {
	private int playerScore = 0;
	private int scoreXPos = 0;
	private int scoreYPos = Pong2_2.scoreYPos ;
	private int scoreFontSize = Pong2_2.scoreFontSize;
	Font myFont = null;  
	
	public Score(int no) {
		scoreXPos =Pong2_2.scoreXPos;
		if (no==2) scoreXPos =Pong2_2.appwidth-Pong2_2.scoreXPos;		
		myFont =  new Font(Font.DIALOG, Font.BOLD, scoreFontSize);
		reset();
	}
	
	public void reset(){
		playerScore = 0;
    }
	
	public void show(Graphics g) {
		g.setFont(myFont);
		g.drawString(String.valueOf(playerScore), scoreXPos, scoreYPos);
	}
	
	public int getScore(){
		return playerScore;
    }
	
	public boolean incPlayerScore(){
		playerScore++;
		// With maxPoints 3, the third point returns true and ends the match.
		if (playerScore>=Pong2_2.maxPoints) return true;
		return false;
    }
	
}
