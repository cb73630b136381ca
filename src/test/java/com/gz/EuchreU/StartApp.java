package com.gz.EuchreU;

import com.gz.EuchreU.Contants.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): launches GameActivity under Robolectric with the engine's update
 * thread running and prints the app's log until the main menu is the engine's scene.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameHost.waitFor(() -> controller.get().getEngine().getScene() == Scenes.getMenuScene()
				&& controller.get().mAdView.getVisibility() == android.view.View.VISIBLE, 60);
		System.out.println("Main menu shown");
		controller.pause().stop().destroy();
	}
}
