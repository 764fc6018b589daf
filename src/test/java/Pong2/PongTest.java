/*
 * Tests the game by launching it through Pong2_2.main on the event thread and keeping the frame,
 * its card container and the pong panel for every test. Input goes straight to the key listeners
 * of a chosen card, and game steps are made by calling the panel's actionPerformed. Each action
 * passes through run, which records whether the game timer is running and then stops it. As a
 * result, the real timer never fires between steps and the game moves only when a test ticks it.
 */
package Pong2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.util.Random;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts the game through Pong2_2.main and plays it by handing key events to the panels' own
 * listeners and stepping the game timer's handler by hand.
 */
public class PongTest {
	/**
	 * Indices of the start, play and end screens among the card container's children, as returned
	 * by shown.
	 */
	private static final int START = 0, PLAY = 1, END = 2;
	private MainFrame frame;
	private Container cards;
	private PongPanel pong;

	@Before
	public void startGame() throws Exception {
		// A fixed seed makes any draws from Ball.generator repeat from run to run; it is set
		// before main creates the game.
		Ball.generator = new Random(7);
		SwingUtilities.invokeAndWait(() -> Pong2_2.main(new String[0]));
		frame = Pong2_2.mainFrame;
		// The content pane's first child is taken as the card container whose children are the
		// screens.
		cards = (Container) frame.getContentPane().getComponent(0);
		pong = frame.getPongPanel();
	}

	@After
	public void closeGame() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			pong.stop();
			frame.dispose();
		});
	}

	/** Runs r on the event thread; returns whether the game timer ran after it, then stops it. */
	private boolean run(Runnable r) throws Exception {
		// A one-element array lets the lambda hand its result back, since it cannot assign a
		// local.
		boolean[] running = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			r.run();
			running[0] = pong.timer.isRunning();
			// Stopping the timer after every action keeps real timer events from moving the game
			// between steps.
			pong.timer.stop();
		});
		return running[0];
	}

	private boolean tick() throws Exception {
		return run(() -> {
			// The timer is started before the handler runs, so a false result means the handler
			// itself stopped it. The null event assumes the handler ignores its argument.
			pong.timer.start();
			pong.actionPerformed(null);
		});
	}

	private boolean key(int card, int code, boolean down) throws Exception {
		Component c = cards.getComponent(card);
		return run(() -> {
			// Calls every listener on the card directly, so keyboard focus plays no part.
			for (KeyListener l : c.getKeyListeners()) {
				if (down) l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
				else l.keyReleased(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
			}
		});
	}

	private boolean type(int card, int code) throws Exception {
		boolean running = key(card, code, true);
		// Only the state after the press is returned; the release just leaves no key held.
		key(card, code, false);
		return running;
	}

	private int shown() {
		for (int i = 0; i < cards.getComponentCount(); i++)
			if (cards.getComponent(i).isVisible()) return i;
		return -1;
	}

	/**
	 * getDeclaredField looks only at the object's own runtime class, so the field must be declared
	 * there.
	 */
	private static int field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(o);
	}

	private int ball(String name) throws Exception {
		Field f = PongPanel.class.getDeclaredField("ball");
		f.setAccessible(true);
		return field(f.get(pong), name);
	}

	private void assertScores(int left, int right) {
		assertEquals(left, pong.getPlayerL1().getScore());
		assertEquals(right, pong.getPlayerR2().getScore());
	}

	/** Ticks with no key held until the game ends; returns whether the timer ran after the last tick. */
	private boolean playToGameOver() throws Exception {
		type(START, KeyEvent.VK_P);
		boolean running = true;
		// With no key held the pads stay put; the 2000-tick cap ends a stalled game, and the
		// assertion below then fails.
		for (int i = 0; i < 2000 && shown() == PLAY; i++) running = tick();
		assertEquals(END, shown());
		return running;
	}

	@Test
	public void mainOpensStartScreen() {
		assertTrue(frame.isShowing());
		assertEquals(START, shown());
	}

	@Test
	public void pStartsPlayAndOtherKeysDoNot() throws Exception {
		assertFalse(type(START, KeyEvent.VK_Q));
		assertEquals(START, shown());
		assertTrue(type(START, KeyEvent.VK_P));
		assertEquals(PLAY, shown());
		assertScores(0, 0);
	}

	@Test
	public void keysMovePadsWithinTheField() throws Exception {
		type(START, KeyEvent.VK_P);
		Pad[] pads = { pong.getPlayerL1().getPad(), pong.getPlayerR2().getPad() };
		int[][] keys = { { KeyEvent.VK_W, KeyEvent.VK_S }, { KeyEvent.VK_UP, KeyEvent.VK_DOWN } };
		for (int p = 0; p < 2; p++) {
			Pad pad = pads[p], other = pads[1 - p];
			int top = pad.getTopPos(), otherTop = other.getTopPos();
			key(PLAY, keys[p][0], true);
			tick();
			// One tick with the key held moves that pad by exactly paddleSpeed and leaves the
			// other pad alone.
			assertEquals(top - Pong2_2.paddleSpeed, pad.getTopPos());
			assertEquals(otherTop, other.getTopPos());
			for (int i = 0; i < 45; i++) tick();
			// After 46 ticks up, the pad rests with its top at paddleSpeed rather than 0.
			assertEquals(Pong2_2.paddleSpeed, pad.getTopPos());
			key(PLAY, keys[p][0], false);
			key(PLAY, keys[p][1], true);
			tick();
			assertEquals(2 * Pong2_2.paddleSpeed, pad.getTopPos());
			for (int i = 0; i < 45; i++) tick();
			// Moving down, the pad's bottom stops paddleSpeed short of appheight.
			assertEquals(Pong2_2.appheight - Pong2_2.paddleSpeed, pad.getBottomPos());
			key(PLAY, keys[p][1], false);
		}
	}

	/** Holds the pad's keys so it follows the ball, or runs from it. */
	private void steer(Player player, int up, int down, boolean follow) throws Exception {
		int ballMid = ball("ballY") + ball("diameter") / 2;
		int padMid = (player.getPad().getTopPos() + player.getPad().getBottomPos()) / 2;
		// Y grows downward, so a pad centre more than 5 below the ball's centre presses up. The
		// 5-pixel band around the ball holds both keys released. When running, exactly one key is
		// held, always away from the ball.
		boolean goUp = follow ? padMid > ballMid + 5 : padMid <= ballMid;
		key(PLAY, up, goUp);
		key(PLAY, down, follow ? padMid < ballMid - 5 : !goUp);
	}

	@Test
	public void ballBouncesOffWallsAndPadsAndAMissScores() throws Exception {
		type(START, KeyEvent.VK_P);
		boolean top = false, bottom = false, hit = false;
		boolean[] missed = new boolean[2];
		for (int i = 0; i < 5000 && !(missed[0] && missed[1]); i++) {
			// Once both walls and a pad have bounced the ball, each pad runs from it until that
			// side has missed, and then follows again.
			boolean rallied = top && bottom && hit;
			steer(pong.getPlayerL1(), KeyEvent.VK_W, KeyEvent.VK_S, !rallied || missed[0]);
			steer(pong.getPlayerR2(), KeyEvent.VK_UP, KeyEvent.VK_DOWN, !rallied || missed[1]);
			int dx = ball("ballDeltaX"), dy = ball("ballDeltaY"), d = ball("diameter");
			int left = pong.getPlayerL1().getScore(), right = pong.getPlayerR2().getScore();
			assertTrue(tick());
			int y = ball("ballY");
			assertTrue(y >= 0 && y + ball("diameter") <= pong.getHeight());
			// A flip of the vertical delta's sign marks a bounce off the top (here) or the bottom
			// (next line).
			if (dy < 0 && ball("ballDeltaY") > 0) top = true;
			if (dy > 0 && ball("ballDeltaY") < 0) bottom = true;
			// A change in the total score means a point was scored this tick.
			if (left + right != pong.getPlayerL1().getScore() + pong.getPlayerR2().getScore()) {
				// A ball moving right before the tick scores for the left player.
				assertScores(left + (dx > 0 ? 1 : 0), right + (dx < 0 ? 1 : 0));
				assertEquals(Pong2_2.ballDiameter, ball("diameter"));
				// After a point the ball restarts at 250,250 and has already moved one step, so
				// position minus delta gives 250.
				assertEquals(250, ball("ballX") - ball("ballDeltaX"));
				assertEquals(250, y - ball("ballDeltaY"));
				missed[dx < 0 ? 0 : 1] |= rallied;
			} else if (dx * ball("ballDeltaX") < 0) {
				hit = true;
				assertEquals(d + 1, ball("diameter"));
			}
		}
		assertTrue("bounces off top, bottom and a pad, then a miss on each side", missed[0] && missed[1]);
	}

	private static void set(Object o, String name, int value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.setInt(o, value);
	}

	/** Sets the ball's next box at x, y, moving by dx, and checks it against the player's pad. */
	private boolean offSide(Ball b, Player player, int x, int y, int dx) throws Exception {
		set(b, "ballX", x - dx);
		set(b, "ballY", y - 1);
		set(b, "ballDeltaX", dx);
		set(b, "ballDeltaY", 1);
		// The box was placed one step back, so calculateMove lands it exactly at x, y.
		b.calculateMove(Pong2_2.appheight);
		return player == pong.getPlayerL1() ? b.isOffLeftSide(player) : b.isOffRightSide(player);
	}

	@Test
	public void padEdgesDecideHitOrMissAndOnlyLeftHitsSpeedUpToTheCap() throws Exception {
		Ball b = new Ball();
		Player left = pong.getPlayerL1(), right = pong.getPlayerR2();
		// Both pads start level, so one span serves both sides.
		int top = left.getPad().getTopPos(), bottom = left.getPad().getBottomPos();
		// A ball whose bottom edge touches the pad's top counts as a hit. At ballSpeed, a left hit
		// only flips the direction without speeding up.
		assertFalse(offSide(b, left, 30, top - field(b, "diameter"), -Pong2_2.ballSpeed));
		assertEquals(Pong2_2.ballSpeed, field(b, "ballDeltaX"));
		assertFalse(offSide(b, left, 30, bottom, -2));
		// A left hit at speed 2 returns at 3.
		assertEquals(3, field(b, "ballDeltaX"));
		assertTrue(offSide(b, left, 30, bottom + 1, -Pong2_2.ballSpeed));
		int serve = Pong2_2.ballSpeed / 2 + 1, dx = field(b, "ballDeltaX");
		// If ballSpeed were 6, serve would be 4, and the new delta must lie in -4..3.
		assertTrue("a miss serves anew at the starting speed", dx >= -serve && dx < serve);
		// On the right, a bottom edge one pixel above the pad misses.
		assertTrue(offSide(b, right, 460, top - field(b, "diameter") - 1, 2));
		assertFalse(offSide(b, right, 460, bottom, 2));
		// A right hit only flips the direction: -2, not -3.
		assertEquals(-2, field(b, "ballDeltaX"));
	}

	@Test
	public void thirdPointEndsTheGame() throws Exception {
		assertFalse(playToGameOver());
		int left = pong.getPlayerL1().getScore(), right = pong.getPlayerR2().getScore();
		// The winner stops at exactly maxPoints, and the loser has fewer.
		assertEquals(Pong2_2.maxPoints, Math.max(left, right));
		assertTrue(Math.min(left, right) < Pong2_2.maxPoints);
	}

	@Test
	public void spaceOnGameOverGoesBackToStart() throws Exception {
		playToGameOver();
		// Q leaves the end screen in place; only space returns to start.
		type(END, KeyEvent.VK_Q);
		assertEquals(END, shown());
		type(END, KeyEvent.VK_SPACE);
		assertEquals(START, shown());
		assertTrue(type(START, KeyEvent.VK_P));
		assertEquals(PLAY, shown());
		assertScores(0, 0);
	}
}
