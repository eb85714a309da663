package com.zentario.jmapandroidsdk.main;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The venue server response cache: one file per request, named by HttpClient from the request
 * URL (every character but letters, digits and '-' turned into '_'), in the app's files folder.
 */
public class InternalStorage {
    private static final String CACHE_FOLDER = "jmap_cache";

    private static File folder(Context context) {
        File folder = new File(context.getFilesDir(), CACHE_FOLDER);
        folder.mkdirs();
        return folder;
    }

    public static boolean fileExists(Context context, String fileName) {
        return new File(folder(context), fileName).exists();
    }

    public static String readFile(Context context, String fileName) throws IOException {
        File file = new File(folder(context), fileName);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int count = in.read(bytes, read, bytes.length - read);
                if (count < 0) break;
                read += count;
            }
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void saveFile(Context context, String fileName, String data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(folder(context), fileName))) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Deletes every cached response; true when all were deleted.
     */
    public static boolean deleteAllFiles(Context context) throws IOException {
        boolean deleted = true;
        File[] files = folder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                deleted &= file.delete();
            }
        }
        return deleted;
    }

    /**
     * Deletes the cached responses of one venue (request URLs holding "/venue/{id}/" or ending
     * "/venue/{id}"); true when all of them were deleted.
     */
    public static boolean deleteFileByVenueId(Context context, int venueId) throws IOException {
        boolean deleted = true;
        File[] files = folder(context).listFiles();
        if (files != null) {
            String key = "_venue_" + venueId;
            for (File file : files) {
                String name = file.getName();
                int at = name.indexOf(key);
                if (at >= 0 && (at + key.length() == name.length() || !Character.isDigit(name.charAt(at + key.length())))) {
                    deleted &= file.delete();
                }
            }
        }
        return deleted;
    }
}
