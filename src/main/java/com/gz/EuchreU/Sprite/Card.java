/*
 * Represents one playing card as a sprite that animates itself around the table and scores itself
 * for trick taking. The Move methods set a moving state and register a combined move, rotate and
 * scale modifier. Each frame, onManagedUpdate switches to the resting state once that modifier
 * finishes, and picks the face or back tile. Touch handling shares one current-card ID kept in
 * CardValues, so only the card whose ID matches reacts to drag and release. On release the card
 * goes to its owner's HumanPlayCard or back to its hand slot. The value methods read the trump
 * suit from Suits and the lead card from GameState.
 */
package com.gz.EuchreU.Sprite;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.gz.EuchreU.Contants.CardLocations;
import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.GameState;
import com.gz.EuchreU.Contants.Scenes;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Helpers.HelperMethods;

import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Card sprite whose tile 0 is drawn as the visible face. Hide() picks tile 1 unless show AI cards
 * is set, in which case it also uses tile 0. onManagedUpdate drives the card through the STATE_
 * values.
 */
public class Card extends AnimatedSprite {

	// STATES
	public final static int STATE_INIT = 0;
	public final static int STATE_MOVE_SHUFFLE = 1;
	public final static int STATE_DEALING = 2;
	public final static int STATE_MOVE_DEALT = 3;
	public final static int STATE_IN_HAND = 4;
	public final static int STATE_MOVE_PLAY = 5;
	public final static int STATE_IN_PLAY = 6;
	public final static int STATE_DISCARDED = 7;
	public final static int STATE_TURNCARD = 8;
	
	// Values (Higher Score Wins Trick)
	public final static int VALUES_LEFT_BAUER = 35;
	/**
	 * GetCardHandValue returns the two bauer constants as they are, and adds the trump or follow
	 * bonus to the value ID of every other card.
	 */
	public final static int VALUES_RIGHT_BAUER = 40;
	public final static int VALUES_TRUMP_BONUS = 20;
	public final static int VALUES_FOLLOW_BONUS = 10;	
	
	/**
	 * Init replaces this placeholder with an ID from CardValues.getNewCardID(). IsCurrentCard
	 * compares that ID against the shared current card.
	 */
	private int mCardID = 99999;
	private int mSuitID;
	private int mValueID;
	/**
	 * Offset from the card's top-left corner to the finger, recorded on ACTION_DOWN. Dragging
	 * subtracts it, so the card keeps its grip point instead of jumping under the finger.
	 */
	private Vector2 mLocalTouch = new Vector2();
	private int mCardState = STATE_INIT;
	/**
	 * Holds the modifier from the most recent MoveTo. The moving states poll its isFinished to
	 * reach their resting state.
	 */
	private ParallelEntityModifier mShapeMod;
	private Vector2 mMoveToLocation = new Vector2();
	/**
	 * A value of -1 means no player. The value is used as an index into GameState.GetPlayers(), so
	 * IsPlayable and the play-on-release path need a real owner.
	 */
	private int mOwner = -1;
	private int mHandPosition = -1;	
	private boolean mDisabled = false;
	/**
	 * Set by SelectCard. In the IN_HAND state it decides whether drag colouring (CheckPlayable)
	 * runs each frame.
	 */
	private boolean mTouched = false;
	/**
	 * Scale at the start of the next move. MoveTo animates from this value to the owner's scale,
	 * then stores that target here.
	 */
	float mScale = 1.0f;
	
	public Card(float pX, float pY, float pWidth, int pSuit, int pValue)
	{
		// Height comes from the texture's aspect for the given width.
		super(pX, pY, pWidth, UI.getTextures().getHeightFromWidthTiled(pSuit, pValue, pWidth), UI.getTextures().getCardTiledTextureRegion(pSuit, pValue));
		Init(pSuit,pValue);
	}
	
	public Card(float pX, float pY, int pSuit, int pValue)
	{
		super(pX, pY, UI.getCardWidth(), 
					UI.getTextures().getHeightFromWidthTiled(pSuit, pValue, UI.getCardWidth()), UI.getTextures().getCardTiledTextureRegion(pSuit, pValue));
		Init(pSuit,pValue);
	}
	
	/**
	 * Hide depends only on the show-AI option and the tile index, so it can run before the suit
	 * and value are stored.
	 */
	private void Init(int pSuit, int pValue){	
		Hide();
		mCardID = CardValues.getNewCardID();
		mSuitID = pSuit;
		mValueID = pValue;
	}
	
	public int GetSuitID()
	{ 
		return mSuitID ; 
	}
	
	public int GetValueID()
	{ 
		return mValueID ; 
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {		

		// States with no transition here stay put until setState or a Move method changes them.
		switch (mCardState) {
		case STATE_MOVE_SHUFFLE:	
			Hide();
			if(mShapeMod != null && mShapeMod.isFinished())
				mCardState = STATE_DEALING;
			break;		
		case STATE_DEALING:	
			Hide();
			break;	
		case STATE_MOVE_DEALT:	
			Hide();
			if(mShapeMod != null && mShapeMod.isFinished())
				mCardState = STATE_IN_HAND;
			break;	
		case STATE_IN_HAND:	
			//Human Card in Hand
			if(GameState.IsHuman(mOwner))  {
				Show();
				
				//If user is touching card and is currently moving card around, look to see if card is on correct location to move to play state. 
				if (mTouched && IsCurrentCard())
					CheckPlayable();
			} else {
				Hide();  //CPU HAND
			}
			break;	
		case STATE_MOVE_PLAY:	
			Show();
			if(mShapeMod != null && mShapeMod.isFinished())
				mCardState = STATE_IN_PLAY;
			break;	
		case STATE_IN_PLAY:	
			Show();
			break;			
		case STATE_TURNCARD:
			Show();
			break;
		case STATE_DISCARDED:
			Hide();
			break;
		default:
			Hide();
			break;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		boolean blnTouched = false;		
		// While the scoreboard is shown, every touch is ignored and false is returned.
		if (!UI.IsScoreBoardShown()){
			log("Card Touched");
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				
				//TOUCHED CURRENT CARD
				if(GameState.IsHuman(mOwner))  {
					CardValues.setCurrentCard(mCardID);
					mLocalTouch = new Vector2(pSceneTouchEvent.getX() - this.getX(), pSceneTouchEvent.getY() - this.getY());
					SelectCard(true);
				}
				blnTouched = true;				
				break;
			case TouchEvent.ACTION_MOVE:
				// Drag handling is delegated to onCardTouched.
				if(IsCurrentCard())
					blnTouched = onCardTouched(pSceneTouchEvent);					
				break;
			case TouchEvent.ACTION_UP:
				// The current card is cleared before the drop is judged. IsOnPlayedPosition
				// depends only on position, turn, state and playability, so the order does not
				// change the outcome.
				if(IsCurrentCard())	{
					CardValues.setCurrentCard(-1);
					mLocalTouch = new Vector2();
					SelectCard(false);									
					//Touched in the right spot, lets play card
					if(IsOnPlayedPosition()) {
						GameState.GetPlayers()[mOwner].HumanPlayCard(this);
					}
					else {
						MoveBackToHand();
					}
					blnTouched = true;						
				}
				break;
			}
		}
		return blnTouched;
	}
	
	/**
	 * Also reachable directly with a scene touch event. ACTION_MOVE returns true even when this
	 * card is not current.
	 */
	public boolean onCardTouched(final TouchEvent pSceneTouchEvent)
	{
		boolean blnReturn = false; 
		if (!UI.IsScoreBoardShown()){
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_MOVE:
				if(IsCurrentCard())	{
					// Colouring runs before setPosition, so it reflects the position from the
					// previous move event.
					CheckPlayable();
					setPosition(pSceneTouchEvent.getX() - mLocalTouch.x, pSceneTouchEvent.getY() - mLocalTouch.y);		
				}
				blnReturn = true;						
				break;
			case TouchEvent.ACTION_UP:
				if(IsCurrentCard())	{
					CardValues.setCurrentCard(-1);
					mLocalTouch = new Vector2();
					SelectCard(false);							//Set Color
					if(IsOnPlayedPosition()) {	//Touched in the right spot, lets play card
						GameState.GetPlayers()[mOwner].HumanPlayCard(this);
					}
					else {
						MoveBackToHand();
					}
					blnReturn = true;						
				}
				break;
			}
		}
		return blnReturn;
	}
	

	/**
	 * Disabled cards are drawn grey at a quarter alpha. Re-enabling restores white at full alpha.
	 */
	public void setDisabled(boolean blnDisabled)
	{
		mDisabled = blnDisabled;
		if(!blnDisabled)
		{
			setColor(1.0f,1.0f,1.0f);
			setAlpha(1.0f);
		} else { 
			setColor(0.5f,0.5f,0.5f);
			setAlpha(0.25f);
		}
	}
	
	public boolean getDisabled()
	{
		return mDisabled;
	}
	
	/**
	 * Returns true only in the green case, that is, when releasing now would play the card.
	 */
	private boolean CheckPlayable()
	{
		// Dragging feedback only applies while discarding or playing a trick. Green means it plays
		// on release, cyan means playable but not on the spot, red means not playable.
		if((GameState.getGameState() == GameState.DISCARDING || GameState.getGameState() == GameState.PLAYING_TRICKS)) //MAKE SURE GAME STATE IS CORRECT
		{
			if(IsOnPlayedPosition()) //Move card above threshold will set card as green
			{
				setColor(0.0f,1.0f,0.5f);
				return true;
			}
			else if(IsPlayable())
			{
				setColor(0.0f,0.75f,0.75f);
				return false; 
			} 
			else
			{
				setColor(0.75f,0.15f,0.05f);
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Counts as on the play spot when each axis lies within less than one card size of the trick
	 * location. For example, with width 60 and spot x 200, getX must be in (140, 260). It also
	 * requires the owner to be the current player, the state to be DISCARDING or PLAYING_TRICKS,
	 * and the owner to accept the card.
	 */
	public boolean IsOnPlayedPosition()
	{
		boolean blnReturn = false;
		Vector2 playLoc = CardLocations.GetTrickCardLocation(mOwner);
		if (GameState.getCurrentPlayer() == mOwner && 
			(GameState.getGameState() == GameState.DISCARDING || GameState.getGameState() == GameState.PLAYING_TRICKS)) //MAKE SURE GAME STATE IS CORRECT
		{
			if( getX()-playLoc.x < this.getWidth() &&
				getX()-playLoc.x > -this.getWidth() &&
				getY()-playLoc.y < this.getHeight() &&
				getY()-playLoc.y > -this.getHeight())
			{
				//Touching Play Area
				if(IsPlayable())
				{
					blnReturn = true;  //TOUCHING CORRECT SPOT AND CARD PLAYABLE
				}
			}
		}
		return blnReturn;
	}
	
	private boolean IsPlayable()
	{
		// Requires mOwner to be a valid player index.
		return GameState.GetPlayers()[mOwner].CanPlayCard(this);
	}
	
	
	public void setBody(Body pBody)
	{
	}
	
	public int getCardID()
	{
		return mCardID;
	}
	
	//True if suit of card is same as current leading suit
	public boolean IsSameSuitAsLead(){	
		// With no trick count, every card counts as following the lead.
		if(GameState.GetCurrentTrickCount() ==0)
			return true;
		else {
			
			// The left bauer belongs to trump, so it follows only a trump lead. When the lead
			// itself is the left, following means holding trump.
			if(IsLeft())
				return GameState.GetLeadCard().IsTrump();
			else if (GameState.GetLeadCard().IsLeft())
				return IsTrump();
			else if (GetSuitID() == GameState.GetLeadCard().GetSuitID())
				return true;
			else
				return false;
		}
	}
	
	public boolean IsSuit(int pSuitID)
	{
		// The left bauer matches only the trump suit, never its printed suit.
		if(IsLeft()) //Left Bauer belongs to the trump suit
		{
			if(pSuitID == Suits.getTrumpID())
				return true;
			else
				return false;
		}
		else if(pSuitID == GetSuitID())
		{
			return true;
		} 
		else return false;
	}
	
	private boolean IsJack()
	{
		return GetValueID() == CardValues.JACK;
	}
	
	public boolean IsTrump()
	{
		return (IsLeft() || GetSuitID() == Suits.getTrumpID());
	}
	
	public boolean IsRight(){
		return (((GetSuitID() == Suits.getTrumpID() && IsJack())));
	}
	
	public boolean IsLeft(){
		return ((GetSuitID() == Suits.getLeftSuitID() && IsJack()));
	}
	
	//TRICK TAKING VALUE
	public int GetCardHandValue()
	{	
		// The bauers are tested before IsTrump because both are trump too. The follow bonus
		// applies only to non-trump cards. For example, value ID 5 scores 25 as trump, 15
		// following the lead, and 5 otherwise.
		if(IsRight())
			return VALUES_RIGHT_BAUER;
		else if(IsLeft())
			return VALUES_LEFT_BAUER;
		else if (IsTrump())
			return GetValueID() + VALUES_TRUMP_BONUS;
		else if (IsSameSuitAsLead()) 
			return GetValueID() + VALUES_FOLLOW_BONUS;		
		else 
			return GetValueID();
	}
	
	//CARD VALUE FOR A POTENTIAL TRUMP SUIT
	public int GetPotentialCardValue(int pSuitID){
		// Values the card as if pSuitID were trump. A non-trump ace scores four times its value
		// ID, because GetCardBaseValue doubles it and this line doubles it again.
		if(IsPotentialRight(pSuitID))
			return VALUES_RIGHT_BAUER;
		else if(IsPotentialLeft(pSuitID))
			return VALUES_LEFT_BAUER;
		else if (IsPotentialTrump(pSuitID))
			return GetCardBaseValue() + VALUES_TRUMP_BONUS;
		else
			return GetCardBaseValue() * 2;
	}
	
	//This Value of Card without any bonus
	public int GetCardBaseValue(){
		// King and queen are scaled by 1.5 and truncated by the int cast. For example, a value ID
		// of 11 gives 16.5, which becomes 16.
		if(GetValueID() == CardValues.ACE)
			return GetValueID() * 2;
		else if(GetValueID() == CardValues.KING || GetValueID() == CardValues.QUEEN)
			return (int) (GetValueID()*1.5f);
		else 
			return GetValueID();
	}
	
	public int[] GetPotentialCardValues(){
		int intReturn[] = new int[4];
		// Index i is passed as a suit ID, so entry i is the card's value if suit i were trump.
		for (int i = 0; i < intReturn.length; i++) {
			intReturn[i] = this.GetPotentialCardValue(i);
		}
		return intReturn;
	}
	
	private boolean IsPotentialTrump(int pSuitID){
		// The card is potential trump if it is that suit's left bauer or if its own suit is the
		// candidate.
		return IsPotentialLeft(pSuitID) ||
			   mSuitID  == pSuitID;
	}
 		
	private boolean IsPotentialRight(int pSuitID){
		if(mSuitID == pSuitID)
			if(mValueID == CardValues.JACK)
				return true;
		
		return false;
	}
	
	private boolean IsPotentialLeft(int pSuitID) {
		// A jack of the suit paired with the candidate trump, as given by
		// Suits.getPotentialLeftSuitID.
		if(mSuitID == Suits.getPotentialLeftSuitID(pSuitID))
			if(mValueID == CardValues.JACK)
				return true;
		return false;
	}
	
	public boolean IsCurrentCard()
	{		
		// Only one card can match the shared ID at a time, which is how one dragged card is told
		// apart from the rest.
		if(CardValues.getCurrentCard() == mCardID)
		{	
			return true;
		} else
			return false;
	}
	
	public boolean IsMoving()
	{
		switch (mCardState) {
		// Stays true for a frame after the animation ends, until onManagedUpdate moves the state
		// on.
		case STATE_MOVE_SHUFFLE:case STATE_MOVE_DEALT:case STATE_MOVE_PLAY:
			return true;
		default:
			return false;
		}
	}
	
	public void setOwner(int pPlayerID)
	{
		mOwner = pPlayerID;
	}
	
	public void setState(int pCardState)
	{
		mCardState = pCardState;
	}
	
	public void Reset()
	{
		// Back in INIT, the default branch of onManagedUpdate keeps the card hidden.
		mCardState = STATE_INIT;
		mOwner = -1;
		mHandPosition = -1;
		setRotation(0f);
		Hide();
	}

	
	private void Hide()
	{
		// With the show-AI option on, hidden cards use the face tile too, so CPU hands and the
		// deck stay face up.
		if(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_SHOW_AI))
		{
			if(getCurrentTileIndex() != 0)
			{
				setCurrentTileIndex(0);
			}
		} else {
			if(getCurrentTileIndex() != 1)
			{
				setCurrentTileIndex(1);
			}
		}		
	}
	
	private void Show()
	{
		if(getCurrentTileIndex() != 0)
		{
			setCurrentTileIndex(0);
		}		
	}
	
	public void BringToFront()
	{
		// The scene graph is changed on the update thread, not during a touch or draw pass.
		// Re-attaching puts the card last in the cards layer, and the touch area is re-registered
		// alongside it.
		UI.GetGame().runOnUpdateThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				Scenes.getEuchreGameScene().unregisterTouchArea(Card.this);
				Scenes.getEuchreGameScene().getChild(CardValues.LAYER_CARDS).detachChild(Card.this);
				Scenes.getEuchreGameScene().registerTouchArea(Card.this);
				Scenes.getEuchreGameScene().getChild(CardValues.LAYER_CARDS).attachChild(Card.this);
			}
		});
	}
	
	public void SelectCard(boolean blnSelected)
	{
		if(blnSelected)
		{
			setColor(0f, 0.75f, 0.75f);
		} else {
			setColor(1.0f,1.0f,1.0f);
			
			// On release, callers set the current card to -1 first, so this reset only fires for
			// other deselect paths.
			if(IsCurrentCard())
				CardValues.ResetCurrentCard();
		}
		mTouched = blnSelected;
	} 
	
	public void MoveToShuffle(Vector2 pMoveToLocation)
	{
		mCardState = STATE_MOVE_SHUFFLE;
		// The one-argument MoveTo also brings the card to the front.
		MoveTo(pMoveToLocation);
		
		//Now hide the card
		Hide();
	}
	
	private void MoveBackToHand(){
		// Returns to the stored owner and slot without changing draw order.
		MoveToHand(mOwner, mHandPosition, false);
	}
	
	public void MoveToHand(int pPlayerID, int pPosition, boolean pMoveToFront)
	{
		//rotated for the side players (1 and 3)
		boolean blnRotated = (pPlayerID == GameState.PLAYER_EAST ||pPlayerID == GameState.PLAYER_WEST);
		
		mHandPosition = pPosition;
		mCardState = STATE_MOVE_DEALT;
		mOwner = pPlayerID;
		mMoveToLocation = CardLocations.GetPlayerCardLocation(pPlayerID);
		
		if(GameState.IsHuman(mOwner))
		{
			// Human slots are 1.5 widths apart, shifted left 3 widths. With width 60, position 0
			// sits at base -180 and position 4 at base +180, centred on the base location.
			mMoveToLocation.x += 1.5f * pPosition * this.getWidth();
			mMoveToLocation.x -= 3 * this.getWidth();
		} else {
			if(blnRotated){
				// CPU cards overlap by half a width, stacking down the screen for east and west
				// and across it for the others.
				mMoveToLocation.y += (this.getWidth()*pPosition)/2;
			} else {
				mMoveToLocation.x += (this.getWidth()*pPosition)/2;
			}
		}
		log("MoveToHand: " + pPlayerID + ":" + pPosition + " - " + mMoveToLocation.x + "," +mMoveToLocation.y);
		
		// A human card shows its face from the start of the deal animation.
		if(GameState.IsHuman(pPlayerID))
			Show();
		
		MoveTo(mMoveToLocation, pMoveToFront,blnRotated);
	}
	
	public void  MoveToPlay()
	{
		mCardState = STATE_MOVE_PLAY;
		setColor(0.9f,0.9f,0.9f);
		mMoveToLocation = CardLocations.GetTrickCardLocation(mOwner);
		// A human card is already dragged onto the spot, so it snaps there without a new modifier.
		// Its state then advances when the last registered modifier reports finished.
		if(GameState.IsHuman(mOwner))
		{
			setPosition(mMoveToLocation.x, mMoveToLocation.y);
		} else {
			MoveTo(CardLocations.GetTrickCardLocation(mOwner));
		}
		
		Show();
	}
	
	public void MoveToDiscard(){
		mCardState = STATE_DISCARDED;
		SelectCard(false);
		//Card goes off the side of the screen
		MoveTo(new Vector2(-UI.getCardWidth()*2, 0), false, false);
	}
	
	/**
	 * The rotation target is absolute from 0. It is 180 for near moves and 360 for far ones (over
	 * 150), and for side players 90 and 450 respectively.
	 */
	public void MoveTo(Vector2 pMoveToLocation, boolean pMoveToFront, boolean pRotated)
	{
		if(pMoveToFront)
			BringToFront();
		
		mMoveToLocation = pMoveToLocation;
		float duration = getMoveDuration();
		float rotation = 180.0f;
		
		// Distance is measured from the current position to the new target, before any movement.
		if(this.GetDistanceToMoveTo() > 150)
			rotation += 180;
				
		if(pRotated){
			if(this.GetDistanceToMoveTo() > 150)
				rotation += 90;
			else
				rotation -= 90; 
		}
		mShapeMod = new ParallelEntityModifier(
				new MoveModifier(duration, this.getX(), mMoveToLocation.x, this.getY(), mMoveToLocation.y, EaseStrongOut.getInstance()),
				new RotationModifier(duration, 0.0f, rotation, EaseStrongOut.getInstance()),
				new ScaleModifier(duration, mScale, getScale())
				);
		
        mScale = this.getScale();
		
		log("MoveTo: " + pMoveToLocation.x + "," +pMoveToLocation.y);
		// Clearing first makes the new move replace an animation still running.
		this.clearEntityModifiers();
		this.registerEntityModifier(mShapeMod);
	}
	
	private float getScale(){
		return GameState.IsHuman(mOwner) ? 1.5f : 1.0f;
	}
	
	/**
	 * Speed options 0 to 4 map to 3.0 down to 0.75 seconds. Any other value keeps 0.75.
	 */
	private float getMoveDuration()
	{
		float duration = .75f;
		switch (GameOptions.GetIntOption(GameOptions.PREF_INT_GAME_SPEED))
		{
		case 0:
			duration = 3.0f;
			break;
		case 1:
			duration = 2.25f;
			break;
		case 2:
			duration = 1.75f;
			break;
		case 3:
			duration = 1.25f;
			break;
		case 4:
			duration = 0.75f;
			break;
		}
		return duration;
	}
	
	public void MoveTo(Vector2 pMoveToLocation)
	{
		MoveTo(pMoveToLocation, true, false);
	}
	
	public double GetDistanceToMoveTo()
	{
		return GetDistanceToPoint(mMoveToLocation);
	}
	
	public double GetDistanceToPoint(Vector2 pPoint)
	{
		return HelperMethods.getDistanceFromPointToPoint(new Vector2(this.getX(),this.getY()), pPoint);
	}
	
	private void log(String s)
	{
		// The log tag carries the state and the card name, so each line identifies the card.
		Log.d("Card:" + mCardState + "-"+ToString(), s);
	}
	
	public String ToString()
	{
		return CardValues.ToString(mValueID) + " of " +  Suits.ToString(mSuitID);
	}
	
	public String getSuitString()
	{
		return Suits.ToString(mSuitID) ;
	}
	
	public String ToShortString()
	{
		String val = CardValues.ToString(mValueID);
		String suit = Suits.ToString(mSuitID);
		// Joins the first letter of the value name and of the suit name, both upper-cased.
		return val.substring(0, 1).toUpperCase() + suit.substring(0, 1).toUpperCase();
	}

}
