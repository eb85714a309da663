package com.norlavik.util;

/**
 * Process-wide switches of the positioning SDK.
 */
public enum RuntimeSettings {
	INSTANCE;

	/** Whether the installation id is written to disk and reused. */
	public volatile boolean persistInstallationId = true;
}
