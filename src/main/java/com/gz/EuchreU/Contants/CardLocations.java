/*
 * Computes screen positions from the UI dimensions for each seat's hand, each seat's card in the
 * current trick, and the dealer and called chips. The two chip methods start from the hand
 * position of the seat that GameState reports and then shift it. Seats map to screen sides as the
 * inline comments say, with y = buffer at the top. An unknown seat ID gives the origin.
 */
package com.gz.EuchreU.Contants;

import com.badlogic.gdx.math.Vector2;

public class CardLocations {
	
	/**
	 * The hand starts two card widths left of screen centre, and for the side seats two card
	 * widths above centre. For example, width 720 and card width 80 give a buffer of 20, so north
	 * lands at (200, 20).
	 */
	public static Vector2 GetPlayerCardLocation(final int pPlayerID)
	{
		float buffer = UI.getCardWidth()/4f; // buffer from edge of screen
		Vector2 vReturn;
		
		switch (pPlayerID)
		{
		case GameState.PLAYER_NORTH: //top
			vReturn = new Vector2 (UI.getWidth() / 2f - UI.getCardWidth()*2, buffer);
			break;
		case GameState.PLAYER_EAST: //right
			vReturn = new Vector2 (UI.getWidth() - UI.getCardWidth() - buffer, UI.getHeight() / 2f - UI.getCardWidth()*2);
			break;
		case GameState.PLAYER_SOUTH: //bottom
			vReturn = new Vector2 (UI.getWidth() / 2f - UI.getCardWidth()*2, UI.getHeight() - UI.getCardHeight() - buffer);
			break;
		case GameState.PLAYER_WEST: //left
			vReturn = new Vector2 (buffer, UI.getHeight() / 2f - UI.getCardWidth()*2);
			break;
		default:
			vReturn = new Vector2();
		}
		
		return vReturn;
	}

	/**
	 * Trick cards ring the screen centre: north sits a card height plus buffer above it, south a
	 * buffer below it, and east's left edge and west's right edge are each half a card width plus
	 * buffer from centre, so the side cards mirror each other.
	 */
	public static Vector2 GetTrickCardLocation(final int pPlayerID)
	{
		float buffer = UI.getCardWidth()/4f; // buffer from edge of screen
		float CenterX = UI.getWidth() / 2f;
		float CenterY = UI.getHeight() / 2f;
		float halfW = UI.getCardWidth()/2f;
		float halfH = UI.getCardWidth()/2f;
		Vector2 vReturn;
		
		switch (pPlayerID)
		{
		case GameState.PLAYER_NORTH: //top
			vReturn = new Vector2 (CenterX - halfW, CenterY - UI.getCardHeight() - buffer);
			break;
		case GameState.PLAYER_EAST: //right
			vReturn = new Vector2 (CenterX + UI.getCardWidth()/2f + buffer, CenterY - halfH);
			break;
		case GameState.PLAYER_SOUTH: //bottom
			vReturn = new Vector2 (CenterX - halfW, CenterY + buffer);
			break;
		case GameState.PLAYER_WEST: //left
			vReturn = new Vector2 (CenterX - UI.getCardWidth() * 1.5f - buffer, CenterY - halfH);
			break;
		default:
			vReturn = new Vector2();
		}
		
		return vReturn;
	}
	
	
	/**
	 * GetPlayerCardLocation builds a new vector on every call, so shifting it here moves no other
	 * position.
	 */
	public static Vector2 GetDealerChipLocation()
	{
		float buffer = UI.getCardWidth()/4f; // buffer from edge of screen
		Vector2 vReturn = GetPlayerCardLocation(GameState.getDealer());
		
		switch (GameState.getDealer())
		{
		case GameState.PLAYER_NORTH: //top
			break;
		case GameState.PLAYER_EAST: //right
			vReturn.x += UI.getCardWidth() - buffer;
			break;
		case GameState.PLAYER_SOUTH: //bottom
			vReturn.y += UI.getCardWidth() - buffer;
			break;
		case GameState.PLAYER_WEST: //left
			vReturn.x = buffer;
			break;
		default:
			vReturn = new Vector2();
		}
		
		return vReturn;
	}
	

	
	/**
	 * Example with card width 80 and a north caller: the hand's x of 200 plus 3.5 × 80 moves the
	 * chip to x 480, while y stays at the hand's.
	 */
	public static Vector2 GetCalledChipLocation()
	{
		float buffer = UI.getCardWidth()/4f; // buffer from edge of screen
		Vector2 vReturn = GetPlayerCardLocation(GameState.GetOrderedPlayerID());
		
		switch (GameState.GetOrderedPlayerID())
		{
		case GameState.PLAYER_NORTH: //top
			vReturn.x += 3.5 * UI.getCardWidth();
			break;
		case GameState.PLAYER_EAST: //right
			vReturn.x += UI.getCardWidth() - buffer;
			vReturn.y += UI.getCardWidth() * 4;
			break;
		case GameState.PLAYER_SOUTH: //bottom
			vReturn.y += UI.getCardWidth() - buffer;
			vReturn.x += 3.5f * UI.getCardWidth();
			break;
		case GameState.PLAYER_WEST: //left
			vReturn.x = buffer;
			vReturn.y += UI.getCardWidth() * 4;
			break;
		default:
			vReturn = new Vector2();
		}
		
		return vReturn;
	}	
}
