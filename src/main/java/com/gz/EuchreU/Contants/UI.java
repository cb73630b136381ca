/*
 * Static holder for the activity, screen and card sizes, loaded textures, a loading message and
 * score board flags shared across the game.
 */
package com.gz.EuchreU.Contants;

import android.widget.Toast;

import com.gz.EuchreU.GameActivity;
import com.gz.EuchreU.Helpers.Textures;

import org.anddev.andengine.engine.Engine;

public class UI {
/* Fields */
	private static GameActivity mGame;
	/**
	 * Defaults used until setActivity supplies the real screen size.
	 */
	private static float mScreenWidth = 480;
	private static float mScreenHeight = 320;
	private static float mCardWidth;
	private static float mCardHeight;
	
	private static String mLoadState = "";
	
	private static Textures mTextures;	
	
	private static boolean mScoreBoardTouched = false;
	private static boolean mScoreBoardShown = false;
	
/*  Properties */
	public static GameActivity GetGame()
	{
		return mGame;
	}	
	
	public static void setActivity(GameActivity pGame, float pWidth, float pHeight)
	{
		mGame = pGame;
		mScreenHeight = pHeight;
		mScreenWidth = pWidth;
		// Thirteen cards span the screen width, e.g. 480 gives about 36.9 per card; height equals
		// width until LoadTextures replaces it.
		mCardWidth = mScreenWidth / 13;
		mCardHeight = mCardWidth;
		
		// Option defaults load as soon as the activity is known.
		GameOptions.GetDefaults();
	}
	
	public static void setScoreBoardTouched(boolean pTouched)
	{
		mScoreBoardTouched = pTouched; 
	}
	
	public static void setScoreBoardShowing(boolean pShowing)
	{
		mScoreBoardShown = pShowing;
	}
	
	public static boolean IsScoreBoardShown()
	{
		return mScoreBoardShown;
	}
	
	public static boolean IsScoreBoardTouched()
	{
		return mScoreBoardTouched;
	}

	public static float getWidth()
	{
		return mScreenWidth;
	}
	
	public static float getHeight()
	{
		return mScreenHeight;
	}
	
	public static float  getCardWidth()
	{
		return mCardWidth;
	}

	public static float getCardHeight()
	{
		return mCardHeight;
	}
	
	public static void setLoadState(String msg)
	{
		mLoadState = msg;
	}
	
	public static String getLoadState()
	{
		return mLoadState;
	}
	
	public static Textures getTextures()
	{
		return mTextures;
	}
	
/* Functions */
	public static void LoadTextures(Engine pEngine)
	{
		mTextures = new Textures(pEngine);
		// Card height becomes the value Textures computes from the club ace tile at the current
		// card width, so setActivity should run first.
		mCardHeight = mTextures.getHeightFromWidthTiled(Suits.CLUBS, CardValues.ACE, getCardWidth());
	}
	
	public static void setToast(String pMsg)
	{
		// Uses the stored activity, so setActivity must run before any toast or this throws
		// NullPointerException.
		mGame.MakeToast(pMsg, Toast.LENGTH_SHORT);
	}
}
