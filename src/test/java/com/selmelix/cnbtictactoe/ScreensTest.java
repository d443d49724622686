/*
 * Drives each screen by taps and back keys and follows the activities they start. The start menu's
 * choices are read back from PlayingOptions and Start.mp, and each screen's back key raises the
 * quit dialog. The names screen opens the two-player game and both games run to their result
 * screens. Result and game screens restart play while keeping scores.
 */
package com.selmelix.cnbtictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Each screen's work after the launch, by touches in the code's zones at 480x800. */
public class ScreensTest extends AppTest {

	/**
	 * Counts the cells showing the given drawable; passing 0 counts the empty cells.
	 */
	static int count(Activity game, int drawable) {
		int n = 0;
		for (int cell = 0; cell < 9; cell++) {
			if (mark(game, cell) == drawable) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Clicks a dialog button, waits 100 ms and requires the dialog to have closed.
	 */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		pass(100);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuChoicesCarryIntoNext() {
		Start start = open(Start.class);
		// Cleared so the next checks prove the tap creates a click player.
		Start.mp = null;
		tap(start, 402, 301);
		assertEquals(View.INVISIBLE, start.findViewById(R.id.image2).getVisibility());
		assertEquals(View.VISIBLE, start.findViewById(R.id.image3).getVisibility());
		MediaPlayer click = Start.mp;
		assertNotNull(click);
		// This tap sets sound to 0 and keeps the existing player.
		tap(start, 395, 431);
		assertEquals(View.VISIBLE, start.findViewById(R.id.image5).getVisibility());
		assertEquals(0, PlayingOptions.sound);
		assertSame(click, Start.mp);
		// This tap replaces the player with a new one.
		tap(start, 262, 431);
		assertEquals(View.VISIBLE, start.findViewById(R.id.image4).getVisibility());
		assertNotSame(click, Start.mp);
		// Tapped again so sound is 0 when the menu is left.
		tap(start, 395, 431);

		// The choice made at (402, 301) reaches Next as player 2, with sound still 0.
		tap(start, 385, 745);
		assertEquals(2, PlayingOptions.player);
		assertEquals(0, PlayingOptions.sound);
		assertTrue(start.isFinishing());
		assertEquals(Next.class, next(start).getClass());
	}

	@Test
	public void helpOpensFromStartAndGoesBack() {
		Start start = open(Start.class);
		tap(start, 97, 548);
		Activity help = next(start);
		assertEquals(Help.class, help.getClass());
		tap(help, 90, 742);
		assertTrue(help.isFinishing());
		assertEquals(Start.class, next(help).getClass());
	}

	@Test
	public void quitAsksOnStartAndOnBackEverywhere() {
		Start start = open(Start.class);
		tap(start, 95, 745);
		AlertDialog dialog = shownDialog("Do you want to Quit this Game?");
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(start.isFinishing());

		List<Class<? extends Activity>> screens = Arrays.asList(Start.class, Help.class, Next.class,
				PlayComp.class, PlayTwo.class, WinnerOne.class, WinnerTwo.class);
		// Start is checked again here through the back key rather than its quit zone.
		for (Class<? extends Activity> screen : screens) {
			Activity activity = open(screen);
			// Both halves of the back press are sent, as a device would send them.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			press(shownDialog("Do you want to Quit this Game?"), DialogInterface.BUTTON_NEGATIVE);
			assertFalse(screen.getSimpleName(), activity.isFinishing());
		}
	}

	@Test
	public void namesAndMarkOpenTheTwoPlayerGame() {
		PlayingOptions.player = 2;
		// A nonzero score that entering names must reset.
		PlayingOptions.p1points = 4;
		Next next = open(Next.class);
		assertEquals(View.VISIBLE, next.findViewById(R.id.text2).getVisibility());
		assertEquals(View.GONE, next.findViewById(R.id.comimg).getVisibility());
		((EditText) next.findViewById(R.id.text1)).setText("Ann");
		((EditText) next.findViewById(R.id.text2)).setText("Bob");
		// Choosing the zero mark here makes PlayingOptions.start 0.
		tap(next, 395, 428);
		assertEquals(View.INVISIBLE, next.findViewById(R.id.star).getVisibility());
		assertEquals(View.VISIBLE, next.findViewById(R.id.zero).getVisibility());
		tap(next, 385, 742);
		assertEquals(0, PlayingOptions.start);
		assertEquals("Bob", PlayingOptions.p2name);
		assertEquals(0, PlayingOptions.p1points);
		assertEquals(PlayTwo.class, next(next).getClass());

		Next back = open(Next.class);
		// (90, 742) is the back zone, returning to Start.
		tap(back, 90, 742);
		assertEquals(Start.class, next(back).getClass());
	}

	@Test
	public void computerAnswersUntilTheGameEndsOnWinnerOne() {
		// With start 1 player one's taps show x480, and the computer answers with o480 within 1000
		// ms.
		players("Ann", "Computer", 1);
		PlayComp game = open(PlayComp.class);
		tapCell(game, 4);
		assertEquals(R.drawable.x480, mark(game, 4));
		pass(1000);
		assertEquals(1, count(game, R.drawable.o480));
		// The computer's answer is the first marked cell other than the middle one.
		int answer = Arrays.asList(0, 1, 2, 3, 5, 6, 7, 8).stream().filter(c -> mark(game, c) != 0).findFirst().get();
		// Tapping the computer's cell changes nothing: its mark stays and only one x is on the
		// board.
		tapCell(game, answer);
		pass(1000);
		assertEquals(R.drawable.o480, mark(game, answer));
		assertEquals(1, count(game, R.drawable.x480));

		// Taps each cell still empty when reached, waiting for an answer after each, until the
		// board fills or the game ends.
		for (int cell = 0; cell < 9; cell++) {
			if (mark(game, cell) == 0) {
				tapCell(game, cell);
				pass(1000);
			}
		}
		pass(1000);
		assertTrue(game.isFinishing());
		Activity result = next(game);
		assertEquals(WinnerOne.class, result.getClass());
		// The outcome depends on the computer's moves, so both endings are accepted: a win gives
		// exactly one point and names the winner, a tie needs a full board.
		if (PlayingOptions.winnerIsx.equals("Won")) {
			String winner = PlayingOptions.p1points == 1 ? "Ann" : "Computer";
			assertEquals(1, PlayingOptions.p1points + PlayingOptions.p2points);
			assertEquals(winner, text(result, R.id.winname));
			assertTrue(text(game, PlayingOptions.p1points == 1 ? R.id.play1name : R.id.play2name).endsWith(" : 1"));
		} else {
			assertEquals(0, count(game, 0));
			assertEquals("Game is", text(result, R.id.winname));
			assertEquals("Tie", text(result, R.id.status));
		}
	}

	@Test
	public void twoPlayersAlternateAndALineOpensWinnerTwo() {
		players("Ann", "Bob", 1);
		PlayTwo game = open(PlayTwo.class);
		// The second tap on 3 hits Bob's O and is ignored, so Ann still moves next and takes 1.
		tapCell(game, 0, 3, 3, 1, 4);
		assertEquals(R.drawable.o480, mark(game, 3));
		assertEquals(R.drawable.x480, mark(game, 1));
		tapCell(game, 2);
		assertEquals(View.VISIBLE, game.findViewById(R.id.win3h1).getVisibility());
		assertEquals("Ann : 1", text(game, R.id.play1name));
		// The result screen is not started until the 1000 ms wait.
		assertNull(shadowOf(game).getNextStartedActivity());
		pass(1000);
		Activity result = next(game);
		assertEquals(WinnerTwo.class, result.getClass());
		assertEquals("Ann", text(result, R.id.winname));
		assertEquals("Won", text(result, R.id.status));
	}

	@Test
	public void gameQuitAsksAndRestartKeepsScores() {
		for (Class<? extends Activity> type : Arrays.<Class<? extends Activity>>asList(PlayComp.class, PlayTwo.class)) {
			players("Ann", "Bob", 1);
			PlayingOptions.p1points = 2;
			Activity game = open(type);
			// (90, 742) asks to end the game; No keeps it open, Yes goes to Start.
			tap(game, 90, 742);
			press(shownDialog("Do you want to end this Game?"), DialogInterface.BUTTON_NEGATIVE);
			assertFalse(game.isFinishing());
			tap(game, 90, 742);
			press(shownDialog("Do you want to end this Game?"), DialogInterface.BUTTON_POSITIVE);
			assertEquals(Start.class, next(game).getClass());

			game = open(type);
			tapCell(game, 0);
			// (385, 742) restarts the same game class with an empty board and the scores kept.
			tap(game, 385, 742);
			Activity fresh = next(game);
			assertEquals(type, fresh.getClass());
			assertEquals(0, mark(fresh, 0));
			assertEquals("Ann : 2", text(fresh, R.id.play1name));
		}
	}

	@Test
	public void resultScreensShowTheOutcomeAndStartANewGame() {
		List<Class<? extends Activity>> results = Arrays.asList(WinnerOne.class, WinnerTwo.class);
		List<Class<? extends Activity>> games = Arrays.asList(PlayComp.class, PlayTwo.class);
		// Each result screen is paired by index with the game it reopens.
		for (int i = 0; i < 2; i++) {
			players("Ann", "Bob", 1);
			PlayingOptions.p1points = 1;
			PlayingOptions.winnerIs = "Ann";
			PlayingOptions.winnerIsx = "Won";
			Activity result = open(results.get(i));
			assertEquals("Ann", text(result, R.id.winname));
			assertEquals("Won", text(result, R.id.status));
			tap(result, 90, 742);
			press(shownDialog("Do you want to Quit this Game?"), DialogInterface.BUTTON_NEGATIVE);
			// Starting a new game resets winnerIsx to Tie before the game opens.
			tap(result, 385, 742);
			assertEquals("Tie", PlayingOptions.winnerIsx);
			Activity game = next(result);
			assertEquals(games.get(i), game.getClass());
			assertEquals("Ann : 1", text(game, R.id.play1name));
		}
	}
}
