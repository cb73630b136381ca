/*
 * Holds one seat's hand in a Euchre game and, for computer seats, picks bids, discards and plays.
 * Update runs each frame with the elapsed seconds. A human seat only auto-plays a last card or
 * re-sorts its hand after trump is called. An AI seat counts down a think timer, then branches on
 * GameState's phase to pass, pick up, call a suit, discard or play. Card choice goes through a
 * skill-level strategy built from hand queries such as CanFollowSuit, CanWinTrick and the low and
 * high card finders. A played card is handed to GameState by a later Update, once its move stops.
 */
package com.gz.EuchreU.Helpers;

import android.util.Log;

import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.GameState;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Sprite.Card;

import java.util.ArrayList;
import java.util.Iterator;

public class Player {
	/**
	 * Static, so a single value is shared by every Player instance.
	 */
	private static Card mTurnCard;
	public static Card GetTurnCard() { return mTurnCard; }
	
	private String mName = "Name";
	private int mPlayerID;
	/**
	 * Seconds left before this AI seat acts. It is set from the game speed option at construction,
	 * on Clear and after each AI action.
	 */
	private float mThinkTime = getThinkTime();  
	private boolean mPlayingCard = false;
	private int mTricksTaken = 0;
	/**
	 * When true, the AI passes in the turn-card-up phase. It is checked only after the
	 * dealer's-partner rule.
	 */
	private boolean mPassTurnCard = false;
	/**
	 * The card most recently started by PlayCard; Update waits for it to stop moving before
	 * reporting it.
	 */
	private Card mCardInPlay;
	
	/**
	 * List order matters: AddCard places cards by list size, and discard and auto-play take index
	 * 0.
	 */
	ArrayList<Card> mHand = new ArrayList<Card>();
	
	public Player(int pPlayerID)
	{
		mPlayerID = pPlayerID;
	}
	
	/**
	 * Resets for a new hand but leaves mCardInPlay and mPlayingCard as they are.
	 */
	public void Clear()
	{
		mThinkTime = getThinkTime();
		mHand.clear();
		mTricksTaken = 0;
	}
	
	public void AddTrickWon() { mTricksTaken++; }
	public void AddCard(final Card pCard, boolean pBringToFront) 
	{
		log("Adding card " + pCard.ToString());
		mHand.add(pCard);
		// Hand positions are 1-based: after the add, the fifth card gets position 5, matching
		// OrganizeHand's numbering.
		pCard.MoveToHand(mPlayerID, mHand.size(), pBringToFront);
	}
	
	public boolean IsPartner(int pPlayerID)
	{
		// Seats across the table differ by two in ID, so ID 1's partner is 3. A player is never
		// its own partner.
		return ((pPlayerID == mPlayerID - 2) || (pPlayerID == mPlayerID +2));
	}
	
	public boolean IsPartnerWinningTrick() {
		// With a trick count of 0 or 1 this returns false; only above that is the winning player
		// consulted.
		if (GameState.GetCurrentTrickCount() > 1)
		{
			return IsPartner(GameState.GetPlayerWinningTrick());				
		}
		return false;
	}

	public boolean IsPartnerCall() {
		return IsPartner(GameState.GetOrderedPlayerID());
	}
	
	public boolean IsMyCall() {
		return mPlayerID == GameState.GetOrderedPlayerID();
	}
	
	public float getThinkTime()
	{
		float f; 
		// Speed options 1 to 4 give 1.0, 0.5, 0.1 and 0.01 seconds; any other value gives 0.3.
		switch(GameOptions.GetIntOption(GameOptions.PREF_INT_GAME_SPEED))
		{
		case 1:
			f = 1.0f;
			break;
		case 2:
			f = 0.5f;
			break;
		case 3:
			f = 0.1f;
			break;
		case 4:
			f = 0.01f;
			break;
		default: 
			f = 0.3f;
			break;
		}
		return f;
	} 
	
	/**
	 * Moves cards on screen grouped by suit 0 to 3 at consecutive 1-based positions. The order of
	 * mHand itself is left unchanged.
	 */
	public void OrganizeHand()
	{
		ArrayList<Card> organizedHand;
		int handPos = 0;
		for (int i = 0; i < 4; i ++)
		{
			organizedHand = GetCardsInSuit(i);
			for (Card c:organizedHand)
			{
				c.MoveToHand(mPlayerID, handPos + 1, true);
				handPos++;
			}
		}
	}
	
	public ArrayList<Card> GetCardsInSuit(int pSuitID)
	{
		ArrayList<Card> aReturn = new ArrayList<Card>();
		for (Card c:mHand)
		{
			if (c.IsSuit(pSuitID))
			{
				aReturn.add(c);
			}
		}
		return aReturn;
	}
	
	public void Update(float pSeconds)
	{
		if (mPlayingCard)
		{
			// A played card reaches GameState only after its move animation ends, so the trick
			// never sees a card that is still travelling. mPlayingCard stays true until then, which
			// blocks every other branch of Update.
			if (mCardInPlay != null)
			{
				if (!mCardInPlay.IsMoving())
				{
					mPlayingCard = false;
					GameState.PlayCard(mCardInPlay);
				}
			}
			else
			{
				// With no card recorded there is nothing to wait for, so the flag is simply
				// cleared.
				mPlayingCard = false;
			}
		}
		else
		{
			if (GameState.IsHuman(mPlayerID))
			{
				switch (GameState.getGameState())
				{
				case GameState.TURN_CARD_UP:
				case GameState.TURN_CARD_DOWN:
				case GameState.PLAYING_TRICKS:
					boolean autoPlay = false;
					// Auto-play-last overrides the 3-1 option. With it set, any single remaining
					// card is played. Otherwise, when the 3-1 option is set, the card is played
					// only when one card is left and either team has 3 tricks.
					if (!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST))
					{
						if (GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31))
						{
							if (mHand.size() == 1 && (GameState.GetRedTricks() == 3 || GameState.GetBlueTricks() == 3))
							{
								autoPlay = true;
								log("Auto play human due to 3-1 score");
							}
						}							
					}
					else
					{
						if (mHand.size() == 1)
						{
							autoPlay = true;
							log("Auto play human last trick. ");
						}
					}
					if (autoPlay)
					{
						// Goes through the animated PlayCard, so mPlayingCard blocks a second
						// auto-play on the following frames.
						this.PlayCard(0);
					}
					break;
				case GameState.TRUMP_CALLED:
					// Runs on every frame while the state stays TRUMP_CALLED.
					OrganizeHand();
					break;
				}
			}
			else
			{
				// An AI seat acts only on its own turn.
				if (GameState.getCurrentPlayer() == mPlayerID)
				{
					if (GameState.IsHandDecidedEarly())

					{
						log("Trick is already set, playing fast");
						// Checked before the phase switch, so in any phase the first card in the
						// hand is played at once, with no think time and no animation wait.
						PlayCardInstant(0);
					}
					else
					{
						
						// The timer is reset before acting, so the next action waits a full think
						// time. At 0.5 seconds with 0.2-second frames, it drops to about 0.3, 0.1
						// and -0.1, and the action happens on the fourth frame.
						if (mThinkTime <= 0)
						{
							mThinkTime = getThinkTime();
							switch (GameState.getGameState())
							{
							case GameState.TURN_CARD_UP:
								// With dealer's partner can order off, the AI always passes when
								// its partner deals.
								if (IsPartner(GameState.getDealer()) && !GameOptions.GetBoolOption(GameOptions.PREF_BOOL_DEALER_P_ORDER))
								{
									log("P is dealer... have to pass");
									GameState.Pass();
								}
								else if (mPassTurnCard)
								{
									log("Forced pass via code FOR DEBUGGING");
									GameState.Pass();
								}
								else
								{
									// Judged with the turn card's suit as trump; see GetHandValue.
									if (IsPickUpHand())
									{
										log("Pick it up! " + GameState.getDealer() + "-" + GameState.GetTurnCard().ToString());
										GameState.PickUp(IsLonerHand());
									}
									else
									{
										log("Pass...");
										GameState.Pass();
									}
								}
								break;
							case GameState.TURN_CARD_DOWN:
								if (IsCallSuitHand())
								{
									log("Calling suit.");
									GameState.CallSuit(GetCallSuitID(), IsLonerHand());
								}
								else if (mPlayerID == GameState.getDealer() && GameOptions.GetBoolOption(GameOptions.PREF_BOOL_STD))
								{
									int i = GetCallSuitID();
									log("Forced to call suit... " + i);
									GameState.CallSuit(i, IsLonerHand());
								}
								else
								{
									log("Pass(on call suit)...");
									GameState.Pass();
								}
								break;
							case GameState.DISCARDING:
								// The discard choice is always the first card in the hand.
								Card c = AIGetDiscard();
								Discard(c);
								break;
							case GameState.PLAYING_TRICKS:
								Card cardToPlay = AIGetCardToPlay();
								log("Playing card - " + cardToPlay.ToString() + " - " + cardToPlay.GetCardHandValue());
								// PlayCard only starts the move; GameState gets the card on a
								// later Update.
								PlayCard(cardToPlay);
								break;
							}
						}
						else
						{
							mThinkTime -= pSeconds;
						}					
					}				
				}
			}
		}
	}
	
	/**
	 * Rules are tried in order. The dealer may discard anything, any card may lead, a lead-suit
	 * card is always allowed, and an off-suit card is allowed only when no lead-suit card is held.
	 */
	public boolean CanPlayCard(Card pCard)
	{
		if (GameState.getGameState() == GameState.DISCARDING && GameState.getDealer()==mPlayerID)
		{
			//Discards always OK
			return true;
		}
		else  if (GameState.GetCurrentTrickCount() == 0)
		{
			//Lead always OK
			return true;
		}
		else  if (pCard.IsSameSuitAsLead())
		{
			//Same Suit ok too;
			return true;
		}
		else if (!CanFollowSuit())
		{
			//Can't follow, OK as long as we aren't being told otherwise. 
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Returns true as soon as any suit's summed potential value exceeds 100; blnReturn otherwise
	 * stays false.
	 */
	private boolean IsCallSuitHand() 
	{
		boolean blnReturn = false;
		log("Checking for call suit");
		if (!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES))
		{
			int[] aSuits = GetSuitHandValues();
			for (int i = 0; i < aSuits.length; i++)
			{
				if (aSuits[i] > 100)
				{
					return true;
				}
			}
		}
		else
		{
			log("Not a call suit hand... AI always passes");
		}
		return blnReturn;
	}
	
	/**
	 * True only when loners are allowed, this team's score is under 8 and the hand is worth more
	 * than 145. Even IDs read the red score and odd IDs the blue score.
	 */
	private boolean IsLonerHand()
	{
		boolean blnReturn = true;
		if (GameOptions.GetBoolOption(GameOptions.PREF_BOOL_LONER))
		{
			if (mPlayerID % 2 == 0)
			{
				if (CardValues.getRedScore() < 8)
				{
					if (GetHandValue() > 145)
					{
						blnReturn = true;
					}
					else
					{
						blnReturn = false;
					}
				}
				else
				{
					blnReturn = false;
				}
			}
			else
			{
				if (CardValues.getBlueScore() < 8)
				{
					if (GetHandValue() > 145)
					{
						blnReturn = true;
					}
					else
					{
						blnReturn = false;
					}
				}
				else
				{
					blnReturn = false;
				}
			}
		}
		else
		{
			blnReturn = false;
		}
		return blnReturn;
	}
	
	/**
	 * With call no trump set it returns the last suit whose sum is above 100. Otherwise it returns
	 * the suit with the highest sum, keeping the lower index on ties. Either way it returns -1 when
	 * no suit qualifies.
	 */
	private int GetCallSuitID()
	{
		boolean blnNone = GameOptions.GetBoolOption(GameOptions.PREF_BOOL_CALL_NO_TRUMP);
		log("Checking for call suit. CallNone=" + blnNone);
		int highSuit = -1;
		int highSuitValue = 0;
		int[] aSuits = GetSuitHandValues();
		// With sums {150, 110, 0, 0}, no-trump mode returns 1 (the last above 100), while the
		// normal mode returns 0 (the highest).
		for (int i = 0; i < aSuits.length; i++)
		{
			if (blnNone)
			{
				if (aSuits[i] > 100)
				{
					highSuit = i;
				}
			}
			else
			{
				if (aSuits[i] > highSuitValue)
				{
					highSuit = i;
					highSuitValue = aSuits[i];
				}
			}
		}
		return highSuit;
	}
	
	/**
	 * Index i of each card's potential-value array is added into suit i's total.
	 */
	private int[] GetSuitHandValues()
	{
		int[] aSuits = { 0, 0, 0, 0 };
		for (Card c:mHand)
		{
			int[] cV = c.GetPotentialCardValues();
			for (int i = 0; i < cV.length; i++)
			{
				aSuits[i]+=cV[i];
			}
		}
		return aSuits;
	}
	
	/**
	 * A hand valued above 100 (see GetHandValue) picks up; with AI always passes set it never does.
	 */
	private boolean IsPickUpHand()
	{
		boolean blnReturn = false;
		if (GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES))
		{
			log("Not a pickup hand - AI always passes");
		}
		else
		{
			int handVal = GetHandValue();
			log("Hand value for pickup: " + handVal);
			if (handVal > 100)
			{
				blnReturn = true;
			}	
		}
		return blnReturn;
	}
	
	/**
	 * Each card is valued as if the turn card's suit were trump. The turn card then adds 1.25
	 * times its value, truncated, for the dealer, adds its plain value for the dealer's partner,
	 * and subtracts it for opponents. A hand sum of 90 with a turn card worth 20 gives 115 for the
	 * dealer, 110 for the partner and 70 for an opponent.
	 */
	private int GetHandValue()
	{
		int intHandValue = 0;
		int dealerBonus;
		for (Card c:mHand)
		{
			int cVal = c.GetPotentialCardValue(GameState.GetTurnCard().GetSuitID());
			intHandValue+=cVal;
			log("Card Value " + c.ToShortString() + ":" + cVal);
		}
		
		//Turn card counts for us if our side deals, against us otherwise.
		if (GameState.getDealer() == mPlayerID)
		{
			dealerBonus = (int) (1.25 * GameState.GetTurnCard().GetPotentialCardValue(GameState.GetTurnCard().GetSuitID()));
			intHandValue+=dealerBonus;
			log("Dealer turnCard Value" + GameState.GetTurnCard().ToShortString() + ":" + dealerBonus);
		}
		else if (this.IsPartner(GameState.getDealer()))
		{
			dealerBonus = GameState.GetTurnCard().GetPotentialCardValue(GameState.GetTurnCard().GetSuitID());
			intHandValue+=dealerBonus;	
			log("Partner turnValue " + GameState.GetTurnCard().ToShortString() + ":" + dealerBonus);
		}
		else
		{
			dealerBonus = GameState.GetTurnCard().GetPotentialCardValue(GameState.GetTurnCard().GetSuitID());
			intHandValue-=dealerBonus;	
			log("Lost turnValue " + GameState.GetTurnCard().ToShortString() + ":" + dealerBonus);
		}		
		return intHandValue;
	}
	
	private Card AIGetDiscard()
	{
		// Takes index 0 whatever its value.
		return mHand.get(0);
	}
		
	private Card AIGetCardToPlay()
	{
		Card returnCard;
		log("AI Thinking. " + GameState.GetTrickString());
		// A single card needs no strategy and is played directly.
		if (mHand.size() == 1)
		{
			log("Playing my only card");
			returnCard = mHand.get(0);
		}
		else
		{
			log("AI play. Skill: " + GetAISkillLevel());
			// Skill 1 is easy passive, 2 is easy aggressive, 3 is normal and 4 is hard; any other
			// value uses normal.
			switch (GetAISkillLevel())
			{
			case 1:
				returnCard = AIGetCardToPlay_Easy_Passive();
				break;
			case 2:
				returnCard = AIGetCardToPlay_Easy_Aggressive();
				break;
			case 3:
				returnCard = AIGetCardToPlay_Normal();
				break;
			case 4:
				returnCard = AIGetCardToPlay_Hard();
				break;
			default:
				returnCard = AIGetCardToPlay_Normal();
			}
		}
		return returnCard;
	}
	
	/**
	 * East, North and West read the right opponent, partner and left opponent skills; any other ID
	 * plays at level 3.
	 */
	private int GetAISkillLevel()
	{
		int returnInt;
		switch (mPlayerID)
		{
		case GameState.PLAYER_EAST:
			returnInt = GameOptions.GetIntOption(GameOptions.PREF_INT_O_RIGHT_SKILL);
			break;
		case GameState.PLAYER_NORTH:
			returnInt = GameOptions.GetIntOption(GameOptions.PREF_INT_P_SKILL);
			break;
		case GameState.PLAYER_WEST:
			returnInt = GameOptions.GetIntOption(GameOptions.PREF_INT_O_LEFT_SKILL);
			break;
		default: 
			returnInt = 3;
		}
		return returnInt;
	}
	
	/**
	 * Always takes the lowest-valued card available: lowest overall when leading or discarding
	 * off-suit, and lowest lead-suit card when following.
	 */
	private Card AIGetCardToPlay_Easy_Passive()
	{
		Card returnCard;
		//Passive player: leads low, follows suit low and throws off low. 
		if (GameState.GetCurrentTrickCount() == 0)
		{
			log("My lead... - Easy");
			returnCard = GetLowCard();
		}
		else if (CanFollowSuit())
		{
			log("I have to follow suit - Easy");
			returnCard = GetLowFollowSuitCard();
		}
		else
		{
			//Passive player will throw off low. 
			log("Stupidly play low card - Easy");
			returnCard = GetLowCard();
		}
		return returnCard;
	}
	
	private Card AIGetCardToPlay_Easy_Aggressive()
	{
		Card returnCard;
		//Leads with jacks or aces, follows suit high when it can win, ignores the partner. 
		if (GameState.GetCurrentTrickCount() == 0)
		{
			//My Lead. 
			log("My lead... - Easy Agg");
			// When its own side named trump, it leads high trump if holding a bower, then any ace,
			// then a short-suit or low card.
			if (IsMyCall() || IsPartnerCall())
			{
				log("We ordered up");
				if (HasRight() || HasLeft())
				{
					//Only the left and right bowers count here
					log("Have a Jack. leading high card - Easy Agg");
					returnCard = GetHighTrumpCard();
				}
				else if (HasAnyAce())
				{
					//Any ace in hand will do. 
					log("No Jacks. leading ace - Easy Agg");
					returnCard = GetAnyAce();
				}
				else
				{
					log("No Jacks or aces. trying to short suit. - Easy Agg");
					returnCard = GetShortSuitOrLowCard();
				}				
			}
			else if (HasNonTrumpAce())
			{
				log("We didn't order up. Lead non trump ace - Easy Agg");
				returnCard = GetNonTrumpAce();
			}
			else
			{
				// On a defensive lead without a non-trump ace, this level leads its highest card,
				// where the normal level leads short or low.
				returnCard = GetHighCard();
			}
		}
		else if (CanFollowSuit())
		{
			log("I have to follow suit - I don't pay attention to my p - Easy Agg");
			// Ignores whether the partner is already winning; the normal level checks that first.
			if (CanWinTrick())
			{
				log("Follow suit - can win go high. - Easy Agg");
				returnCard = GetHighFollowSuitCard();
			}
			else
			{
				log("Follow suit - cant win go low. - Easy Agg");
				returnCard = GetLowFollowSuitCard();
			}
		}
		else if (CanTrump())
		{
			log("I dont need to follow suit... TRUMP!? - Easy Agg");
			if (CanWinTrick())
			{
				log("I can win.");
				// Once trump is already in the trick, the highest trump is needed to beat it.
				// Otherwise the lowest trump is enough to take the lead.
				if (IsTrumpInTrick())
				{
					log("already trump... playing high trump - Easy Agg");
					returnCard = GetHighTrumpCard();
				}
				else
				{
					log("first trump, playing lowest - Easy Agg");
					returnCard = GetLowTrumpCard();
				}
			}
			else
			{
				log("I can't win... throw off - Easy Agg");
				returnCard = GetThrowOffCard();
			}
		}
		else
		{
			//Can't trump, can't follow. 
			log("Can't trump, Can't follow... Throw low - Easy Agg");
			returnCard = GetLowCard();
		}
		return returnCard;
	}
	
	private Card AIGetCardToPlay_Normal()
	{
		Card returnCard;
		//Manage teammate behaviour
		if (GameState.GetCurrentTrickCount() == 0)
		{
			//My Lead. 
			log("My lead... - Normal");
			if (IsMyCall() || IsPartnerCall())
			{
				log("We ordered up - Normal");
				if (HasRight() || HasLeft())
				{
					//Only the left and right bowers count here
					log("Have a Jack. leading high card - Normal");
					returnCard = GetHighTrumpCard();
				}
				else if (HasAnyAce())
				{
					//Any ace in hand will do. 
					log("No Jacks. leading ace - Normal");
					returnCard = GetAnyAce();
				}
				else
				{
					log("No Jacks or aces. trying to short suit. - Normal");
					returnCard = GetShortSuitOrLowCard();
				}				
			}
			else if (HasNonTrumpAce())
			{
				log("We didn't order up. Lead non trump ace - Normal");
				returnCard = GetNonTrumpAce();
			}
			else
			{
				returnCard = GetShortSuitOrLowCard();
			}
		}
		else if (CanFollowSuit())
		{
			log("I have to follow suit - Normal");
			// Plays low when the partner is already winning, so the partner's trick is not
			// overtaken.
			if (IsPartnerWinningTrick())
			{
				//Partner is already winning the trick, DUMP
				returnCard = GetLowFollowSuitCard();
			}
			else if (CanWinTrick())
			{
				log("Follow suit - can win go high. - Normal");
				returnCard = GetHighFollowSuitCard();
			}
			else
			{
				log("Follow suit - cant win go low. - Normal");
				returnCard = GetLowFollowSuitCard();
			}
		}
		else if (CanTrump())
		{
			log("I dont need to follow suit... TRUMP!? - Normal");
			// Throws off rather than trumping over a partner who is already winning.
			if (IsPartnerWinningTrick())
			{
				log("Partner is winning... i will throw off - Normal");
				returnCard = GetThrowOffCard();
			}
			else if (CanWinTrick())
			{
				log("I can win. - Normal");
				if (IsTrumpInTrick())
				{
					log("already trump... playing high trump - Normal");
					returnCard = GetHighTrumpCard();
				}
				else
				{
					log("first trump, playing lowest - Normal");
					returnCard = GetLowTrumpCard();
				}
			}
			else
			{
				log("I can't win... throw off - Normal");
				returnCard = GetThrowOffCard();
			}
		}
		else
		{
			//Can't trump, can't follow. 
			log("Can't trump, Can't follow... Throw low - Normal");
			returnCard = GetLowCard();
		}
		return returnCard;
	}
	
	private Card AIGetCardToPlay_Hard()
	{
		log("Hard skill is set to return Normal...");
		return AIGetCardToPlay_Normal();
	}
	
	public int GetTrickCount()
	{
		return mTricksTaken;
	}
	
	/**
	 * Plays by hand index through the animated path.
	 */
	private void PlayCard(int pCardID)
	{
		PlayCard(mHand.get(pCardID));
	}
	
	/**
	 * In other phases a click does nothing. During tricks, the tests mirror the auto-play test in
	 * Update, and when it applies the click is ignored and Update plays the card instead.
	 */
	public void HumanPlayCard(Card pCard)
	{
		switch (GameState.getGameState())
		{
		case GameState.DISCARDING:
			Discard(pCard);
			break;
		case GameState.PLAYING_TRICKS:
			boolean canPlay = true;
			if (GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST))
			{
				if (mHand.size() == 1)
				{
					canPlay = false;
				}
			}
			else
			{
				if (GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31))
				{
					if (mHand.size() == 1 && (GameState.GetRedTricks() == 3 || GameState.GetBlueTricks()==3))
					{
						canPlay = false;
					}
				}	
			}
			if (canPlay)
			{
				PlayCard(pCard);
			}
			break;
		}
	}
	
	/**
	 * The move starts first, the card leaves the hand, and then the flag is set so Update waits
	 * for the move to finish.
	 */
	private void PlayCard(Card pCard)
	{
		pCard.MoveToPlay();
		RemoveCard(pCard);
		mCardInPlay = pCard;
		mPlayingCard = true;
	}
	
	/**
	 * Plays without waiting for the animation and leaves mPlayingCard false, so Update never reports
	 * this card a second time.
	 */
	private void PlayCardInstant(int pCardID)
	{
		mPlayingCard = false;
		log("Playing instant " + pCardID);
		mHand.get(pCardID).MoveToPlay();
		GameState.PlayCard(mHand.get(pCardID));
		mHand.remove(pCardID);
	}
	
	/**
	 * GameState.Discard is called even when the card was not in the hand.
	 */
	public void Discard(Card pCard)
	{
		log("Discarding " + pCard.ToString());
		pCard.MoveToDiscard();
		if (mHand.contains(pCard))
		{
			mHand.remove(pCard);
		}
		GameState.Discard();
	}
	
	private void RemoveCard(Card pCard)
	{
		log("Removing Card " + pCard.ToString());
		if (mHand.contains(pCard))
		{
			mHand.remove(pCard);
			log("Removed:" + pCard.ToString());
		}
		else
		{
			log("Card doesn't exits, can't remove - " + pCard.ToString());
		}
	}
	
	/**
	 * Scans the whole hand; a single lead-suit card is enough.
	 */
	public boolean CanFollowSuit()
	{
		boolean blnReturn = false;
		for (Card c:mHand)
		{
			if (c.IsSameSuitAsLead())
			{
				blnReturn = true;
			}
		}
		return blnReturn;
	}
	
	public boolean IsTrumpInTrick()
	{
		if (GameState.GetCurrentTrickCount() == 0)
		{
			//No cards in play
			return false;
		}
		else
		{
			// Null slots are seats that have not played yet in this trick.
			for (int i = 0; i < GameState.GetCurrentTrick().length;i++)
			{
				if (GameState.GetCurrentTrick()[i] != null)
				{
					if (GameState.GetCurrentTrick()[i].IsTrump())
					{
						return true;
					}
				}
			}
			return false;
		}
	}
	
	/**
	 * A right bower lead can't be beaten. When following, the best lead-suit card is compared with
	 * the lead card. When not following, the highest card is compared with the card at the trick
	 * winner's slot.
	 */
	public boolean CanWinTrick()
	{
		boolean blnReturn = true;
		if (GameState.GetCurrentTrickCount() == 0)
		{
			//Lead
			blnReturn = true;
		}
		else if (GameState.GetLeadCard().IsRight())
		{
			blnReturn = false;
		}
		else
		{
			if (CanFollowSuit())
			{
				if (GetHighFollowSuitCard().GetCardHandValue() > GameState.GetLeadCard().GetCardHandValue())
				{
					blnReturn = true;	
				}
				else
				{
					blnReturn = false;
				}					
			}
			else
			{
				if (GetHighCard().GetCardHandValue() > GameState.GetCurrentTrick()[GameState.GetTrickWinner()].GetCardHandValue())
				{
					blnReturn = true;	
				}
				else
				{
					blnReturn = false;
				}
			}
		}
		return blnReturn;
	}
	
	public Card GetHighFollowSuitCard()
	{
		// Seeded with the lowest lead-suit card, so the result is null only when the hand has no
		// lead-suit card.
		Card highCard = GetLowFollowSuitCard();
		int highValue = -1;
		for (Card c:mHand)
		{
			if (c.IsSameSuitAsLead())
			{
				if (c.GetCardHandValue() > highValue)
				{
					highCard = c;
					highValue = highCard.GetCardHandValue();						
				}
			}
		}				
		return highCard;
	}
	public Card GetLowFollowSuitCard()
	{
		Card lowCard = null;
		// 99 is the starting ceiling for the search. With no lead-suit card the result is null.
		int lowValue = 99;
		for (Card c:mHand)
		{
			if (c.IsSameSuitAsLead())
			{
				if (c.GetCardHandValue() < lowValue)
				{
					lowCard = c;
					lowValue = lowCard.GetCardHandValue();						
				}
			}
		}		
		return lowCard;
	}
	public Card GetLowCardInSuit(int pSuitID)
	{
		// Starts from the lowest card overall, so a suit with no cards returns that card instead
		// of null.
		Card lowCard = GetLowCard();
		int lowValue = 99;
		for (Card c:mHand)
		{
			if (c.IsSuit(pSuitID))
			{
				if (c.GetCardHandValue() < lowValue)
				{
					lowCard = c;
					lowValue = lowCard.GetCardHandValue();						
				}
			}
		}		
		return lowCard;
	}
	public Card GetLowCardAboveValue(int pCardValue)
	{
		// Starts from the lowest lead-suit card and swaps in any card above pCardValue whose value
		// is lower still.
		Card lowCard = GetLowFollowSuitCard();
		for (Card c:mHand)
		{
			if (c.GetCardHandValue() > pCardValue)
			{
				if (c.GetCardHandValue() < lowCard.GetCardHandValue())
				{
					lowCard = c;
				}
			}
		}		
		return lowCard;
	}
	public Card GetHighTrumpCard()
	{
		// Returns null when the hand holds no trump.
		Card highCard = null;
		int highValue = -1;
		for (Card c:mHand)
		{
			if (c.IsTrump())
			{
				if (c.GetCardHandValue() > highValue)
				{
					highCard = c;
					highValue = highCard.GetCardHandValue();						
				}
			}
		}				
		return highCard;
	}
	
	public Card GetLowTrumpCard()
	{
		Card lowCard = null;
		int lowValue = 99;
		for (Card c:mHand)
		{
			if (c.IsTrump())
			{
				if (c.GetCardHandValue() < lowValue)
				{
					lowCard = c;
					lowValue = lowCard.GetCardHandValue();						
				}
			}
		}		
		return lowCard;
	}
	
	public Card GetHighCard()
	{
		Card highCard = null;
		int highValue = -1;
		for (Card c:mHand)
		{
			// Strict comparison keeps the earlier card on ties.
			if (c.GetCardHandValue() > highValue)
			{
				highCard = c;
				highValue = highCard.GetCardHandValue();						
			}
		}
		log("My high card is " + highCard.ToString());
		return highCard;
	}
	public Card GetLowCard()
	{
		Card lowCard = null;
		int lowValue = 99;
		for (Card c:mHand)
		{
			// The first card seeds the minimum; later cards replace it only when strictly lower.
			if (lowCard == null)
			{
				lowCard = c;
				lowValue = lowCard.GetCardHandValue();
			}
			else if (c.GetCardHandValue() < lowValue)
			{
				lowCard = c;
				lowValue = lowCard.GetCardHandValue();						
			}
		}	
		return lowCard != null ? lowCard : mHand.get(0);
	}
	public boolean HasLeft()
	{
		boolean found = false;
		Iterator<Card> iterator = mHand.iterator();
		Card card;
		while (iterator.hasNext())
		{
			card = iterator.next();
			if (card.IsLeft())
			{
				found = true;
				break;
			}
		}
		return found;
	}
	public boolean HasRight()
	{
		boolean found = false;
		Iterator<Card> iterator = mHand.iterator();
		Card card;
		while (iterator.hasNext())
		{
			card = iterator.next();
			if (card.IsRight())
			{
				found = true;
				break;
			}
		}
		return found;
	}
	public boolean HasAnyAce()
	{
		boolean found = false;
		Iterator<Card> iterator = mHand.iterator();
		Card card;
		while (iterator.hasNext())
		{
			card = iterator.next();
			// Matches on the card's value ID alone, so a trump ace counts here.
			if (card.GetValueID() == CardValues.ACE)
			{
				found  = true;
				break;
			}
		}
		return found;
	}
	public Card GetAnyAce()
	{
		Card foundCard = null;
		Iterator<Card> iterator = mHand.iterator();
		Card card;
		while (iterator.hasNext())
		{
			card = iterator.next();
			if (card.GetValueID() == CardValues.ACE)
			{
				foundCard = card;
				break;
			}
		}
		return foundCard;
	}
	
	public boolean HasNonTrumpAce()
	{
		boolean found = false;
		Iterator<Card> iterator = mHand.iterator();
		Card card;
		while (iterator.hasNext())
		{
			card = iterator.next();
			if (card.GetValueID() == CardValues.ACE)
			{
				// A trump ace is skipped, so only off-suit aces count.
				if (!card.IsTrump())
				{
					found  = true;
					break;
				}				
			}
		}
		return found;
	}
	public Card GetNonTrumpAce()
	{
		Card foundCard = null;
		Iterator<Card> iterator = mHand.iterator();
		Card card;
		while (iterator.hasNext())
		{
			card = iterator.next();
			if (card.GetValueID() == CardValues.ACE)
			{
				if (!card.IsTrump())
				{
					foundCard = card;
					break;
				}				
			}
		}
		return foundCard;
	}
	public boolean CanTrump()
	{
		boolean blnReturn = false;
		for (Card c:mHand)
		{
			if (c.IsTrump())
			{
				blnReturn = true;
				break;
			}
		}
		return blnReturn;
	}
	public Card GetThrowOffCard()
	{
		// Dumps a singleton off-suit card only while still holding trump, otherwise throws the
		// lowest card.
		if (CanTrump() && CanShortSuit())
		{
			return GetShortSuitCard();
		}
		else
		{
			return GetLowCard();
		}
	}
	public boolean CanShortSuit()
	{
		boolean blnReturn = false;
		// Only relevant when unable to follow. True when some non-trump suit holds exactly one
		// card.
		if (!CanFollowSuit())
		{
			for (int i = 0; i < 4; i++)
			{
				if (Suits.getTrumpID() != i)
				{
					if (GetSuitCount(i) == 1)
					{
						blnReturn = true;
						break;
					}
				}
			}			
		}
		return blnReturn;
	}
	
	private Card GetShortSuitOrLowCard()
	{
		Card returnCard = GetShortSuitCard();
		if (returnCard == null)
		{
			returnCard = GetLowCard();
		}
		return returnCard;
	}
	
	/**
	 * Among non-trump suits holding exactly one card, picks the lowest-valued of those singletons.
	 * Returns null when there are none, so callers fall back to GetLowCard.
	 */
	private Card GetShortSuitCard()
	{
		//aShortSuits; True where we can short suit
		boolean aShortSuits[] = new boolean[4];
		for (int i = 0; i < aShortSuits.length; i++)
		{
			if (Suits.getTrumpID() == i)
			{
				aShortSuits[i] = false;
			}
			else
			{
				aShortSuits[i]=GetSuitCount(i) == 1;
			}
		}
		Card returnCard = null;
		for (int i = 0; i < aShortSuits.length; i++)
		{
			if (aShortSuits[i])
			{
				// For a singleton suit this is that suit's only card.
				Card c = GetLowCardInSuit(i);
				if (returnCard == null)
				{
					returnCard = c;
				}
				else
				{
					if (c.GetCardHandValue() < returnCard.GetCardHandValue())
					{
						returnCard = c;
					}
				}
			}
		}
		return returnCard;
	}
	
	/**
	 * Counts as Card.IsSuit does: a left bower only in the trump suit, not in the suit printed on it.
	 */
	private int GetSuitCount(int pSuitID)
	{
		return GetCardsInSuit(pSuitID).size();
	}
	
	private void log(String msg)
	{
		// The tag carries the seat ID and current hand, so every log line shows what was held at
		// that moment.
		Log.d("P:" + HandToString(), msg);
	}
	
	private String HandToString()
	{
		String strReturn = mPlayerID + "-";
		
		for (Card c:mHand)
		{
			strReturn += c.ToShortString() + "__";
		}
		// Drops only the final character of the trailing "__" separator, so a non-empty hand's
		// string ends in a single underscore.
		return strReturn.substring(0, strReturn.length()-1);
	}
	
}
