package com.norlavik.locator;

/**
 * Java handle to the native engine's logging switches; every method forwards to native code.
 */
public class Log {

	public static void setLogToStdErr(boolean enabled) {
		indoorslocatorJNI.Log_setLogToStdErr(enabled);
	}

	public static void init() {
		indoorslocatorJNI.Log_init();
	}
}
