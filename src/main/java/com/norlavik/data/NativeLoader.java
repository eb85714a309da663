/*
 * Loads the native libraries once per process; only the first loadLibraries call does the work,
 * guarded by the synchronized null check on instance.
 */
package com.norlavik.data;

import android.util.Log;

public class NativeLoader
{
	private static final String TAG = "a";
	
    private static NativeLoader instance;

    private NativeLoader()
    {
        super();
    }

    public synchronized static void loadLibraries()
    {
        if (instance == null) {
            instance = new NativeLoader();
            System.loadLibrary("IndoorsLocator");
            // The toolkit library is optional: if it is missing, only a debug message is logged.
            try {
            	System.loadLibrary("IndoorsToolkit");
            } catch (UnsatisfiedLinkError e) {
            	Log.d(TAG, "libIndoorsToolkit.so not found");
            }
            com.norlavik.locator.Log.setLogToStdErr(true);
            com.norlavik.locator.Log.init();
        }
    }
}
