/*
 * Drives the options scene through a GameHost, using taps and simulated time, and checks each
 * change against the static GameOptions values and, in the last test, against the activity's saved
 * preferences. Every test builds a new host, resets GameOptions to first-run values in memory, and
 * then taps the menu's third button to open the settings. Controls are reached by child index.
 * Child 0 of the scene holds the tab buttons and children 3 to 5 hold the three menus; the rating
 * rows and toggle cards used here sit at odd indexes 1 to 9 of a menu. Some tests go back to the
 * menu and deal a new game to see a setting take effect.
 */
package com.gz.EuchreU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.GameState;
import com.gz.EuchreU.Contants.Scenes;
import com.gz.EuchreU.Controls.RatingCards;
import com.gz.EuchreU.Scene.EuchreGameScene;
import com.gz.EuchreU.Scene.OptionsScene;
import com.gz.EuchreU.Sprite.Card;

import java.util.Map;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen from the menu's Settings button: tabs, ratings and toggles, and what is saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * These are the child indexes of the three menus in the options scene; tab(0), tab(1) and
	 * tab(2) bring them on screen in this order.
	 */
	static final int OPTIONS = 3, RULES = 4, DIFFICULTY = 5;

	/**
	 * The last test replaces this with a fresh host, which is expected to read the options back
	 * from the saved file.
	 */
	GameHost host;
	/**
	 * Each openSettings call sets this, and the helpers below read children from it.
	 */
	OptionsScene scene;

	@Before
	public void setUp() {
		host = new GameHost();
		// This runs after the host is built, so whatever an earlier test left in the static
		// GameOptions is overwritten before the screen opens and reads the values.
		firstRunOptions();
		openSettings();
	}

	/** Puts every setting the screen offers back to its first-run value, in memory. */
	static void firstRunOptions() {
		GameOptions.SetIntOption(GameOptions.PREF_INT_GAME_SPEED, 2);
		GameOptions.SetIntOption(GameOptions.PREF_INT_PAUSE_LENGTH, 1);
		GameOptions.SetIntOption(GameOptions.PREF_INT_P_SKILL, 3);
		GameOptions.SetIntOption(GameOptions.PREF_INT_O_LEFT_SKILL, 3);
		GameOptions.SetIntOption(GameOptions.PREF_INT_O_RIGHT_SKILL, 3);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_SHOW_AI, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_LONER, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_STD, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_DEALER_P_ORDER, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_CALL_NO_TRUMP, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_FARMERS, false);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_CALL_TURN, false);
	}

	void openSettings() {
		// Child 1 of the menu scene holds its buttons, and index 2 is the settings button, as
		// StartTest also checks.
		host.tap(Scenes.getMenuScene().getChild(1).getChild(2));
		// The short tick lets the scene change take effect before the engine's scene is compared.
		host.tick(0.1f);
		scene = Scenes.getOptionsScene();
		assertSame(scene, host.engine.getScene());
		host.tick(3);
	}

	boolean onScreen(int pMenu) {
		// A menu counts as shown only when both its x and y lie within 0.5 of the scene origin; a
		// menu moved aside, say to x = 800, gives false.
		return Math.abs(scene.getChild(pMenu).getX()) < 0.5f && Math.abs(scene.getChild(pMenu).getY()) < 0.5f;
	}

	Entity control(int pMenu, int pChild) {
		// pChild is a 0-based index among all of the menu's children, not a count of controls.
		return scene.getChild(pMenu).getChild(pChild);
	}

	/** Taps the pValue-th card of a rating row. */
	void rate(int pMenu, int pRow, int pValue) {
		// pValue is 1-based and card indexes are 0-based, so rate(OPTIONS, 1, 3) taps child 2 of
		// row 1, which is the third card.
		host.tap(control(pMenu, pRow).getChild(pValue - 1));
	}

	void tab(int pTab) {
		// Child 0 of each tab entity takes the tap. The 3.5 seconds after it give the menus time
		// to move before onScreen is checked.
		host.tap(scene.getChild(0).getChild(pTab).getChild(0));
		host.tick(3.5f);
	}

	boolean on(int pMenu, int pToggle) {
		// The state is read from the card itself, not from GameOptions, so these checks test what
		// the screen shows.
		return !((Card) control(pMenu, pToggle)).getDisabled();
	}

	SharedPreferences prefs() {
		// These are the activity's private preferences, the file the last test expects the game to
		// have written.
		return host.activity.getPreferences(Context.MODE_PRIVATE);
	}

	@Test
	public void eachTabShowsItsMenuAndHidesTheOthers() {
		assertTrue(onScreen(OPTIONS));
		assertFalse(onScreen(RULES));
		assertFalse(onScreen(DIFFICULTY));
		tab(1);
		assertFalse(onScreen(OPTIONS));
		assertTrue(onScreen(RULES));
		assertFalse(onScreen(DIFFICULTY));
		tab(2);
		assertFalse(onScreen(RULES));
		assertTrue(onScreen(DIFFICULTY));
		tab(0);
		assertTrue(onScreen(OPTIONS));
		assertFalse(onScreen(DIFFICULTY));
	}

	@Test
	public void optionsRatingsAndToggles() {
		// Choosing 3 enables the cards up to the chosen value and disables the rest, so child 2
		// (the third card) is enabled and child 3 (the fourth) is disabled.
		rate(OPTIONS, 1, 3);
		assertEquals(3, GameOptions.GetIntOption(GameOptions.PREF_INT_GAME_SPEED));
		assertEquals(3, ((RatingCards) control(OPTIONS, 1)).getValue());
		assertFalse(((Card) control(OPTIONS, 1).getChild(2)).getDisabled());
		assertTrue(((Card) control(OPTIONS, 1).getChild(3)).getDisabled());
		// Pause length starts at 1 from firstRunOptions, so tapping the first card keeps it at 1.
		rate(OPTIONS, 3, 1);
		assertEquals(1, GameOptions.GetIntOption(GameOptions.PREF_INT_PAUSE_LENGTH));

		// Auto Play at 3-1 alone, while Auto Play Last is off.
		assertFalse(on(OPTIONS, 5));
		host.tap(control(OPTIONS, 7));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31));
		host.tap(control(OPTIONS, 7));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31));
		// This third tap leaves 3-1 off, so the next step shows Auto Play Last turning it on
		// rather than finding it already on.
		host.tap(control(OPTIONS, 7));
		// Auto Play Last sets 3-1 the same way, on or off, and then 3-1 cannot change alone.
		host.tap(control(OPTIONS, 5));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31));
		assertTrue(on(OPTIONS, 7));
		host.tap(control(OPTIONS, 7));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31));
		// Turning Last off also turns 3-1 off, even though 3-1 was on before Last was.
		host.tap(control(OPTIONS, 5));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31));

		// Show AI cards: the AI's hands then show their faces in play.
		host.tap(control(OPTIONS, 9));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_SHOW_AI));
		// Starting a new game leaves the options screen, and the cards checked below belong to
		// that game.
		EuchreGameScene game = newGameDealt();
		for (Card card : GameState.GetCards()) {
			if (card != GameState.GetTurnCard()) {
				// Each card except the turn card must show tile 0, which this test reads as its
				// face being shown.
				assertEquals(0, card.getCurrentTileIndex());
			}
		}
		// The game must still be the engine's scene after all the ticks of the deal.
		assertSame(game, host.engine.getScene());
	}

	/** Back to the menu, New Game, and ticks until the cards are dealt. */
	EuchreGameScene newGameDealt() {
		// Back from the options screen returns to the menu, whose button child 0 is New Game.
		host.key(KeyEvent.KEYCODE_BACK);
		host.tick(0.1f);
		host.tap(Scenes.getMenuScene().getChild(1).getChild(0));
		// This ticks until a card is turned up, with 60 as the limit passed to tickUntil, and then
		// lets three more seconds pass before the caller checks anything.
		host.tickUntil(() -> GameState.getGameState() == GameState.TURN_CARD_UP, 60);
		host.tick(3);
		return Scenes.getEuchreGameScene();
	}

	@Test
	public void rulesToggles() {
		tab(1);
		// Rows 1, 3 and 5 each hold a toggle that starts on from firstRunOptions, so a single tap
		// turns it off.
		assertTrue(on(RULES, 1));
		host.tap(control(RULES, 1));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_LONER));
		host.tap(control(RULES, 3));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_STD));
		host.tap(control(RULES, 5));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_DEALER_P_ORDER));
		// A second tap turns the row 5 toggle back on.
		host.tap(control(RULES, 5));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_DEALER_P_ORDER));

		// Without loners neither bidding menu shows its Alone toggle.
		EuchreGameScene game = newGameDealt();
		// Children 0 and 1 of the HUD layer are the two bidding menus, and child 0 of each is its
		// Alone toggle.
		Entity hud = game.getChild(EuchreGameScene.LAYER_HUD);
		assertFalse(((AnimatedSprite) hud.getChild(0).getChild(0)).isVisible());
		assertFalse(((AnimatedSprite) hud.getChild(1).getChild(0)).isVisible());
	}

	@Test
	public void difficultyRatingsAndAlwaysPass() {
		tab(2);
		// The three skill rows get 1, 2 and 4, each different from the first-run value of 3.
		rate(DIFFICULTY, 1, 1);
		rate(DIFFICULTY, 3, 2);
		rate(DIFFICULTY, 5, 4);
		assertEquals(1, GameOptions.GetIntOption(GameOptions.PREF_INT_P_SKILL));
		assertEquals(2, GameOptions.GetIntOption(GameOptions.PREF_INT_O_LEFT_SKILL));
		assertEquals(4, GameOptions.GetIntOption(GameOptions.PREF_INT_O_RIGHT_SKILL));
		assertFalse(on(DIFFICULTY, 7));
		host.tap(control(DIFFICULTY, 7));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES));
	}

	@Test
	public void everySettingIsSavedAndReadBackAtTheNextStart() {
		// Every change below moves a setting away from its first-run value. Auto Play Last also
		// turns 3-1 on, as optionsRatingsAndToggles shows.
		rate(OPTIONS, 1, 4);
		rate(OPTIONS, 3, 3);
		host.tap(control(OPTIONS, 5));
		host.tap(control(OPTIONS, 9));
		tab(1);
		// The three rules toggles all start on, so each is off after these taps.
		host.tap(control(RULES, 1));
		host.tap(control(RULES, 3));
		host.tap(control(RULES, 5));
		tab(2);
		rate(DIFFICULTY, 1, 1);
		rate(DIFFICULTY, 3, 2);
		rate(DIFFICULTY, 5, 4);
		host.tap(control(DIFFICULTY, 7));
		// The screen has no toggle for these three; they are saved all the same.
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_CALL_NO_TRUMP, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_FARMERS, true);
		GameOptions.SetBoolOption(GameOptions.PREF_BOOL_CALL_TURN, true);

		// This snapshot of the file is taken before firstRunOptions runs again below, and it holds
		// the keys and values the game wrote.
		Map<String, ?> saved = prefs().getAll();
		assertEquals(4, saved.get("game.speed"));
		assertEquals(3, saved.get("pause.length"));
		assertEquals(true, saved.get("auto.play.last"));
		assertEquals(true, saved.get("auto.play.done"));
		assertEquals(true, saved.get("show.ai"));
		assertEquals(false, saved.get("loner.hands"));
		assertEquals(false, saved.get("stick.the.dealer"));
		assertEquals(false, saved.get("dealer.p.can.order"));
		assertEquals(1, saved.get("p.skill"));
		assertEquals(2, saved.get("o.left.skill"));
		assertEquals(4, saved.get("o.right.skill"));
		assertEquals(true, saved.get("ai.always.passes"));

		// A new process starts from the first-run values in memory; only the saved file remains.
		firstRunOptions();
		// firstRunOptions also writes through to this file, as the three options without a toggle
		// show by being saved above. The file is therefore cleared and refilled from the snapshot.
		SharedPreferences.Editor editor = prefs().edit().clear();
		for (Map.Entry<String, ?> entry : saved.entrySet()) {
			// The snapshot holds only ints and booleans, so each entry goes back with the matching
			// put; any other type would fail the Boolean cast.
			if (entry.getValue() instanceof Integer) {
				editor.putInt(entry.getKey(), (Integer) entry.getValue());
			} else {
				editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
			}
		}
		// commit writes at once, so the host built next reads the refilled file.
		editor.commit();

		// Every value checked below except 3-1 differs from its first-run value, so a pass shows
		// the new host read it from the file rather than from memory.
		host = new GameHost();
		assertEquals(4, GameOptions.GetIntOption(GameOptions.PREF_INT_GAME_SPEED));
		assertEquals(3, GameOptions.GetIntOption(GameOptions.PREF_INT_PAUSE_LENGTH));
		assertEquals(1, GameOptions.GetIntOption(GameOptions.PREF_INT_P_SKILL));
		assertEquals(2, GameOptions.GetIntOption(GameOptions.PREF_INT_O_LEFT_SKILL));
		assertEquals(4, GameOptions.GetIntOption(GameOptions.PREF_INT_O_RIGHT_SKILL));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_SHOW_AI));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_LONER));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_STD));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_DEALER_P_ORDER));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_CALL_NO_TRUMP));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_FARMERS));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_CALL_TURN));
		// And the screen shows them.
		openSettings();
		assertEquals(4, ((RatingCards) control(OPTIONS, 1)).getValue());
		assertTrue(on(OPTIONS, 9));
	}
}
