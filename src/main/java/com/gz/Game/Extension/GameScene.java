package com.gz.Game.Extension;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

/**
 * A scene of the game that keeps its engine and loads its resources, then optionally its content.
 */
public abstract class GameScene extends Scene {
	
	protected Engine _engine;
	
	public GameScene(int pLayerCount, Engine baseEngine) {
		super(pLayerCount);
		_engine = baseEngine;
	}
	
	/**
	 * Runs onLoadResources, and onLoadScene too when pLoadScene is true. A scene that loads its
	 * resources asynchronously passes false and calls onLoadScene itself once they are loaded.
	 */
	public void LoadResources(boolean pLoadScene) {
		onLoadResources();
		if (pLoadScene) {
			onLoadScene();
		}
	}
	
	protected abstract void onLoadResources();
	
	protected abstract void onLoadScene();
	
	protected abstract void unloadScene();
	
	protected abstract void onLoadComplete();
}
