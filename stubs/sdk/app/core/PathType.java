// Stand-in for the messaging SDK's (Braze) internal kind of remote asset: a single file or a zip
// archive.
package app.core;

public enum PathType {
    FILE, ZIP
}
