/*
 * Pairs a remote URL with the kind of path it names.
 */
package app.core

data class RemotePath(
    val pathType: PathType,
    val remoteUrl: String
)
