/*
 * Holds settings, player names, scores and the last result as static fields that PlayTwo and Start
 * read and write across screens.
 */
package com.selmelix.cnbtictactoe;

import android.app.Activity;

public class PlayingOptions extends Activity{


	public static int moves=0;
	
	/**
	 * PlayTwo treats 1 as X and 0 as O.
	 */
	public static int nextMark=1;
	
	public static int chance=0;
	
	public static int lastchance=0;
	
	// 0 - Sound off and 1 - sound on
	public static int sound=1;
	
	
	public static int start = 1;
	
	public static int player = 1;
	
	//names of players
	public static String p1name="Player 1";
	public static String p2name="Computer";
	public static int p1points=0;
	public static int p2points=0;
	public static int won = 0;
	public static String winnerIs = "Game is";
	
	public static String winnerIsx = "Tie";
	
}
