/*
 * Keeps global static game state: rank codes with their display names, draw-layer indices, a card
 * ID counter, the currently touched card, and both teams' totals with a score history. ResetAll
 * puts every piece back to its start value, so a new game must call it before reusing these
 * fields.
 */
package com.gz.EuchreU.Contants;

import android.util.Log;

import java.util.ArrayList;

public class CardValues {

	//card variables
	public static final int NINE = 0;
	public static final int TEN = 1;
	public static final int JACK = 2;
	public static final int QUEEN = 3;
	public static final int KING = 4;
	public static final int ACE = 5;
	
	public static final int LAYER_TABLE = 0;
	public static final int LAYER_CARDS = 1;
	public static final int LAYER_HUD = 2;
	
	private static int cardCount = 0;
	/**
	 * The value -1 means no card is touched. IDs from getNewCardID start at 1, so they never clash
	 * with it.
	 */
	private static int currentCard = -1;
	
	private static int mRedScore = 0;
	private static int mBlueScore = 0;
    public static ArrayList<Integer> mRedScores = new ArrayList<Integer>();
    public static ArrayList<Integer> mBlueScores = new ArrayList<Integer>();
	
    public static void ResetAll(){
    	cardCount = 0;
		currentCard = -1;
		mBlueScore = 0;
		mRedScore = 0;
		mRedScores.clear();
        mBlueScores.clear();
    }
	
	/**
	 * Any value outside NINE through ACE yields "NULL".
	 */
	public static String ToString(int pCardID)
	{
		String sReturn;
		
		switch (pCardID) 
		{
		case NINE:
			sReturn = "9";
			break;
		case TEN:
			sReturn = "10";
			break;
		case JACK:
			sReturn = "Jack";
			break;
		case QUEEN:
			sReturn = "Queen";
			break;
		case KING:
			sReturn = "King";
			break;
		case ACE:
			sReturn = "Ace";
			break;
		default:
			sReturn = "NULL";
			break;
		}
		
		return sReturn;		
	}

	public static int getRedScore() {
		return mRedScore;
	}
	
	/**
	 * This returns the live list, so callers see later additions.
	 */
	public static ArrayList<Integer> getRedScores() {
		return mRedScores;
	}

	public static int getBlueScore() {
		return mBlueScore;
	}
	
	public static ArrayList<Integer> getBlueScores() {
		return mBlueScores;
	}

	
	/**
	 * Each add appends to both lists, with zero for the other team, so the red and blue histories
	 * keep equal length and entry i of each belongs to the same scoring call.
	 */
	public static void AddScoreRed(int pScore) {
		mRedScore += pScore;
		mRedScores.add(pScore);
		mBlueScores.add(0);
	}

	public static void AddScoreBlue(int pScore) {
		mBlueScore += pScore;
		mBlueScores.add(pScore);
		mRedScores.add(0);
	}

	/**
	 * The counter is incremented before it is returned, so the first ID after a reset is 1.
	 */
	public static int getNewCardID() {
		cardCount++;
		return cardCount;
	}

	public static boolean IsCardTouched() {
		return currentCard >= 0;
	}
	
	public static boolean IsCurrentCard(int pCardID) {
		return pCardID == currentCard;
	}

	public static int getCurrentCard() {
		return currentCard;
	}

	public static void setCurrentCard(int pCardID) {
		currentCard = pCardID;
		log("Current card set - " + pCardID);
	}

	public static void ResetCurrentCard() {
		currentCard = -1;
		log("Current card reset");
	}

	private static void log(String msg) {
		Log.d("CardValues", msg);
	}
}
