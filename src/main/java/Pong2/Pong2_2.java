/*
 * Holds the game's fixed sizes, speeds and limits, and starts the program by building the main
 * window. main stores that window in mainFrame, which the panels use to switch screens. Exceptions
 * from construction are printed, not rethrown.
 */
package Pong2;

public class Pong2_2 {
	public static final String appname = "Pong II";
	public static final int appwidth = 500;
	public static final int appheight = 500;
	public static final int paddleSize = 10;
	public static final int playerXPos = 25;
	public static final int playerSize = 50;
	public static final int ballDiameter = 20;
	public static final int ballSpeed = 5;
	public static final int gameSpeed = 10;
	public static final int paddleSpeed = 10;
	public static final int scoreXPos = 100;
	public static final int scoreYPos = 100;
	public static final int scoreFontSize = 36;
	public static final int fontSize = 18;
	public static final int maxPoints = 3;
	public static final boolean debugOn = true;
	public static MainFrame mainFrame = null;
	public static boolean debug=false;

	/**
	 * Output depends on the mutable debug field, not on debugOn.
	 */
	public static void debug(String text) {
		if (debug) { System.out.println(text); }
	}
	


	public static void main(String[] args) {
		try {
			debug("Start...");
		mainFrame = new MainFrame();
		} catch (Exception e) {
			debug("Exception...");
			System.out.println(e.toString());
		}
	
	}

}
