/*
 * Declares a two-step contract: one method does the work, the other handles its completion.
 */
package com.gz.Game.Extension;

public interface IAsyncCallback {
	/***
	 * 需要执行的工作
	 */
	void workToDo();
	
	/**
	 * 当执行完workToDo() 之后要做的事情
	 */
	void onComplete();
}
