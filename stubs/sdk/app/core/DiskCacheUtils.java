// Stand-in for the messaging SDK's (Braze) disk cache helper (served by no registry): deletes what a
// directory holds.
package app.core;

import java.io.File;

public final class DiskCacheUtils {
    private DiskCacheUtils() {
    }

    public static void deleteContents(File directory) {
        File[] files = directory.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteContents(file);
            file.delete();
        }
    }
}
