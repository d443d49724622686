/*
 * Checks the rules directly. A reflection helper writes PlayComp's private board, and the tests
 * assert the computer's move choice and how check() scores lines and ties. They also check which
 * player a two-player line is credited to and which names the names screen accepts.
 */
package com.selmelix.cnbtictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

/** The rules that the games and the names screen rest on. */
public class RulesTest extends AppTest {

	/** Lays marks on PlayComp's board: '.' empty, 'p' the player's, 'c' the computer's. */
	static PlayComp board(PlayComp game, String cells) throws Exception {
		// The board field is private, so it is read by reflection and filled in place.
		java.lang.reflect.Field field = PlayComp.class.getDeclaredField("board");
		field.setAccessible(true);
		int[] board = (int[]) field.get(game);
		for (int cell = 0; cell < 9; cell++) {
			// All nine cells are overwritten, clearing earlier marks: the player's mark is 2, the
			// computer's 5, an empty cell 0.
			board[cell] = cells.charAt(cell) == 'p' ? 2 : cells.charAt(cell) == 'c' ? 5 : 0;
		}
		return game;
	}

	@Test
	public void computerCompletesItsLineBeforeBlockingAndBlocksBeforeRandom() throws Exception {
		PlayComp game = open(PlayComp.class);
		// Cells 2 and 5 are both open: 2 would block the player's 0-1 pair, 5 completes the
		// computer's 3-4-5 row, and the completion is expected.
		assertEquals(5, board(game, "pp.cc....").win());
		// Repeated because a move with no line to win or block may be random; the fixed answers
		// must not vary.
		for (int i = 0; i < 30; i++) {
			assertEquals(2, board(game, "pp..c....").win());
			// Neither side has two in a line and cells 0, 1 and 4 are open; only 1 or 4 is
			// accepted.
			int cell = board(game, "..pp.ccpc").win();
			assertTrue("took " + cell, cell == 1 || cell == 4);
		}
	}

	@Test
	public void computerGameLinesAndTieDecideWhoScores() throws Exception {
		players("Ann", "Computer", 1);
		// The player holds 0 and 3, so tapping 6 completes the left column.
		PlayComp game = board(open(PlayComp.class), "p.cp.c...");
		tapCell(game, 6);
		pass(1000);
		assertEquals(View.VISIBLE, game.findViewById(R.id.win3v1).getVisibility());
		assertEquals("Ann : 1", text(game, R.id.play1name));
		pass(1000);
		assertEquals(WinnerOne.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Ann", PlayingOptions.winnerIs);

		// The computer holds the 2-4-6 diagonal; player one's point from the first game is still
		// counted.
		game = board(open(PlayComp.class), "p.cpcpc..");
		assertTrue(game.check());
		assertEquals(View.VISIBLE, game.findViewById(R.id.win3f).getVisibility());
		assertEquals("Computer : 1", text(game, R.id.play2name));
		assertEquals(1, PlayingOptions.p1points);

		// A full board with no line: check() returns false until PlayingOptions.chance reaches 9,
		// then reports a tie that adds no point.
		game = board(open(PlayComp.class), "pcppcccpp");
		assertFalse(game.check());
		PlayingOptions.chance = 9;
		assertTrue(game.check());
		assertEquals("Tie", PlayingOptions.winnerIsx);
		pass(1000);
		assertEquals(WinnerOne.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, PlayingOptions.p2points);
	}

	@Test
	public void twoPlayerLineOwnerFollowsPlayerOnesMark() {
		players("Ann", "Bob", 0);
		PlayTwo game = open(PlayTwo.class);
		// With start 0 the first tapper, Ann, plays O, and her 2-4-6 diagonal wins.
		tapCell(game, 2, 0, 4, 1, 6);
		assertEquals(R.drawable.o480, mark(game, 6));
		assertEquals(View.VISIBLE, game.findViewById(R.id.win3f).getVisibility());
		assertEquals("Ann : 1", text(game, R.id.play1name));

		game = open(PlayTwo.class);
		tapCell(game, 0, 1, 3, 4, 2, 7);
		assertEquals(View.VISIBLE, game.findViewById(R.id.win3v2).getVisibility());
		assertEquals("Bob : 1", text(game, R.id.play2name));
		assertEquals("Bob", PlayingOptions.winnerIs);

		game = open(PlayTwo.class);
		tapCell(game, 0, 1, 2, 4, 3, 5, 7, 6, 8);
		assertEquals("Tie", PlayingOptions.winnerIsx);
		pass(1000);
		assertEquals(WinnerTwo.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void namesCheckRejectsBlankPlaceholderAndEqualNames() {
		PlayingOptions.player = 1;
		Next next = open(Next.class);
		EditText second = next.findViewById(R.id.text2);
		assertEquals("Computer", second.getText().toString());
		assertFalse(second.isEnabled());
		assertEquals(View.GONE, second.getVisibility());
		assertEquals(View.VISIBLE, next.findViewById(R.id.comimg).getVisibility());
		// An empty name and the text Enter Name are both refused; (385, 742) is the continue zone.
		for (String name : new String[] { "", "Enter Name" }) {
			((EditText) next.findViewById(R.id.text1)).setText(name);
			tap(next, 385, 742);
			shownDialog("Player Names should not be Blank or Same").dismiss();
			assertNull(shadowOf(next).getNextStartedActivity());
		}
		((EditText) next.findViewById(R.id.text1)).setText("Computer");
		tap(next, 385, 742);
		assertEquals(PlayComp.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());

		PlayingOptions.player = 2;
		next = open(Next.class);
		((EditText) next.findViewById(R.id.text1)).setText("Ann");
		((EditText) next.findViewById(R.id.text2)).setText("Ann");
		tap(next, 385, 742);
		shownDialog("Player Names should not be Blank or Same");
		assertNull(shadowOf(next).getNextStartedActivity());
	}
}
