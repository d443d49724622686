/*
 * Shows the opening menu and maps touch positions on one background image to choices, using zones
 * computed from the display size. Taps toggle the player-count and sound images, and the Next zone
 * reads their visibility back into PlayingOptions before opening Next. Other zones open Help or a
 * quit dialog. The static clip player mp is released before each new clip and in onDestroy.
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

public class Start extends Activity {
	public static MediaPlayer mp;
	ImageView image1,oneimg,twoimg,onimg,offimg;
	private static AlertDialog alert,backBB;
	int width,height;
	Display display;
	final Context mContext = this;
	/**
	 * Count touches in the help and next zones; only the first launches, because those tests
	 * accept any touch action and one gesture delivers several events.
	 */
	private int help=0,next=0;
	public void sound(){
			
			if(PlayingOptions.sound ==1){

			if (mp == null) {
				mp = MediaPlayer.create(mContext, R.drawable.newsound);
			} else {
				mp.release();
				mp = MediaPlayer.create(mContext, R.drawable.newsound);
			}
			mp.start();
			}
			
		}

	public void onBackPressed() {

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
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylayout);
		// These defaults match the images left visible below: oneimg and onimg are shown, twoimg
		// and offimg hidden.
		PlayingOptions.player = 1;
		PlayingOptions.sound = 1;
		display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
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
				return;
			}
		});
		image1 = (ImageView)findViewById(R.id.start);
		oneimg = (ImageView)findViewById(R.id.image2);
		twoimg = (ImageView)findViewById(R.id.image3);
		twoimg.setVisibility(View.INVISIBLE);
		onimg = (ImageView)findViewById(R.id.image4); 
		offimg = (ImageView)findViewById(R.id.image5);
		offimg.setVisibility(View.INVISIBLE);
		image1.setOnTouchListener(new View.OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {

				try {
					float getX = event.getX();
					float getY = event.getY();
					
					// Player-count zones sit a third of the way down the screen. On 480×800 the
					// first spans x 240–292, y 276–323 and the second x 370–435, y 276–326. Only
					// one of oneimg and twoimg is visible at a time.
					if(((getX >= (width/2)))&&(getX <= ((width/2)+52))&&(getY >= ((height/3) + 10))&&(getY <= (((height/3)+57)))&&(event.getAction() == MotionEvent.ACTION_DOWN)){
						oneimg.setVisibility(View.VISIBLE);
						twoimg.setVisibility(View.INVISIBLE);
						sound();
						
					}
					else if(((getX >= ((width*3)/4)+10))&&(getX <= ((width*3)/4)+75)&&(getY >= ((height/3) + 10))&&(getY <= (((height/3)+60)))&&(event.getAction() == MotionEvent.ACTION_DOWN)){
						oneimg.setVisibility(View.INVISIBLE);
						twoimg.setVisibility(View.VISIBLE);
						sound();
						
					}
					
					// Sound zones sit at half the height. On 480×800, on spans x 230–295 and off x
					// 350–440, both at y 405–457. Off sets sound to 0 before calling sound(), so
					// that tap plays nothing.
					if(((getX >= (width/2) -10 ))&&(getX <= ((width/2)+55))&&(getY >= ((height/2) + 5))&&(getY <= (((height/2)+57)))&&(event.getAction() == MotionEvent.ACTION_DOWN)){
						onimg.setVisibility(View.VISIBLE);
						offimg.setVisibility(View.INVISIBLE);
						PlayingOptions.sound = 1;
						sound();
					}
					else if(((getX >= ((width*3)/4) - 10))&&(getX <= ((width*3)/4)+80)&&(getY >= ((height/2) + 5))&&(getY <= (((height/2)+57)))&&(event.getAction() == MotionEvent.ACTION_DOWN)){
						onimg.setVisibility(View.INVISIBLE);
						offimg.setVisibility(View.VISIBLE);
						PlayingOptions.sound = 0;
						sound();
					}
					
					// Help zone on 480×800: x 15–180, y 520–577.
					if(((getX >= (15))&&(getX <= ((width*3)/8))&&(getY >= ((height*5/8)+20))
						&&(getY <= (((height*5/8)+77))))){
						help++;
						if(help == 1){
							Intent intent = new Intent(Start.this,Help.class);
							startActivity(intent);
							finish();
							sound();
						}
					}
					
					// Quit zone on 480×800: x 10–180, y 700–790, on ACTION_DOWN only.
					if(((getX >= (10))&&(getX <= ((width*3)/8))&&(getY >= (height-(height/8)))
						&&(getY <= (height-10))&&(event.getAction() == MotionEvent.ACTION_DOWN))){
						
						sound();
						alert.show();
						
				}
					// Next zone spans x 300–470 at width 480. The visible images decide player 1
					// or 2 and sound on or off before Next opens.
					if(((getX >= ((width*5)/8)))&&(getX <= width-10)&&(getY >= (height-(height/8)))
		                    &&(getY <= (height-10))){
						next++;
						
						if(next == 1){
							sound();
						try {
							if(oneimg.getVisibility() == View.VISIBLE){
								PlayingOptions.player = 1;
							}
							else
								PlayingOptions.player = 2;
							
							if(onimg.getVisibility() == View.VISIBLE){
								PlayingOptions.sound = 1;
							}
							else
								PlayingOptions.sound = 0;
							
							Intent i = new Intent(Start.this,Next.class);
							startActivity(i);
							finish();
						} catch (NullPointerException e) {
							System.out.println("Hello exception");
						}
					 } 
				}
		} catch (RuntimeException e) {
				  System.out.println("Exception caught in activity"+e.getMessage());
			}   
				return true;
			}
		});
}
	/**
	 * Releases the static clip player and clears it, so a later sound() call creates a new one.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}
}
