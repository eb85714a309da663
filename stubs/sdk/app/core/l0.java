// Stand-in for the messaging SDK's (Braze) copy of a disk LRU cache, under this short name (served
// by no registry): a directory a_4 holding each entry's values as files "<key>.<index>" and a
// journal b of the keys kept (rewritten by h(), read by g()); i_4 is the open journal writer and
// j the entries. a(key) opens an Editor whose a(index) stream writes a temporary file;
// a(cache, editor, success) keeps or drops the edit; b(key) gives a snapshot (d_2) of the values (d) or
// null; d(key) removes an entry; i() drops the oldest entries past the size limit.
package app.core;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;

public final class l0 {
    public static final String p = "DiskLruCache";
    public final File a_4;
    public final File b;
    public final int valueCount;
    public final long maxSize;
    public Writer i_4;
    public final LinkedHashMap<String, CacheEntry> j = new LinkedHashMap<>(0, 0.75f, true);

    /**
     * appVersion is ignored in this stub; the public DiskLruCache writes it into the journal
     * header and clears the cache when it changes.
     */
    public l0(File directory, int appVersion, int valueCount, long maxSize) {
        this.a_4 = directory;
        this.b = new File(directory, "journal");
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static void a(File from, File to, boolean deleteDestination) throws IOException {
        if (deleteDestination) to.delete();
        if (!from.renameTo(to)) throw new IOException("rename failed: " + from);
    }

    /**
     * The journal here holds bare keys, one per line, with no header or state records, unlike the
     * public DiskLruCache.
     */
    public synchronized void g() throws IOException {
        for (String key : Files.readAllLines(b.toPath())) {
            if (key.isEmpty()) continue;
            if (!new File(a_4, key + ".0").exists()) throw new IOException("missing entry " + key);
            j.put(key, new CacheEntry(key));
        }
    }

    public synchronized void f() throws IOException {
        i_4 = new BufferedWriter(new FileWriter(b, true));
    }

    public synchronized void h() throws IOException {
        if (i_4 != null) i_4.close();
        try (Writer writer = new BufferedWriter(new FileWriter(b, false))) {
            for (String key : j.keySet()) writer.write(key + "\n");
        }
        i_4 = new BufferedWriter(new FileWriter(b, true));
    }

    public synchronized Editor a(String key) throws IOException {
        CacheEntry entry = j.get(key);
        if (entry == null) {
            entry = new CacheEntry(key);
            j.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        entry.currentEditor = new Editor(entry);
        return entry.currentEditor;
    }

    public static void a(l0 cache, Editor editor, boolean success) throws IOException {
        synchronized (cache) {
            CacheEntry entry = editor.a_4;
            for (int index = 0; index < cache.valueCount; index++) {
                File dirty = cache.file(entry.key, index, true);
                if (success && dirty.exists()) a(dirty, cache.file(entry.key, index, false), true);
                else dirty.delete();
            }
            entry.currentEditor = null;
            if (success || new File(cache.a_4, entry.key + ".0").exists()) {
                if (cache.i_4 != null) {
                    cache.i_4.write(entry.key + "\n");
                    cache.i_4.flush();
                }
            } else {
                cache.j.remove(entry.key);
            }
            cache.i();
        }
    }

    /**
     * An entry with an open editor gives null here; the public DiskLruCache still returns its last
     * committed values.
     */
    public synchronized d_2 b(String key) throws IOException {
        CacheEntry entry = j.get(key);
        if (entry == null || entry.currentEditor != null) return null;
        InputStream[] streams = new InputStream[valueCount];
        for (int index = 0; index < valueCount; index++) {
            File clean = file(key, index, false);
            if (!clean.exists()) return null;
            streams[index] = new FileInputStream(clean);
        }
        return new d_2(streams);
    }

    /**
     * This stub removes an entry even while an edit is open; the public DiskLruCache returns false
     * then.
     */
    public synchronized boolean d(String key) throws IOException {
        CacheEntry entry = j.remove(key);
        for (int index = 0; index < valueCount; index++) file(key, index, false).delete();
        if (entry != null) h();
        return entry != null;
    }

    public synchronized void i() throws IOException {
        while (size() > maxSize && !j.isEmpty()) {
            String eldest = j.keySet().iterator().next();
            j.remove(eldest);
            for (int index = 0; index < valueCount; index++) file(eldest, index, false).delete();
        }
    }

    private long size() {
        long total = 0;
        for (String key : j.keySet()) {
            for (int index = 0; index < valueCount; index++) total += file(key, index, false).length();
        }
        return total;
    }

    private File file(String key, int index, boolean dirty) {
        return new File(a_4, key + "." + index + (dirty ? ".tmp" : ""));
    }

    public final class Editor {
        public final CacheEntry a_4;
        public boolean c;

        Editor(CacheEntry entry) {
            this.a_4 = entry;
        }

        public OutputStream a(int index) throws IOException {
            // Only write(byte[], int, int) hides IOException here; the public DiskLruCache also
            // hides write(int), flush and close failures.
            return new FileOutputStream(file(a_4.key, index, true)) {
                @Override
                public void write(byte[] bytes, int offset, int length) {
                    try {
                        super.write(bytes, offset, length);
                    } catch (IOException e) {
                        c = true;
                    }
                }
            };
        }

        public void a() throws IOException {
            l0.a(l0.this, this, false);
        }
    }

    public static final class d_2 implements Closeable {
        public final InputStream[] d;

        d_2(InputStream[] streams) {
            this.d = streams;
        }

        @Override
        public void close() throws IOException {
            for (InputStream stream : d) stream.close();
        }
    }
}
