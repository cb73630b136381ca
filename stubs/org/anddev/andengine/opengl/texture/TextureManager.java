/* Stand-in for AndEngine's TextureManager (AndEngine is served by no registry): keeps the textures
 * it is asked to load until they are unloaded. */
package org.anddev.andengine.opengl.texture;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextureManager {
	private final List<Texture> mTextures = new CopyOnWriteArrayList<Texture>();

	public void loadTextures(final Texture... pTextures) {
		Collections.addAll(mTextures, pTextures);
	}

	public void unloadTextures(final Texture... pTextures) {
		mTextures.removeAll(Arrays.asList(pTextures));
	}
}
