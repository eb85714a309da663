package com.norlavik.library.callbacks;

import com.norlavik.library.IndoorsException;

/**
 * Told when the connection to the positioning service is ready, or when it fails.
 */
public interface IndoorsServiceCallback {

	void connected();

	void onError(IndoorsException exception);
}
