package com.dorvimex.catlive.callback;

/**
 * Callback interfaces for sharing and for the version check.
 */
public class ResultCallbacks {

	/**
	 * Told when a share starts and how it ended (false also for a cancelled share).
	 */
	public interface ShareCallback {
		void onShareStart();

		void onShareResult(boolean success);
	}

	/**
	 * Told how a version check (DialogUtil.checkUpdate / showUpdateDialog) ended.
	 */
	public interface ActivityStateListener {
		/** The update could not be offered: the activity was finishing. */
		void onUpdateCancelled();

		/** The server could not be reached. */
		void onUpdateTimeout();

		/** This is already the newest version. */
		void onUpdateLatest();

		/** The check finished: true when a newer version is being offered, false on a bad answer. */
		void onUpdateFinished(boolean success);
	}
}
