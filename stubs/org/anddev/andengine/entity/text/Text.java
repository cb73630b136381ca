/* Stand-in for AndEngine's Text (AndEngine is served by no registry; nothing is drawn): a text whose
 * size is the font's measure of its lines. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends RectangularShape {
	private final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT);
	}

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		updateText(pText);
	}

	public String getText() { return mText; }

	protected void updateText(final String pText) {
		mText = pText;
		final String[] lines = pText.split("\n", -1);
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, mFont.getStringWidth(line));
		}
		mWidth = width;
		mHeight = lines.length * mFont.getLineHeight();
	}
}
