/*
 * On subscription, restarts the settings check with the single-fix callback and request code; the
 * disposable is unused.
 */
package app.core2

class LocationRetryAction(private val fetcher: LocationFetcher) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        fetcher.checkSettingsAndRequest(fetcher.singleLocationCallback, fetcher.singleRequestCode)
    }
}
