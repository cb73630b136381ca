/*
 * Starts GameActivity under Robolectric and checks the loading scene, the main menu's four
 * buttons, the Back and Menu keys, and the options of a first run. The first test builds the
 * activity with create() alone and drives the engine by hand, polling the static load state while
 * textures load on another thread; the other tests go through GameHost. Child 1 of the menu scene
 * holds the buttons: 0 opens a new game, 1 returns to that same game, 2 opens the options and 3
 * exits.
 */
package com.gz.EuchreU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.Scenes;
import com.gz.EuchreU.Contants.UI;

import java.security.Permission;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start, the main menu, the Back and Menu keys and the options of a first run. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void loadingSceneShowsTheLoadStateThenTheMenuWithItsAd() throws Exception {
		// The load state is static, so it is cleared first; a value left over from an earlier
		// start would end the wait below at once.
		UI.setLoadState("");
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
		GameActivity activity = controller.get();
		Engine engine = activity.getEngine();
		assertSame(Scenes.getLoadingScene(), engine.getScene());
		// The game's textures load off the UI thread.
		long end = System.currentTimeMillis() + 30000;
		// This polls every 5 ms for up to 30 seconds, so on timeout the assertion below fails
		// instead of the test hanging.
		while (!"Textures Loaded".equals(UI.getLoadState()) && System.currentTimeMillis() < end) {
			Thread.sleep(5);
		}
		// One frame of 10,000,000 ns, which is 0.01 s, runs what was queued for the update thread
		// before the loading text is read.
		engine.onUpdate(10000000L);
		ChangeableText loadState = (ChangeableText) Scenes.getLoadingScene().getLastChild().getLastChild();
		assertEquals("Textures Loaded", loadState.getText());
		// Then, on the UI thread, the menu builds its four buttons and asks to be shown.
		GameHost.waitFor(() -> Scenes.getMenuScene().getChild(1).getChildCount() == 4, 30);
		// A second frame, once the menu has its four buttons, applies the queued scene change.
		// idle then runs the UI thread's pending tasks before the scene and the ad are checked.
		engine.onUpdate(10000000L);
		GameHost.idle();
		assertSame(Scenes.getMenuScene(), engine.getScene());
		assertEquals(View.VISIBLE, activity.mAdView.getVisibility());
	}

	@Test
	public void menuButtonsOpenTheirScenesAndBackReturnsToTheMenu() {
		GameHost host = new GameHost();
		Entity buttons = Scenes.getMenuScene().getChild(1);
		// This is the game scene held before New Game is tapped, so the check below shows that New
		// Game builds a fresh scene.
		Object keptGame = Scenes.getEuchreGameScene();

		host.tap(buttons.getChild(0));
		host.tick(0.1f);
		assertSame(Scenes.getEuchreGameScene(), host.engine.getScene());
		assertNotSame(keptGame, host.engine.getScene());
		assertEquals(View.INVISIBLE, host.activity.mAdView.getVisibility());
		Object newGame = host.engine.getScene();
		pressBack(host);

		// Button 1 must show the very scene New Game made, not another one.
		host.tap(buttons.getChild(1));
		host.tick(0.1f);
		assertSame(newGame, host.engine.getScene());
		pressBack(host);

		host.tap(buttons.getChild(2));
		host.tick(0.1f);
		assertSame(Scenes.getOptionsScene(), host.engine.getScene());
		pressBack(host);

		// Exit ends the process with status 0: the exit is caught here instead of ending the tests.
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, so restoring the old manager and the test's other
		// calls still work; only checkExit throws, and it carries the status in the message.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission pPermission) {
			}

			@Override
			public void checkExit(int pStatus) {
				throw new SecurityException("exit " + pStatus);
			}
		});
		try {
			host.tap(buttons.getChild(3));
			fail("Exit did not end the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// The old manager is put back even when the test fails, so later tests run without
			// this one.
			System.setSecurityManager(before);
		}
	}

	private static void pressBack(GameHost pHost) {
		// key returns true only when the Back key was handled.
		assertTrue(pHost.key(KeyEvent.KEYCODE_BACK));
		pHost.tick(0.1f);
		assertSame(Scenes.getMenuScene(), pHost.engine.getScene());
		assertEquals(View.VISIBLE, pHost.activity.mAdView.getVisibility());
	}

	@Test
	public void backOnTheMenuAsksBeforeLeavingAndTheMenuKeyLeavesTheScore() {
		GameHost host = new GameHost();
		host.key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle().toString());
		assertEquals("Are you sure you want to leave?", shadowOf(dialog).getMessage().toString());
		assertFalse(host.activity.isFinishing());
		// Pressing Yes in the dialog should finish the activity, and idle lets the click's work
		// run before isFinishing is checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameHost.idle();
		assertTrue(host.activity.isFinishing());

		// Pressing the Menu key on the menu scene must leave the red score as it was.
		int red = CardValues.getRedScore();
		host.key(KeyEvent.KEYCODE_MENU);
		assertEquals(red, CardValues.getRedScore());
	}

	@Test
	public void firstRunKeepsTheOptionsOwnDefaults() {
		// Unlike SettingsTest, nothing here sets options before the checks, so these are the
		// values the host starts with.
		new GameHost();
		assertEquals(2, GameOptions.GetIntOption(GameOptions.PREF_INT_GAME_SPEED));
		assertEquals(1, GameOptions.GetIntOption(GameOptions.PREF_INT_PAUSE_LENGTH));
		assertEquals(3, GameOptions.GetIntOption(GameOptions.PREF_INT_P_SKILL));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES));
		assertFalse(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_LOW_RES));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31));
		assertTrue(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_STD));
	}
}
