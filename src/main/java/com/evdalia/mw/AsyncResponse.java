package com.evdalia.mw;

/**
 * Receives the result of a finished MainTask on the main thread.
 */
public interface AsyncResponse {
	/**
	 * Check output.getError() first; a non-zero value marks a failed download.
	 */
	void processFinish(CORE output);
}
