/*
 * Holds, in static fields, the state of one four-seat card game: the phase, dealer, seat to act,
 * the five tricks of a hand, the turn card, the kitty and team scoring. Callers drive it through
 * phase changes: Shuffle advances the dealer, setState(DEALING) draws a new 24-card order, PickUp,
 * CallSuit or Pass settle trump, and PlayCard fills the current trick. NextPlayer is the hub: it
 * either rotates the seat or, when a trick is full, scores it, advances the trick, gives the lead
 * to its winner and, after the fifth trick, scores the hand. Seats 0 and 2 form the red team, 1
 * and 3 the blue.
 */
package com.gz.EuchreU.Contants;

import android.util.Log;

import com.gz.EuchreU.Helpers.Player;
import com.gz.EuchreU.Sprite.Card;

import java.util.ArrayList;
import java.util.Random;

public class GameState {
	/**
	 * Phase values kept in mGameState; setState runs extra steps only for DEALING, PLAYING_TRICKS
	 * and SHOW_WINNER.
	 */
	public static final int INITIALIZING = -1;
	public static final int SHUFFLING = 0;
	public static final int DEALING = 1;
	public static final int TURN_CARD_UP = 2;
	public static final int TURN_CARD_DOWN = 3;
	public static final int DISCARDING = 4;
	public static final int TRUMP_CALLED = 5;
	public static final int PLAYING_TRICKS = 6;
	public static final int SHOW_WINNER = 7;
	public static final int NEXT_DEALER = 8;
	public static final int GAME_OVER = 9;
	
	/**
	 * Seat indexes into mPlayers and the inner dimension of mHandTricks; even seats are red, odd
	 * seats blue.
	 */
	public static final int PLAYER_NORTH = 0;
	public static final int PLAYER_EAST = 1;
	public static final int PLAYER_SOUTH = 2;
	public static final int PLAYER_WEST = 3;
		
	public static final int TRICK_FIRST = 0;
	public static final int TRICK_SECOND = 1;
	public static final int TRICK_THIRD = 2;
	public static final int TRICK_FOURTH = 3;
	public static final int TRICK_LAST = 4;
	
	private static int mGameState;
	
	private static int mCurDealer;
	private static int mCurPlayer;	
	private static int mCurTrick;
	
	/**
	 * Permutation of 0..pCount-1 built by ShuffleIndecies and read through GetShuffledIndecies.
	 */
	private static int[] mShuffledIndicies;
	private static int mDealingCardIndex;
	private static Card mTurnCard;
	
	/**
	 * Seat that led each of the five tricks; entries not yet set read as 0.
	 */
	private static int[] mLeadPlayerID = new int[5];
	/**
	 * Seat that ordered up or called trump, -1 while none; OnHandOver compares its parity with the
	 * winning team.
	 */
	private static int mOrderedUpPlayerID = -1;
	
	private static boolean mAlone = false;
	
	private static Card[] mKitty = new Card[3];
	private static Player[] mPlayers = new Player[4];
	/**
	 * Cards played, indexed [trick][seat]; empty seats are null, so the non-null count is the
	 * number of cards played in that trick.
	 */
	private static Card[][] mHandTricks = new Card[5][4];
	private static ArrayList<Card> mCards = new ArrayList<Card>();
	
	public static void ResetAll()
	{
		ClearCards();
		// Creates only missing players, so Player objects made earlier survive a reset.
		InitPlayers();
		ResetTricks();
		ResetDealingIndex();
		
		mLeadPlayerID = new int[5];
		// Keeps an existing permutation; a new one is drawn only when none exists, and again on
		// each setState(DEALING).
		mShuffledIndicies = GetShuffledIndecies();
		mTurnCard = null;
		mDealingCardIndex = 0;
		mOrderedUpPlayerID = -1;
		mAlone = false;
		
		mCurTrick = 0;
		mCurPlayer = 0;
		mCurDealer = 0;
		mGameState = INITIALIZING;
		
		CardValues.ResetAll();
		Suits.setTrump(Suits.NO_TRUMP);
	}

	public static void InitPlayers()
	{
		for(int i=0; i<4; i++)
		{
			if(mPlayers[i] == null)
			{
				mPlayers[i] = new Player(i);
			}
		}
	}
	
	/**
	 * Maps the game speed option to a delay between dealt cards. Values outside 0..3 give 0.
	 */
	public static float getDealIdleTime()
	{
		float flReturn = 0;	
		
		switch(GameOptions.GetIntOption(GameOptions.PREF_INT_GAME_SPEED))
		{
			case 0:
				flReturn = .75f;
				break;
			case 1:
				flReturn =  .4f;						
				break;
			case 2:
				flReturn =  .25f;						
				break;
			case 3:
				flReturn =  .15f;						
				break;
		}	
		
		log("Deal idle time: " + flReturn);
		
		return flReturn;
	}
	
	public static int getGameState()
	{
		return mGameState;
	}
	
	public static int getDealer()
	{
		return mCurDealer;
	}
	
	public static int getCurrentPlayer()
	{
		return mCurPlayer;
	}
	
	public static void Shuffle()
	{
		// The dealer advances first because MoveToShuffle below gathers the cards at getDealer()'s
		// location.
		NextDealer();
		ResetDealingIndex();
		
		Player[] players = GetPlayers();
		
		for(Player player : players)
		{
			player.Clear();
		}
		
		for(int i=0; i<GetCards().size(); i++)
		{
			GetCards().get(i).Reset();
			GetCards().get(i).MoveToShuffle(CardLocations.GetPlayerCardLocation(GameState.getDealer()));
		}
		
		setState(SHUFFLING);
	}
	
	public static void setState(int pGameState)
	{
		// Stored before the switch so calls made from the cases, such as setCurrentPlayer through
		// setDealer, already see the new phase.
		mGameState = pGameState;
		
		switch(mGameState)
		{
		case SHUFFLING:
			break;
		case DEALING:
			// Each deal gets a fresh order of the 24 cards and starts with no maker.
			ResetDealingIndex();
			ShuffleIndecies(24);
			mOrderedUpPlayerID = -1;
			break;
		case TURN_CARD_UP:
			break;
		case TURN_CARD_DOWN:
			break;	
 		case DISCARDING:
			break;
		case TRUMP_CALLED:
			break;
		case PLAYING_TRICKS:
			// Clearing the tricks first leaves trick 0 empty, so setDealer's NextPlayer puts the
			// seat after the dealer on lead and records it as the first leader.
			ResetTricks();
			setDealer(mCurDealer);
			break;
		case SHOW_WINNER:
			// Trump is set to -1 and the trick table cleared before the next hand.
			Suits.setTrump(-1);
			ResetTricks();
			break;
		case NEXT_DEALER:
			break;
		}
	}
	
	public static int[] GetShuffledIndecies()
	{
		if(mShuffledIndicies == null)
		{
			ShuffleIndecies(24);
		}
		
		return mShuffledIndicies;
	}
	
	/**
	 * Builds a random permutation by drawing until an unused value appears; with pCount 24 the
	 * last slot keeps drawing until the single remaining value comes up. pCount 0 gives an empty
	 * array.
	 */
	public static void ShuffleIndecies(int pCount)
	{
		Random rand = new Random();
		mShuffledIndicies = new int[pCount];
		ArrayList<Integer> lst = new ArrayList<Integer>();
		
		for(int i=0; i< mShuffledIndicies.length; i++)
		{
			int newRandom = rand.nextInt(pCount);
			
			while(lst.contains(newRandom))
			{
				newRandom = rand.nextInt(pCount);
			}
			
			mShuffledIndicies[i] = newRandom; 
			lst.add(newRandom);
		}
	}
	
	public static int GetDealingIndex()
	{
		return mDealingCardIndex;
	}
	
	public static void AddToDealingIndex()
	{
		mDealingCardIndex++;
	}
	
	public static void ResetDealingIndex()
	{
		mDealingCardIndex = 0;
	}
	
	public static ArrayList<Card> GetCards()
	{
		return mCards;
	}
	
	public static void ClearCards()
	{
		log("Clearing cards");
		mCards.clear();
	}
	
	public static Card AddCard(float pX, float pY, int pSuitID, int pValueID)
	{
		Card card = new Card(pX, pY, pSuitID, pValueID);
		AddCard(card);
		return card;
	}
	
	public static void AddCard(Card card)
	{
		GameState.mCards.add(card);
		log("Adding card " + mCards.size() + " - " + card.ToString());
	}
	
	/**
	 * Values 0..2 step up by one; any other value becomes 0. Example: dealer 3 becomes 0 and the
	 * seat to act becomes 1.
	 */
	public static int NextDealer()
	{
		log("Next dealer");
		switch(mCurDealer)
		{
			case 0:
			case 1:
			case 2:
				mCurDealer ++;
				break;
			default:
				mCurDealer = 0;
				break;
		}
		
		setCurrentPlayer(mCurDealer);
		NextPlayer();
		
		return mCurDealer;
	}
	
	public static int DealNextPlayer()
	{
		log("DealNextPlayer");
		return NextPlayer();
	}
	
	private static int NextPlayer()
	{
		log("Next Player");
		// During bidding the trick table is empty, so this only rotates seats; in play a full
		// trick is scored instead and the lead passes to its winner.
		if(IsTrickOver())
		{
			log("Next Player - Trick is over...");
			OnTrickOver();
		}
		else
		{
			log("Next Player " + mCurPlayer + "-"+ mCurPlayer % 4);
			
			// The modulo makes seat 3 wrap to 0.
			switch(mCurPlayer % 4)
			{
				case 0:
				case 1:
				case 2:
					setCurrentPlayer(mCurPlayer+1);
					break;
				default:
					setCurrentPlayer(0);
					break;
			}
		}
		
		return mCurPlayer;
	}
	
	public static void SetTurnCard(Card pCard)
	{
		log("Turn card set to " + pCard.ToString());
		mTurnCard = pCard;
	}
	
	public static void setKitty(Card pCard, int id)
	{
		mKitty[id] = pCard;
	}
	
	public static boolean IsGoingAlone()
	{
		return mAlone;
	}
	
	public static boolean IsTrickOver()
	{
		boolean blnReturn = false;
		
		if(IsGoingAlone() && GetCurrentTrickCount() == 3)
		{
			log("Loner. Have 3 cards hand is over");
			blnReturn = true;
		}
		else if(GetCurrentTrickCount() == 4)
		{
			log("Trick count is 4... hand is over");
			blnReturn = true;
		}
		
		return blnReturn;
	}

	public static void setCurrentPlayer(int pPlayerID)
	{
		switch(pPlayerID)
		{
			case PLAYER_NORTH:
			case PLAYER_EAST:
			case PLAYER_SOUTH:
			case PLAYER_WEST:
				mCurPlayer = pPlayerID;
				break;
			default:
				mCurPlayer = 0;
				break;
		}
		
		//Check if we're going alone and if we should skip the partner
		if(IsGoingAlone() && GetPlayers()[pPlayerID].IsPartner(GameState.GetOrderedPlayerID()))
		{
			// When the loner's partner is the dealer in PickUp, the discard step is skipped by
			// moving straight to TRUMP_CALLED.
			if(GameState.getGameState() == DISCARDING)
			{
				GameState.setState(TRUMP_CALLED);
			}
			
			// NextPlayer calls back here with the following seat, so the partner's turn is passed
			// over.
			NextPlayer();
		}
		
		// Recorded only when a trick is still empty in play, so the seat set here becomes that
		// trick's leader; OnTrickOver relies on this after advancing mCurTrick.
		if(GetCurrentTrickCount() == 0 && GameState.getGameState() == PLAYING_TRICKS)
		{
			log("Setting Lead Card. 0 cards in trick");
			SetLeadCard(mCurPlayer);
		}
	}
	
	private static void SetLeadCard(int pLeader)
	{
		mLeadPlayerID[mCurTrick] = pLeader;
		
		log("Leader set:" + pLeader);
	}
	
	public static void setDealer(int pPlayerID)
	{
		log("Set Dealer: " + pPlayerID);
		
		// Out-of-range IDs become 0; the seat to act then becomes the one after the dealer, e.g.
		// dealer 2 gives player 3.
		switch(pPlayerID)
		{
		case PLAYER_NORTH:
		case PLAYER_EAST:
		case PLAYER_SOUTH:
		case PLAYER_WEST:
			mCurDealer = pPlayerID;
			break;
		default:
			mCurDealer = 0;
			break;
		}
		
		mCurPlayer = mCurDealer;
		NextPlayer();
	}
	
	public static boolean IsHuman(int pPlayerID)
	{
		// Returns true only for South; other seats and out-of-range IDs return false.
		switch(pPlayerID)
		{
			case PLAYER_NORTH:
			case PLAYER_EAST:
			case PLAYER_WEST:
				return false;
			case PLAYER_SOUTH:
				return true;
			default:
				return false;
		}
	}
	
	public static Player[] GetPlayers()
	{
		return mPlayers;
	}
	
	//Player who ordered up or called trump
	public static int GetOrderedPlayerID()
	{
		return mOrderedUpPlayerID;
	}
	
	public static void PickUp(boolean pAlone)
	{
		mAlone = pAlone;
		log("Pickup Called");
		
		if(pAlone)
		{
			UI.setToast(GetTurnCard().getSuitString() + " Going Alone!");
		}
		else
		{
			UI.setToast(GetTurnCard().getSuitString() + " Ordered Up");
		}
		
		// Captured before the seat to act switches to the dealer, so it names the seat that
		// ordered up.
		mOrderedUpPlayerID = GameState.getCurrentPlayer();
		Suits.setTrump(GetTurnCard().GetSuitID());
		
		// DISCARDING is set before moving to the dealer so the loner-partner check in
		// setCurrentPlayer can skip the discard.
		setState(DISCARDING);
		setCurrentPlayer(GameState.getDealer());
		// The dealer takes the turn card; Discard later moves the phase to TRUMP_CALLED.
		GameState.GetPlayers()[getDealer()].AddCard(GetTurnCard(), false);
		log("Waiting for discard");		
	}
	
	public static void CallSuit(int pSuitID, boolean pAlone)
	{
		mAlone = pAlone;
		
		if(pAlone)
		{
			UI.setToast(Suits.ToString(pSuitID) + " Going Alone!");
		}
		else
		{
			UI.setToast(Suits.ToString(pSuitID) + " Called");		
		}
		
		// The maker is whoever is to act when the suit is called.
		mOrderedUpPlayerID = GameState.getCurrentPlayer();
		Suits.setTrump(pSuitID);
		GameState.setState(TRUMP_CALLED);
	}	
	
	public static void Pass()
	{
		log("Pass called in GameState");
		
		// When the dealer passes with the card up, the second round of calling begins. If the
		// dealer passes again and stick the dealer is off, the hand ends with no maker.
		if(GameState.getCurrentPlayer() == getDealer())
		{
			if(GameState.getGameState() == TURN_CARD_UP)
			{
				// The seat to act is still the dealer here, so the NextPlayer call below opens the
				// second round at the seat after the dealer.
				GameState.setState(GameState.TURN_CARD_DOWN);
				
				//move turn card to discard
				GameState.GetTurnCard().MoveToDiscard();
			}
			else if(GameState.getGameState() == GameState.TURN_CARD_DOWN)
			{
				if(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_STD))
				{
					GameState.setState(GameState.SHOW_WINNER);
				}
			}
		}	
		
		NextPlayer();
	}
	
	public static void Discard()
	{
		GameState.GetPlayers()[GameState.getDealer()].OrganizeHand();
		
		setState(TRUMP_CALLED);
	}
	
	public static void StartPlayingTricks()
	{
		//throw away kitty
		for(int i=0; i<mKitty.length; i++)
		{
			if(mKitty[i] != null)
			{
				mKitty[i].MoveToDiscard();
			}
		}
				
		setState(PLAYING_TRICKS);		
	}
	
	private static void AddCardToTrick(Card pCard)
	{
		// Stored in the acting seat's column, so a trick is ordered by seat, not by play order;
		// the first card is found through mLeadPlayerID.
		mHandTricks[mCurTrick][getCurrentPlayer()] = pCard; 
	}
	
	public static void ResetTricks()
	{
		mHandTricks = new Card[5][4];
		setTrick(0);
	}
	
	public static Card[] GetCurrentTrick()
	{
		return mHandTricks[mCurTrick];
	}
	
	public static Card[][] GetAllTricks()
	{
		return mHandTricks;
	}
	
	public static Card GetLeadCard()
	{
		return GetCurrentTrick()[GetCurrentLeader()];
	}
	
	public static Card GetLeadCard(int pTrickID)
	{
		// Returns null for a trick whose leader has not played yet.
		return GetAllTricks()[pTrickID][GetTrickLeader(pTrickID)];
	}
	
	/**
	 * For tricks not yet led the leader reads 0, so the entry is seat 0's card in that trick, null
	 * until played.
	 */
	public static Card[] GetAllLeadCards()
	{
		Card[] cardsReturn = new Card[5];
		
		for(int i=0; i< cardsReturn.length; i++)
		{
			cardsReturn[i] = GetLeadCard(i);
		}
		
		return cardsReturn;
	}
	
	public static int GetCurrentLeader()
	{
		return GetTrickLeader(mCurTrick);
	}

	public static int GetTrickLeader(int pTrickID)
	{
		return mLeadPlayerID[pTrickID];
	}
	
	public static int GetCurrentTrickCount()
	{
		int intReturn = 0;
		
		for(int i=0; i<4; i++)
		{
			if(GetCurrentTrick()[i] != null)
			{
				intReturn++;
			}
		}
		
		log("CurrentTrickCount: " + intReturn);
		return intReturn;
	}
	
	/**
	 * Seat holding the highest GetCardHandValue in the current trick, -1 if it is empty; strict >
	 * keeps the lowest seat on ties.
	 */
	public static int GetPlayerWinningTrick()
	{
		Card rCard = null;
		int intReturn = -1;
		
		for(int i=0; i< GetCurrentTrick().length; i++)
		{
			if(GetCurrentTrick()[i] != null)
			{
				if(rCard == null)
				{
					rCard = GetCurrentTrick()[i];
					intReturn = i;
				}
				else if(GetCurrentTrick()[i].GetCardHandValue() > rCard.GetCardHandValue())
				{
					rCard = GetCurrentTrick()[i];
					intReturn = i;
				}
			}
		}
		
		return intReturn;
	}
	
	public static Card GetTurnCard()
	{
		return mTurnCard;
	}
	
	public static void OnTrickOver()
	{
		for(Card card : GetCurrentTrick())
		{
			if(card != null)
			{
				card.MoveToDiscard();
			}
		}
		
		// Read before NextTrick moves mCurTrick, since GetTrickWinner inspects the current trick.
		int winner = GetTrickWinner();
		mPlayers[winner].AddTrickWon();
		
		if(mCurTrick == 4)
		{
			OnHandOver();
		}
		else
		{
			NextTrick();
		}
		
		// Runs after the trick advances so, in play, the winner is recorded as leader of the new
		// trick; after the fifth trick the phase has left PLAYING_TRICKS, so no lead is set.
		setCurrentPlayer(winner);
	}
	
	public static void NextTrick()
	{
		setTrick(mCurTrick+1);
	}
	
	//Gets the player index of the highest card in the current trick
	public static int GetTrickWinner()
	{
		int highWinnerID = -1;
		// Starting at -1 means only values of 0 or more can win; ties go to the lowest seat.
		int highValue = -1;
		
		for(int i=0; i< GetCurrentTrick().length; i++)
		{
			if(GetCurrentTrick()[i] != null)
			{
				int cardValue = GetCurrentTrick()[i].GetCardHandValue();
				log("Checking " + GetCurrentTrick()[i].ToString() + " value = " +cardValue);
				if(cardValue > highValue)
				{
					highValue = cardValue;
					highWinnerID = i;
					
					log("High card = " + GetCurrentTrick()[i].ToString());
				}
			}
		}
		
		log("Trick Winner: " + highWinnerID);
		return highWinnerID;
	}
	
	public static void setTrick(int pTrickID)
	{
		// Values outside 0..4 become 0.
		switch(pTrickID)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				mCurTrick = pTrickID;
				break;
			default:
				mCurTrick = 0;
				break;
		}
	}
	
	public static void OnHandOver()
	{
		// The else branch covers blue taking at least as many tricks. Examples: seat 1 goes alone
		// and blue takes all 5, blue +4; seat 1 calls and red takes 3, red +2.
		if(GetRedTricks() > GetBlueTricks())
		{
			// An even maker means red made trump; otherwise red stopped the makers and takes 2.
			if(mOrderedUpPlayerID % 2 == 0)
			{
				if(IsGoingAlone())
				{
					if(GetRedTricks() == 5)
					{
						CardValues.AddScoreRed(4);
					}
					else
					{
						CardValues.AddScoreRed(1);
					}
				}
				else if(GetRedTricks() == 5)
				{
					CardValues.AddScoreRed(2);
				}
				else
				{
					CardValues.AddScoreRed(1);
				}
			}
			else
			{
				CardValues.AddScoreRed(2);
			}
		}
		else
		{
			if(mOrderedUpPlayerID % 2 == 1)
			{
				if(IsGoingAlone())
				{
					if(GetBlueTricks() == 5)
					{
						CardValues.AddScoreBlue(4);
					}
					else
					{
						CardValues.AddScoreBlue(1);
					}
				}
				else if(GetBlueTricks() == 5)
				{
					CardValues.AddScoreBlue(2);
				}
				else
				{
					CardValues.AddScoreBlue(1);
				}
			}
			else
			{
				CardValues.AddScoreBlue(2);
			}			
		}
		
		// The loner flag is cleared for the next hand.
		mAlone = false;
		
		//Check if game is over
		if(CardValues.getBlueScore() >= 10)
		{
			setState(GAME_OVER);
		}
		else if(CardValues.getRedScore() >= 10)
		{
			setState(GAME_OVER);
		}
		else
		{
			setState(SHOW_WINNER);
		}
	}
	
	public static boolean IsHandDecidedEarly()
	{
		boolean blnReturn = false;
		
		// A 3-1 split after four tricks fixes the award: the leading team ends with 3 or 4, never
		// 5, so OnHandOver's points cannot change.
		if(GetRedTricks() == 3 && GetBlueTricks() == 1)
		{
			blnReturn = true;
		}
		else if(GetBlueTricks() == 3 && GetRedTricks() == 1)
		{
			blnReturn = true;
		}
		
		return blnReturn;
	}
	
	public static String GetTrickString()
	{
		// Lists the four seats in order, joined with underscores, with "null" for empty seats.
		String strReturn = "Current Trick - ";
		
		for(int i=0; i< GetCurrentTrick().length; i++)
		{
			if(GetCurrentTrick()[i] == null)
			{
				strReturn += "null";
			}
			else
			{
				strReturn += GetCurrentTrick()[i].ToShortString();
			}
			
			if(i < GetCurrentTrick().length - 1)
			{
				strReturn += "_";
			}
		}
		
		return strReturn;
	}
	
	public static int PlayCard(Card pCard)
	{
		log("Play card " + pCard.ToString());
		AddCardToTrick(pCard);
		return NextPlayer();
	}
	
	public static int GetRedTricks()
	{
		return (mPlayers[0].GetTrickCount() + mPlayers[2].GetTrickCount());
	}
	
	public static int GetBlueTricks()
	{
		return (mPlayers[1].GetTrickCount() + mPlayers[3].GetTrickCount());
	}
	
	public static void LogState(String msg)
	{
		log(msg);
	}
	
	private static void log(String msg)
	{
		// The tag packs the phase, trick, dealer, seat to act and trump ID so each line shows the
		// state it was logged in.
		Log.d("GS-S:" + GameState.getGameState() + 
				 "T"+mCurTrick + 
				 "D"+mCurDealer + 
				 "P"+GameState.getCurrentPlayer() +
				 "TR"+Suits.getTrumpID(), msg);
	}
}
