/*
 * Plays euchre through the real activity: each test builds a GameHost, resets the options in
 * setUp, taps New Game and then runs engine frames until GameState reaches the state it checks.
 * Helpers find the bidding menus, score board and chips by child index in the HUD and table
 * layers, so those tests depend on the order in which the scene adds them. South is seat 2 and is
 * driven by taps and drags, while the AI seats act as frames pass. GameState, GameOptions and
 * CardValues are static, so a test that needs other option values sets them before the step they
 * affect.
 */
package com.gz.EuchreU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.gz.EuchreU.Contants.CardLocations;
import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.GameState;
import com.gz.EuchreU.Contants.Scenes;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Helpers.Player;
import com.gz.EuchreU.Scene.EuchreGameScene;
import com.gz.EuchreU.Sprite.ButtonSprite;
import com.gz.EuchreU.Sprite.Card;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A game from the menu's New Game, played by touch against the AI with engine updates ticking. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Call-menu index of the spades button; the call menu's buttons 2 to 5 are spades, diamonds,
	 * clubs, hearts. When spades is the turned-down suit its button is disabled, so callers switch
	 * to 3 (diamonds).
	 */
	static final int SPADES_BUTTON = 2;

	/**
	 * Rebuilt by setUp for each test, so every test starts from the main menu.
	 */
	GameHost host;
	/**
	 * Set by newGame; a back press followed by newGame replaces it, and
	 * gameOverAtTenShowsOnceAndANewGameStartsAtNil asserts that it is a new instance.
	 */
	EuchreGameScene scene;

	@Before
	public void setUp() {
		// GameHost leaves the activity paused, so nothing advances unless a test calls tick, frame
		// or tickUntil.
		host = new GameHost();
		// AI bidding on, stick the dealer on, loners allowed and both auto-play options off; tests
		// that need other values override them after this.
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_STD, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_LONER, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31, false);
	}

	void newGame() {
		// Child 0 of the menu's layer 1 is taken as New Game; the tap is followed by a tenth of a
		// second of frames so the engine can switch scenes.
		host.tap(Scenes.getMenuScene().getChild(1).getChild(0));
		host.tick(0.1f);
		scene = Scenes.getEuchreGameScene();
		assertSame(scene, host.engine.getScene());
	}

	Entity hud(int pIndex) {
		return scene.getChild(EuchreGameScene.LAYER_HUD).getChild(pIndex);
	}

	Entity orderMenu() { return hud(0); }
	Entity callMenu() { return hud(1); }
	Entity scoreBoard() { return hud(2); }

	/** Ticks until the menu has slid in to its place. */
	void shown(Entity pMenu) {
		// A menu that has slid in sits at (0, 0); the 0.5 tolerance absorbs float drift from the
		// slide, and the wait fails after 10 seconds of game time.
		host.tickUntil(() -> Math.abs(pMenu.getX()) < 0.5f && Math.abs(pMenu.getY()) < 0.5f, 10);
	}

	/**
	 * Cards are gathered suit by suit from 0 to 3, so the list follows suit id order rather than
	 * deal order.
	 */
	static List<Card> hand(int pSeat) {
		List<Card> all = new ArrayList<>();
		for (int suit = 0; suit < 4; suit++) {
			all.addAll(GameState.GetPlayers()[pSeat].GetCardsInSuit(suit));
		}
		return all;
	}

	void untilState(int pState) {
		// 120 seconds of game time leaves room for a full deal and AI thinking before the wait
		// fails.
		host.tickUntil(() -> GameState.getGameState() == pState, 120);
	}

	void untilHumansTurn(int pState) {
		// Seat 2 is South, the human's seat, so this waits for South's turn in the given state.
		host.tickUntil(() -> GameState.getGameState() == pState && GameState.getCurrentPlayer() == 2, 120);
	}

	/** Ticks until the card rests in the hand and the bidding menus have slid off the table. */
	void readyToDrag(Card pCard) {
		// drag presses the card where it is at that moment, so it must have stopped moving; both
		// menus must have slid below the screen height so they are off the table.
		host.tickUntil(() -> !pCard.IsMoving() && orderMenu().getY() > UI.getHeight() && callMenu().getY() > UI.getHeight(), 10);
	}

	/** Drags the card onto South's play spot once it is ready to drag. */
	void playToSpot(Card pCard) {
		readyToDrag(pCard);
		// GetTrickCardLocation(2) is South's play spot; drag puts the card's origin there, and the
		// 0.2 seconds of frames let the play or discard take effect.
		Vector2 spot = CardLocations.GetTrickCardLocation(2);
		host.drag(pCard, spot.x, spot.y);
		host.tick(0.2f);
	}

	/**
	 * The first card that CanPlayCard accepts, in the suit order of hand; playHand and the trick
	 * test use it to play something legal.
	 */
	Card legalCard() {
		for (Card c : hand(2)) {
			if (GameState.GetPlayers()[2].CanPlayCard(c)) {
				return c;
			}
		}
		throw new AssertionError("no legal card");
	}

	/** Plays for South until the hand (or game) is over: passes, calls the first open suit, plays legal cards. */
	void playHand() {
		// Each pass either acts once for South or advances a single frame; the cap turns a stuck
		// state into a failure rather than an endless loop.
		for (int i = 0; i < 20000; i++) {
			int state = GameState.getGameState();
			if (state == GameState.SHOW_WINNER || state == GameState.GAME_OVER) {
				return;
			}
			if (GameState.getCurrentPlayer() == 2 && state == GameState.TURN_CARD_UP) {
				shown(orderMenu());
				// Order-menu child 2 is Pass.
				host.tap(orderMenu().getChild(2));
			} else if (GameState.getCurrentPlayer() == 2 && state == GameState.TURN_CARD_DOWN) {
				shown(callMenu());
				// Taps the first enabled suit button from 2 to 5; the turned-down suit's button is
				// disabled.
				for (int b = 2; b < 6; b++) {
					if (((ButtonSprite) callMenu().getChild(b)).Enabled()) {
						host.tap(callMenu().getChild(b));
						break;
					}
				}
			} else if (GameState.getCurrentPlayer() == 2 && (state == GameState.DISCARDING || state == GameState.PLAYING_TRICKS)
					&& hand(2).size() > (GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST) ? 1 : 0)) {
				// With auto play last on South stops dragging at one card, because the last card
				// plays itself; otherwise the guard would keep dragging while a card remains.
				playToSpot(legalCard());
			} else {
				host.frame();
			}
		}
		throw new AssertionError("hand did not end");
	}

	/** After a hand, once the last trick has left the table, a tap on the table deals the next. */
	void tapTable() {
		// Two seconds of frames let the last trick leave the table before the tap at the screen's
		// centre, which deals the next hand.
		host.tick(2);
		host.touch(UI.getWidth() / 2, UI.getHeight() / 2, TouchEvent.ACTION_DOWN);
		host.touch(UI.getWidth() / 2, UI.getHeight() / 2, TouchEvent.ACTION_UP);
	}

	@Test
	public void dealGathersAtTheDealerThenDealsThreeTwoBatches() {
		// The first game's dealer is seat 1, so seat 2 receives the first batch.
		newGame();
		host.frame();
		assertEquals(GameState.SHUFFLING, GameState.getGameState());
		assertEquals(1, GameState.getDealer());
		int moving = 0;
		for (Card c : GameState.GetCards()) {
			moving += c.IsMoving() ? 1 : 0;
		}
		// During shuffling all 24 cards move to gather at the dealer.
		assertEquals(24, moving);
		untilState(GameState.DEALING);
		Vector2 dealerSeat = CardLocations.GetPlayerCardLocation(1);
		assertEquals(dealerSeat.x, GameState.GetCards().get(0).getX(), 0.01);

		// Record each seat's batch as the deal moves on, starting left of the dealer.
		List<Integer> batches = new ArrayList<>();
		// A batch is counted whenever the current player changes: the cards the previous seat
		// gained since its batch began.
		int seat = GameState.getCurrentPlayer();
		int before = 0;
		assertEquals(2, seat);
		while (GameState.getGameState() == GameState.DEALING) {
			host.frame();
			if (GameState.getCurrentPlayer() != seat) {
				batches.add(hand(seat).size() - before);
				seat = GameState.getCurrentPlayer();
				before = hand(seat).size();
			}
		}
		// The first round gives seats 2, 3, 0, 1 batches of 3, 2, 3, 2 and the second round 2, 3,
		// 2, 3, so each seat holds five and 20 cards are dealt.
		assertEquals(List.of(3, 2, 3, 2, 2, 3, 2, 3), batches);
		assertEquals(GameState.TURN_CARD_UP, GameState.getGameState());
		for (int s = 0; s < 4; s++) {
			assertEquals(5, hand(s).size());
		}
		Card turnCard = GameState.GetTurnCard();
		// Hands take shuffled positions 0 to 19, so position 20 is the turned card and 21 to 23
		// make the kitty.
		assertSame(GameState.GetCards().get(GameState.GetShuffledIndecies()[20]), turnCard);
		// The last three go to the kitty, off the table.
		host.tick(2);
		for (int i = 21; i < 24; i++) {
			assertTrue(GameState.GetCards().get(GameState.GetShuffledIndecies()[i]).getX() < 0);
		}
	}

	@Test
	public void roundOneOrderUpAloneOrPass() {
		newGame();
		untilHumansTurn(GameState.TURN_CARD_UP);
		shown(orderMenu());
		AnimatedSprite alone = (AnimatedSprite) orderMenu().getChild(0);
		assertTrue(alone.isVisible());
		// Tapping the alone toggle leaves it on tile 0; the assertions that follow show the
		// order-up went alone.
		host.tap(alone);
		assertEquals(0, alone.getCurrentTileIndex());
		Card turnCard = GameState.GetTurnCard();
		host.tap(orderMenu().getChild(1));
		assertEquals(GameState.DISCARDING, GameState.getGameState());
		assertTrue(GameState.IsGoingAlone());
		assertEquals(2, GameState.GetOrderedPlayerID());
		assertEquals(turnCard.GetSuitID(), Suits.getTrumpID());
		assertEquals(1, GameState.getCurrentPlayer());
		// Ordering up sends the turned card to the dealer, seat 1, who holds six cards and must
		// discard.
		assertEquals(6, hand(1).size());
		// The HUD shows trump, the dealer's chip and the maker's chip.
		host.frame();
		// HUD child 3 shows trump as the tile index equal to its suit id.
		assertEquals(turnCard.GetSuitID(), ((AnimatedSprite) hud(3)).getCurrentTileIndex());
		Entity table = scene.getChild(EuchreGameScene.LAYER_TABLE);
		// Table child 0 is the dealer chip and child 1 the maker's chip.
		assertEquals(CardLocations.GetDealerChipLocation().x, table.getChild(0).getX(), 0.01);
		assertEquals(CardLocations.GetCalledChipLocation().y, table.getChild(1).getY(), 0.01);

		// Without loners the toggle hides; with the AI always passing, a pass goes round to the turned-down card.
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_LONER, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES, true);
		// The back key leaves the game scene; newGame then starts a fresh game with the new
		// options.
		host.key(KeyEvent.KEYCODE_BACK);
		host.tick(0.1f);
		newGame();
		untilHumansTurn(GameState.TURN_CARD_UP);
		shown(orderMenu());
		assertFalse(orderMenu().getChild(0).isVisible());
		// The hidden toggle leaves a tap on the lower edge of Pass, which it overlaps, to Pass.
		RectangularShape pass = (RectangularShape) orderMenu().getChild(2);
		// Two pixels inside Pass's lower-left corner, where the hidden toggle overlaps it.
		float x = pass.getSceneX() + 2, y = pass.getSceneY() + pass.getHeight() - 2;
		host.touch(x, y, TouchEvent.ACTION_DOWN);
		host.touch(x, y, TouchEvent.ACTION_UP);
		// South passed, so bidding moves on to seat 3.
		assertEquals(3, GameState.getCurrentPlayer());
		untilState(GameState.TURN_CARD_DOWN);
		assertEquals(2, GameState.getCurrentPlayer());
		// -1 means no seat ordered the turned card up.
		assertEquals(-1, GameState.GetOrderedPlayerID());
		// Nor does a tap on it make the next call a loner.
		shown(callMenu());
		// Call-menu child 0 is that menu's alone toggle, hidden with loners off.
		host.tap(callMenu().getChild(0));
		host.tap(callMenu().getChild(GameState.GetTurnCard().GetSuitID() == Suits.SPADES ? 3 : SPADES_BUTTON));
		assertEquals(2, GameState.GetOrderedPlayerID());
		assertFalse(GameState.IsGoingAlone());
	}

	@Test
	public void roundTwoCallsASuitOrEndsTheHandWhenAllPass() {
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_STD, false);
		newGame();
		untilHumansTurn(GameState.TURN_CARD_UP);
		shown(orderMenu());
		host.tap(orderMenu().getChild(2));
		untilHumansTurn(GameState.TURN_CARD_DOWN);
		shown(callMenu());
		int down = GameState.GetTurnCard().GetSuitID();
		// Buttons 2..5 are spades, diamonds, clubs, hearts.
		int[] suitOfButton = { -1, -1, Suits.SPADES, Suits.DIAMONDS, Suits.CLUBS, Suits.HEARTS };
		for (int b = 2; b < 6; b++) {
			// Every suit button is enabled except the one of the turned-down card.
			assertEquals(suitOfButton[b] != down, ((ButtonSprite) callMenu().getChild(b)).Enabled());
		}
		assertTrue(((ButtonSprite) callMenu().getChild(1)).Enabled());
		// Everyone passes, without stick the dealer: the hand ends and nobody scores.
		host.tap(callMenu().getChild(1));
		untilState(GameState.SHOW_WINNER);
		// With stick the dealer off, four passes in round two end the hand with no points to
		// either team.
		assertEquals(0, CardValues.getRedScore() + CardValues.getBlueScore());

		// Next hand South deals; stuck under stick the dealer, South cannot pass and calls.
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_STD, true);
		tapTable();
		// The deal moves one seat on, from 1 to 2.
		assertEquals(2, GameState.getDealer());
		untilHumansTurn(GameState.TURN_CARD_UP);
		shown(orderMenu());
		host.tap(orderMenu().getChild(2));
		untilHumansTurn(GameState.TURN_CARD_DOWN);
		shown(callMenu());
		// South is the dealer and is stuck, so Pass (child 1) is disabled.
		assertFalse(((ButtonSprite) callMenu().getChild(1)).Enabled());
		// Spades, unless spades were turned down: then diamonds (button 3).
		int call = GameState.GetTurnCard().GetSuitID() == Suits.SPADES ? 3 : SPADES_BUTTON;
		host.tap(callMenu().getChild(call));
		assertEquals(suitOfButton[call], Suits.getTrumpID());
		assertEquals(2, GameState.GetOrderedPlayerID());
		untilState(GameState.PLAYING_TRICKS);
		// Play starts left of dealer 2, with seat 3.
		assertEquals(3, GameState.getCurrentPlayer());
	}

	@Test
	public void dealerDiscardsAfterAPickUp() {
		// An AI dealer drops one on its own; the seat left of it leads.
		newGame();
		untilHumansTurn(GameState.TURN_CARD_UP);
		shown(orderMenu());
		host.tap(orderMenu().getChild(1));
		assertEquals(6, hand(1).size());
		untilState(GameState.PLAYING_TRICKS);
		// The AI dealer drops a card on its own before play starts, and seat 2, left of it, leads.
		assertEquals(5, hand(1).size());
		assertEquals(2, GameState.getCurrentPlayer());

		// South deals the next hand, picks up and drags one card onto the play spot.
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_STD, false);
		playHand();
		tapTable();
		untilHumansTurn(GameState.TURN_CARD_UP);
		assertEquals(2, GameState.getDealer());
		shown(orderMenu());
		host.tap(orderMenu().getChild(1));
		assertEquals(GameState.DISCARDING, GameState.getGameState());
		assertEquals(6, hand(2).size());
		host.frame();
		// Table child 2 is the turn marker; tile 1 marks a discard, while during trick play it
		// shows tile 0.
		AnimatedSprite turnMarker = (AnimatedSprite) scene.getChild(EuchreGameScene.LAYER_TABLE).getChild(2);
		assertTrue(turnMarker.isVisible());
		assertEquals(1, turnMarker.getCurrentTileIndex());
		Card dropped = hand(2).get(0);
		// While discarding, dragging a card onto the play spot discards it rather than playing it.
		playToSpot(dropped);
		assertEquals(5, hand(2).size());
		assertFalse(hand(2).contains(dropped));
		untilState(GameState.PLAYING_TRICKS);
		// Seat 3 leads, left of dealer 2.
		assertEquals(3, GameState.getCurrentPlayer());
	}

	@Test
	public void tricksByDragOnlyLegalCardsPlay() {
		// Auto play last on, so the loop below leaves South's final card to play itself.
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST, true);
		newGame();
		untilHumansTurn(GameState.TURN_CARD_UP);
		shown(orderMenu());
		host.tap(orderMenu().getChild(1));
		untilHumansTurn(GameState.PLAYING_TRICKS);
		assertEquals(5, hand(2).size());
		// South's turn marker sits on its play spot.
		host.frame();
		AnimatedSprite turnMarker = (AnimatedSprite) scene.getChild(EuchreGameScene.LAYER_TABLE).getChild(2);
		assertTrue(turnMarker.isVisible());
		assertEquals(0, turnMarker.getCurrentTileIndex());
		assertEquals(CardLocations.GetTrickCardLocation(2).x, turnMarker.getX(), 0.01);

		// A card released away from the spot goes back to the hand.
		Card card = hand(2).get(0);
		readyToDrag(card);
		float x = card.getX(), y = card.getY();
		Vector2 spot = CardLocations.GetTrickCardLocation(2);
		// Three card widths to the left of the spot, far enough that a release there is not a
		// play.
		float awayX = spot.x - 3 * card.getWidth(), awayY = spot.y;
		host.drag(card, awayX, awayY);
		host.tick(3);
		// After three seconds the card is back at its place in the hand, within half a pixel.
		assertEquals(x, card.getX(), 0.5);
		assertEquals(y, card.getY(), 0.5);
		assertEquals(5, hand(2).size());

		// Dragged onto the spot a playable card turns green, away from it cyan.
		float dx = card.getWidth() / 2, dy = card.getHeight() / 2;
		// The press is at the card's centre; each later position is sent twice before the colour
		// is checked.
		host.touch(x + dx, y + dy, TouchEvent.ACTION_DOWN);
		host.touch(spot.x + dx, spot.y + dy, TouchEvent.ACTION_MOVE);
		host.touch(spot.x + dx, spot.y + dy, TouchEvent.ACTION_MOVE);
		// A playable card held over the spot is tinted green: green 1, red 0.
		assertEquals(1f, card.getGreen(), 0);
		assertEquals(0f, card.getRed(), 0);
		host.touch(awayX + dx, awayY + dy, TouchEvent.ACTION_MOVE);
		host.touch(awayX + dx, awayY + dy, TouchEvent.ACTION_MOVE);
		// Away from the spot the tint is cyan, with blue and green at 0.75.
		assertEquals(0.75f, card.getBlue(), 0);
		assertEquals(0.75f, card.getGreen(), 0);
		host.touch(spot.x + dx, spot.y + dy, TouchEvent.ACTION_MOVE);
		host.touch(spot.x + dx, spot.y + dy, TouchEvent.ACTION_UP);
		host.tick(0.2f);
		// GetAllTricks()[0][2] holds seat 2's card in the first trick.
		assertSame(card, GameState.GetAllTricks()[0][2]);

		// Through the hand: a card that may not follow stays red and goes back; the last card plays itself.
		boolean refused = false;
		// Tries an illegal card once, on the first turn that offers one, and otherwise plays legal
		// cards; the loop is capped like playHand's.
		for (int i = 0; i < 20000 && GameState.getGameState() == GameState.PLAYING_TRICKS; i++) {
			if (GameState.getCurrentPlayer() == 2 && hand(2).size() > 1) {
				Card illegal = null;
				for (Card c : hand(2)) {
					if (!GameState.GetPlayers()[2].CanPlayCard(c)) {
						illegal = c;
					}
				}
				if (illegal != null && !refused) {
					Card red = illegal;
					host.tickUntil(() -> !red.IsMoving(), 10);
					host.touch(red.getX() + dx, red.getY() + dy, TouchEvent.ACTION_DOWN);
					host.touch(spot.x + dx, spot.y + dy, TouchEvent.ACTION_MOVE);
					host.touch(spot.x + dx, spot.y + dy, TouchEvent.ACTION_MOVE);
					// An illegal card held over the spot is tinted red at 0.75, and its release
					// leaves it in the hand.
					assertEquals(0.75f, red.getRed(), 0);
					host.touch(spot.x + dx, spot.y + dy, TouchEvent.ACTION_UP);
					host.tick(0.2f);
					assertTrue(hand(2).contains(red));
					refused = true;
				}
				playToSpot(legalCard());
			} else {
				host.frame();
			}
		}
		assertTrue(GameState.getGameState() == GameState.SHOW_WINNER || GameState.getGameState() == GameState.GAME_OVER);
		assertEquals(0, hand(2).size());
		int tricks = 0;
		for (Player player : GameState.GetPlayers()) {
			tricks += player.GetTrickCount();
		}
		// Every one of the five tricks was counted for some seat.
		assertEquals(5, tricks);
	}

	@Test
	public void scoreShowsAfterTheHandAndATapDealsTheNext() {
		newGame();
		playHand();
		assertEquals(GameState.SHOW_WINNER, GameState.getGameState());
		int red = CardValues.getRedScore(), blue = CardValues.getBlueScore();
		// A played hand always gives points to one team, so the sum is positive.
		assertTrue(red + blue > 0);
		host.frame();
		ChangeableText redText = (ChangeableText) scoreBoard().getChild(2);
		ChangeableText blueText = (ChangeableText) scoreBoard().getChild(3);
		// Score-board children 2 and 3 are the red and blue score texts, each showing its team's
		// score on both sides of "=".
		assertEquals(red + "=" + red, redText.getText());
		assertEquals(blue + "=" + blue, blueText.getText());
		// The score cards: a team on 0 shows its front's second tile; 1, 2 or 4 points turn the front.
		Entity scoreCards = hud(5);
		AnimatedSprite redFront = (AnimatedSprite) scoreCards.getChild(1), blueFront = (AnimatedSprite) scoreCards.getChild(3);
		// One team scored nothing in the hand: its front card shows tile 1 unrotated, while the
		// scoring team's front is rotated.
		AnimatedSprite nil = red == 0 ? redFront : blueFront, scored = red == 0 ? blueFront : redFront;
		assertEquals(1, nil.getCurrentTileIndex());
		assertEquals(0, nil.getRotation(), 0);
		assertTrue(scored.getRotation() > 0);

		tapTable();
		assertEquals(GameState.SHUFFLING, GameState.getGameState());
		// The second hand is dealt by seat 2.
		assertEquals(2, GameState.getDealer());
		untilState(GameState.TURN_CARD_UP);
		for (int s = 0; s < 4; s++) {
			assertEquals(5, hand(s).size());
		}
	}

	@Test
	public void gameOverAtTenShowsOnceAndANewGameStartsAtNil() {
		newGame();
		for (int i = 0; i < 9; i++) {
			// Red starts at 9, so one red win ends the game; the loop allows up to 30 hands for
			// either team to reach 10.
			CardValues.AddScoreRed(1);
		}
		for (int i = 0; i < 30 && GameState.getGameState() != GameState.GAME_OVER; i++) {
			playHand();
			tapTable();
		}
		host.tick(1);
		int gameOverTexts = 0;
		Entity layer = scene.getChild(EuchreGameScene.LAYER_HUD);
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChild(i) instanceof Text && "Game\nOver".equals(((Text) layer.getChild(i)).getText())) {
				gameOverTexts++;
			}
		}
		// Exactly one "Game\nOver" text is in the HUD, after a second of frames past the end.
		assertEquals(1, gameOverTexts);
		// The toast depends on which team reached 10.
		assertEquals(CardValues.getRedScore() >= 10 ? "You win!" : "You Lose...", ShadowToast.getTextOfLatestToast());

		host.key(KeyEvent.KEYCODE_BACK);
		host.tick(0.1f);
		EuchreGameScene over = scene;
		newGame();
		// A new game gets a new scene instance, and both scores start at 0.
		assertNotSame(over, scene);
		assertEquals(0, CardValues.getRedScore());
		assertEquals(0, CardValues.getBlueScore());
		untilState(GameState.TURN_CARD_UP);
	}

	@Test
	public void scoreBoardDragsDownByItsHandleAndHidesOnTheNextRelease() {
		newGame();
		untilHumansTurn(GameState.TURN_CARD_UP);
		Entity board = scoreBoard();
		AnimatedSprite handle = (AnimatedSprite) board.getChild(1);
		float hx = handle.getSceneX() + handle.getWidth() / 2, hy = handle.getSceneY() + handle.getHeight() / 2;
		host.touch(hx, hy, TouchEvent.ACTION_DOWN);
		// Moves the handle down in 4-pixel steps up to 100 pixels; the handle follows the finger
		// within a pixel.
		for (int dy = 4; dy <= 100; dy += 4) {
			host.touch(hx, hy + dy, TouchEvent.ACTION_MOVE);
		}
		assertEquals(hy + 100, handle.getSceneY() + handle.getHeight() / 2, 1);
		host.touch(hx, hy + 100, TouchEvent.ACTION_UP);
		assertTrue(UI.IsScoreBoardShown());
		// Releasing the dragged handle shows the board and sets the handle's tile to 1.
		assertEquals(1, handle.getCurrentTileIndex());
		shown(board);

		// While it shows, cards take no touches.
		Card card = hand(2).get(0);
		host.touch(card.getSceneX() + 1, card.getSceneY() + 1, TouchEvent.ACTION_DOWN);
		// While the board shows, a press on a card does not mark it touched.
		assertFalse(CardValues.IsCardTouched());

		// Tapping the handle hides the board; after two seconds it has slid above the screen.
		host.tap(handle);
		assertFalse(UI.IsScoreBoardShown());
		assertEquals(0, handle.getCurrentTileIndex());
		host.tick(2);
		assertTrue(board.getY() < 0);
	}
}
