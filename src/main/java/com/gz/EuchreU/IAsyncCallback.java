package com.gz.EuchreU;

/**
 * Two-step loading contract: workToDo does the work, then onComplete follows.
 */
public interface IAsyncCallback {
	
	// This is for your code to add tasks you want done here
	// Most people put Texture loading here
	void workToDo();   
	
	// onComplete is called when your work is done and included in the UI thread
	// If you need to remove and sprites or do any UI work, do it here
	void onComplete();
	
}
