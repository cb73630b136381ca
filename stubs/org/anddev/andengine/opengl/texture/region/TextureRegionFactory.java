/* Stand-in for AndEngine's TextureRegionFactory (AndEngine is served by no registry): places an
 * asset, read through the context's assets for its real size, on a texture. */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * AndEngine rejects a base path that is neither empty nor ends in '/'; this stub takes any
	 * string.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final int[] size = place(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final int[] size = place(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1], pTileColumns, pTileRows);
	}

	/** Reads the asset's width and height; a missing or unreadable asset, or one that overflows the texture, throws. */
	private static int[] place(final Texture pTexture, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// A missing asset throws here, while AndEngine's asset source only logs the failure and
		// leaves the size at zero.
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Asset not found: " + path, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Asset is no image: " + path);
		}
		if (pX < 0 || pY < 0 || pX + options.outWidth > pTexture.getWidth() || pY + options.outHeight > pTexture.getHeight()) {
			throw new IllegalArgumentException("Asset " + path + " exceeds its texture at " + pX + "," + pY);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
