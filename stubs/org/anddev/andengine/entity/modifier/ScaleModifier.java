/* Stand-in for AndEngine's ScaleModifier (AndEngine is served by no registry). */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * No ease or per-axis form here, unlike AndEngine's ScaleModifier.
 */
public class ScaleModifier extends DurationEntityModifier {
	private final float mFrom, mTo;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, null);
		mFrom = pFromScale;
		mTo = pToScale;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		pEntity.setScale(between(mFrom, mTo, pPercentage));
	}
}
