package com.gz.EuchreU;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.Scenes;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Scene.LoadingScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Hosts the engine, the ad banner and scene switching.
 */
public class GameActivity extends BaseGameActivity {
	//landscape screen
	private static int CAMERA_WIDTH = 720;
	private static int CAMERA_HEIGHT = 480;
	private static float LEVEL_WIDTH = 720.0f;
	private static float LEVEL_HEIGHT = 480.0f;

	private SmoothCamera mSmoothCamera;
	private Engine mEngine;
	
	AdView mAdView;

	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams =
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
		
		mAdView = new AdView(this, AdSize.IAB_BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// Uses the engine built in onLoadEngine, so mEngine must already exist when the content
		// view is set.
		mRenderSurfaceView.setRenderer(mEngine);

		final FrameLayout.LayoutParams surfaceViewLayoutParams =
				new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		
		// Added after the render view, so the frame draws the banner on top of the game.
		frameLayout.addView(mAdView);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		log("Init");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean blnHandledEvent = false;
		//if back button is pressed
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//if we are on the main menu, double check if they want to quit
			if (Scenes.getCurrentSceneID() == Scenes.SCENE_MENU) {
				new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Exit")
				.setMessage("Are you sure you want to leave?")
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).show();
				blnHandledEvent = true;
			}
			else {
				//go back to main menu
				Scenes.setNextScene(Scenes.SCENE_MENU);
				// This only requests the switch; the update handler in onLoadScene performs it on
				// a later frame. Returning true stops Back from closing the activity.
				blnHandledEvent = true;
			}
		}
		else {
			// The menu key's free point for red is a shortcut for debuggable builds only.
			if (keyCode == KeyEvent.KEYCODE_MENU && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
				CardValues.AddScoreRed(1);
			blnHandledEvent = super.onKeyDown(keyCode, event);
		}
		return blnHandledEvent;
		
	}
	
	@Override
	public Engine onLoadEngine ()  {
		log("Loading Engine");
		// Get screen resolution that it will be played on
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// set camera width/height to screen width/height
		CAMERA_WIDTH = dm.widthPixels;
		CAMERA_HEIGHT = dm.heightPixels;
		
		// The level is 25% larger than the screen, e.g. 800x480 gives 1000x600.
		LEVEL_WIDTH = CAMERA_WIDTH * 1.25f;
		LEVEL_HEIGHT = CAMERA_HEIGHT * 1.25f;
		
		//Variables for SmoothCamera
		final float maxPanVelocityX = 100f;
		final float maxPanVelocityY = 40.0f;
		final float maxZoomVel = 1.0f;

		//Set globals for all classes to have access
		UI.setActivity(this, CAMERA_WIDTH, CAMERA_HEIGHT);  

		// The camera starts at the origin and covers the whole screen. Pans are capped at 100 per
		// second across and 40 per second down.
		mSmoothCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, maxPanVelocityX, maxPanVelocityY, maxZoomVel);
		mEngine = new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				mSmoothCamera));
		
		// Registered before onLoadResources and onLoadScene, which both fetch it through
		// Scenes.getLoadingScene().
		Scenes.setScene(Scenes.SCENE_LOADING, new LoadingScene(3, mEngine, LoadingScene.TARGET_MENU_SCENE));

		return mEngine;
	}

	@Override
	public void onLoadResources() {
		log ("LoadResources");
		Scenes.getLoadingScene().onLoadResources();
	}

	@Override
	public Scene onLoadScene()  {
		//set run as the loadingScene
		log("Loading Scene - new LoadingScene");
		Scenes.getLoadingScene().onLoadScene();
		// Requested so the handler below sets the loading scene on the engine.
		Scenes.setNextScene(Scenes.SCENE_LOADING);
		
		//switch to the requested scene whenever it differs from the current one
		this.mEngine.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Runs every engine frame and does nothing until setNextScene asks for a different
				// ID. An ID outside 0 to 3 sets no scene but is still recorded as current.
				if (Scenes.getCurrentSceneID() != Scenes.getNextSceneID())
				{
					switch (Scenes.getNextSceneID())
					{
					case Scenes.SCENE_MENU:
						mEngine.setScene(Scenes.getMenuScene());
						ShowAd (true);
						break;
					case Scenes.SCENE_GAME:
						mEngine.setScene(Scenes.getEuchreGameScene());
						ShowAd (false);
						break;
					case Scenes.SCENE_OPTIONS:
						mEngine.setScene(Scenes.getOptionsScene());
						ShowAd (false);
						break;
					// The loading scene leaves the ad banner as it was.
					case Scenes.SCENE_LOADING:
						mEngine.setScene(Scenes.getLoadingScene());
						break;
					}
					Scenes.setCurrentScene(Scenes.getNextSceneID());
				}
			}

			@Override
			public void reset() {

			}});
		
		// Shown first; scenes change only when other code requests a new ID.
		return Scenes.getLoadingScene();
	}
	
	/**
	 * Called from the engine's update thread, so the view change is posted to the UI thread as
	 * Android requires. Each show starts a new ad request; hiding uses INVISIBLE, which keeps the
	 * banner's layout space.
	 */
	public void ShowAd(final boolean pShow) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				if (pShow){
					mAdView.setVisibility(View.VISIBLE);
					// Initiate a generic request to load it with an ad
					AdRequest adRequest = new AdRequest();
					mAdView.loadAd(adRequest);
				}
				else
					mAdView.setVisibility(View.INVISIBLE);
				
			}
		  });
	}
	
	@Override
	public void onLoadComplete() {
		log("Load Compete");
	}
	
	/*
	 * Purpose: Method to return preference setting from storage.
	 */
	public int GetIntPreference(String pVariableName, Integer pDefault)
	{
		// Reads the activity's private preferences file, where a missing key gives pDefault.
		SharedPreferences prefs = this.getPreferences(MODE_PRIVATE);
		Integer intReturn = prefs.getInt(pVariableName, pDefault);
		log("Getting int " + pVariableName + " = " + intReturn.toString());
		return intReturn;	
	}

	public void SetIntPreference(String pVariableName, Integer pValue)
	{
		log ("Saving int " + pVariableName + " = " + pValue.toString());
		SharedPreferences prefs = this.getPreferences(MODE_PRIVATE);
		// commit writes synchronously before returning, so the read-back below sees the new value.
		prefs.edit().putInt(pVariableName, pValue).commit();
		log ("Get after save " +prefs.getInt(pVariableName, 0));
	}
	
	/*
	 * Purpose: Method to return preference setting from storage.
	 */
	public Boolean GetBoolPreference(String pVariableName, Boolean pDefault)
	{
		SharedPreferences prefs = this.getPreferences(MODE_PRIVATE);
		// A missing key gives pDefault.
		Boolean blnReturn = prefs.getBoolean(pVariableName, pDefault);
		log("Getting boolean " + pVariableName + " = " + blnReturn.toString());
		return blnReturn;	
	}

	public void SetBoolPreference(String pVariableName, Boolean pValue)
	{
		log ("Saving boolean " + pVariableName + " = " + pValue.toString());
		SharedPreferences prefs = this.getPreferences(MODE_PRIVATE);
		prefs.edit().putBoolean(pVariableName, pValue).commit();
	}
	
	public void MakeToast(final String pMsg, final int pLength)
	{
		// Posted to the UI thread so engine-thread code can call it. pLength is a Toast duration
		// such as Toast.LENGTH_SHORT.
		this.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(GameActivity.this, pMsg, pLength).show();
			}
		  });
	}
	

	private void log(String msg) {
		Log.d("Game Activity", msg);
	}
}
