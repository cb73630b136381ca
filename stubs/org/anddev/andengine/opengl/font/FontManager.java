/* Stand-in for AndEngine's FontManager (AndEngine is served by no registry): keeps the fonts loaded. */
package org.anddev.andengine.opengl.font;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FontManager {
	private final List<Font> mFonts = new CopyOnWriteArrayList<Font>();

	public void loadFont(final Font pFont) {
		mFonts.add(pFont);
	}
}
