package com.gz.EuchreU;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.gz.EuchreU.Contants.Scenes;

import java.util.function.BooleanSupplier;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * GameActivity as Robolectric hosts it: created, started and resumed until the main menu shows, then
 * paused so that the tests drive the engine's updates and touches themselves.
 */
public class GameHost {
	public static final float FRAME = 1 / 30f;

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	public final Engine engine;

	public GameHost() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		engine = activity.getEngine();
		waitFor(() -> engine.getScene() == Scenes.getMenuScene(), 60);
		controller.pause();
		idle();
	}

	/** Idles the main looper, with the engine's thread running, until pCondition holds. */
	public static void waitFor(BooleanSupplier pCondition, int pSeconds) {
		long end = System.currentTimeMillis() + pSeconds * 1000L;
		while (!pCondition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs engine frames for pSeconds of game time. */
	public void tick(float pSeconds) {
		for (float t = 0; t < pSeconds; t += FRAME) {
			frame();
		}
		idle();
	}

	public void frame() {
		engine.onUpdate((long) (FRAME * 1e9));
		ShadowLog.clear();
	}

	/** Ticks until pCondition holds, failing after pSeconds of game time. */
	public void tickUntil(BooleanSupplier pCondition, float pSeconds) {
		for (float t = 0; !pCondition.getAsBoolean(); t += FRAME) {
			if (t > pSeconds) {
				throw new AssertionError("condition not met in " + pSeconds + "s of game time");
			}
			frame();
		}
		idle();
	}

	/** Presses a key as the activity gets it; returns whether it handled the key. */
	public boolean key(int pKeyCode) {
		return activity.onKeyDown(pKeyCode, new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
	}

	public boolean touch(float pX, float pY, int pAction) {
		boolean handled = engine.getScene().onSceneTouchEvent(TouchEvent.obtain(pX, pY, pAction));
		idle();
		return handled;
	}

	/** A press and release on pShape as the scene shows it, centred across and a quarter down. */
	public void tap(Entity pShape) {
		RectangularShape shape = (RectangularShape) pShape;
		float x = shape.getSceneX() + shape.getWidth() / 2;
		float y = shape.getSceneY() + shape.getHeight() / 4;
		touch(x, y, TouchEvent.ACTION_DOWN);
		touch(x, y, TouchEvent.ACTION_UP);
	}

	/** Presses pShape at its centre, drags it to put its origin on (pX, pY) and releases there. */
	public void drag(Entity pShape, float pX, float pY) {
		RectangularShape shape = (RectangularShape) pShape;
		float dx = shape.getWidth() / 2;
		float dy = shape.getHeight() / 2;
		touch(shape.getSceneX() + dx, shape.getSceneY() + dy, TouchEvent.ACTION_DOWN);
		touch(pX + dx, pY + dy, TouchEvent.ACTION_MOVE);
		touch(pX + dx, pY + dy, TouchEvent.ACTION_UP);
	}
}
