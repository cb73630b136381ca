/* Stand-in for AndEngine's span modifiers (AndEngine is served by no registry): moves one or two
 * values of an entity from a start to an end over a duration, as updates add up. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed = 0;

	protected DurationEntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (isFinished()) {
			return;
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		float percentage = 1;
		if (mSecondsElapsed < mDuration) {
			percentage = mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		}
		onSetValue(pEntity, percentage);
	}

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	protected static float between(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentage);
}
