package com.gz.EuchreU;

import com.gz.Game.Extension.AsyncTaskLoader;
import com.gz.Game.Extension.IAsyncCallback;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Portrait loading-screen base. It shows a logo and two car sprites, runs assetsToLoad through the
 * callback, then switches to the scene from onAssetsLoaded.
 */
public abstract class LoadingGameActivity2 extends BaseGameActivity {
	
	protected static final float CAMERA_WIDTH = 320;
	protected static final float CAMERA_HEIGHT = 480;
	protected static final int AD_SIZE_Y = 50;
	
	protected final static int PHYSICS_TIME_STEP = 60;
	protected Engine engine;
	
	private Texture loadScreenBGTexture;
	private TextureRegion loadScreenBGRegion;
	
	private Texture carTexture;
	private TextureRegion carRegion;

	@Override
	public Engine onLoadEngine() {
		// Setup Camera
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Setup the "engine" field used by the loading callback
		engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera));
		
		// Kept in a field because onLoadResources and the loading callback use it after this
		// returns.
		return engine;
	}

	@Override
	public void onLoadResources() {
		// Base Path for Resources
		TextureRegionFactory.setAssetBasePath("gfx/load/");
		// Load the beginning Loading Scene Resources - like our Screen BG
		loadScreenBGTexture = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Texture sizes are powers of two, and logo.png must fit within 512x256 from the origin.
		loadScreenBGRegion = TextureRegionFactory.createFromAsset(loadScreenBGTexture, this, "logo.png", 0, 0);
		
		// Load other assets shown on the loading screen
		carTexture = new Texture(128, 128);
		carRegion = TextureRegionFactory.createFromAsset(carTexture, this, "car.png", 0, 0);
		
		// Send them to the Texture Manager to be loaded
		engine.getTextureManager().loadTextures(loadScreenBGTexture, carTexture);
		
	}

	@Override
	public Scene onLoadScene() {
		// Create a Scene and load what you want to display
		Scene scene = new Scene(1);
		
		// Scene(1) has a single layer, which is what getLastChild returns below.
		Sprite loadScreenBGSprite = new Sprite(100, 100, loadScreenBGRegion);
		// x centres the logo across the 320 width, e.g. a 256-wide logo lands at x = 32.
		loadScreenBGSprite.setPosition(CAMERA_WIDTH /2 - loadScreenBGSprite.getWidthScaled() / 2, CAMERA_WIDTH / 2 - loadScreenBGSprite.getHeightScaled() / 2);
		scene.getLastChild().attachChild(loadScreenBGSprite);

		// Do whatever you want - add physics or sprites, I like to show off
		PhysicsFactory.createFixtureDef(1.0f, 3.0f, 0.0f);
		// Both cars share one region on row y = 320, at x = 64 and x = 192.
		Sprite queCar = new Sprite(64, 320, carRegion);
		scene.getLastChild().attachChild(queCar);
		Sprite ballCar = new Sprite(192, 320, carRegion);
		scene.getLastChild().attachChild(ballCar);

		IAsyncCallback callback = new IAsyncCallback() {

			@Override
			public void workToDo() {
				LoadingGameActivity2.this.assetsToLoad();
			}

			@Override
			public void onComplete() {
				// Remove Sprites or any changes to the current Scene here
				unloadLoadingScene();

				// Let onAssetsLoaded know that loading is complete and start the next Scene
				engine.setScene(onAssetsLoaded());
			}};
		// Returns at once with the loading scene; the callback later replaces it.
		new AsyncTaskLoader().execute(callback);
		return scene;
	}

	/**
	 * Subclasses load their game assets here; it is called from workToDo.
	 */
	protected abstract void assetsToLoad();
	/**
	 * Returns the scene shown once loading ends. It is called after unloadLoadingScene.
	 */
	protected abstract Scene onAssetsLoaded();

	private void unloadLoadingScene() {
		engine.getTextureManager().unloadTextures(loadScreenBGTexture, carTexture);
	}
}
