package com.norlavik.library;

/**
 * Receives errors. getErrorCode() on the exception may return null.
 */
public interface IndoorsError {
	
	/**
	 * This method is called on errors.
	 * 
	 * @param exception
	 *            The corresponding Exception.
	 */
	public void onError(IndoorsException exception);

}
