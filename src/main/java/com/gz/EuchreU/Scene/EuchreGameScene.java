package com.gz.EuchreU.Scene;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.gz.EuchreU.Contants.CardLocations;
import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.GameState;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Controls.CallSuitMenu;
import com.gz.EuchreU.Controls.InGameSplash;
import com.gz.EuchreU.Controls.OrderUpMenu;
import com.gz.EuchreU.Controls.ScoreBoardMenu;
import com.gz.EuchreU.Helpers.Textures;
import com.gz.EuchreU.Sprite.Card;
import com.gz.EuchreU.Sprite.ScoreCards;
import com.gz.Game.Extension.GameScene;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Scene that runs the main game loop (game logic)
 */
public class EuchreGameScene extends GameScene
{

	//--------------------------------------------------------------------
	// vars
	//--------------------------------------------------------------------
	private boolean mLoaded = false;
	/**
	 * Seconds left before the next dealing step. It is reloaded from GameState.getDealIdleTime()
	 * once it reaches zero or below.
	 */
	private float mIdleTimeLeft = 0;
	
	/**
	 * Seconds since the last log() call. log() resets it, so the state dump below fires only after
	 * 20 quiet seconds.
	 */
	private float mIdleLogTime = 0;
	private static final float IDLE_LOG_TIME = 20;
	
	/**
	 * Layer indices passed to getChild. The scene must be built with at least 3 layers, as
	 * LoadingScene does.
	 */
	public static final int LAYER_TABLE = 0;
	public static final int LAYER_CARDS = 1;
	public static final int LAYER_HUD = 2;
	
	private OrderUpMenu mOrderMenu;
	private CallSuitMenu mCallMenu;
	private ScoreBoardMenu mScoreBoard;
	private AnimatedSprite mSuits;
	private Sprite mDealerChip;
	private Sprite mCalledChip;
	private Sprite mCurrentPlayer;
	private AnimatedSprite mCurrentPlayerTile;
	/**
	 * Countdown for showing a trick winner, set to twice the pause length option. For example, a
	 * pause length of 3 gives 6 seconds.
	 */
	private float mWinnerIdleTime = GameOptions.GetIntOption(GameOptions.PREF_INT_PAUSE_LENGTH) * 2;
	
	private InGameSplash mSplash;
	private ScoreCards mScoreCards;
	
	/**
	 * Cleared only by onGameOver. After that the update handler skips all game logic, so game over
	 * runs once.
	 */
	private boolean mGameRunning = true;
	
	
	//--------------------------------------------------------------------
	// ctor/init
	//--------------------------------------------------------------------

	public EuchreGameScene(int pLayerCount, Engine baseEngine)
	{
		super(pLayerCount, baseEngine);
		//Init All Variables
		GameState.ResetAll();
		//Add handler to update
		registerUpdateHandler(getUpdateHandler());
		//Register for touch events
		setOnSceneTouchListener(getTouchListener());
		// The topmost touch area gets the event first.
		setOnAreaTouchTraversalFrontToBack();
		
		//Add background
		setBackground(new ColorBackground(0, 0.3f, 0.04f));
		
	}
	
	@Override
	protected void onLoadComplete() {
		log("Load complete");
	}

	@Override
	protected void onLoadResources() {
		log("Load Resources");
	}

	@Override
	protected void onLoadScene() {
		log("Load scene");
		InitGame();
	}

	@Override
	protected void unloadScene() {
	}
	
	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		// An exception thrown while drawing is logged and dropped, so the draw call still returns.
		// String.valueOf turns a null message into the text "null".
		try{
			super.onManagedDraw(pGL, pCamera);
		} catch(Exception e)
		{
			Log.e("EuchreGameScene", String.valueOf(e.getMessage()));
		}
	}
	
	private void InitGame()
	{
		// Runs once: onLoadScene or else the first update makes the cards and HUDs.
		if(mSplash != null)
		{
			return;
		}
		InitCards();
		InitHuds();
	}

	private void InitCards()
	{
		// 4 × 6 = 24 cards. Dealing relies on this count: 20 go to players, 1 is the turn card and
		// 3 go to the kitty.
		for(int i = 0; i < 4; ++i)
		{
			for(int j = 0; j < 6; ++j)
			{
				//Scale to a pixel size for now
				Card temp = new Card(20,
									 20,
									 i,
									 j);
				GameState.AddCard(temp);
				//Attach the card to the current scene
				getChild(LAYER_CARDS).attachChild(temp);
			}
		}
	}
	
	private void InitHuds()
	{
		mOrderMenu = new OrderUpMenu(UI.getWidth()/6,
				UI.getHeight()/4, 
				UI.getWidth()*5/6,
				this);
		mCallMenu = new CallSuitMenu(UI.getWidth()/4,
				UI.getHeight()/5, 
				UI.getWidth()*2/4,
				this);
		mScoreBoard = new ScoreBoardMenu(UI.getWidth()/5,
				UI.getHeight()/4, 
				UI.getWidth()/2,
				this);
		
		mSuits = new AnimatedSprite(10, 10, 
				UI.getCardWidth(), 
				UI.getCardWidth(), 
				UI.getTextures().getTiledSuits());
		mSuits.setCurrentTileIndex(Suits.NO_TRUMP);
		mDealerChip = new Sprite(UI.getWidth(), 
				0, 
				UI.getCardWidth()/2, 
				UI.getCardWidth()/2, 
				UI.getTextures().getTexture(Textures.DEALER_TEXTURE));
		mCalledChip = new Sprite(UI.getWidth(),
				0, 
				UI.getCardWidth()/2, 
				UI.getCardWidth()/2, 
				UI.getTextures().getTexture(Textures.ORDERED_BUTTON));
		mCurrentPlayer = new Sprite(UI.getWidth(), 0, UI.getCardWidth(), UI.getCardWidth(), UI.getTextures().getTexture(Textures.GREEN_GLASS_TEXTURE));
		mCurrentPlayerTile = new AnimatedSprite(UI.getWidth(), 0, UI.getCardWidth(), UI.getCardWidth(), UI.getTextures().getTiledCurrentPlayerGlass());
		mSplash = new InGameSplash();
		mSplash.Show();
		
		getChild(LAYER_HUD).attachChild(mOrderMenu);
		getChild(LAYER_HUD).attachChild(mCallMenu);
		getChild(LAYER_HUD).attachChild(mScoreBoard);
		getChild(LAYER_HUD).attachChild(mSuits);
		getChild(LAYER_TABLE).attachChild(mDealerChip);
		getChild(LAYER_TABLE).attachChild(mCalledChip);
		getChild(LAYER_TABLE).attachChild(mCurrentPlayerTile);
		getChild(LAYER_HUD).attachChild(mSplash);
		
		mScoreCards = new ScoreCards(UI.getWidth()*5/6, 
				UI.getHeight()*4/5, 
				UI.getCardWidth()*3/4, 
				UI.getCardHeight()*3/4);
		getChild(LAYER_HUD).attachChild(mScoreCards);
		
	}
	
	//--------------------------------------------------------------------
	// Handlers
	//--------------------------------------------------------------------
	
	/**
	 * Get the update handler that will be used for all updates
	 * 
	 * @return
	 */
	private IUpdateHandler getUpdateHandler()
	{
		return new IUpdateHandler() {
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The first update finishes setup after the scene has loaded. Players are created
				// and the deck shuffled before the splash is hidden.
				if(!mLoaded)
				{
					//Finish init with player setup and shuffling
					mLoaded = true;
					//Populate local vars
					InitGame();
					GameState.InitPlayers();
					GameState.Shuffle();
					mSplash.Hide();
				}
				else if (mGameRunning)
				{
					
					//Check to see if we have been idle for a while
					if(mIdleLogTime >= IDLE_LOG_TIME)
					{
						//Log the idle stuff
						mIdleLogTime = 0;
						GameState.LogState("Idle State Update");
					}
					else
					{
						mIdleLogTime += pSecondsElapsed;
					}
					
					//Update the hud
					UpdateHuds();

					//Show the player whose turn it is
					if(GameState.getGameState() == GameState.DISCARDING)
					{
						mCurrentPlayerTile.setCurrentTileIndex(1);
					}
					else
					{
						mCurrentPlayerTile.setCurrentTileIndex(0);
					}
					
					// The bidding, discarding and trick states hand control to the current
					// player's Update. SHOW_WINNER times the winner display, GAME_OVER ends the
					// game, and any other value does nothing this frame.
					switch(GameState.getGameState())
					{
					case GameState.SHUFFLING:	
						UpdateShuffle();	//Shuffling the cards
						break;
					case GameState.DEALING:
						UpdateDealing(pSecondsElapsed);	//Dealing cards to the players
						break;
					case GameState.PLAYING_TRICKS:
					case GameState.TURN_CARD_UP:
					case GameState.TURN_CARD_DOWN:
						GameState.GetPlayers()[GameState.getCurrentPlayer()].Update(pSecondsElapsed);
						break;
					case GameState.TRUMP_CALLED:
						UpdateTrumpCalled(pSecondsElapsed);
						break;
					case GameState.DISCARDING:
						GameState.GetPlayers()[GameState.getCurrentPlayer()].Update(pSecondsElapsed);
						break;
					case GameState.SHOW_WINNER:
						UpdateShowWinner(pSecondsElapsed);
						break;
					case GameState.GAME_OVER:
						onGameOver();
						break;
					default:
						break;
					}
					
					// Score cards refresh every frame while the game runs.
					mScoreCards.Update();
				}
			}
			
			@Override
			public void reset() {
				
			}

			/**
			 * Update the hud elements
			 */
			private void UpdateHuds()
			{
				// Each menu is visible only in its own state: the order menu in TURN_CARD_UP and
				// the call menu in TURN_CARD_DOWN.
				if(GameState.getGameState() != GameState.TURN_CARD_UP)
				{
					mOrderMenu.Hide();
				}
				else
				{
					mOrderMenu.Show();
				}
				
				if(GameState.getGameState() != GameState.TURN_CARD_DOWN)
				{
					mCallMenu.Hide();
				}
				else
				{
					mCallMenu.Show();
				}
				
				//Update the trump suit
				if(mSuits.getCurrentTileIndex() != Suits.getTrumpID())
				{
					// The tile changes only when trump differs, so this log line fires once per
					// change.
					log("Current suit: "+ Suits.getTrumpID());
					mSuits.setCurrentTileIndex(Suits.getTrumpID());
				}
				
				// The turn indicator shows only for a human player discarding or playing a trick.
				if(GameState.IsHuman(GameState.getCurrentPlayer()))
				{
					if(GameState.getGameState() == GameState.DISCARDING ||
							GameState.getGameState() == GameState.PLAYING_TRICKS)
					{
						mCurrentPlayer.setVisible(true);
						mCurrentPlayerTile.setVisible(true);
					}
					else
					{
						mCurrentPlayer.setVisible(false);
						mCurrentPlayerTile.setVisible(false);
					}
				}
				else
				{
					mCurrentPlayer.setVisible(false);
					mCurrentPlayerTile.setVisible(false);
				}
				
				//Update locations of the hud elements
				mDealerChip.setPosition(CardLocations.GetDealerChipLocation().x, 
						CardLocations.GetDealerChipLocation().y);
				mCalledChip.setPosition(CardLocations.GetCalledChipLocation().x,
						CardLocations.GetCalledChipLocation().y);
				
				mCurrentPlayer.setPosition(CardLocations.GetTrickCardLocation(GameState.getCurrentPlayer()).x, 
						CardLocations.GetTrickCardLocation(GameState.getCurrentPlayer()).y);
				mCurrentPlayerTile.setPosition(CardLocations.GetTrickCardLocation(GameState.getCurrentPlayer()).x, 
						CardLocations.GetTrickCardLocation(GameState.getCurrentPlayer()).y);
				
				mOrderMenu.Update();
				mCallMenu.Update();
				mScoreBoard.Update();
			}
			
			/**
			 * Update for all shuffle states
			 */
			private void UpdateShuffle()
			{
				//Make sure all cards are no longer moving
				boolean waiting = false;
				// Dealing must not start while any card is still animating. State moves from
				// SHUFFLING to DEALING only once no card reports moving.
				for(Card temp : GameState.GetCards())
				{
					if(temp.IsMoving())
					{
						waiting = true;
					}
				}
				//If all cards are done moving set to dealing
				if(!waiting)
				{
					GameState.setState(GameState.DEALING);
				}
			}
			
			/**
			 * Updates for all things dealing
			 */
			private void UpdateDealing(float pSecondsElapsed)
			{
				// Dealing is paced: one card per expiry of the countdown.
				if(mIdleTimeLeft <= 0)
				{
					mIdleTimeLeft = GameState.getDealIdleTime();
					// Shuffled positions 0 to 19 go to the players, 5 cards each.
					if(GameState.GetDealingIndex() < 20)
					{
						int player = GameState.getCurrentPlayer();
						Card card = GameState.GetCards().get(GameState.GetShuffledIndecies()[GameState.GetDealingIndex()]);
						GameState.GetPlayers()[player].AddCard(
								card, 
								true);
						GameState.AddToDealingIndex();
						// Batch ends after counts 3, 5, 8, 10, 12, 15, 17 and 20. This gives
						// batches of 3,2,3,2 then 2,3,2,3 across the four players. After each
						// batch the turn passes and the pause grows by 1.5×, so 0.4 s becomes 0.6
						// s.
						switch(GameState.GetDealingIndex())
						{
						case 3:
						case 5:
						case 8:
						case 10:
						case 12:
						case 15:
						case 17:
						case 20:
							GameState.DealNextPlayer();
							//Extra pause after each batch dealt to a player
							mIdleTimeLeft = mIdleTimeLeft * 1.5f;
							break;
						default:
							break;
						}
					}
					else if(GameState.GetDealingIndex() == 20)
					{
						//Put the turn card in the middle of the table
						GameState.GetCards().get(GameState.GetShuffledIndecies()[GameState.GetDealingIndex()]).setState(Card.STATE_TURNCARD);
						// Shuffled position 20 becomes the turn card, shown near the middle of the
						// table.
						GameState.SetTurnCard(GameState.GetCards().get(GameState.GetShuffledIndecies()[GameState.GetDealingIndex()]));
						GameState.GetCards().get(GameState.GetShuffledIndecies()[GameState.GetDealingIndex()]).MoveTo(
								new Vector2(UI.getWidth()/2 - UI.getCardWidth()/2, UI.getHeight()/3));
						GameState.AddToDealingIndex();
					}
					//Add the rest of the cards to the kitty
					else if(GameState.GetDealingIndex() < GameState.GetCards().size() )
					{
						GameState.GetCards().get(GameState.GetShuffledIndecies()[GameState.GetDealingIndex()]).setState(Card.STATE_DISCARDED);
						GameState.GetCards().get(GameState.GetShuffledIndecies()[GameState.GetDealingIndex()]).MoveToDiscard();
						// The kitty slot counts down as dealing proceeds. With 24 cards, dealing
						// index 21 gives slot 2, 22 gives 1 and 23 gives 0.
						int index = GameState.GetCards().size() - GameState.GetDealingIndex() - 1;
						log("Kitty index: " + index);
						GameState.setKitty(GameState.GetCards().get(
								GameState.GetShuffledIndecies()[GameState.GetDealingIndex()]),
								index);
						GameState.AddToDealingIndex();
					}
					else 
					{
						//Finished dealing
						GameState.ResetDealingIndex();
						// Only after every card is placed is the index reset and the state moved
						// to TURN_CARD_UP.
						GameState.setState(GameState.TURN_CARD_UP);
					}
				}
				else
				{
					// This can go below zero. The next frame then reloads the pause.
					mIdleTimeLeft = mIdleTimeLeft - pSecondsElapsed;
				}
			}
			
			/**
			 * Starts playing tricks once trump has been called
			 */
			private void UpdateTrumpCalled(float pSecondsElapsed)
			{
				
				// The HUD is refreshed before trick play starts, so it matches the called trump.
				UpdateHuds();
				
				//Start playing tricks
				GameState.StartPlayingTricks();
				
			}
			
			/**
			 * Count down the time the trick winner is shown
			 */
			private void UpdateShowWinner(float pSecondsElapsed)
			{
				
				
				// On expiry the countdown restarts at its full value. It never changes the game
				// state itself.
				if(mWinnerIdleTime <= 0)
				{
					mWinnerIdleTime = GameOptions.GetIntOption(GameOptions.PREF_INT_PAUSE_LENGTH) * 2;
				}
				else
				{
					mWinnerIdleTime -= pSecondsElapsed;
				}
			}
		};
	}
	
	/**
	 * Get the touch handler to be used by scene
	 * 
	 * @return
	 */
	private IOnSceneTouchListener getTouchListener()
	{
		return new IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				//Check to see if the ScoreBoard is shown
				if(UI.IsScoreBoardShown())
				{
					// While the scoreboard is shown, cards get no touches, even if the scoreboard
					// itself is not touched.
					if(UI.IsScoreBoardTouched())
					{
						log("ScoreBoard is touched");
						mScoreBoard.OnTouch(pSceneTouchEvent);
					}
					
					
					
				}
				//Did one of the cards get touched
				else if(CardValues.IsCardTouched())
				{
					log("Card is touched");
					Iterator<Card> it = GameState.GetCards().iterator();
					while(it.hasNext())
					{
						Card temp = it.next();
						//Check to make sure it is the current card touched
						if(CardValues.getCurrentCard() == temp.getCardID())
						{
							temp.onCardTouched(pSceneTouchEvent);
							break;
						}
					}
				}
				else
				{
					log("Unhandled touch event");
					// A touch on nothing reshuffles, but only in SHOW_WINNER or INITIALIZING.
					if(GameState.getGameState() == GameState.SHOW_WINNER || 
							GameState.getGameState() == GameState.INITIALIZING)
					{
						GameState.Shuffle();
					}
				}
				// The event is always reported as consumed.
				return true;
			}
		};
	}
	
	private void onGameOver()
	{
		final Text gameOverText = new Text( 0, 0, UI.getTextures().getFont(), "Game\nOver", HorizontalAlign.CENTER);
		gameOverText.setPosition((UI.getWidth() - gameOverText.getWidth()) * 0.5f, (UI.getHeight()  - gameOverText.getHeight()) * 0.5f);
		gameOverText.registerEntityModifier(new ScaleModifier(3, 0.1f, 2));
		gameOverText.registerEntityModifier(new RotationModifier(3, 0, 720));
		// The text goes on the HUD layer of whatever scene the engine is currently showing.
		_engine.getScene().getChild(LAYER_HUD).attachChild(gameOverText);
		
		// This stops the update handler, so onGameOver is not called again on later frames.
		mGameRunning = false;
		
		// A red score of 10 or more counts as a win. Anything else is a loss.
		if(CardValues.getRedScore() >= 10)
		{
			//They won
			UI.setToast("You win!");
		}
		else
		{
			//They Lost
			UI.setToast("You Lose...");
		}
	}
	
	//--------------------------------------------------------------------
	// Logging
	//--------------------------------------------------------------------
	private void log(String msg)
	{
		// Every log call restarts the idle timer, which delays the next idle state dump.
		Log.d("Euchre Game Scene", msg);
		
		//Renew the idle timer
		mIdleLogTime = 0;
	}
}
