package com.norlavik.data;

import android.content.Context;

import java.io.File;

/**
 * Locates the positioning SDK's own files in the app's private storage.
 */
public final class FactoryDataResetter {

    /** Root folder last handed out, so reset() knows what to clear. */
    private static volatile File lastRoot;

    private FactoryDataResetter() {
    }

    /** Deletes every file the SDK stored, keeping the (empty) root folder. */
    public static void reset() {
        File root = lastRoot;
        if (root != null) {
            File[] children = root.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Root folder of all the SDK's files. */
    public static File getRootDirectory(Context context) {
        File root = new File(context.getFilesDir(), "indoors");
        root.mkdirs();
        lastRoot = root;
        return root;
    }

    /** Folder of downloaded building data. */
    public static File getDataDirectory(Context context) {
        File data = new File(getRootDirectory(context), "data");
        data.mkdirs();
        return data;
    }
}
