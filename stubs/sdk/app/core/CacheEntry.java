// Stand-in for an entry of the messaging SDK's (Braze) disk cache (l0), served by no registry: its
// key and the edit under way, if any.
package app.core;

public final class CacheEntry {
    public final String key;
    public l0.Editor currentEditor;

    public CacheEntry(String key) {
        this.key = key;
    }
}
