/* Stand-in for AndEngine's ParallelEntityModifier (AndEngine is served by no registry): runs its
 * modifiers together and is finished once all of them are. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		for (final IEntityModifier modifier : mModifiers) {
			modifier.onUpdate(pSecondsElapsed, pEntity);
		}
	}

	@Override
	public boolean isFinished() {
		for (final IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}
}
