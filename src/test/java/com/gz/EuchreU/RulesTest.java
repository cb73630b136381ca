package com.gz.EuchreU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.GameState;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Helpers.Player;
import com.gz.EuchreU.Sprite.Card;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the game rests on, on cards and seats as the game scene builds them: suits and bowers,
 * trick winners, legal plays, scoring, loners and the AI's choices.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	static final int D = Suits.DIAMONDS, C = Suits.CLUBS, H = Suits.HEARTS, S = Suits.SPADES;
	static final int NINE = CardValues.NINE, TEN = CardValues.TEN, JACK = CardValues.JACK, QUEEN = CardValues.QUEEN,
			KING = CardValues.KING, ACE = CardValues.ACE;

	@Before
	public void setUp() {
		new GameHost();
		for (Player player : GameState.GetPlayers()) {
			player.Clear();
		}
	}

	static Card card(int pSuit, int pValue) {
		return new Card(0, 0, pSuit, pValue);
	}

	/** Starts trick play with pDealer dealing: the seat after the dealer leads. */
	static void startTricks(int pTrump, int pDealer) {
		Suits.setTrump(pTrump);
		GameState.setDealer(pDealer);
		GameState.setState(GameState.PLAYING_TRICKS);
	}

	static Player hand(int pSeat, Card... pCards) {
		Player player = GameState.GetPlayers()[pSeat];
		player.Clear();
		for (Card c : pCards) {
			player.AddCard(c, false);
		}
		return player;
	}

	static List<Card> cards(Player pPlayer) {
		List<Card> all = new ArrayList<>();
		for (int suit = 0; suit < 4; suit++) {
			all.addAll(pPlayer.GetCardsInSuit(suit));
		}
		return all;
	}

	/**
	 * Lets an AI seat think, then act once; a card it plays finishes its move and reaches the trick,
	 * as engine updates would do. Returns that card, if any.
	 */
	static Card act(Player pPlayer) {
		List<Card> before = cards(pPlayer);
		pPlayer.Update(10);
		pPlayer.Update(0);
		before.removeAll(cards(pPlayer));
		if (before.isEmpty()) {
			return null;
		}
		Card played = before.get(0);
		played.onUpdate(10);
		played.onUpdate(0);
		pPlayer.Update(0);
		return played;
	}

	@Test
	public void leftBowerIsTheJackOfTrumpsColour() {
		int[][] pairs = { { D, H }, { H, D }, { C, S }, { S, C } };
		for (int[] pair : pairs) {
			Suits.setTrump(pair[0]);
			assertEquals(pair[1], Suits.getLeftSuitID());
			assertEquals(pair[1], Suits.getPotentialLeftSuitID(pair[0]));
			assertTrue(card(pair[1], JACK).IsLeft());
			assertTrue(card(pair[1], JACK).IsTrump());
			assertTrue(card(pair[0], JACK).IsRight());
			assertFalse(card(pair[1], QUEEN).IsTrump());
		}
		// The -1 of SHOW_WINNER, like any id outside 0..3, means no trump: no bowers, no trumps.
		Suits.setTrump(-1);
		assertEquals(Suits.NO_TRUMP, Suits.getTrumpID());
		for (int suit = 0; suit < 4; suit++) {
			assertFalse(card(suit, JACK).IsLeft());
			assertFalse(card(suit, JACK).IsRight());
			assertFalse(card(suit, ACE).IsTrump());
		}
		assertEquals("Spades", Suits.ToString(S));
		assertEquals("NULL", Suits.ToString(4));
	}

	@Test
	public void trickGoesToTheHighestCardAndTheWinnerLeadsNext() {
		// Hearts trump, North deals, East leads: the lead suit beats higher off-suit cards.
		startTricks(H, 0);
		assertEquals(1, GameState.getCurrentPlayer());
		GameState.PlayCard(card(C, NINE));
		GameState.PlayCard(card(S, ACE));
		GameState.PlayCard(card(C, TEN));
		assertEquals(3, GameState.GetPlayerWinningTrick());
		GameState.PlayCard(card(D, KING));
		assertEquals(1, GameState.GetPlayers()[3].GetTrickCount());
		assertEquals(3, GameState.getCurrentPlayer());
		assertEquals(3, GameState.GetCurrentLeader());

		// Any trump beats the lead suit; the left beats the trump ace and the right beats both.
		GameState.PlayCard(card(C, ACE));
		GameState.PlayCard(card(H, NINE));
		assertEquals(0, GameState.GetPlayerWinningTrick());
		GameState.PlayCard(card(H, ACE));
		GameState.PlayCard(card(D, JACK));
		assertEquals(1, GameState.GetPlayers()[2].GetTrickCount());
		assertEquals(2, GameState.getCurrentPlayer());

		GameState.PlayCard(card(H, KING));
		GameState.PlayCard(card(D, JACK));
		GameState.PlayCard(card(H, JACK));
		GameState.PlayCard(card(H, ACE));
		assertEquals(1, GameState.GetPlayers()[0].GetTrickCount());
	}

	@Test
	public void mustFollowSuitAndTheLeftFollowsTrumpOnly() {
		startTricks(H, 0);
		Player south = hand(2, card(D, JACK), card(D, NINE), card(S, ACE));
		Card leftBower = south.GetCardsInSuit(H).get(0);
		Card nineOfDiamonds = south.GetCardsInSuit(D).get(0);
		Card aceOfSpades = south.GetCardsInSuit(S).get(0);

		// Leading, anything goes.
		GameState.setCurrentPlayer(2);
		assertTrue(south.CanPlayCard(aceOfSpades));

		// Diamonds led: the nine must follow; the jack of diamonds is trump, not a diamond.
		GameState.setCurrentPlayer(1);
		GameState.PlayCard(card(D, ACE));
		assertTrue(south.CanPlayCard(nineOfDiamonds));
		assertFalse(south.CanPlayCard(leftBower));
		assertFalse(south.CanPlayCard(aceOfSpades));

		// Trump led: the left must follow, and a hand whose only trump is the left cannot throw off.
		startTricks(H, 0);
		GameState.PlayCard(card(H, NINE));
		assertTrue(south.CanPlayCard(leftBower));
		assertFalse(south.CanPlayCard(nineOfDiamonds));

		// Void in the lead suit: anything goes.
		startTricks(H, 0);
		GameState.PlayCard(card(C, NINE));
		assertTrue(south.CanPlayCard(aceOfSpades));
		assertTrue(south.CanPlayCard(leftBower));
	}

	/** Seat pMaker calls trump (alone or not), then the tricks are shared out as given and the hand ends. */
	static void score(int pMaker, boolean pAlone, int pRedTricks) {
		CardValues.ResetAll();
		for (Player player : GameState.GetPlayers()) {
			player.Clear();
		}
		GameState.setCurrentPlayer(pMaker);
		GameState.CallSuit(S, pAlone);
		for (int i = 0; i < 5; i++) {
			GameState.GetPlayers()[i < pRedTricks ? 0 : 1].AddTrickWon();
		}
		GameState.OnHandOver();
	}

	@Test
	public void handScoring() {
		score(2, false, 3);
		assertEquals(1, CardValues.getRedScore());
		score(0, false, 4);
		assertEquals(1, CardValues.getRedScore());
		score(2, false, 5);
		assertEquals(2, CardValues.getRedScore());
		score(0, true, 5);
		assertEquals(4, CardValues.getRedScore());
		score(2, true, 4);
		assertEquals(1, CardValues.getRedScore());
		// Euchred makers: the defenders score 2, either side.
		score(2, false, 2);
		assertEquals(0, CardValues.getRedScore());
		assertEquals(2, CardValues.getBlueScore());
		score(1, false, 3);
		assertEquals(2, CardValues.getRedScore());
		score(3, true, 0);
		assertEquals(4, CardValues.getBlueScore());
		score(1, false, 1);
		assertEquals(1, CardValues.getBlueScore());
		assertEquals(GameState.SHOW_WINNER, GameState.getGameState());

		// Reaching 10 ends the game.
		for (Player player : GameState.GetPlayers()) {
			player.Clear();
		}
		CardValues.AddScoreRed(8);
		GameState.setCurrentPlayer(0);
		GameState.CallSuit(S, false);
		for (int i = 0; i < 5; i++) {
			GameState.GetPlayers()[0].AddTrickWon();
		}
		GameState.OnHandOver();
		assertEquals(10, CardValues.getRedScore());
		assertEquals(GameState.GAME_OVER, GameState.getGameState());
		// Each hand adds one entry to both teams' lists.
		assertEquals(CardValues.getRedScores().size(), CardValues.getBlueScores().size());
	}

	@Test
	public void lonersPartnerSitsOut() {
		// North calls alone; East deals, so South would lead but sits out: West leads.
		GameState.setDealer(0);
		GameState.setCurrentPlayer(0);
		GameState.CallSuit(S, true);
		startTricks(S, 1);
		assertEquals(3, GameState.getCurrentPlayer());
		GameState.PlayCard(card(H, NINE));
		assertEquals(0, GameState.getCurrentPlayer());
		GameState.PlayCard(card(H, TEN));
		assertEquals(1, GameState.getCurrentPlayer());
		// Three cards make the trick; the winner leads the next.
		GameState.PlayCard(card(H, ACE));
		assertEquals(1, GameState.GetPlayers()[1].GetTrickCount());
		assertEquals(1, GameState.getCurrentPlayer());
		GameState.PlayCard(card(C, NINE));
		assertEquals(3, GameState.getCurrentPlayer());
		GameState.PlayCard(card(C, TEN));
		assertEquals(0, GameState.getCurrentPlayer());
	}

	/** West with pCards, North dealing the 9 of hearts up: does West order it up? */
	static boolean westPicksUp(int pDealer, Card... pCards) {
		GameState.setDealer(pDealer);
		GameState.setState(GameState.TURN_CARD_UP);
		GameState.SetTurnCard(card(H, NINE));
		Player west = hand(3, pCards);
		GameState.setCurrentPlayer(3);
		act(west);
		return GameState.getGameState() == GameState.DISCARDING;
	}

	@Test
	public void aiPicksUpAboveAHandValueOf100() {
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_DEALER_P_ORDER, false);
		// Dealing itself: right 40 + left 35 + the 9 of hearts' 20 x 1.25 = 100, not enough.
		assertFalse(westPicksUp(3, card(H, JACK), card(D, JACK), card(S, NINE), card(C, NINE), card(D, NINE)));
		assertEquals(0, GameState.getCurrentPlayer());
		// A ten of clubs (2) more makes 102.
		assertTrue(westPicksUp(3, card(H, JACK), card(D, JACK), card(S, NINE), card(C, TEN), card(D, NINE)));
		assertEquals(3, GameState.GetOrderedPlayerID());
		assertEquals(H, Suits.getTrumpID());
		// Never when the partner deals (option 9 off), however strong.
		assertFalse(westPicksUp(1, card(H, JACK), card(D, JACK), card(H, ACE), card(H, KING), card(H, QUEEN)));
		// Never when the AI always passes.
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES, true);
		assertFalse(westPicksUp(3, card(H, JACK), card(D, JACK), card(H, ACE), card(H, KING), card(H, QUEEN)));
	}

	/** West in round 2 with pCards: the suit West calls, or -1 for a pass. */
	static int westCalls(int pDealer, Card... pCards) {
		GameState.setDealer(pDealer);
		GameState.setState(GameState.TURN_CARD_DOWN);
		GameState.SetTurnCard(card(H, NINE));
		Player west = hand(3, pCards);
		GameState.setCurrentPlayer(3);
		Suits.setTrump(4);
		act(west);
		return GameState.getGameState() == GameState.TRUMP_CALLED ? Suits.getTrumpID() : -1;
	}

	@Test
	public void aiCallsASuitWorthMoreThan100() {
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_STD, false);
		// As spades: right 40 + ace 30 + king 26 + two tens 2 + 2 = 100, not enough.
		assertEquals(-1, westCalls(0, card(S, JACK), card(S, ACE), card(S, KING), card(C, TEN), card(D, TEN)));
		// The jack of diamonds (4 off trump) for a ten makes 102.
		assertEquals(S, westCalls(0, card(S, JACK), card(S, ACE), card(S, KING), card(C, TEN), card(D, JACK)));
		// A stuck dealer calls its best suit anyway under stick the dealer: clubs, with the left, 76.
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_STD, true);
		assertEquals(C, westCalls(3, card(S, JACK), card(S, NINE), card(C, NINE), card(C, TEN), card(D, NINE)));
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES, true);
		assertEquals(-1, westCalls(0, card(S, JACK), card(C, JACK), card(S, ACE), card(S, KING), card(S, QUEEN)));
	}

	/**
	 * Spades trump; East (West's partner) leads the 10 of hearts, South plays the 9: West, void in
	 * hearts, plays by its skill level.
	 */
	static Card westPlaysAtSkill(int pSkill) {
		GameOptions.SetIntOption(GameOptions.PREF_INT_O_LEFT_SKILL, pSkill);
		startTricks(S, 0);
		GameState.PlayCard(card(H, TEN));
		GameState.PlayCard(card(H, NINE));
		Player west = hand(3, card(S, NINE), card(C, KING), card(C, QUEEN), card(D, ACE));
		return act(west);
	}

	@Test
	public void aiSkillLevelsChooseDifferently() {
		// Passive throws its lowest card.
		assertEquals("QC", westPlaysAtSkill(1).ToShortString());
		// Aggressive trumps to win, whoever is winning.
		assertEquals("9S", westPlaysAtSkill(2).ToShortString());
		// Normal and hard leave the trick to the partner and short a suit.
		assertEquals("AD", westPlaysAtSkill(3).ToShortString());
		assertEquals("AD", westPlaysAtSkill(4).ToShortString());
	}
}
