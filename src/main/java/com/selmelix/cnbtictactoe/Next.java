/*
 * Collects player names and the starting mark, then opens PlayComp when PlayingOptions.player is 1
 * or PlayTwo when it is 2. onCreate prepares the name fields and a validation alert. onTouch maps
 * touches on one image to four hit areas scaled from the display size: star, zero, back and next.
 * The next area writes start, nextMark, scores, result text and names into PlayingOptions before
 * switching screens. sound() swaps the shared MediaPlayer and onDestroy releases it.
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
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class Next extends Activity implements View.OnTouchListener{

	
	ImageView name,comimg,starimg,zeroimg;
	Display display;
	int width,height,count;
	EditText text1,text2;
	/**
	 * True when the two names are equal; only the two-player validation reads it.
	 */
	private boolean check_name = false;
	public static MediaPlayer mp = null;
	final Context mContext = this;
	/**
	 * Static flag cleared at the start of every touch and set only when validation passes; it
	 * gates the switch to a game screen.
	 */
	private static boolean check = false;
	/**
	 * Hit counters for the next and back areas, so each opens its target at most once.
	 */
	private int next = 0,back = 0;
	int chchch = 0,chchch1 = 0;
	private boolean checkExit = false;
	private static AlertDialog alert,backBB;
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
        setContentView(R.layout.namelayout);
        
        // Reset to 1 on each creation; the next area later overwrites it from the star image's
        // visibility.
        PlayingOptions.start = 1;
        
        Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/FEASFBRG.TTF");
        
        
        
        display = getWindowManager().getDefaultDisplay();
		
        width = display.getWidth();
        height = display.getHeight();
        
        
        name = (ImageView)findViewById(R.id.plimg);
        
        starimg = (ImageView)findViewById(R.id.star);
        
        zeroimg = (ImageView)findViewById(R.id.zero);
		
		comimg = (ImageView)findViewById(R.id.comimg);
		text1=(EditText)findViewById(R.id.text1);
        text2=(EditText)findViewById(R.id.text2);
        text1.setTypeface(tf);
        text2.setTypeface(tf);
		
        // Built once and reused by the next area whenever validation fails.
        alert = new AlertDialog.Builder(this).create();
		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.setTitle(R.string.quit);
		alert.setMessage("Player Names should not be Blank or Same");
		alert.setButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
						}
		});
		
		text1.setText("");
		text2.setText("");
		
		text1.setCursorVisible(true);
        text2.setCursorVisible(true);
        
        text1.setTextColor(Color.WHITE);
        text2.setTextColor(Color.WHITE);
		
		// In one-player mode the second name is fixed to "Computer" and locked; the field is then
		// hidden below, but its text still becomes p2name.
		if(PlayingOptions.player == 1) {
			text2.setText("Computer");
			text2.setEnabled(false);
		}
		
        // Two players get the second field and lose comimg; any other mode hides the second field.
        if(PlayingOptions.player == 2) {
        	text2.setVisibility(View.VISIBLE);
        	comimg.setVisibility(View.GONE);
        }
        
      
        else {
        	text2.setVisibility(View.GONE);
        }
        	
		name.setOnTouchListener(this);
    
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		
		// Cleared first so a success left from an earlier touch cannot start a game.
		setCheck(false);
		try{
			float getX = event.getX();
			float getY = event.getY();
			
			// Star area, ACTION_DOWN only: for 480x800, x 222..280 and y 410..450; shows the star
			// and hides the zero.
			if(getX >= ((width/2)-18) && getX <= ((width/2)+40)){
				if(getY >= (height/2)+10 && getY <= (height/2)+50 && event.getAction() == MotionEvent.ACTION_DOWN){
					sound();
					starimg.setVisibility(View.VISIBLE);
					zeroimg.setVisibility(View.INVISIBLE);
				}
			}
			
			// Zero area, ACTION_DOWN only: for 480x800, x 370..420 and y 407..450; shows the zero
			// and hides the star.
			if(getX >= ((width*3/4)+10) && getX <= ((width*3/4)+60)){
				if(getY >= (height/2)+7 && getY <= (height/2)+50 && event.getAction() == MotionEvent.ACTION_DOWN){
					sound();
					starimg.setVisibility(View.INVISIBLE);
					zeroimg.setVisibility(View.VISIBLE);
				}
			}
			
			// No action is checked here, so any event in the area counts; the back counter limits
			// it to one launch of Start.
			if(getX >= 10 && getX <= ((width*3/8)-10)){
				if(getY >= height-(height/8) && getY <= height-15){
					back++;
						if(back==1){
							sound();
							Intent in = new Intent(this,Start.class);
							startActivity(in);
							this.finish();
						}
					}
				}
			
			// Next area, ACTION_DOWN only: for 480x800, x 300..470 and y 700..785.
			if(getX >= (width*5/8) && getX <= width-10){
				if(getY >= height-(height/8) && getY <= height-15 && event.getAction() == MotionEvent.ACTION_DOWN){
					sound();
					// A visible star means start = 1, otherwise start = 0. nextMark is then set
					// equal to start.
					if(starimg.getVisibility() == View.VISIBLE){
						PlayingOptions.start = 1;
						PlayingOptions.nextMark = 1;
						sound();
					}
					else{
						PlayingOptions.start = 0;
						PlayingOptions.nextMark = 0;
						sound();
					}
					// Scores and result text are reset before validation, so they are cleared even
					// when the alert is shown.
					PlayingOptions.p1points = 0;
					PlayingOptions.p2points = 0;
					PlayingOptions.nextMark = PlayingOptions.start;
					PlayingOptions.winnerIs = "Game is";
					PlayingOptions.winnerIsx = "Tie";
					PlayingOptions.won = 0;
					
					// Names are compared with String.equals, so case and spaces matter.
					PlayingOptions.p1name = text1.getText().toString();
					PlayingOptions.p2name = text2.getText().toString();
					
					if(PlayingOptions.p1name.equals(PlayingOptions.p2name)){
						check_name = true;
					}
					else
						check_name = false;
					
					if(PlayingOptions.player == 1){
						if(PlayingOptions.p1name.equals("") || PlayingOptions.p1name.equals("Enter Name"))
						{alert.show();}
						else
							setCheck(true);
					}
					else if(PlayingOptions.player == 2){
						if(PlayingOptions.p1name.equals("") || PlayingOptions.p1name.equals("Enter Name") || PlayingOptions.p2name.equals("") || PlayingOptions.p2name.equals("Enter Name") || check_name)
						{alert.show();}
						else
							setCheck(true);						
					}
					// next is only incremented once validation passes, so a rejected attempt does
					// not use up the single launch.
					if(PlayingOptions.player == 1 && isCheck()){
						next++;
						if(next==1){
						PlayingOptions.nextMark = PlayingOptions.start;
							Intent i2 = new Intent(this,PlayComp.class);
							startActivity(i2);
							this.finish();
						}
					}
					else if(PlayingOptions.player == 2 && isCheck()){
						next++;
						if(next==1){
						PlayingOptions.nextMark = PlayingOptions.start;
						Intent i2 = new Intent(this,PlayTwo.class);
						startActivity(i2);
						this.finish();
						}
					}	
				}
			}
			
		}
			
		catch (RuntimeException e) {
			System.out.println("Exception caught in activity"+e.getMessage());
		}
		
		
	    // Every event is consumed, whatever area it falls in.
	    return true;
	  }
	
	public void sound(){
		if(PlayingOptions.sound == 1){
			if(mp == null )
				mp = MediaPlayer.create(mContext, R.drawable.newsound);
			else{
				mp.release();
				mp=MediaPlayer.create(mContext, R.drawable.newsound);
			}
			mp.start();
		}		
	}
	public static boolean isCheck() {
		return check;
	}
	public static void setCheck(boolean check) {
		Next.check = check;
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
