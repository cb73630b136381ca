/*
 * Static registry of the four scene objects keyed by the SCENE_ constants, plus the ID of the
 * scene now shown and of the one to switch to; both IDs start at the loading scene.
 */
package com.gz.EuchreU.Contants;

import com.gz.EuchreU.Scene.EuchreGameScene;
import com.gz.EuchreU.Scene.LoadingScene;
import com.gz.EuchreU.Scene.MenuScene;
import com.gz.EuchreU.Scene.OptionsScene;

import org.anddev.andengine.entity.scene.Scene;

public class Scenes {
	/* Scene constants */
	public static final int SCENE_MENU = 0;
	public static final int SCENE_GAME = 1;
	public static final int SCENE_OPTIONS = 2;
	public static final int SCENE_LOADING = 3;
	
	private static MenuScene mMenuScene;
	private static EuchreGameScene mGameScene;
	private static OptionsScene mOptionsScene;
	private static LoadingScene mLoadingScene;
	
	/**
	 * These IDs are only recorded here; setCurrentScene and setNextScene change nothing on screen.
	 */
	private static int mCurrentScene  = SCENE_LOADING;
	private static int mNextScene = SCENE_LOADING;
	
	public static int getCurrentSceneID()
	{
		return mCurrentScene;
	}
	
	public static int getNextSceneID()
	{
		return mNextScene;
	}
	
	public static void setNextScene(int pSceneID)
	{
		mNextScene = pSceneID;
	}
	
	public static void setCurrentScene(int pSceneID)
	{
		mCurrentScene = pSceneID;
	}
	
	/**
	 * Casts to the type matching the ID, so passing a scene of another type throws
	 * ClassCastException; an unknown ID is ignored and nothing is stored.
	 */
	public static void setScene(int pSceneID, Scene pScene)
	{
		switch(pSceneID)
		{
			case SCENE_MENU:
				mMenuScene = (MenuScene)pScene;
				break;
			case SCENE_GAME:
				mGameScene = (EuchreGameScene)pScene;
				break;
			case SCENE_OPTIONS:
				mOptionsScene = (OptionsScene)pScene;
				break;
			case SCENE_LOADING:
				mLoadingScene = (LoadingScene)pScene;
				break;
		}
	}

	public static LoadingScene getLoadingScene()
	{
		return mLoadingScene;
	}
	
	public static MenuScene getMenuScene()
	{
		return mMenuScene;
	}
	
	public static OptionsScene getOptionsScene()
	{
		return mOptionsScene;
	}
	
	public static EuchreGameScene getEuchreGameScene()
	{
		return mGameScene;
	}	
	
	/**
	 * Typed setters that store the same fields setScene fills, without a cast.
	 */
	public static void setMenuScene(MenuScene pScene)
	{
		mMenuScene = pScene;
	}
	
	public static void setGameScene(EuchreGameScene pScene)
	{
		mGameScene = pScene;
	}
	
	public static void setOptionsScene(OptionsScene pScene)
	{
		mOptionsScene = pScene;
	}
	
	public static void setLoadingScene(LoadingScene pScene)
	{
		mLoadingScene = pScene;
	}
}
