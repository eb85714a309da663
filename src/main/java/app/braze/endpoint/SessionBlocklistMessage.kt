/*
 * Log message that reads the callbacks' session blocklist when invoked, so it shows the set as it
 * is at that time.
 */
package app.braze.endpoint

internal class SessionBlocklistMessage(
    private val lifecycleCallbacks: ActivityLifecycleCallbacks,
) : () -> String {
    override fun invoke(): String {
        return "BrazeActivityLifecycleCallbackListener using session handling blocklist: ${lifecycleCallbacks.sessionBlocklist}"
    }
}
