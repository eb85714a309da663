/*
 * Lambda log message for a feed refresh request that failed.
 */
package app.braze.endpoint

internal val FeedRefreshFailedMessage = { "Failed to request refresh of feed." }
