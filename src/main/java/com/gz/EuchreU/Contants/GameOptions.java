/*
 * Keeps the card game's settings as static fields with built-in defaults, addressed by small
 * integer IDs instead of by field name. The int and bool getters read these fields directly; the
 * setters update a field and then persist the value through UI.GetGame() under a string key that
 * GetPreferenceKey derives from the same ID. GetDefaults does the reverse: it reloads every field
 * from stored preferences. All persistence therefore goes through UI.GetGame(), so both setters
 * and GetDefaults rely on it returning a usable game object at the time they run.
 */
package com.gz.EuchreU.Contants;

import android.util.Log;

 public class GameOptions {

	/**
	 * Int and bool options share one ID space (0 to 16), and the INT/BOOL part of each name tells
	 * which getter and setter handle it. IDs must stay unique because GetPreferenceKey resolves
	 * all of them in a single switch.
	 */
	public static final int PREF_INT_GAME_SPEED = 0;
	public static final int PREF_INT_PAUSE_LENGTH = 1;
	public static final int PREF_BOOL_AUTO_PLAY_LAST = 2;
	public static final int PREF_BOOL_AUTO_PLAY_31 = 3;
	public static final int PREF_BOOL_SHOW_AI = 4;
	public static final int PREF_BOOL_LONER = 5;
	public static final int PREF_BOOL_STD = 6;
	public static final int PREF_BOOL_CALL_NO_TRUMP = 7;
	public static final int PREF_BOOL_FARMERS = 8;
	public static final int PREF_BOOL_DEALER_P_ORDER = 9;
	public static final int PREF_INT_POINTS_TO_WIN=10; 
	public static final int PREF_INT_P_SKILL=11;
	public static final int PREF_INT_O_LEFT_SKILL=12;
	public static final int PREF_INT_O_RIGHT_SKILL=13;
	public static final int PREF_BOOL_LOW_RES=14;
	public static final int PREF_BOOL_CALL_TURN=15;
	public static final int PREF_BOOL_AI_ALWAYS_PASSES=16;

	/**
	 * These initial values are used until GetDefaults runs, and they are also the fallback when no
	 * stored preference exists.
	 */
	private static int GameSpeed = 2;
	private static int PauseLength = 1;

	private static boolean AutoPlayLast = false;
	private static boolean AutoPlay31 = true;
	private static boolean ShowAICards = false;
	private static boolean Loner = true; 
	private static boolean StickTheDealer = true;
	private static boolean CallNoTrump = false;
	private static boolean FarmersHand = false;
	private static boolean DealersPCanOrderUp = true;
	private static int PointsToWin = 10;
	private static int PartnerSkill = 3;
	private static int OppLeftSkill = 3;
	private static int OppRightSkill = 3;
	private static boolean AIPasses = false;
	private static boolean LowRes = false;
	private static boolean CallTurnSuit = false;

	/**
	 * Only the six int IDs are mapped here. Any other ID, including a bool ID, is logged and
	 * returns 5; for example, GetIntOption(PREF_BOOL_LONER) gives 5, not the loner flag.
	 */
	public static int GetIntOption(int pPrefID) {
		int intReturn;
		switch (pPrefID) {
		case PREF_INT_GAME_SPEED:
			intReturn = GameSpeed;
			break;
		case PREF_INT_PAUSE_LENGTH:
			intReturn = PauseLength;
			break;
		case PREF_INT_POINTS_TO_WIN:
			intReturn = PointsToWin;
			break;
		case PREF_INT_P_SKILL:
			intReturn = PartnerSkill;
			break;
		case PREF_INT_O_LEFT_SKILL:
			intReturn = OppLeftSkill;
			break;
		case PREF_INT_O_RIGHT_SKILL:
			intReturn = OppRightSkill;
			break;
		default:
			log("Returning 5 as default - No ID found");
			intReturn = 5;
		}
		log("Getting Int Option: " + pPrefID + " " + GetPreferenceKey(pPrefID) + " = " + intReturn);
		return intReturn;
	}
	
	/**
	 * An unmatched ID changes no field, but the value is still persisted below. For a bool ID it
	 * is written under that option's key, and for an unknown ID under "no.pref".
	 */
	public static void SetIntOption(int pPrefID, int pValue) {
		switch (pPrefID) {
		case PREF_INT_GAME_SPEED:
			GameSpeed = pValue;
			break;
		case PREF_INT_PAUSE_LENGTH:
			PauseLength = pValue;
			break;
		case PREF_INT_POINTS_TO_WIN:
			PointsToWin = pValue;
			break;
		case PREF_INT_P_SKILL:
			PartnerSkill = pValue;
			break;
		case PREF_INT_O_LEFT_SKILL:
			OppLeftSkill = pValue;
			break;
		case PREF_INT_O_RIGHT_SKILL:
			OppRightSkill = pValue;
			break;
		}
		// The in-memory field is set before storage is written, so readers see the new value even
		// while it is being saved.
		UI.GetGame().SetIntPreference(GetPreferenceKey(pPrefID), pValue);
	}
	
	/**
	 * Unlike the int getter, an unmatched ID here returns false without logging anything, so a
	 * wrong or int ID looks like a disabled option.
	 */
	public static boolean GetBoolOption(int pPrefID){
		boolean boolReturn;
		switch (pPrefID) {
		case PREF_BOOL_AUTO_PLAY_LAST:
			boolReturn = AutoPlayLast;
			break;
		case PREF_BOOL_AUTO_PLAY_31:
			boolReturn = AutoPlay31;
			break;
		case PREF_BOOL_SHOW_AI:
			boolReturn = ShowAICards;
			break;
		case PREF_BOOL_LONER:
			boolReturn = Loner;
			break;
		case PREF_BOOL_STD:
			boolReturn = StickTheDealer;
			break;
		case PREF_BOOL_CALL_NO_TRUMP:
			boolReturn = CallNoTrump;
			break;
		case PREF_BOOL_FARMERS:
			boolReturn = FarmersHand;
			break;
		case PREF_BOOL_DEALER_P_ORDER:
			boolReturn = DealersPCanOrderUp;
			break;
		case PREF_BOOL_LOW_RES:
			boolReturn = LowRes;
			break;
		case PREF_BOOL_CALL_TURN:
			boolReturn = CallTurnSuit;
			break;
		case PREF_BOOL_AI_ALWAYS_PASSES:
			boolReturn = AIPasses;
			break;
		default:
			boolReturn = false;
			break;
		}
		return boolReturn;
	}
	
	/**
	 * This mirrors SetIntOption: it updates the field first, then writes the value to storage
	 * under the key for the ID, even when the ID matched no field.
	 */
	public static void SetBoolOption(int pPrefID, boolean pValue) {
		switch (pPrefID) {
		case PREF_BOOL_AUTO_PLAY_LAST:
			AutoPlayLast = pValue;
			break;
		case PREF_BOOL_AUTO_PLAY_31:
			AutoPlay31 = pValue;
			break;
		case PREF_BOOL_SHOW_AI:
			ShowAICards = pValue;
			break;
		case PREF_BOOL_LONER:
			Loner = pValue;
			break;
		case PREF_BOOL_STD:
			StickTheDealer = pValue;
			break;
		case PREF_BOOL_CALL_NO_TRUMP:
			CallNoTrump = pValue;
			break;
		case PREF_BOOL_FARMERS:
			FarmersHand = pValue;
			break;
		case PREF_BOOL_DEALER_P_ORDER:
			DealersPCanOrderUp = pValue;
			break;
		case PREF_BOOL_LOW_RES:
			LowRes = pValue;
			break;
		case PREF_BOOL_CALL_TURN:
			CallTurnSuit = pValue;
			break;
		case PREF_BOOL_AI_ALWAYS_PASSES:
			AIPasses = pValue;
			break;
		}
		UI.GetGame().SetBoolPreference(GetPreferenceKey(pPrefID), pValue);
	}
	
	/**
	 * These strings are the names under which values are stored. Renaming one orphans the values
	 * already saved under the old name, and GetDefaults then falls back to the field's current
	 * value. Unknown IDs share the key "no.pref".
	 */
	private static String GetPreferenceKey(int pPrefID) {
		String ret;
		switch (pPrefID) {
		case PREF_INT_GAME_SPEED:
			ret = "game.speed";
			break;
		case PREF_INT_PAUSE_LENGTH:
			ret = "pause.length";
			break;
		case PREF_BOOL_AUTO_PLAY_LAST:
			ret = "auto.play.last";
			break;
		case PREF_BOOL_AUTO_PLAY_31:
			ret = "auto.play.done";
			break;
		case PREF_BOOL_SHOW_AI:
			ret = "show.ai";
			break;
		case PREF_BOOL_LONER:
			ret = "loner.hands";
			break;
		case PREF_BOOL_STD:
			ret = "stick.the.dealer";
			break;
		case PREF_BOOL_CALL_NO_TRUMP:
			ret = "call.no.trump";
			break;
		case PREF_BOOL_FARMERS:
			ret = "farmers.hand";
			break;
		case PREF_BOOL_DEALER_P_ORDER:
			ret = "dealer.p.can.order";
			break;
		case PREF_INT_POINTS_TO_WIN:
			ret = "points.to.win";
			break;
		case PREF_BOOL_LOW_RES:
			ret = "low.resolution";
			break;
		case PREF_BOOL_CALL_TURN:
			ret = "call.turn.suit";
			break;
		case PREF_BOOL_AI_ALWAYS_PASSES:
			ret = "ai.always.passes";
			break;
		case PREF_INT_P_SKILL:
			ret = "p.skill";
			break;
		case PREF_INT_O_LEFT_SKILL:
			ret = "o.left.skill";
			break;
		case PREF_INT_O_RIGHT_SKILL:
			ret = "o.right.skill";
			break;
		default:
			ret = "no.pref";
			break;
		}
		return ret;
	}
	
	/**
	 * Each read passes the field's current value as the default, so a key that was never stored
	 * keeps the in-memory value. For example, if "points.to.win" is absent on a fresh start,
	 * PointsToWin stays 10. Only the int options are logged as they are read.
	 */
	public static void GetDefaults(){
		log("Getting defaults");

		GameSpeed = UI.GetGame().GetIntPreference(GetPreferenceKey(PREF_INT_GAME_SPEED), GameSpeed);
		log("GameSpeed = " + GameSpeed);
		PauseLength = UI.GetGame().GetIntPreference(GetPreferenceKey(PREF_INT_PAUSE_LENGTH), PauseLength);
		log("PauseLength = " + PauseLength);
		PointsToWin = UI.GetGame().GetIntPreference(GetPreferenceKey(PREF_INT_POINTS_TO_WIN), PointsToWin);
		log("PointsToWin = " + PointsToWin);
		PartnerSkill = UI.GetGame().GetIntPreference(GetPreferenceKey(PREF_INT_P_SKILL), PartnerSkill);
		log("PartnerSkill = "  + PartnerSkill);
		OppLeftSkill = UI.GetGame().GetIntPreference(GetPreferenceKey(PREF_INT_O_LEFT_SKILL), OppLeftSkill);
		log("OppLeftSkill = "  + OppLeftSkill);
		OppRightSkill = UI.GetGame().GetIntPreference(GetPreferenceKey(PREF_INT_O_RIGHT_SKILL), OppRightSkill);
		log("OppRightSkill = "  + OppRightSkill);

		// The boolean loads do not depend on each other, so their order does not matter. Each one
		// follows the same fallback rule as the int reads above.
		AutoPlayLast = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_AUTO_PLAY_LAST), AutoPlayLast);
		AutoPlay31 = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_AUTO_PLAY_31), AutoPlay31);
		ShowAICards = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_SHOW_AI), ShowAICards);
		Loner = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_LONER), Loner);
		StickTheDealer = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_STD), StickTheDealer);
		CallNoTrump = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_CALL_NO_TRUMP), CallNoTrump);
		FarmersHand = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_FARMERS), FarmersHand);
		DealersPCanOrderUp = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_DEALER_P_ORDER), DealersPCanOrderUp);
		LowRes = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_LOW_RES), LowRes);
	    AIPasses = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_AI_ALWAYS_PASSES), AIPasses);
		CallTurnSuit = UI.GetGame().GetBoolPreference(GetPreferenceKey(PREF_BOOL_CALL_TURN), CallTurnSuit);
		
	}

	//Logger
	private static void log(String msg) {
		// Every message uses the tag "GameOptions", so this class's output can be filtered as a
		// group in the Android log.
		Log.d("GameOptions", msg);
	}
	
	
}
