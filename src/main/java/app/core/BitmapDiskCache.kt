package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.braze.support.BrazeLogger
import java.io.File
import java.io.IOException

class BitmapDiskCache(directory: File, appVersion: Int, valueCount: Int, maxSize: Long) {
    val diskCache: l0

    /** Convert in memory key to a hash so that it can be saved to the disk cache.
     * @param key in memory key (which is likely a url)
     * @return disk cache key
     */
    fun toDiskKey(key: String): String {
        // Distinct keys with equal hash codes share one entry, so a later put replaces the other
        // key's bitmap. Negative hashes give names starting with "-".
        return key.hashCode().toString()
    }

    init {
        // Arguments are validated before anything on disk is touched.
        if (maxSize <= 0L) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        if (valueCount <= 0) {
            throw IllegalArgumentException("valueCount <= 0")
        }
        // Use the backup journal only when the journal itself is missing
        val backupFile = File(directory, "journal.bkp")
        if (backupFile.exists()) {
            val journalFile = File(directory, "journal")
            if (journalFile.exists()) {
                backupFile.delete()
            } else {
                l0.a(backupFile, journalFile, false)
            }
        }
        var cache = l0(directory, appVersion, valueCount, maxSize)
        var opened = false
        // An existing cache is only reused if it opens cleanly. On IOException its contents are
        // deleted and a fresh cache is built below.
        if (cache.b.exists()) {
            try {
                cache.g()
                cache.f()
                opened = true
            } catch (e: IOException) {
                BrazeLogger.w(l0.p, "DiskLruCache " + directory + " is corrupt: " + e.message + ", removing")
                // Close the corrupt cache, aborting pending edits, before deleting its files
                synchronized(cache) {
                    if (cache.i_4 != null) {
                        // Iterates a copy, so the loop is unaffected if aborting an edit changes
                        // j.
                        for (entry in ArrayList(cache.j.values)) {
                            (entry as CacheEntry).currentEditor?.a()
                        }
                        cache.i()
                        cache.i_4.close()
                        cache.i_4 = null
                    }
                }
                DiskCacheUtils.deleteContents(cache.a_4)
            }
        }
        // Reached both when no cache existed and after a corrupt one was removed.
        if (!opened) {
            directory.mkdirs()
            cache = l0(directory, appVersion, valueCount, maxSize)
            cache.h()
        }
        diskCache = cache
    }

    /**
     * Save a bitmap to disk.
     *
     * @param key the internal cache key for the bitmap
     * @param bitmap the bitmap to save
     */
    fun putBitmap(key: String, bitmap: Bitmap) {
        val diskKey: String = toDiskKey(key)
        try {
            val editor = diskCache.a(diskKey)
            editor.a(0).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
            if (editor.c) {
                l0.a(diskCache, editor, false)
                diskCache.d(editor.a_4.key)
            } else {
                l0.a(diskCache, editor, true)
            }
        } catch (e: Throwable) {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.E, e,
                {
                    buildString {
                        append("Error while producing output stream or compressing bitmap for key ")
                        append(key)
                        append(" diskKey ")
                        append(diskKey)
                    }
                }
            )
        }
    }

    /**
     * Get a bitmap from disk if it exists.
     *
     * @param key the key for the bitmap
     * @return the decoded bitmap from disk, or null if not found
     */
    fun getBitmap(key: String): Bitmap? {
        val diskKey: String = toDiskKey(key)
        try {
            val snapshot = diskCache.b(diskKey)
            snapshot.use { nonNullSnapshot ->
                val inputStream = nonNullSnapshot.d[0]
                // Returning inside use closes the snapshot after decoding. decodeStream returns
                // null for undecodable data without reaching the log below.
                return BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: Throwable) {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.E, e,
                {
                    buildString {
                        append("Failed to get bitmap from disk cache for key ")
                        append(key)
                        append(" diskKey ")
                        append(diskKey)
                    }
                }
            )
        }
        // Only reached after the catch, since the try block always returns or throws.
        BrazeLogger.brazelog(this, null, null,
            {
                buildString {
                    append("Failed to load image from disk cache: ")
                    append(key)
                    append('/')
                    append(diskKey)
                }
            }
        )
        return null
    }

    /**
     * Returns true if a bitmap can be retrieved for the given key.
     *
     * @param key the key for the bitmap
     */
    fun hasBitmap(key: String): Boolean {
        val diskKey: String = toDiskKey(key)
        try {
            var snapshot: l0.d_2? = null
            try {
                snapshot = diskCache.b(diskKey)
                // The finally block closes the snapshot even when returning true. Any exception is
                // reported as false.
                return snapshot != null
            } finally {
                if (snapshot != null) snapshot.close()
            }
        } catch (e: Throwable) {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.E, e,
                {
                    buildString {
                        append("Error while retrieving disk for key ")
                        append(key)
                        append(" diskKey ")
                        append(diskKey)
                    }
                }
            )
        }
        return false
    }

}
