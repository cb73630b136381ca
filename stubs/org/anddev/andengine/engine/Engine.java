/* Stand-in for AndEngine's Engine (AndEngine is served by no registry; the engine and its renderer
 * are not rebuilt): an update loop over the scene, with its texture and font managers. */
package org.anddev.andengine.engine;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private static final long FRAME_MILLISECONDS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final Queue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();
	private volatile Scene mScene;
	private volatile boolean mRunning = false;
	private Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }

	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/** Runs pRunnable at the start of the next update, between frames. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	/** One frame: what was queued for the update thread, the update handlers, then the scene. */
	public synchronized void onUpdate(final long pNanosecondsElapsed) {
		final float secondsElapsed = pNanosecondsElapsed / 1000000000f;
		for (int i = mUpdateThreadRunnables.size(); i > 0; i--) {
			mUpdateThreadRunnables.poll().run();
		}
		for (final IUpdateHandler handler : mUpdateHandlers) {
			handler.onUpdate(secondsElapsed);
		}
		final Scene scene = mScene;
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
	}

	/** Starts the update thread, which calls onUpdate about 60 times a second until stop(). */
	public synchronized void start() {
		if (mRunning) {
			return;
		}
		mRunning = true;
		mUpdateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				long last = System.nanoTime();
				while (mRunning) {
					final long now = System.nanoTime();
					onUpdate(now - last);
					last = now;
					try {
						Thread.sleep(FRAME_MILLISECONDS);
					} catch (final InterruptedException e) {
						return;
					}
				}
			}
		}, "UpdateThread");
		mUpdateThread.start();
	}

	/** Stops the update thread and waits for its frame to end. */
	public void stop() {
		final Thread thread;
		synchronized (this) {
			mRunning = false;
			thread = mUpdateThread;
			mUpdateThread = null;
		}
		if (thread != null && thread != Thread.currentThread()) {
			try {
				thread.join();
			} catch (final InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
