/*
 * Gives each subclass its own background looper thread, which start creates and handler posts to,
 * plus a cache directory root for subdirectories. stop quits the looper, waits for the thread to
 * end and clears both fields, so start must come before any use of handler.
 */
package com.norlavik.service.helpers;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;

public abstract class WorkerHelperBase {

    public static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(WorkerHelperBase.class);

    private HandlerThread handlerThread;
    public Handler handler;
    public File cacheDirectory;

    public void start(File cacheDirectory){
        this.cacheDirectory = cacheDirectory;

        // The thread is named after the runtime subclass.
        handlerThread = new HandlerThread(getClass().getName() + "-HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Returns the given subdirectory of the cache directory, creating it if needed,
     * or null if it could not be created.
     */
    public File getCacheSubdirectory(String directoryName){
        File dir = new File(cacheDirectory, directoryName);
        // A plain file at that path also passes exists() and is returned as is.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }

    public void stop(){
        handlerThread.quit();
        try {
            handlerThread.join();
        } catch (InterruptedException e) {
            // ignored
        }
        handlerThread = null;
        handler = null;
    }
}
