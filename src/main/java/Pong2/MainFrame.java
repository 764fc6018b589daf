/*
 * Holds the start, game and end screens as cards and cycles through them in a fixed order.
 * gotoNextLayout first stops all three panels, which drops their focus and halts the game timer.
 * It then shows the next card and starts only that panel.
 */
package Pong2;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class MainFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Index of the card gotoNextLayout shows next: 1 is playing, 2 is the end screen and 0 is the
	 * start screen. It begins at 1 because the start card, added first, is the one the card layout
	 * shows at launch.
	 */
	private int showState = 1;
	private StartPanel startPanel = new StartPanel();
	
	private EndPanel endPanel = new EndPanel();
	public PongPanel getPongPanel() {
		return pongPanel;
	}

	private PongPanel pongPanel = new PongPanel();

	private CardLayout layout = new CardLayout();
	private JPanel cardPanel = new JPanel(layout);

	public MainFrame() {
		Pong2_2.debug(Pong2_2.appname);

		Pong2_2.debug("Start mainfram...");
		setSize(520, 553);
		getContentPane().add(startPanel, BorderLayout.CENTER);
		getContentPane().add(pongPanel, BorderLayout.CENTER);
		getContentPane().add(endPanel, BorderLayout.CENTER);
		cardPanel.add(startPanel, "Start " + Pong2_2.appname);
		cardPanel.add(pongPanel, "Playing " + Pong2_2.appname);
		cardPanel.add(endPanel, Pong2_2.appname + " - Game Over!");
		add(cardPanel);
		Pong2_2.debug("Card ok.");
		pongPanel.setFocusable(false);
		cardPanel.setFocusable(false);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setVisible(true);
	}

	public void gotoNextLayout() {
		Pong2_2.debug("nextLayout..." + Integer.toString(showState));
		startPanel.stop();
		endPanel.stop();
		pongPanel.stop();

		switch (showState) {
		case 0:
			// These names must match the ones given to cardPanel.add, or show does nothing.
			layout.show(cardPanel, "Start " + Pong2_2.appname);
			startPanel.start();
			showState = 1;
			break;
		case 1:
			layout.show(cardPanel, "Playing " + Pong2_2.appname);
			pongPanel.start();
			showState = 2;
			break;
		case 2:
			layout.show(cardPanel, Pong2_2.appname + " - Game Over!");
			endPanel.start();
			showState = 0;
			break;
		default:
			showState = 0;
			break;
		}
	}
}
