/* Stand-in for AndEngine's RotationModifier (AndEngine is served by no registry). */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * This stub takes no modifier listener, unlike AndEngine's RotationModifier, which can report when
 * it finishes.
 */
public class RotationModifier extends DurationEntityModifier {
	private final float mFrom, mTo;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFrom = pFromRotation;
		mTo = pToRotation;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		pEntity.setRotation(between(mFrom, mTo, pPercentage));
	}
}
