/*
 * Shows the two-player result from PlayingOptions, with a quit corner and a new-game corner at the
 * bottom of the image. onCreate sets the labels and builds the quit dialog. onTouch compares touch
 * positions with zones taken from the display size. A new game first resets the shared
 * PlayingOptions fields and only then starts PlayTwo and finishes this screen. The static
 * MediaPlayer is created in sound() and freed in onDestroy.
 */
package com.selmelix.cnbtictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class WinnerTwo extends Activity implements View.OnTouchListener {

	ImageView winner;
	TextView winname;
	TextView status;
	Display display;
	int width, height;
	public static MediaPlayer mp;
	final Context mContext = this;
	private static AlertDialog alert;

	private static AlertDialog backBB;
	private int newone = 0;

	public void onBackPressed() {
		// Every Back press builds a new dialog; its Yes button exits the process and its No button
		// does nothing further.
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
			}
		});
		backBB.show();

	}

	public void sound() {
		// Silent unless PlayingOptions.sound equals 1. Any previous player is released before a
		// new one is made, which keeps a single instance alive.
		if (PlayingOptions.sound == 1) {
			if (mp == null) {
				mp = MediaPlayer.create(mContext, R.drawable.newsound);
			} else {
				mp.release();
				mp = MediaPlayer.create(mContext, R.drawable.newsound);
			}
			mp.start();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winner);
		winner = (ImageView) findViewById(R.id.winner);
		display = getWindowManager().getDefaultDisplay();
		// The zones in onTouch are fractions of these screen dimensions.
		width = display.getWidth(); // Width
		height = display.getHeight(); // Height
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/FEASFBRG.TTF");
		winname = (TextView) findViewById(R.id.winname);
		status = (TextView) findViewById(R.id.status);
		winname.setTypeface(tf);
		status.setTypeface(tf);
		status.setOnClickListener(null);
		winname.setOnClickListener(null);
		winname.setText(PlayingOptions.winnerIs);
		status.setText(PlayingOptions.winnerIsx);
		alert = new AlertDialog.Builder(this).create();
		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.setTitle(R.string.quit);
		alert.setMessage("Do you want to Quit this Game?");
		alert.setButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				System.exit(0);
			}
		});
		alert.setButton2("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		winner.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float getX = event.getX();
		float getY = event.getY();

		// Quit zone: with width 480 and height 800, 480*3/8-10 gives 170, and y must lie between
		// 700 and 785. Only the ACTION_DOWN event triggers the dialog.
		if (getX >= 10 && getX <= width * 3 / 8 - 10) {
			if (getY >= (height - height / 8) && getY <= (height - 15)
					&& event.getAction() == MotionEvent.ACTION_DOWN) {
				sound();
				alert.show();
			}
		}
		// New-game zone, from 300 to 470 on the same screen. Move and up events also land here, so
		// the newone counter stops repeat launches.
		if (getX >= width * 5 / 8 && getX <= width - 10) {
			if (getY >= (height - height / 8) && getY <= (height - 15)) {
				newone++;
				if (newone == 1) {
					sound();
					// The shared game state must be reset before PlayTwo starts: turn counters
					// zeroed, the start mark restored and the tie text put back.
					PlayingOptions.chance = 0;
					PlayingOptions.moves = 0;
					PlayingOptions.lastchance = 0;
					PlayingOptions.nextMark = PlayingOptions.start;
					PlayingOptions.winnerIs = "Game is";
					PlayingOptions.winnerIsx = "Tie";
					PlayingOptions.won = 0;
					Intent i = new Intent(WinnerTwo.this, PlayTwo.class);
					startActivity(i);
					finish();
				}
			}
		}
		// Returning true claims the gesture, so follow-up events arrive here too.
		return true;
	}

	protected void onDestroy() {
		super.onDestroy();
		// Frees the shared player and nulls the field, so sound() later builds a new one.
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}
}
