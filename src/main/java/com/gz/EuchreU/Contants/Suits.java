package com.gz.EuchreU.Contants;

/**
 * Static suit ids and the current trump: 0 diamonds, 1 clubs, 2 hearts, 3 spades, 4 no trump. The
 * left bower is the jack of the other suit of trump's colour.
 */
public class Suits {
	public static final int DIAMONDS = 0;
	public static final int CLUBS = 1;
	public static final int HEARTS = 2;
	public static final int SPADES = 3;
	public static final int NO_TRUMP = 4;
	
	/**
	 * Returned as the left suit when there is no trump, so no card's suit matches it.
	 */
	public static final int NO_SUIT = -1;
	
	private static int mTrumpID = NO_TRUMP;
	
	/**
	 * Ids 0 to 3 are kept; any other id, such as the -1 of SHOW_WINNER, means no trump.
	 */
	public static void setTrump(int pSuitID)
	{
		switch(pSuitID)
		{
			case DIAMONDS:
			case CLUBS:
			case HEARTS:
			case SPADES:
				mTrumpID = pSuitID;
				break;
			default:
				mTrumpID = NO_TRUMP;
				break;
		}
	}
	
	public static int getTrumpID()
	{
		return mTrumpID;
	}
	
	public static int getLeftSuitID()
	{
		return getPotentialLeftSuitID(mTrumpID);
	}
	
	/**
	 * The suit whose jack is the left bower if pSuitID were trump: diamonds with hearts, clubs with
	 * spades.
	 */
	public static int getPotentialLeftSuitID(int pSuitID)
	{
		switch(pSuitID)
		{
			case DIAMONDS:
				return HEARTS;
			case CLUBS:
				return SPADES;
			case HEARTS:
				return DIAMONDS;
			case SPADES:
				return CLUBS;
			default:
				return NO_SUIT;
		}
	}
	
	/**
	 * Maps the suit ids 0 to 3 to names; any other value gives "NULL".
	 */
	public static String ToString(int pSuitID)
	{
		switch(pSuitID)
		{
			case DIAMONDS:
				return "Diamonds";
			case CLUBS:
				return "Clubs";
			case HEARTS:
				return "Hearts";
			case SPADES:
				return "Spades";
			default:
				return "NULL";
		}
	}
}
