/* Stand-in for the AndEngine Box2D extension's PhysicsFactory (served by no registry): builds the
 * real gdx-box2d FixtureDef. */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.FixtureDef;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}
}
