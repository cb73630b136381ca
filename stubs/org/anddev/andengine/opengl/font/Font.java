/* Stand-in for AndEngine's Font (AndEngine is served by no registry; no glyphs are drawn): measures
 * text with the typeface and size given. */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	private final Paint mPaint = new Paint();
	private final float mSize;

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mSize = pSize;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public float getStringWidth(final String pText) {
		return mPaint.measureText(pText);
	}

	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		final float height = metrics.descent - metrics.ascent;
		return height > 0 ? height : mSize;
	}
}
