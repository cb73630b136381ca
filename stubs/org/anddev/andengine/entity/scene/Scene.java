/* Stand-in for AndEngine's Scene (AndEngine is served by no registry): layer entities, touch areas,
 * a scene touch listener and a background colour. */
package org.anddev.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private boolean mOnAreaTouchTraversalFrontToBack = false;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private ColorBackground mBackground;

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			attachChild(new Entity());
		}
	}

	public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(final ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }

	public void setOnAreaTouchTraversalFrontToBack() { mOnAreaTouchTraversalFrontToBack = true; }

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	public void setBackground(final ColorBackground pBackground) { mBackground = pBackground; }

	/**
	 * Offers the event to each touch area under its point (last registered first when front to back),
	 * stopping at the first that handles it; otherwise the scene's touch listener gets it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Object[] areas = mTouchAreas.toArray();
		for (int i = 0; i < areas.length; i++) {
			final ITouchArea area = (ITouchArea) areas[mOnAreaTouchTraversalFrontToBack ? areas.length - 1 - i : i];
			if (area.contains(x, y)) {
				final Entity entity = (Entity) area;
				if (area.onAreaTouched(pSceneTouchEvent, x - entity.getSceneX(), y - entity.getSceneY())) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface ITouchArea {
		boolean contains(float pX, float pY);
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
