package com.gz.Game.Extension;

import android.os.AsyncTask;

/**
 * Runs each callback's workToDo off the UI thread, then each onComplete on the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {
	
	private IAsyncCallback[] _params;
	
	@Override
	protected Boolean doInBackground(IAsyncCallback... params) {
		_params = params;
		for (IAsyncCallback callback : params) {
			callback.workToDo();
		}
		return true;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		for (IAsyncCallback callback : _params) {
			callback.onComplete();
		}
	}
}
