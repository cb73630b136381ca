/*
 * Builds every bitmap and the font the game draws, placing asset images on fixed pixel spots in
 * several texture atlases and keeping a region for each. The constructor does all the loading in
 * one pass. Before each step it posts a status message through UI.setLoadState. It then hands
 * every atlas to the engine's texture manager and the font to its font manager. Later, callers ask
 * for images by integer ID or by card suit and value, and get back a copy from clone() rather than
 * the stored region. The height helpers reuse those lookups to keep an image's aspect ratio at a
 * chosen width.
 */
package com.gz.EuchreU.Helpers;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Contants.UI;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * One instance holds all regions. It is usable only after its constructor has finished, because
 * every field is assigned there.
 */
public class Textures {

	/**
	 * The title atlas is the only atlas kept as a field. The card and UI atlases live only as
	 * locals in the constructor, and are reachable afterwards only through the regions placed on
	 * them.
	 */
	private Texture mTitleTexture;
	
	private TextureRegion mTitleDeck, mTitleEuchre, mTitleEuchreClear;
	
	private TiledTextureRegion mTiledMissing;
	
	// Clubs
	private TiledTextureRegion mTiledClubAce, mTiledClubKing, mTiledClubQueen, mTiledClubJack, mTiledClubTen, mTiledClubNine, mTiledClubFive;
	// Diamonds
	private TiledTextureRegion mTiledDiamondAce, mTiledDiamondKing, mTiledDiamondQueen, mTiledDiamondJack, mTiledDiamondTen, mTiledDiamondNine, mTiledDiamondFive;
	// Hearts
	private TiledTextureRegion mTiledHeartAce, mTiledHeartKing, mTiledHeartQueen, mTiledHeartJack, mTiledHeartTen, mTiledHeartNine, mTiledHeartFive;
	// Spades
	private TiledTextureRegion mTiledSpadeAce, mTiledSpadeKing, mTiledSpadeQueen, mTiledSpadeJack, mTiledSpadeTen, mTiledSpadeNine, mTiledSpadeFive;
		
	/**
	 * The font is created in the constructor on its own 256x256 texture. getFont hands out this
	 * single instance and does not clone it.
	 */
	private Font mFont;
	private TextureRegion mNewGame, mExit, mTableBlack, mButton, mTextureClub, mTextureDiamond, mTextureHeart, mTextureSpade, mGreenGlass, mDealer, mContinueGame, mSettings;
	/**
	 * These are tiled regions: each image is cut into a grid of equal tiles, whose column and row
	 * counts are given where it is created.
	 */
	private TiledTextureRegion mSuitsTiled, mAlone, mSlideAngleButton, mCurrentPlayerGlass;
	private TextureRegion mOrdered;
	private TextureRegion mPass, mPickUp;
	/**
	 * These are the IDs callers pass to getTexture and getTiledTextureRegion, and each value is
	 * distinct. getTexture handles 0 to 16 and 18, and getTiledTextureRegion handles 19 to 22.
	 * Neither switch handles 17; its image comes from getTiledSlideButton instead.
	 */
	public static final int TITLE_DECK_TEXTURE = 0;
	public static final int TITLE_EUCHRE_TEXTURE = 1;
	public static final int TITLE_EUCHRE_CLEAR_TEXTURE = 2;
	
	public static final int NEW_GAME_TEXTURE = 3;
	public static final int SETTINGS_TEXTURE = 4;
	public static final int EXIT_TEXTURE = 5;
	public static final int BUTTON_TEXTURE = 6;
	public static final int TABLE_BLACK_TEXTURE = 7;
	
	public static final int DIAMOND_TEXTURE = 8;
	public static final int CLUB_TEXTURE = 9;
	public static final int HEART_TEXTURE = 10;
	public static final int SPADE_TEXTURE = 11;
	
	public static final int PICK_UP_TEXTURE = 12;
	public static final int PASS_TEXTURE = 13;
	public static final int DEALER_TEXTURE = 14;
	public static final int GREEN_GLASS_TEXTURE = 15;
	public static final int CONTINUE_GAME_TEXTURE = 16;
	public static final int SLIDE_ANGLE_BUTTON_TEXTURE = 17;
	public static final int ORDERED_BUTTON = 18;
	public static final int FIVE_HEARTS = 19;
	public static final int FIVE_SPADES = 20;
	public static final int FIVE_CLUBS = 21;
	public static final int FIVE_DIAMONDS = 22;
	
	/**
	 * The engine is used only at the end, to register the filled atlases and the font. Until that
	 * point, all work happens on plain Texture objects that the engine does not yet know about.
	 */
	public Textures(Engine pEngine)
	{
		log("Init textures");
		setLoadState("Initializing Textures");
		// Each image atlas is 1024x1024 pixels. Every region created below must fit inside its
		// atlas at the position it is given.
		mTitleTexture = new Texture (1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		setLoadState("Init Club Texture");
		Texture clubTexture = new Texture (1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		setLoadState("Init Diamond Texture");
		Texture diamondTexture = new Texture (1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		setLoadState("Init Heart Texture");
		Texture heartTexture = new Texture (1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		setLoadState("Init Spade Texture");
		Texture spadeTexture = new Texture (1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		setLoadState("Init Font Texture");
		Texture fontTexture = new Texture (256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		setLoadState("Init UI Texture");
		Texture uiTexture = new Texture (1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// This second UI atlas uses TextureOptions.DEFAULT, while every other atlas here uses
		// BILINEAR_PREMULTIPLYALPHA. The images placed on it are therefore sampled with different
		// options.
		Texture uiTexture2 = new Texture (1024, 1024, TextureOptions.DEFAULT);
		setLoadState("Loading Textures");
		// The two trailing numbers are the x and y pixel position of the image's top-left corner
		// within uiTexture. Regions on the same atlas must not overlap, so moving or resizing one
		// image may mean moving its neighbours too.
		mNewGame = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/new_game.png", 0, 0 );
		setLoadState("Loading Textures.");
		mSettings = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/settings.png", 175, 0);
		setLoadState("Loading Textures..");
		mExit = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/exit.png", 250, 0);
		setLoadState("Loading Textures...");		
		mButton = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/black_gloss.png", 450, 0);
		setLoadState("Loading Textures....");
		mTableBlack = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "tables/green_empty.png", 0, 150);
		setLoadState("loading diamond icon");
		mTextureDiamond = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/suit_diamond.png", 265, 150);
		setLoadState("loading club icon");
		mTextureClub = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/suit_club.png", 455, 150);
		setLoadState("loading heart icon");
		mTextureHeart = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/suit_heart.png", 700, 150);
		setLoadState("loading spade icon");
		mTextureSpade = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/suit_spade.png", 0, 430);
		setLoadState("loading suits");
		// Five columns and one row: the image is split into five equal tiles side by side.
		mSuitsTiled = TextureRegionFactory.createTiledFromAsset(uiTexture, UI.GetGame(), "buttons/suits_tiled.png", 230, 430, 5, 1);

		
		setLoadState("loading pass button");
		mPass = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/pass.png", 0, 710);
		setLoadState("loading pick up button");
		mPickUp = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/pickup.png", 123, 710 );		
		setLoadState("loading dealter chip");
		mDealer = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "dealer.png", 123, 810 );		
		setLoadState("loading glass");
		mGreenGlass = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "glass_green.png", 246, 710);
		setLoadState("loading continue button");
		mContinueGame = TextureRegionFactory.createFromAsset(uiTexture, UI.GetGame(), "buttons/continue.png", 430,710 );
		setLoadState("loading slide button");
		// Two columns and one row give two tiles side by side. Frames are chosen by tile index on
		// the clone that getTiledSlideButton returns.
		mSlideAngleButton = TextureRegionFactory.createTiledFromAsset(uiTexture2, UI.GetGame(), "buttons/slide_angle_tiled.png", 0, 0, 2, 1);
		setLoadState("loading ordered chip");
		mOrdered = TextureRegionFactory.createFromAsset(uiTexture2, UI.GetGame(), "ordered.png", 513, 0);
		setLoadState("loading alone button");
		// One column and two rows give two tiles stacked vertically, unlike the other tiled images
		// here, which are split into side-by-side columns.
		mAlone = TextureRegionFactory.createTiledFromAsset(uiTexture2, UI.GetGame(), "buttons/loner.png", 556, 0, 1, 2);		
		setLoadState("loading player glass");
		mCurrentPlayerGlass = TextureRegionFactory.createTiledFromAsset(uiTexture2, UI.GetGame(), "glass_green_tiled.png", 0, 300, 2, 1);		
		setLoadState("Add TitleDeck");
		mTitleDeck = TextureRegionFactory.createFromAsset(mTitleTexture, UI.GetGame(), "title_deck.png",0 , 0);
		setLoadState("Add TitleEuchre");
		mTitleEuchre = TextureRegionFactory.createFromAsset(mTitleTexture, UI.GetGame(), "title_euchreu.png", 190, 0);
		setLoadState("Add TitleEuchreClear");
		mTitleEuchreClear = TextureRegionFactory.createFromAsset(mTitleTexture, UI.GetGame(), "title_euchreu_clear.png", 400, 0);
		
		setLoadState("Loading Ace of Clubs");
		// Each card image is split into two tiles side by side. Cards of one suit share that
		// suit's atlas, laid out in a grid of rows at y = 0, 256, 512 and 768.
		mTiledClubAce = TextureRegionFactory.createTiledFromAsset(clubTexture, UI.GetGame(), "cards/ca.png", 0, 0, 2, 1);

		setLoadState("Loading King of Clubs");
		// On the clubs atlas, the right-hand column starts at x = 400. On the diamond, heart and
		// spade atlases it starts at x = 512.
		mTiledClubKing = TextureRegionFactory.createTiledFromAsset(clubTexture, UI.GetGame(), "cards/ck.png", 400, 0, 2, 1);
		
		setLoadState("Loading Queen of Clubs");
		mTiledClubQueen = TextureRegionFactory.createTiledFromAsset(clubTexture, UI.GetGame(), "cards/cq.png", 0, 256, 2, 1);
		
		setLoadState("Loading Jack of Clubs");
		mTiledClubJack = TextureRegionFactory.createTiledFromAsset(clubTexture, UI.GetGame(), "cards/cj.png", 400, 256, 2, 1);
		
		setLoadState("Loading 10 of Clubs");
		mTiledClubTen = TextureRegionFactory.createTiledFromAsset(clubTexture, UI.GetGame(), "cards/c10.png", 0, 512, 2, 1);
		
		setLoadState("Loading 9 of Clubs");
		mTiledClubNine = TextureRegionFactory.createTiledFromAsset(clubTexture, UI.GetGame(), "cards/c9.png", 400, 512, 2, 1);
		
		setLoadState("Loading 5 of Clubs");
		// Each suit's five sits alone on the last row. The card lookup does not return fives; they
		// are reached only through getTiledTextureRegion with the FIVE_* IDs.
		mTiledClubFive = TextureRegionFactory.createTiledFromAsset(clubTexture, UI.GetGame(), "cards/c5.png", 0, 768, 2, 1);
		
		setLoadState("Loading Ace of Diamonds");
		mTiledDiamondAce = TextureRegionFactory.createTiledFromAsset(diamondTexture, UI.GetGame(), "cards/da.png", 0, 0, 2, 1);

		setLoadState("Loading King of Diamonds");
		mTiledDiamondKing = TextureRegionFactory.createTiledFromAsset(diamondTexture, UI.GetGame(), "cards/dk.png", 512, 0, 2, 1);
		
		setLoadState("Loading Queen of Diamonds");
		mTiledDiamondQueen = TextureRegionFactory.createTiledFromAsset(diamondTexture, UI.GetGame(), "cards/dq.png", 0, 256, 2, 1);
		
		setLoadState("Loading Jack of Diamonds");
		mTiledDiamondJack = TextureRegionFactory.createTiledFromAsset(diamondTexture, UI.GetGame(), "cards/dj.png", 512, 256, 2, 1);
		
		setLoadState("Loading 10 of Diamonds");
		mTiledDiamondTen = TextureRegionFactory.createTiledFromAsset(diamondTexture, UI.GetGame(), "cards/d10.png", 0, 512, 2, 1);
		
		setLoadState("Loading 9 of Diamonds");
		mTiledDiamondNine = TextureRegionFactory.createTiledFromAsset(diamondTexture, UI.GetGame(), "cards/d9.png", 512, 512, 2, 1);
		
		setLoadState("Loading 5 of Diamonds");
		mTiledDiamondFive = TextureRegionFactory.createTiledFromAsset(diamondTexture, UI.GetGame(), "cards/d5.png", 0, 768, 2, 1);
		
		setLoadState("Loading Ace of Hearts");
		mTiledHeartAce = TextureRegionFactory.createTiledFromAsset(heartTexture, UI.GetGame(), "cards/ha.png", 0, 0, 2, 1);

		setLoadState("Loading King of Hearts");
		mTiledHeartKing = TextureRegionFactory.createTiledFromAsset(heartTexture, UI.GetGame(), "cards/hk.png", 512, 0, 2, 1);
		
		setLoadState("Loading Queen of Hearts");
		mTiledHeartQueen = TextureRegionFactory.createTiledFromAsset(heartTexture, UI.GetGame(), "cards/hq.png", 0, 256, 2, 1);
		
		setLoadState("Loading Jack of Hearts");
		mTiledHeartJack = TextureRegionFactory.createTiledFromAsset(heartTexture, UI.GetGame(), "cards/hj.png", 512, 256, 2, 1);
		
		setLoadState("Loading 10 of Hearts");
		mTiledHeartTen = TextureRegionFactory.createTiledFromAsset(heartTexture, UI.GetGame(), "cards/h10.png", 0, 512, 2, 1);
		
		setLoadState("Loading 9 of Hearts");
		mTiledHeartNine = TextureRegionFactory.createTiledFromAsset(heartTexture, UI.GetGame(), "cards/h9.png", 512, 512, 2, 1);
		
		setLoadState("Loading 5 of Hearts");
		mTiledHeartFive = TextureRegionFactory.createTiledFromAsset(heartTexture, UI.GetGame(), "cards/h5.png", 0, 768, 2, 1);
		
		setLoadState("Loading Ace of Spades");
		mTiledSpadeAce = TextureRegionFactory.createTiledFromAsset(spadeTexture, UI.GetGame(), "cards/sa.png", 0, 0, 2, 1);

		setLoadState("Loading King of Spades");
		mTiledSpadeKing = TextureRegionFactory.createTiledFromAsset(spadeTexture, UI.GetGame(), "cards/sk.png", 512, 0, 2, 1);
		
		setLoadState("Loading Queen of Spades");
		mTiledSpadeQueen = TextureRegionFactory.createTiledFromAsset(spadeTexture, UI.GetGame(), "cards/sq.png", 0, 256, 2, 1);
		
		setLoadState("Loading Jack of Spades");
		mTiledSpadeJack = TextureRegionFactory.createTiledFromAsset(spadeTexture, UI.GetGame(), "cards/sj.png", 512, 256, 2, 1);
		
		setLoadState("Loading 10 of Spades");
		mTiledSpadeTen = TextureRegionFactory.createTiledFromAsset(spadeTexture, UI.GetGame(), "cards/s10.png", 0, 512, 2, 1);
		
		setLoadState("Loading 9 of Spades");
		mTiledSpadeNine = TextureRegionFactory.createTiledFromAsset(spadeTexture, UI.GetGame(), "cards/s9.png", 512, 512, 2, 1);
		
		setLoadState("Loading 5 of Spades");
		mTiledSpadeFive = TextureRegionFactory.createTiledFromAsset(spadeTexture, UI.GetGame(), "cards/s5.png", 0, 768, 2, 1);		
		
		setLoadState("Loading Font");
		// The font size scales with screen width. For example, a width of 720 gives 720 / 35 ≈
		// 20.6. The font is bold, antialiased (the true argument) and green.
		mFont=new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), UI.getWidth() / 35.0f, true, Color.GREEN);
		log("Loading Textures");
		setLoadState("Finalize Textures");
		// This runs only after every region has been placed on its atlas, so each atlas is
		// registered with its full set of images. Every atlas created above is listed here.
		pEngine.getTextureManager().loadTextures(clubTexture, diamondTexture, heartTexture, spadeTexture, uiTexture, uiTexture2, fontTexture, mTitleTexture);
		setLoadState("Finalize Font");
		// The font is registered separately from its texture. fontTexture was already passed to
		// loadTextures above.
		pEngine.getFontManager().loadFont(this.mFont);		
		log("Textures Loaded");
		setLoadState("Textures Loaded");
	}
	/**
	 * Each message goes both to the debug log and to UI, so loading progress shows on screen as
	 * the constructor works through its steps.
	 */
	private void setLoadState(String msg) {
		log(msg);
		UI.setLoadState(msg);
	}

	/**
	 * Maps a plain-region ID to a copy of its stored region. Any ID not listed below, including 17
	 * and 19 to 22, leaves tr null, and the method returns null.
	 */
	public TextureRegion getTexture(int pTextureID)
	{
		TextureRegion tr = null;
		
		switch (pTextureID)
		{
		// clone() gives each caller its own region object. Callers can therefore change or discard
		// what they get without touching the stored original that later calls copy from.
		case Textures.NEW_GAME_TEXTURE: tr = mNewGame.clone(); break;
		case Textures.SETTINGS_TEXTURE: tr = mSettings.clone(); break;
		case Textures.TABLE_BLACK_TEXTURE: tr = mTableBlack.clone(); break;
		case Textures.EXIT_TEXTURE: tr = mExit.clone(); break;
		case Textures.BUTTON_TEXTURE: tr = mButton.clone(); break;
		case Textures.CLUB_TEXTURE : tr = mTextureClub.clone(); break;
		case Textures.DIAMOND_TEXTURE : tr = mTextureDiamond.clone(); break;
		case Textures.HEART_TEXTURE : tr = mTextureHeart.clone(); break;
		case Textures.SPADE_TEXTURE : tr = mTextureSpade.clone(); break;
		case Textures.PICK_UP_TEXTURE : tr = mPickUp.clone(); break;
		case Textures.PASS_TEXTURE : tr = mPass.clone(); break;
		case Textures.DEALER_TEXTURE : tr = mDealer.clone(); break;
		case Textures.GREEN_GLASS_TEXTURE: tr = mGreenGlass.clone(); break;
		case Textures.CONTINUE_GAME_TEXTURE : tr = mContinueGame.clone(); break;
		case Textures.ORDERED_BUTTON : tr = mOrdered.clone(); break;		
		case Textures.TITLE_DECK_TEXTURE : tr = mTitleDeck.clone(); break;
		case Textures.TITLE_EUCHRE_TEXTURE : tr = mTitleEuchre.clone(); break;
		case Textures.TITLE_EUCHRE_CLEAR_TEXTURE : tr = mTitleEuchreClear.clone(); break;			
		}
		return tr;
	}
	
	/**
	 * Like the other tiled getters, this returns a copy. A tile index set on one copy does not
	 * carry over to other callers.
	 */
	public TiledTextureRegion getTiledSuits()
	{
		
		return mSuitsTiled.clone();
	}
	public TiledTextureRegion getTiledSlideButton()
	{
		return mSlideAngleButton.clone();
	}
	
	public TiledTextureRegion getTiledCurrentPlayerGlass()
	{
		return mCurrentPlayerGlass.clone();
	}
	
	public TiledTextureRegion getLonerButton()
	{
		return mAlone.clone();
	}
	
	/**
	 * Only the four FIVE_* IDs are handled. Any other value returns null.
	 */
	public TiledTextureRegion getTiledTextureRegion(int pTextureID)
	{
		TiledTextureRegion tr = null;
		
		switch (pTextureID)
		{ 
		
		case Textures.FIVE_HEARTS : tr = mTiledHeartFive.clone(); break;		
		case Textures.FIVE_SPADES : tr = mTiledSpadeFive.clone(); break;
		case Textures.FIVE_CLUBS  : tr = mTiledClubFive.clone(); break;
		case Textures.FIVE_DIAMONDS : tr = mTiledDiamondFive.clone(); break;
		}
		return tr;
	}
	
	/** Gets the tiled texture region of a card.
	 * Suits: 0 diamonds, 1 clubs, 2 hearts, 3 spades.
	 * Values: 0 nine, 1 ten, 2 jack, 3 queen, 4 king, 5 ace.
	 * @param pSuitID
	 * @param pValueID
	 * @return
	 */
	public TiledTextureRegion getCardTiledTextureRegion(int pSuitID, int pValueID)
	{
		// The outer switch picks the suit and the inner switch picks the value, using the Suits
		// and CardValues constants rather than literal numbers. Values other than the six listed
		// go to each inner default branch, and a suit other than the four listed goes to the outer
		// default branch.
		TiledTextureRegion tiledTexture = null;
		switch (pSuitID)
		{
		case Suits.CLUBS:
			switch (pValueID)
			{
			case CardValues.ACE:tiledTexture = mTiledClubAce.clone();break;
			case CardValues.TEN:tiledTexture = mTiledClubTen.clone(); break;
			case CardValues.JACK:tiledTexture = mTiledClubJack.clone(); break;
			case CardValues.QUEEN: tiledTexture = mTiledClubQueen.clone(); break;
			case CardValues.KING: tiledTexture = mTiledClubKing.clone(); break;
			case CardValues.NINE: tiledTexture = mTiledClubNine.clone(); break;
			default: tiledTexture = mTiledMissing.clone();
			}
			break;
		case Suits.DIAMONDS:
			 switch (pValueID)
			 {
			 case CardValues.ACE: tiledTexture = mTiledDiamondAce.clone(); break;
			 case CardValues.TEN: tiledTexture = mTiledDiamondTen.clone(); break;
			 case CardValues.JACK: tiledTexture = mTiledDiamondJack.clone(); break;
			 case CardValues.QUEEN: tiledTexture = mTiledDiamondQueen.clone(); break;
			 case CardValues.KING: tiledTexture = mTiledDiamondKing.clone(); break;
			 case CardValues.NINE: tiledTexture = mTiledDiamondNine.clone(); break;
			 default: tiledTexture= mTiledMissing.clone();
			 }
			 break;
		case Suits.HEARTS:
			 switch (pValueID )
			 {
			 case CardValues.ACE: tiledTexture = mTiledHeartAce.clone();break;
			 case CardValues.TEN: tiledTexture = mTiledHeartTen.clone();break;
			 case CardValues.JACK: tiledTexture = mTiledHeartJack.clone(); break;
			 case CardValues.QUEEN: tiledTexture = mTiledHeartQueen.clone(); break;
			 case CardValues.KING: tiledTexture = mTiledHeartKing.clone(); break;
			 case CardValues.NINE: tiledTexture = mTiledHeartNine.clone(); break;
			 default: tiledTexture = mTiledMissing.clone();
			 }
			 break;
		case Suits.SPADES:
			switch (pValueID)
			{
			case CardValues.ACE: tiledTexture = mTiledSpadeAce.clone();break;
			case CardValues.TEN: tiledTexture = mTiledSpadeTen.clone();break;
			case CardValues.JACK: tiledTexture = mTiledSpadeJack.clone();break;
			case CardValues.QUEEN: tiledTexture = mTiledSpadeQueen.clone();break;
			case CardValues.KING: tiledTexture = mTiledSpadeKing.clone();break;
			case CardValues.NINE: tiledTexture = mTiledSpadeNine.clone(); break;
			default: tiledTexture = mTiledMissing.clone();
			}
			break;
		default: tiledTexture = mTiledMissing.clone();
		}		
		
		return tiledTexture;
	}
	
	/** Get height from a textureID and desired width
	 * @param pTextureID
	 * @param pWidth
	 * @return
	 */
	public float getHeightFromWidth(int pTextureID, float pWidth)
	{
		// Fetches a fresh clone just to read its size. An ID for which getTexture returns null
		// leaves tr null here before it is passed on.
		TextureRegion tr = getTexture(pTextureID);
		return getHeightFromWidth(tr, pWidth);
		
	}
	public float getHeightFromWidth(TextureRegion tr, float pWidth){
		// This keeps the image's aspect ratio. For example, a 200x300 region asked for width 100
		// gives factor 0.5, so the height is 150.
		float factor = pWidth / tr.getWidth();		
		return factor * tr.getHeight();
	}
	/** Get height from a card suit/value and desired width
	 * @param pSuitID
	 * @param pValueID
	 * @param pWidth
	 * @return
	 */
	public float getHeightFromWidthTiled(int pSuitID, int pValueID, float pWidth)
	{
		// Looks up the card region first, so the suit and value follow the same mapping as
		// getCardTiledTextureRegion.
		TiledTextureRegion tr = getCardTiledTextureRegion(pSuitID, pValueID);
		return getHeightFromWidthTiled( tr, pWidth);
		
	}
	
	/** Get height from a tiled texture and desired width
	 * @param tr
	 * @param pWidth
	 * @return
	 */
	public float getHeightFromWidthTiled(TiledTextureRegion tr, float pWidth){
		// A null region returns -1 instead of a height. Callers must treat a negative result as
		// meaning no region was found.
		if (tr == null)
		{
			return -1f;
		}
		// This uses the size of one tile, not the whole image. For example, a two-column card
		// image 512 wide has 256-wide tiles, so asking for width 128 gives factor 0.5 and half the
		// tile height.
		float factor = pWidth  / tr.getTileWidth();		
		return factor * tr.getTileHeight();
	}
	
	public Font getFont()
	{
		return mFont;
	}
	
	/**
	 * All loading messages are logged at debug level under the tag "Textures".
	 */
	private void log(String msg) {
		Log.d("Textures", msg);
	}

}
