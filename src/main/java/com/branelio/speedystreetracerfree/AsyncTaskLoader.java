package com.branelio.speedystreetracerfree;

import android.os.AsyncTask;

/**
 * Runs each callback's work on a background thread, then reports completion on the main thread.
 */
public class AsyncTaskLoader extends
		AsyncTask<IAsyncCallback, Integer, IAsyncCallback[]> {

	@Override
	protected IAsyncCallback[] doInBackground(IAsyncCallback... callbacks) {
		for (IAsyncCallback callback : callbacks) {
			callback.workToDo();
		}
		// The same array goes to onPostExecute, so callbacks complete in the order they worked.
		return callbacks;
	}

	@Override
	protected void onPostExecute(IAsyncCallback[] callbacks) {
		for (IAsyncCallback callback : callbacks) {
			callback.onComplete();
		}
	}
}
