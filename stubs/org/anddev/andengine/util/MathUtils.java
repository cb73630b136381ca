/* Stand-in for AndEngine's MathUtils (AndEngine is served by no registry): the one call used. */
package org.anddev.andengine.util;

public class MathUtils {
	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}
}
