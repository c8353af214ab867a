package com.branelio.speedystreetracerfree;

/**
 * The work runs first in the background, then completion is reported.
 */
public interface IAsyncCallback {
	/**
	 * This is where you do your work in the background
	 */
	void workToDo();

	/**
	 * This is called when the background work is completed
	 */
	void onComplete();
}
