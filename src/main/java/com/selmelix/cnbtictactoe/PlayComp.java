/*
 * Runs a game of tic-tac-toe between the user and the computer on a nine-cell GridView. A tap
 * reaches onItemClick, which marks the cell, locks the grid and posts the computer's reply a
 * second later. The reply cell comes from win(), which falls back to block(), which falls back to
 * rnd(). check() sums the board lines after each move, shows the strike image, and through showWin
 * or its tie branch posts a switch to WinnerOne. Turn counts, names, scores and the drawn symbol
 * live in static PlayingOptions fields shared with other screens; onCreate resets the per-game
 * ones.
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
import java.util.Random;

public class PlayComp extends Activity implements AdapterView.OnItemClickListener
{
	GridView gridView1;
	/**
	 * Both dialogs are static, so each new one replaces the previous one: alert is built in
	 * onCreate and backBB on every back press.
	 */
	private static AlertDialog backBB;
	private static AlertDialog alert;
	/**
	 * Shared by every instance: sound() replaces it and onDestroy releases it.
	 */
	public static MediaPlayer mp;
	ImageView gridImg, backimg, cellView;
	TextView play1name, play2name;
	/**
	 * Counts end-of-game runnables that have run; only the one that sees 1 opens WinnerOne, so any
	 * later one does nothing.
	 */
	private int win = 0;
	private boolean plWin = false;
	int quitAsked = 0;
	/**
	 * Cells 0 to 8 in row order, 0 when empty, p1Mark (2) or p2Mark (5) when taken; index 9 is
	 * unused. With these marks every line sum has one meaning: 6 is three player cells, 15 three
	 * computer cells, 4 two player cells and a blank, 10 two computer cells and a blank, while
	 * mixed lines give 7, 9 or 12.
	 */
	private int[] board = new int[10];
	// Cell marks of the player and the computer; line sums identify two or three in a row
	private int p1Mark = 2, p2Mark = 5;
	Display display;
	int width;
	int height;
	private int back = 0;
	/**
	 * Counts touches in the restart zone; only the first restarts, so the several events of one
	 * gesture relaunch once.
	 */
	private int newone = 0;
	ArrayList<Integer> item_ids;
	/**
	 * Cells already taken; onItemClick ignores taps on any cell listed here.
	 */
	ArrayList<Integer> posclicked;
	ImageView win3h1, win3h2, win3h3, win3v1, win3v2, win3v3, win3f, win3b;
	int computerCell = 66;
	final Context mContext = this;
	/**
	 * Plays the click only when PlayingOptions.sound is 1, releasing any earlier player before
	 * creating the next so just one MediaPlayer is held.
	 */
	public void sound(){
		if (PlayingOptions.sound==1){
			if(mp==null){
	    		mp = MediaPlayer.create(mContext, R.drawable.newsound);
	    	}else{
	    		mp.release();
	    		mp = MediaPlayer.create(mContext, R.drawable.newsound);
	    	}
	    	mp.start();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamelayout);
		posclicked = new ArrayList<Integer>();
		// Screen size in pixels; width picks the cell size and image set, and both bound the touch
		// zones on the background.
		display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		item_ids = new ArrayList<Integer>();
		win3h1 = (ImageView) findViewById(R.id.win3h1);
		win3h2 = (ImageView) findViewById(R.id.win3h2);
		win3h3 = (ImageView) findViewById(R.id.win3h3);
		win3v1 = (ImageView) findViewById(R.id.win3v1);
		win3v2 = (ImageView) findViewById(R.id.win3v2);
		win3v3 = (ImageView) findViewById(R.id.win3v3);
		win3f = (ImageView) findViewById(R.id.win3f);
		win3b = (ImageView) findViewById(R.id.win3b);
		gridView1 = (GridView) findViewById(R.id.myGrid1);
		// Only per-game counters are reset; p1points and p2points are kept, so scores add up
		// across rematches.
		PlayingOptions.won = 0;
		// start sets which symbol goes first: nextMark 1 draws X, and any other value draws O.
		PlayingOptions.nextMark = PlayingOptions.start;
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/FEASFBRG.TTF");
		play1name = (TextView) findViewById(R.id.play1name);
		play2name = (TextView) findViewById(R.id.play2name);
		play1name.setTextColor(Color.WHITE);
		play2name.setTextColor(Color.WHITE);
		play1name.setTypeface(tf);
		play2name.setTypeface(tf);
		play1name.setOnClickListener(null);
		play2name.setOnClickListener(null);
		play1name.setText(PlayingOptions.p1name + " : "+ PlayingOptions.p1points);
		play2name.setText(PlayingOptions.p2name + " : "+ PlayingOptions.p2points);
		// chance counts moves in this game and reaches 9 on a full board, which check() treats as
		// a tie when nobody has won.
		PlayingOptions.chance = 0;
		PlayingOptions.moves = 0;
		PlayingOptions.lastchance = 0;
		alert = new AlertDialog.Builder(PlayComp.this).create();
		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.setTitle(R.string.quit);
		alert.setMessage("Do you want to end this Game?");
		// "Yes" opens the Start screen and finishes this activity; "No" just closes the dialog.
		alert.setButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				Intent in = new Intent(PlayComp.this, Start.class);
				PlayComp.this.startActivity(in);
				finish();
			}
		});
		alert.setButton2("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
			}
		});
		backimg = (ImageView) findViewById(R.id.game);
		// The bottom eighth of the background acts as two buttons: the left zone opens the quit
		// dialog, the right zone restarts. On a 480 by 800 screen the left zone spans x 10 to 170,
		// the right x 300 to 470, both y 700 to 785.
		backimg.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				try
				{
					float getX = event.getX();
					float getY = event.getY();
					if (getX >= 10 && getX <= (width * 3 / 8) - 10)
					{
						// Only ACTION_DOWN counts here, so one press shows the dialog once.
						if (getY >= height - (height / 8) && getY <= height - 15
								&& event.getAction() == MotionEvent.ACTION_DOWN)
						{
							sound();
							quitAsked++;
							alert.show();
						}
					}
					if (getX >= (width * 5 / 8) && getX <= (width - 10))
					{
						if (getY >= height - (height / 8) && getY <= height - 15)
						{
							newone = newone + 1;
							if (newone == 1)
							{
								sound();         
								// Relaunching with the same intent gives a fresh activity with an
								// empty board and hidden strike lines, while static scores stay.
								Intent intent = getIntent();
								finish();
								startActivity(intent);
							}
						}
					}
				}
				catch (Exception e)
				{
					System.out.println("exception in game listener");

				}
				// Returning true consumes the gesture, so its later events also arrive here.
				return true;
			}
		});
		gridView1.setAdapter(new customAdapter());
		gridView1.setOnItemClickListener(this);
	}
	/**
	 * Supplies nine blank ImageViews sized to the screen; the move code sets their images later.
	 */
	public class customAdapter extends BaseAdapter
	{
		@Override
		public final int getCount()
		{
			return 9;
		}
		@Override
		public Object getItem(int position)
		{
			return null;
		}
		@Override
		public long getItemId(int position)
		{
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ImageView imageView = new ImageView(PlayComp.this);
			// Widths above 400 get 90-pixel cells, above 280 get 60, else 40; the same thresholds
			// choose the 480, 320 or 240 image sets.
			if (width > 400)
			{
				imageView.setLayoutParams(new GridView.LayoutParams(90, 90));
			}
			else if (width > 280)
			{
				imageView.setLayoutParams(new GridView.LayoutParams(60, 60));
			}
			else
			{
				imageView.setLayoutParams(new GridView.LayoutParams(40, 40));
			}
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(8, 8, 8, 8);
			return imageView;
		}
	}

	/**
	 * Handles a player tap: ignores taken cells, records and draws the player's mark, then locks
	 * the grid and schedules the computer's move a second later.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		boolean taken = false;
		for (int myindex = 0; myindex < posclicked.size(); myindex++)
		{
			if (position == posclicked.get(myindex))
			{
				taken = true;
			}
		}
		if (!taken)
		{
			posclicked.add(position);
			ImageView imgView = (ImageView) view;
			PlayingOptions.chance = PlayingOptions.chance + 1;
			PlayingOptions.moves = PlayingOptions.moves + 1;
			// nextMark only decides whether X or O is drawn, and it alternates after each move. The
			// board always stores p1Mark for the player, whatever symbol is shown.
			if (PlayingOptions.nextMark == 1)
			{
				if (width > 400)
				{
					imgView.setImageResource(R.drawable.x480);
				}
				else if (width > 280)
				{
					imgView.setImageResource(R.drawable.x320);
				}
				else
				{
					imgView.setImageResource(R.drawable.x240);
				}
				board[position] = p1Mark;
				PlayingOptions.nextMark = 0;
			}
			else
			{
				if (width > 400)
				{
					imgView.setImageResource(R.drawable.o480);
				}
				else if (width > 280)
				{
					imgView.setImageResource(R.drawable.o320);
				}
				else
				{
					imgView.setImageResource(R.drawable.o240);
				}
				board[position] = p1Mark;
				PlayingOptions.nextMark = 1;
			}
			PlayingOptions.lastchance = position;
			sound();
			// Taps stay blocked until the computer has moved. The listener is restored only if
			// that move leaves the game open, so after a win or tie the grid stays locked.
			gridView1.setOnItemClickListener(null);
			// The computer answers after a short delay unless the game is over
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					// If the player's move ended the game, check() has already shown the result
					// and the computer does not move.
					if (!check())
					{
						computerCell = win();

						// The cell index is used as the child index, which matches while all nine
						// cells are laid out in order.
						cellView = (ImageView) gridView1.getChildAt(computerCell);
						posclicked.add(computerCell);
						PlayingOptions.chance = PlayingOptions.chance + 1;
						PlayingOptions.moves = PlayingOptions.moves + 1;
						try
						{

							if (PlayingOptions.nextMark == 1)
							{
								if (width > 400)
								{
									cellView.setImageResource(R.drawable.x480);
								}
								else if (width > 280)
								{
									cellView.setImageResource(R.drawable.x320);
								}
								else
								{
									cellView.setImageResource(R.drawable.x240);
								}
								// Whatever symbol is drawn, computer cells hold p2Mark, the value
								// win() and check() look for.
								board[computerCell] = p2Mark;
								PlayingOptions.nextMark = 0;
							}
							else
							{
								if (width > 400)
								{
									cellView.setImageResource(R.drawable.o480);
								}
								else if (width > 280)
								{
									cellView.setImageResource(R.drawable.o320);
								}
								else
								{
									cellView.setImageResource(R.drawable.o240);
								}
								board[computerCell] = p2Mark;
								PlayingOptions.nextMark = 1;
							}
							if (!check())
							{
								gridView1.setOnItemClickListener(PlayComp.this);
							}
						}
						catch (Exception e)
						{
						}
						PlayingOptions.lastchance = computerCell;
						sound();
					}
				}
			}, 1000);
			posclicked.add(computerCell);
		}
	}

	/**
	 * Asks before quitting; "Yes" calls System.exit(0), which ends the whole process instead of
	 * returning to another screen.
	 */
	public void onBackPressed()
	{
		backBB = new AlertDialog.Builder(PlayComp.this).create();
		backBB.setIcon(android.R.drawable.ic_dialog_alert);
		backBB.setTitle(R.string.quit);
		backBB.setMessage("Do you want to Quit this Game?");
		backBB.setButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				System.exit(0);
			}
		});
		backBB.setButton2("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
			}
		});
		backBB.show();
	}

	/**
	 * Returns a cell that completes a computer line. Each test looks for two computer cells (5 + 5
	 * = 10) with the third cell empty, rows first, then columns, then diagonals, and the first hit
	 * is taken. For example board[0] = board[1] = 5 with board[2] = 0 gives 2. With no such line
	 * it returns block()'s choice, so a win always beats a block.
	 */
	public int win()
	{
		int x;
		if (board[0] + board[1] == 2 * p2Mark && board[2] == 0)
		{
			x = 2;
		}
		else if (board[1] + board[2] == 2 * p2Mark && board[0] == 0)
		{
			x = 0;
		}
		else if (board[0] + board[2] == 2 * p2Mark && board[1] == 0)
		{
			x = 1;
		}

		else if (board[3] + board[4] == 2 * p2Mark && board[5] == 0)
		{
			x = 5;
		}
		else if (board[4] + board[5] == 2 * p2Mark && board[3] == 0)
		{
			x = 3;
		}
		else if (board[3] + board[5] == 2 * p2Mark && board[4] == 0)
		{
			x = 4;
		}
		else if (board[6] + board[7] == 2 * p2Mark && board[8] == 0)
		{
			x = 8;
		}
		else if (board[7] + board[8] == 2 * p2Mark && board[6] == 0)
		{
			x = 6;
		}
		else if (board[6] + board[8] == 2 * p2Mark && board[7] == 0)
		{
			x = 7;
		}
		else if (board[0] + board[3] == 2 * p2Mark && board[6] == 0)
		{
			x = 6;
		}
		else if (board[3] + board[6] == 2 * p2Mark && board[0] == 0)
		{
			x = 0;
		}
		else if (board[0] + board[6] == 2 * p2Mark && board[3] == 0)
		{
			x = 3;
		}
		else if (board[1] + board[4] == 2 * p2Mark && board[7] == 0)
		{
			x = 7;
		}
		else if (board[4] + board[7] == 2 * p2Mark && board[1] == 0)
		{
			x = 1;
		}
		else if (board[1] + board[7] == 2 * p2Mark && board[4] == 0)
		{
			x = 4;
		}
		else if (board[2] + board[5] == 2 * p2Mark && board[8] == 0)
		{
			x = 8;
		}
		else if (board[5] + board[8] == 2 * p2Mark && board[2] == 0)
		{
			x = 2;
		}
		else if (board[2] + board[8] == 2 * p2Mark && board[5] == 0)
		{
			x = 5;
		}
		else if (board[0] + board[4] == 2 * p2Mark && board[8] == 0)
		{
			x = 8;
		}
		else if (board[4] + board[8] == 2 * p2Mark && board[0] == 0)
		{
			x = 0;
		}
		else if (board[0] + board[8] == 2 * p2Mark && board[4] == 0)
		{
			x = 4;
		}
		else if (board[2] + board[4] == 2 * p2Mark && board[6] == 0)
		{
			x = 6;
		}
		else if (board[4] + board[6] == 2 * p2Mark && board[2] == 0)
		{
			x = 2;
		}
		else if (board[2] + board[6] == 2 * p2Mark && board[4] == 0)
		{
			x = 4;
		}
		else
		{
			x = block();
		}
		return x;
	}

	/**
	 * Same scan as win() but for two player cells (2 + 2 = 4) with the third empty, so the
	 * computer blocks. For example the player holding 3 and 6 with cell 0 empty gives 0. With
	 * nothing to block it falls back to rnd().
	 */
	public int block()
	{
		int x;
		if (board[0] + board[1] == 2 * p1Mark && board[2] == 0)
		{
			x = 2;
		}
		else if (board[1] + board[2] == 2 * p1Mark && board[0] == 0)
		{
			x = 0;
		}
		else if (board[0] + board[2] == 2 * p1Mark && board[1] == 0)
		{
			x = 1;
		}

		else if (board[3] + board[4] == 2 * p1Mark && board[5] == 0)
		{
			x = 5;
		}
		else if (board[4] + board[5] == 2 * p1Mark && board[3] == 0)
		{
			x = 3;
		}
		else if (board[3] + board[5] == 2 * p1Mark && board[4] == 0)
		{
			x = 4;
		}
		else if (board[6] + board[7] == 2 * p1Mark && board[8] == 0)
		{
			x = 8;
		}
		else if (board[7] + board[8] == 2 * p1Mark && board[6] == 0)
		{
			x = 6;
		}
		else if (board[6] + board[8] == 2 * p1Mark && board[7] == 0)
		{
			x = 7;
		}
		else if (board[0] + board[3] == 2 * p1Mark && board[6] == 0)
		{
			x = 6;
		}
		else if (board[3] + board[6] == 2 * p1Mark && board[0] == 0)
		{
			x = 0;
		}
		else if (board[0] + board[6] == 2 * p1Mark && board[3] == 0)
		{
			x = 3;
		}
		else if (board[1] + board[4] == 2 * p1Mark && board[7] == 0)
		{
			x = 7;
		}
		else if (board[4] + board[7] == 2 * p1Mark && board[1] == 0)
		{
			x = 1;
		}
		else if (board[1] + board[7] == 2 * p1Mark && board[4] == 0)
		{
			x = 4;
		}
		else if (board[2] + board[5] == 2 * p1Mark && board[8] == 0)
		{
			x = 8;
		}
		else if (board[5] + board[8] == 2 * p1Mark && board[2] == 0)
		{
			x = 2;
		}
		else if (board[2] + board[8] == 2 * p1Mark && board[5] == 0)
		{
			x = 5;
		}
		else if (board[0] + board[4] == 2 * p1Mark && board[8] == 0)
		{
			x = 8;
		}
		else if (board[4] + board[8] == 2 * p1Mark && board[0] == 0)
		{
			x = 0;
		}
		else if (board[0] + board[8] == 2 * p1Mark && board[4] == 0)
		{
			x = 4;
		}
		else if (board[2] + board[4] == 2 * p1Mark && board[6] == 0)
		{
			x = 6;
		}
		else if (board[4] + board[6] == 2 * p1Mark && board[2] == 0)
		{
			x = 2;
		}
		else if (board[2] + board[6] == 2 * p1Mark && board[4] == 0)
		{
			x = 4;
		}
		else
		{
			x = rnd();
		}
		return x;
	}

	// Picks a random empty cell; cell 0 is never chosen here
	public int rnd()
	{
		// Draws from 0 to 8 until it lands on an empty cell; a taken cell or 0 is redrawn, and the
		// inner loop keeps redrawing while it gets 0.
		Random r = new Random();
		int i = r.nextInt(9);
		do
		{
			if (board[i] == p1Mark || board[i] == p2Mark || i == 0)
			{
				i = r.nextInt(9);
				while (i == 0)
				{
					i = r.nextInt(9);
				}
			}
		}
		while (board[i] != 0);
		return i;
	}

	/**
	 * Returns true once the game is over. It tests all eight lines for the player's sum (6) before
	 * the computer's (15), shows the strike image of the first matching line only and calls
	 * showWin. A board with nine moves and no win is a tie, which sets the tie text and posts the
	 * switch to WinnerOne. Every true result repeats these side effects; both callers stop calling
	 * it once it returns true.
	 */
	public boolean check()
	{
		boolean z;
		if ((board[0] + board[1] + board[2] == 3 * p1Mark)
				|| (board[3] + board[4] + board[5] == 3 * p1Mark)
				|| (board[6] + board[7] + board[8] == 3 * p1Mark)
				|| (board[0] + board[3] + board[6] == 3 * p1Mark)
				|| (board[1] + board[4] + board[7] == 3 * p1Mark)
				|| (board[2] + board[5] + board[8] == 3 * p1Mark)
				|| (board[0] + board[4] + board[8] == 3 * p1Mark)
				|| (board[2] + board[4] + board[6] == 3 * p1Mark))
		{

			// Shows the strike-through image over the winning line.
			if (board[0] + board[1] + board[2] == 3 * p1Mark)
			{
				win3h1.setVisibility(View.VISIBLE);
			}
			else if (board[3] + board[4] + board[5] == 3 * p1Mark)
			{
				win3h2.setVisibility(View.VISIBLE);
			}
			else if (board[6] + board[7] + board[8] == 3 * p1Mark)
			{
				win3h3.setVisibility(View.VISIBLE);
			}
			else if (board[0] + board[3] + board[6] == 3 * p1Mark)
			{
				win3v1.setVisibility(View.VISIBLE);
			}
			else if (board[1] + board[4] + board[7] == 3 * p1Mark)
			{
				win3v2.setVisibility(View.VISIBLE);
			}
			else if (board[2] + board[5] + board[8] == 3 * p1Mark)
			{
				win3v3.setVisibility(View.VISIBLE);
			}
			else if (board[0] + board[4] + board[8] == 3 * p1Mark)
			{
				win3b.setVisibility(View.VISIBLE);
			}
			else if (board[2] + board[4] + board[6] == 3 * p1Mark)
			{
				win3f.setVisibility(View.VISIBLE);
			}
			showWin(p1Mark);
			PlayingOptions.won = PlayingOptions.won + 1;
			z = true;
		}
		else if ((board[0] + board[1] + board[2] == 3 * p2Mark)
				|| (board[3] + board[4] + board[5] == 3 * p2Mark)
				|| (board[6] + board[7] + board[8] == 3 * p2Mark)
				|| (board[0] + board[3] + board[6] == 3 * p2Mark)
				|| (board[1] + board[4] + board[7] == 3 * p2Mark)
				|| (board[2] + board[5] + board[8] == 3 * p2Mark)
				|| (board[0] + board[4] + board[8] == 3 * p2Mark)
				|| (board[2] + board[4] + board[6] == 3 * p2Mark))
		{
			if (board[0] + board[1] + board[2] == 3 * p2Mark)
			{
				win3h1.setVisibility(View.VISIBLE);
			}
			else if (board[3] + board[4] + board[5] == 3 * p2Mark)
			{
				win3h2.setVisibility(View.VISIBLE);
			}
			else if (board[6] + board[7] + board[8] == 3 * p2Mark)
			{
				win3h3.setVisibility(View.VISIBLE);
			}
			else if (board[0] + board[3] + board[6] == 3 * p2Mark)
			{
				win3v1.setVisibility(View.VISIBLE);
			}
			else if (board[1] + board[4] + board[7] == 3 * p2Mark)
			{
				win3v2.setVisibility(View.VISIBLE);
			}
			else if (board[2] + board[5] + board[8] == 3 * p2Mark)
			{
				win3v3.setVisibility(View.VISIBLE);
			}
			else if (board[0] + board[4] + board[8] == 3 * p2Mark)
			{
				win3b.setVisibility(View.VISIBLE);
			}
			else if (board[2] + board[4] + board[6] == 3 * p2Mark)
			{
				win3f.setVisibility(View.VISIBLE);
			}
			showWin(p2Mark);
			PlayingOptions.won = PlayingOptions.won + 1;
			z = true;
		}
		else if (PlayingOptions.won == 0 && PlayingOptions.chance == 9)
		{
			z = true;
			PlayingOptions.winnerIs = "Game is";
			PlayingOptions.winnerIsx = "Tie";

			// Shares the win counter with showWin's runnables, so only the first posted switch to
			// WinnerOne runs.
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					win = win + 1;
					if (win == 1)
					{
						Intent i = new Intent(PlayComp.this, WinnerOne.class);
						startActivity(i);
						finish();
					}
				}
			}, 1000);
		}
		else
		{
			z = false;
		}
		return z;
	}

	/**
	 * winnerMark must be p1Mark or p2Mark; any other value changes nothing.
	 */
	public void showWin(int winnerMark)
	{
		// Stores the winner's name and "Won" in PlayingOptions, raises and shows the score at
		// once, and delays the screen change by a second, leaving the strike line visible
		// meanwhile.
		if (winnerMark == p1Mark)
		{
			PlayingOptions.winnerIs = PlayingOptions.p1name;
			PlayingOptions.winnerIsx = "Won";
			PlayingOptions.p1points = PlayingOptions.p1points + 1;
			play1name.setText(PlayingOptions.p1name + " : "
					+ PlayingOptions.p1points);
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					win = win + 1;
					if (win == 1)
					{
						Intent i = new Intent(PlayComp.this, WinnerOne.class);
						startActivity(i);
						finish();
					}
				}
			}, 1000);
		}
		else if (winnerMark == p2Mark)
		{
			PlayingOptions.winnerIs = PlayingOptions.p2name;
			PlayingOptions.winnerIsx = "Won";
			PlayingOptions.p2points = PlayingOptions.p2points + 1;
			play2name.setText(PlayingOptions.p2name + " : "
					+ PlayingOptions.p2points);
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					win = win + 1;
					if (win == 1)
					{
						Intent i = new Intent(PlayComp.this, WinnerOne.class);
						startActivity(i);
						finish();
					}
				}
			}, 1000);
		}
	}

	/**
	 * Releases the shared MediaPlayer and clears the field, so the next sound() creates a new one.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (mp != null)
		{
			mp.release();
			mp = null;
		}
	}
}
