package app.dialog.rx

import app.util2.toCalneDexError
import io.reactivex.Completable
import java.util.Objects

/**
 * Converts the Throwable into its toCalneDexError form, then passes it to Completable.error.
 */
val toCalneDexErrorSingleError = { error: Throwable ->
    val smbuError = error.toCalneDexError()
    Objects.requireNonNull(smbuError, "error is null")
    Completable.error(smbuError)
}
