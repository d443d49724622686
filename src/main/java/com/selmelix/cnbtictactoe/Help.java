/*
 * Shows the help image and turns a touch on its lower-left corner into a return to Start, with a
 * click when PlayingOptions.sound is 1. onCreate stores the display size that onTouch uses to
 * place that area. sound() swaps the shared static MediaPlayer and onDestroy releases it.
 */
package com.selmelix.cnbtictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class Help extends Activity implements View.OnTouchListener{
	private static AlertDialog backBB;
	Display display;
	int width,height;
	public static MediaPlayer mp = null;
	/**
	 * Only the first touch in the back area opens Start, so later events arriving before finish
	 * completes cannot open it again.
	 */
	private int back = 0;
	final Context mContext = this;
	/**
	 * Yes ends the whole process with System.exit, not just this activity; No only dismisses.
	 */
	public void onBackPressed() {
		 backBB = new AlertDialog.Builder(this).create();
		backBB.setIcon(android.R.drawable.ic_dialog_alert);
		backBB.setTitle(R.string.quit);
		backBB.setMessage("Do you want to Quit this Game?");
		backBB.setButton("Yes",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				System.exit(0);
			}
		});
		backBB.setButton2("No",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
					}
		});
		backBB.show();
	}
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.helplayout);
        
        
        display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
        
		ImageView img = (ImageView)findViewById(R.id.help);
		
		img.setOnTouchListener(this);
    
	}
	
	public void sound(){
		// With sound on, any earlier player is released and a fresh one made, so quick taps
		// restart the click rather than stacking players.
		if(PlayingOptions.sound == 1){
			if(mp == null )
				mp = MediaPlayer.create(mContext, R.drawable.newsound);
			else
			{
				mp.release();
				mp=MediaPlayer.create(mContext, R.drawable.newsound);
			}			
			mp.start();
		}
		
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		
		try{
			float getX = event.getX();
			float getY = event.getY();
			// Back area: for a 480x800 display, x must be 10..170 and y 700..785. No action is
			// checked, so down, move and up all count.
			if(getX >= 10 && getX <= ((width*3/8)-10)){
				if(getY >= height-(height/8) && getY <= height-15){
					back++;
						if(back==1){
							sound();
							Intent intent = new Intent(this,Start.class);
							startActivity(intent);
							this.finish();
						}
					}
				}
			
		}
		catch (Exception e) {
			System.out.println("Exception caught in activity"+e.getMessage());
		}
		
	    // Every event is consumed, even outside the area or after an exception.
	    return true;
	  }
	 
	protected void onDestroy() {
		super.onDestroy();
		// mp is static and shared, so it is nulled after release and sound() builds a new one.
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}
}
