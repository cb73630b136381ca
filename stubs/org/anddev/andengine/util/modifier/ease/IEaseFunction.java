/* Stand-in for AndEngine's ease function type (AndEngine is served by no registry). */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** The share of the change done after pSecondsElapsed of pDuration, from 0 to 1. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
