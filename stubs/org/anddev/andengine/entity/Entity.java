/* Stand-in for AndEngine's Entity (AndEngine is served by no registry; the engine is not rebuilt):
 * position, rotation, scale, colour, visibility, children, modifiers and update handlers. */
package org.anddev.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity {
	protected float mX;
	protected float mY;
	private float mRotation = 0;
	private float mRotationCenterX = 0;
	private float mRotationCenterY = 0;
	private float mScale = 1;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;
	private Entity mParent;
	// Copy-on-write lists: the UI thread may attach while the update thread walks them.
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	/** The x of this entity's origin on the scene: its own position plus its parents'. */
	public float getSceneX() { return mParent == null ? mX : mParent.getSceneX() + mX; }
	public float getSceneY() { return mParent == null ? mY : mParent.getSceneY() + mY; }

	public float getRotation() { return mRotation; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }

	/**
	 * The centre is kept but has no effect, since this stub draws nothing; AndEngine rotates the
	 * entity about this point when drawing.
	 */
	public void setRotationCenter(final float pX, final float pY) {
		mRotationCenterX = pX;
		mRotationCenterY = pY;
	}

	public float getScaleX() { return mScale; }
	public void setScale(final float pScale) { mScale = pScale; }

	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		final boolean removed = mChildren.remove(pEntity);
		if (removed) {
			pEntity.mParent = null;
		}
		return removed;
	}

	public int getChildCount() { return mChildren.size(); }
	public Entity getChild(final int pIndex) { return mChildren.get(pIndex); }
	public Entity getFirstChild() { return mChildren.get(0); }
	public Entity getLastChild() { return mChildren.get(mChildren.size() - 1); }

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * This stub has no ignore-update flag, so every call updates. AndEngine skips an entity that
	 * has been set to ignore updates.
	 */
	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Advances the modifiers (dropping finished ones), runs the update handlers, then the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : mEntityModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler handler : mUpdateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final Entity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Nothing is rendered here: drawing only walks the visible children. */
	protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {
		for (final Entity child : mChildren) {
			if (child.isVisible()) {
				child.onManagedDraw(pGL, pCamera);
			}
		}
	}
}
