package com.gz.EuchreU.Helpers;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.util.MathUtils;

public class HelperMethods {

	public HelperMethods() {
	}

	/**
	 * Returns a velocity that should be applied to a point that is on currPoint
	 * so that it will travel towards target at totalVelocity. 'totalVelocity'
	 * represents the hypotnuse of a triangle, and we are trying to figure out
	 * the 'side' (or magnitude) of the X and Y values.
	 */
	public static Vector2 getVelocityFromPointToPoint(Vector2 currPoint,
			Vector2 target, float totalVelocity) {
		Vector2 localTouch = new Vector2(target.x - currPoint.x, target.y
				- currPoint.y);

		double theta = getAngleToPoint(localTouch);

		float hypotnuse = totalVelocity;
		// use the angle to find how much of the hyptonuse should be relegated
		// to the X and how much to the Y.
		float velocityX = (float) (hypotnuse * Math.cos(theta));
		float velocityY = (float) (hypotnuse * Math.sin(theta));

		// Correct x and y so that they are on the correct sides of their axises
		if (localTouch.x < 0 && velocityX > 0)
			velocityX = -velocityX;
		else if (localTouch.x > 0 && velocityX < 0)
			velocityX = -velocityX;

		if (localTouch.y < 0 && velocityY > 0)
			velocityY = -velocityY;
		else if (localTouch.y > 0 && velocityY < 0)
			velocityY = -velocityY;

		return new Vector2(velocityX, velocityY);
	}

	/**
	 * Returns the distance of a line that would join the 2 points. Basically
	 * draws a line between the two points using the pytha... theorum
	 */
	public static double getDistanceFromPointToPoint(Vector2 fromPoint,
			Vector2 toPoint) {
		float x = toPoint.x - fromPoint.x;
		float y = toPoint.y - fromPoint.y;

		x = x * x;
		y = y * y;

		return Math.sqrt(x + y);
	}

	/**
	 * Translates an angle to a vector2, multiplied by power
	 */
	public static Vector2 getVelocityToAngle(double angle, float power) {
		// Here 0 rad points along +X and turns toward +Y, unlike the other angle helpers.
		float angX = (float) (power * Math.cos(angle));
		float angY = (float) (power * Math.sin(angle));

		return new Vector2(angX, angY);
	}
	
	public static float getAnglePointToPoint(Vector2 fromPoint, Vector2 toPoint){
		// The result is in degrees and uses the same from-+Y convention as getRadToPoint.
		return MathUtils.radToDeg((float)getAngleFromPointToPoint(fromPoint, toPoint));
	}

	/**
	 * Returns an angle that is produced by a line that connects the two
	 * specified points.
	 */
	public static double getAngleFromPointToPoint(Vector2 fromPoint,
			Vector2 toPoint) {
		Vector2 localTouch = new Vector2(toPoint.x - fromPoint.x, toPoint.y - fromPoint.y);

		return getRadToPoint(localTouch);
	}

	private static double getRadToPoint(Vector2 point) {
		// Arguments are passed as (x, y), so the angle is measured from the +Y axis toward +X:
		// (0,1) gives 0 and (1,0) gives pi/2, within -pi to pi.
		return Math.atan2(point.x, point.y);
	}

	private static double getAngleToPoint(Vector2 point) {
		// A vertical offset gives an infinite slope, which atan turns into plus or minus pi/2. A
		// zero offset gives NaN.
		float slope = point.y / point.x;

		return Math.atan(slope);
	}


	/**
	 * Returns a vector 2 that will translate to the direction specified via
	 * angle
	 * 
	 * @param angle
	 *            in angle degrees
	 * @param power
	 *            determines the intensity of the velocity (multiplies)
	 */
	public static Vector2 GetVelocityFromAngle(float angle, float power) {

		float velX = 0, velY = 0;

		float theta = angle;

		// This subtracts 360 once per pass, so an infinite angle never leaves the loop.
		while (theta >= 360) {// normalize angle to 0-360 degrees
			theta -= 360;
		}

		while (theta < 0) {// normalize angle to 0-360 degrees
			theta += 360;
		}

		int position;// the position on the cartesian plane that the angle
						// is at; where 1 is top-right, and the others
						// incrementally moving around counter-clockwise
		if (theta >= 270) {
			position = 2;
			theta = 360 - theta;
		} else if (theta >= 180) {
			position = 3;
			theta = 270 - theta;
		} else if (theta >= 90) {
			position = 4;
			theta = 180 - theta;
		} else {
			position = 1;
			theta = 90 - theta;
		}
		// Set X,Y depending on angle
		float adj = (float) (Math.cos(Math.toRadians(theta)));
		float opp = (float) (Math.sin(Math.toRadians(theta)));

		// Increase adj/opp depending on given magnitude (power)
		adj *= power;
		opp *= power;

		// Now that the velocity has been increased by given power, we correct
		// the x and y for negative values
		switch (position) {
		case 1:
			velX = adj;
			velY = opp;
			// positive value, correct accordingly
			if (velY < 0)
				velY = -velY;
			if (velX < 0)
				velX = -velX;
			break;
		case 2:
			velX = opp;
			velY = adj;
			// positive value, correct accordingly
			if (velY < 0)
				velY = -velY;
			if (velX > 0)
				velX = -velX;
			// Y is receiving a negative, so correct it
			break;
		case 3:
			velX = adj;
			velY = opp;
			// positive value, correct accordingly
			if (velY > 0)
				velY = -velY;
			if (velX > 0)
				velX = -velX;
			break;
		case 4:
			velX = opp;
			velY = adj;
			// positive value, correct accordingly
			if (velY > 0)
				velY = -velY;
			if (velX < 0)
				velX = -velX;
			// Y is receiving a negative, so correct it
			break;

		}

		// Net result is (power*sin a, -power*cos a), so 0 degrees gives (0,-power) and 90 gives
		// (power,0). Each case forces its quadrant's signs, so a negative power gives the same
		// direction as a positive one.
		velY = -velY;// Y is flipped, correct by negating it
		return new Vector2(velX, velY);
	}
}
