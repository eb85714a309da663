package app.core2

/**
 * The disposable is ignored. It always uses singleRequestCode, so a settings dialog result goes to
 * the single-callback branch.
 */
class LocationRetryAction(private val fetcher: LocationFetcher) : (l.a.a0.c_2) -> Unit {
    override fun invoke(disposable: l.a.a0.c_2) {
        fetcher.checkSettingsAndRequest(fetcher.singleLocationCallback, fetcher.singleRequestCode)
    }
}
