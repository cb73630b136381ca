/*
 * Shows that LoadingGameActivity2 first sets a loading scene, whose last layer holds three
 * children with a logo centred on x 160, and then runs the subclass's assetsToLoad on a thread
 * other than the main one. Once that work ends, the engine switches to the scene that
 * onAssetsLoaded returns. Loader records the loading thread so the test can compare it with the
 * main looper's.
 */
package com.gz.EuchreU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingGameActivity2Test {

	/** A subclass as a game would write one. */
	public static class Loader extends LoadingGameActivity2 {
		final Scene mGameScene = new Scene(1);
		/**
		 * Written by the loading thread and read by the test thread, so it is volatile.
		 */
		volatile Thread mLoadedOn;

		@Override
		protected void assetsToLoad() {
			mLoadedOn = Thread.currentThread();
		}

		@Override
		protected Scene onAssetsLoaded() {
			return mGameScene;
		}

		@Override
		public void onLoadComplete() {
		}
	}

	@Test
	public void showsTheLoadingSceneThenTheSubclasssScene() {
		Loader loader = Robolectric.buildActivity(Loader.class).create().get();
		Scene loading = loader.getEngine().getScene();
		Sprite logo = (Sprite) loading.getLastChild().getChild(0);
		assertEquals(160 - logo.getWidth() / 2, logo.getX(), 0.01);
		assertEquals(3, loading.getLastChild().getChildCount());

		// Idles the main looper until the scene switches, failing after 30 seconds.
		GameHost.waitFor(() -> loader.getEngine().getScene() == loader.mGameScene, 30);
		assertNotSame(Looper.getMainLooper().getThread(), loader.mLoadedOn);
		assertSame(loader.mGameScene, loader.getEngine().getScene());
	}
}
