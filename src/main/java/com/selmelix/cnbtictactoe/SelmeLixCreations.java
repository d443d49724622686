package com.selmelix.cnbtictactoe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;

public class SelmeLixCreations extends Activity {
	private Display display;
	private final Handler handler = new Handler();
	private Runnable splash;
	int width,height;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.main);
	    
	    PlayingOptions.player = 1;
		PlayingOptions.sound = 1;
	    
	    display = getWindowManager().getDefaultDisplay();
		
	    width = display.getWidth();
	    height = display.getHeight();
	    
	    
	    
	    System.out.println("Resolution: "+ width+" X "+height);
	    
	    // Splash. After 2500 ms the shared game state is reset to defaults and Start is opened.
	    // Finishing here keeps back navigation from returning to the splash. Leaving the app stops
	    // the wait, and coming back starts it again.
	    splash = new Runnable() {
			
			public void run() {
				PlayingOptions.player = 1;
				PlayingOptions.sound = 1;
				
				PlayingOptions.start = 1;
				PlayingOptions.nextMark = 1;
				
				PlayingOptions.p1name = "player1";
				PlayingOptions.p2name = "Computer";
				
				PlayingOptions.p1points = 0;
				PlayingOptions.p2points = 0;
				
				PlayingOptions.winnerIs = "Game is";
				PlayingOptions.winnerIsx = "Tie";
				
				
				PlayingOptions.won = 0;
				try{
					Intent i = new Intent(SelmeLixCreations.this,Start.class);
					startActivity(i);
					SelmeLixCreations.this.finish();
				}
				catch (NullPointerException e) {
					System.out.println("Hello exception");
				}
			}
		};
	    handler.postDelayed(splash, 2500);
}

	@Override
	protected void onStop() {
		super.onStop();
		handler.removeCallbacks(splash);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		handler.postDelayed(splash, 2500);
	}
}
