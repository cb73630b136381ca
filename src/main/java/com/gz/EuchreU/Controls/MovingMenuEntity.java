package com.gz.EuchreU.Controls;

import com.badlogic.gdx.math.Vector2;
import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Helpers.Textures;
import com.gz.EuchreU.Sprite.Card;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

/**
 * a base class used in moving an entity assets (and child assets) on/off screen
 * @see CallSuitMenu
 * @see OptionsMenu
 * @see DifficultyMenu
 */
public abstract class MovingMenuEntity extends Entity
{
	protected Sprite backGround;
	
	protected Vector2 mOnScreenLocation,
		 mOffScreenLocation=new Vector2(UI.getWidth()/2f,UI.getHeight()*2f);
	protected boolean isOnScreen=false;
	float currentScale=1f,currentRotation=0f;
	protected boolean mActive=false;

	protected float mOnScreenDuration=2, mOnScreenRotation=0,mOnScreenScale=1;
	/**
	 * Hiding takes 3 seconds, shrinking to a quarter while turning two full turns. Showing takes 2
	 * seconds and returns to scale 1 with no rotation.
	 */
	protected float mOffScreenScale=.25f, mOffScreenDuration=3, mOffScreenRotation=720; 
	
	/** Constructor 
	 * @param pOnScreenX location for when on screen
	 * @param pOnScreenY location for when on screen
	 * @param pWidth width of entire assets
	 * @param pUseBackground adds in the background asset
	 */
	public MovingMenuEntity(float pOnScreenX,float pOnScreenY,float pWidth,boolean pUseBackground){
		Init(pOnScreenX,pOnScreenY,pWidth,pUseBackground);
	}
	
	/** Constructor 
	 * @param pOnScreenX location for when on screen
	 * @param pOnScreenY location for when on screen
	 * @param pWidth width of entire assets
	 * @param pUseBackground adds in the background asset
	 * @param pOffScreen the off screen location vector
	 */
	public MovingMenuEntity(float pOnScreenX,float pOnScreenY,float pWidth,boolean pUseBackground,Vector2 pOffScreen){
		// This must be set before Init, which places the entity at the off-screen location. The
		// field initializer has already run and is replaced here.
		mOffScreenLocation=pOffScreen;
		Init(pOnScreenX,pOnScreenY,pWidth,pUseBackground);	
	}
	
	public boolean IsOnScreen(){
		return isOnScreen;		
	}
	
	private void Init(float pOnScreenX,float pOnScreenY,float pWidth,boolean pUseBackground){
		mOnScreenLocation=new Vector2();
		setRotationCenter(pWidth/2, pWidth/2);
		// Every menu starts off-screen and stays hidden until Show is called.
		setPosition(mOffScreenLocation.x,mOffScreenLocation.y);
		// The background runs from pOnScreenY down to the bottom of the screen. It is always built
		// but attached only when asked for.
		backGround=new Sprite(pOnScreenX,pOnScreenY,pWidth,UI.getHeight()-pOnScreenY,UI.getTextures().getTexture(Textures.TABLE_BLACK_TEXTURE));
		if(pUseBackground)attachChild(backGround);

	}
	
	public void Show(){
		MoveOnScreen();
		isOnScreen=true;
	}
	public void Hide(){
		MoveOffScreen();
		isOnScreen=false;
	}
	
	private void MoveOnScreen(){

		ParallelEntityModifier mod= new ParallelEntityModifier(
				new MoveModifier(mOnScreenDuration,this.getX(),mOnScreenLocation.x,this.getY(),mOnScreenLocation.y,EaseStrongOut.getInstance()),
				new RotationModifier(mOnScreenDuration,currentRotation,mOnScreenRotation,EaseStrongOut.getInstance()),
				new ScaleModifier(mOnScreenDuration,currentScale,mOnScreenScale)
			);
		
		// Modifiers are cleared first so a move still running cannot fight the new one. The new
		// move starts from the current position, so reversing mid-flight does not jump.
		clearEntityModifiers();
		registerEntityModifier(mod);
		
		// Rotation and scale are recorded as the target values at once, not when the animation
		// ends.
		currentRotation=mOnScreenRotation;
		currentScale=mOnScreenScale;
		// Buttons respond from the start of the fly-in. Hide switches them off at the start of the
		// fly-out.
		mActive=true;
	}

	private void MoveOffScreen(){
		ParallelEntityModifier mod= new ParallelEntityModifier(
				new MoveModifier(mOffScreenDuration,this.getX(),mOffScreenLocation.x,this.getY(),mOffScreenLocation.y,EaseStrongOut.getInstance()),
				new RotationModifier(mOffScreenDuration,currentRotation,mOffScreenRotation,EaseStrongOut.getInstance()),
				new ScaleModifier(mOffScreenDuration,currentScale,mOffScreenScale)
				);
		clearEntityModifiers();
		registerEntityModifier(mod);
		currentRotation=mOffScreenRotation;
		currentScale=mOffScreenScale;
		mActive=false;
		
	}
	
	public Text GetText(float pX,float pY,String pText)
	{
		return new Text(pX,pY,UI.getTextures().getFont(),pText);
	}
	/**
	 * A plain toggle: each release flips the disabled state, which the menus treat as off.
	 * Subclasses override it to tie the toggle to an option.
	 */
	public Card GetAceOfSpades(float pX,float pY,float pWidth)
	{  
		
		Card card=new Card(pX,pY,pWidth,Suits.SPADES,CardValues.ACE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					setDisabled(!getDisabled());
				}
				
				return true;
			}
		};
		return card;
		
	}
}
