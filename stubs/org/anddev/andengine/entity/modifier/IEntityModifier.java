/* Stand-in for AndEngine's entity modifier type (AndEngine is served by no registry). */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();
}
