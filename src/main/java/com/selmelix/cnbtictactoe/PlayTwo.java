/*
 * Runs one two-person tic-tac-toe round on a nine-cell grid and keeps the score in the static
 * fields of PlayingOptions. Each grid tap goes through onItemClick, which draws a mark, writes 1
 * or 0 into board and calls check. check tests the eight lines in a fixed order, and a win goes to
 * showWin, which credits a player. A win or a tie schedules WinnerTwo one second later. Touches
 * near the bottom corners of the background image open an end-game dialog or relaunch this
 * activity with a fresh board, and the static clip player mp is released before each new clip and
 * in onDestroy.
 */
package com.selmelix.cnbtictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PlayTwo extends Activity implements AdapterView.OnItemClickListener {
	ImageView i;
	private static AlertDialog alert, backBB;
	View v;
	TextView play1name, play2name;
	GridView myGrid;
	ImageView backimg, win3h1, win3v1, win3f, win3b, win3h2, win3h3, win3v2,
			win3v3;
	int width, height;
	public static MediaPlayer mp;
	/**
	 * Counts runs of the delayed WinnerTwo launch; only the run that brings it to 1 starts the
	 * activity.
	 */
	private int win = 0;
	/**
	 * Grid positions already played, in order of play; onItemClick scans it to reject a second tap
	 * on the same cell.
	 */
	ArrayList<Integer> posclicked = new ArrayList<Integer>();
	/**
	 * Set by the first winning line found; each line test in check requires it to be false, so a
	 * round is credited at most once.
	 */
	private boolean plwin = false;
	/**
	 * newone counts touches in the restart zone; only the first relaunches, because that zone's
	 * test accepts any touch action and one gesture delivers several events.
	 */
	private int back = 0, newone = 0;
	/**
	 * Cells 0 to 8 hold the marks. The starting values all differ and none is 0 or 1, so no line
	 * of three can match until three equal marks are written there; index 9 is never read by
	 * check.
	 */
	private int[] board = new int[] { 10, 11, 2, 3, 4, 5, 6, 7, 8, 9 };
	Display display;
	/**
	 * Number of marks placed this round; check treats 9 with no win as a tie.
	 */
	private int chance = 0;
	final Context mContext = this;
	int chchch=0;
	
	@Override
	public void onBackPressed() {

		// Yes ends the whole process through System.exit(0), not just this activity; No only
		// closes the dialog.
		backBB = new AlertDialog.Builder(this).create();

		backBB.setIcon(android.R.drawable.ic_dialog_alert);
		backBB.setTitle(R.string.quit);
		backBB.setMessage("Do you want to Quit this Game?");
		backBB.setButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				System.exit(0);
			}
		});

		backBB.setButton2("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});
		backBB.show();
	}

	public void sound() {

		if (PlayingOptions.sound == 1) {

			// Only one clip plays at a time: an existing player is released before a new one is
			// created and started. When sound is 0, nothing plays and mp is left as it is.
			if (mp == null) {
				mp = MediaPlayer.create(mContext, R.drawable.newsound);
			} else {
				mp.release();
				mp = MediaPlayer.create(mContext, R.drawable.newsound);
			}
			mp.start();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamelayout);
		// won is reset so the tie test in check() only sees this board. nextMark starts as the
		// starting player's mark.
		PlayingOptions.won = 0;
		PlayingOptions.nextMark = PlayingOptions.start;
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/FEASFBRG.TTF");
		win3h1 = (ImageView) findViewById(R.id.win3h1);
		win3h2 = (ImageView) findViewById(R.id.win3h2);
		win3h3 = (ImageView) findViewById(R.id.win3h3);
		win3v1 = (ImageView) findViewById(R.id.win3v1);
		win3v2 = (ImageView) findViewById(R.id.win3v2);
		win3v3 = (ImageView) findViewById(R.id.win3v3);
		win3f = (ImageView) findViewById(R.id.win3f);
		win3b = (ImageView) findViewById(R.id.win3b);

		// Ends the round: Yes returns to the Start screen and finishes this activity.
		alert = new AlertDialog.Builder(this).create();
		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.setTitle(R.string.quit);
		alert.setMessage("Do you want to end this Game?");
		alert.setButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				Intent in = new Intent(PlayTwo.this, Start.class);
				startActivity(in);
				finish();
			}
		});
		alert.setButton2("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});
		play1name = (TextView) findViewById(R.id.play1name);
		play2name = (TextView) findViewById(R.id.play2name);
		play1name.setTextColor(Color.WHITE);
		play2name.setTextColor(Color.WHITE);
		play1name.setTypeface(tf);
		play2name.setTypeface(tf);
		play1name.setOnClickListener(null);
		play2name.setOnClickListener(null);
		play1name.setText(PlayingOptions.p1name + " : " + PlayingOptions.p1points);
		play2name.setText(PlayingOptions.p2name + " : " + PlayingOptions.p2points);
		display = getWindowManager().getDefaultDisplay();
		// width and height size the touch zones and grid cells and pick the image set.
		width = display.getWidth();
		height = display.getHeight();
		backimg = (ImageView) findViewById(R.id.game);
		backimg.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				try {
					float getX = event.getX();
					float getY = event.getY();

					// Bottom-left zone runs from x 10 to 3/8 of the width less 10, and over y in
					// the last eighth of the height down to 15 pixels above the bottom. For
					// 480×800 that is x 10–170, y 700–785, and it reacts only on ACTION_DOWN.
					if (((getX >= 10)) && (getX <= ((width * 3) / 8) - 10)
							&& (getY >= (height - (height / 8)))
							&& (getY <= height - 15) && event.getAction() == MotionEvent.ACTION_DOWN) {

						sound();
						alert.show();

					}

					// Bottom-right zone runs from 5/8 of the width to 10 short of the edge
					// (300–470 at width 480) in the same y band. Relaunching the same intent gives
					// a new instance with a fresh board and chance, while the static scores carry
					// over.
					if (((getX >= ((width * 5) / 8))) && (getX <= width - 10)
							&& (getY >= (height - (height / 8)))
							&& (getY <= height - 15)) {
						newone++;
						if (newone == 1) {
							sound();
							Intent intent = getIntent();
							finish();
							startActivity(intent);
						}
					}
				} catch (Exception e) {
					System.out.println("exception in game listener");
				}

				// Returning true consumes each touch, so this view keeps receiving the rest of the
				// gesture.
				return true;
			}
		});
		myGrid = (GridView) findViewById(R.id.myGrid1);
		myGrid.setAdapter(new customAdapter());
		myGrid.setOnItemClickListener(this);
	}


	/**
	 * Supplies nine blank cells; onItemClick later sets the mark image on the tapped view. A new
	 * ImageView is built on every call.
	 */
	public class customAdapter extends BaseAdapter {
		public final int getCount() {
			return 9;
		}
		public Object getItem(int position) {
			return null;
		}
		public long getItemId(int position) {
			return 0;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(PlayTwo.this);
			// Cell size in pixels follows the display width: above 400 gives 90, above 280 gives
			// 60, and anything else gives 40. A 320-wide display gets 60×60 cells.
			if (width > 400) {
				imageView.setLayoutParams(new GridView.LayoutParams(90, 90));
			} else if (width > 280) {
				imageView.setLayoutParams(new GridView.LayoutParams(60, 60));
			} else {
				imageView.setLayoutParams(new GridView.LayoutParams(40, 40));
			}
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(8, 8, 8, 8);
			return imageView;
		}

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// A cell already in posclicked is ignored, so a mark is never overwritten.
		boolean taken = false;
		for (int myindex = 0; myindex < posclicked.size(); myindex++) {
			if (position == posclicked.get(myindex)) {
				taken = true;
			}
		}
		if (!taken) {

			posclicked.add(position);
			ImageView imgView = (ImageView) view;
			chance++;

			// The image set uses the same width thresholds as the cell sizes in getView.
			if (PlayingOptions.nextMark == 1) {

				if (width > 400) {
					imgView.setImageResource(R.drawable.x480);
				} else if (width > 280) {
					imgView.setImageResource(R.drawable.x320);
				} else {
					imgView.setImageResource(R.drawable.x240);
				}

				// X writes 1 and O writes 0. nextMark flips so players alternate.
				board[position] = 1;
				PlayingOptions.nextMark = 0;
			} else {
				if (width > 400) {
					imgView.setImageResource(R.drawable.o480);
				} else if (width > 280) {
					imgView.setImageResource(R.drawable.o320);
				} else {
					imgView.setImageResource(R.drawable.o240);

				}
				board[position] = 0;
				PlayingOptions.nextMark = 1;
			}

			imgView.setEnabled(false);
			// Once check reports a win or a tie, removing the listener stops further moves while
			// the WinnerTwo launch is pending.
			if (check()) {
				myGrid.setOnItemClickListener(null);
			}

			sound();

		}

	}
	/**
	 * Tests rows, then columns, then the two diagonals as one else-if chain, so only the first
	 * matching line is shown and credited. The tie branch is reached only when no line matches,
	 * won is still 0 and chance is 9, so a ninth move that completes a line counts as a win.
	 * Returns true for a win or a tie.
	 */
	public boolean check() {

		boolean z = false;

		if ((board[0] == board[1]) && (board[1] == board[2]) && (plwin == false)) {

			plwin = true;
			win3h1.setVisibility(View.VISIBLE);
			showWin(0);
			// won counts lines credited since onCreate; any nonzero value blocks the tie branch.
			PlayingOptions.won++;

			z = true;

		} else if ((board[3] == board[4]) && (board[4] == board[5]) && (plwin == false)) {

			plwin = true;
			win3h2.setVisibility(View.VISIBLE);
			showWin(3);
			PlayingOptions.won++;
			z = true;

		} else if ((board[6] == board[7]) && (board[7] == board[8]) && (plwin == false)) {

			plwin = true;
			win3h3.setVisibility(View.VISIBLE);
			showWin(6);
			PlayingOptions.won++;
			z = true;

		} else if ((board[0] == board[3]) && (board[3] == board[6]) && (plwin == false)) {

			plwin = true;
			win3v1.setVisibility(View.VISIBLE);
			showWin(0);
			PlayingOptions.won++;
			z = true;

		} else if ((board[1] == board[4]) && (board[4] == board[7]) && (plwin == false)) {

			plwin = true;
			win3v2.setVisibility(View.VISIBLE);
			showWin(1);
			PlayingOptions.won++;
			z = true;

		} else if ((board[2] == board[5]) && (board[5] == board[8]) && (plwin == false)) {

			plwin = true;
			win3v3.setVisibility(View.VISIBLE);
			showWin(2);
			PlayingOptions.won++;
			z = true;

		} else if ((board[0] == board[4]) && (board[4] == board[8]) && (plwin == false)) {

			plwin = true;
			win3b.setVisibility(View.VISIBLE);
			showWin(0);
			PlayingOptions.won++;
			z = true;

		} else if ((board[2] == board[4]) && (board[4] == board[6]) && (plwin == false)) {

			plwin = true;
			win3f.setVisibility(View.VISIBLE);
			showWin(2);
			PlayingOptions.won++;
			z = true;

		} else if ((PlayingOptions.won == 0) && (chance == 9)) {
			
			PlayingOptions.winnerIs = "Game is";
			PlayingOptions.winnerIsx = "Tie";
			
			// The final mark stays on screen for one second before WinnerTwo replaces this screen.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					win++;
					// win keeps a second posted runnable from launching WinnerTwo again.
					if(win == 1){
						Intent i = new Intent(PlayTwo.this,WinnerTwo.class);
						startActivity(i);
						finish();
					}
				}
			}, 1000);
			
			z = true;

		}

		return z;

	}
	/**
	 * lineCell is any cell on the winning line. Its mark matches PlayingOptions.start exactly when
	 * player 1 owns the line, because player 1 always plays the start mark.
	 */
	public void showWin(int lineCell) {

		// Any cell on the line works, since all three hold the same mark. With start 1, a line of
		// 1s credits player 1 and a line of 0s credits player 2; the label is refreshed before
		// WinnerTwo opens.
		if (board[lineCell] == PlayingOptions.start) {

			PlayingOptions.winnerIs = PlayingOptions.p1name;
			PlayingOptions.winnerIsx = "Won";
			
			PlayingOptions.p1points++;
			play1name.setText(PlayingOptions.p1name + " : " + PlayingOptions.p1points);
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					win++;
					if(win == 1){
						Intent i = new Intent(PlayTwo.this,WinnerTwo.class);
						startActivity(i);
						finish();
					}
				}
			}, 1000);

		} else {

			PlayingOptions.winnerIs = PlayingOptions.p2name;
			PlayingOptions.winnerIsx = "Won";
			PlayingOptions.p2points++;
			play2name.setText(PlayingOptions.p2name + " : " + PlayingOptions.p2points);
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					win++;
					if(win == 1){
						Intent i = new Intent(PlayTwo.this,WinnerTwo.class);
						startActivity(i);
						finish();
					}
				}
			}, 1000);
		}

	}

	protected void onDestroy() {
		super.onDestroy();
		// mp is static, so this releases the clip shared by every PlayTwo instance and clears it,
		// and the next sound() call creates a new one.
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}
}
