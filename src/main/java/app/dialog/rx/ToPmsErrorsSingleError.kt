package app.dialog.rx

import app.util2.toPmsErrors
import io.reactivex.Completable
import java.util.Objects

/**
 * Converts the Throwable into its toPmsErrors form, then passes it to Completable.error.
 */
val toPmsErrorsSingleError = { error: Throwable ->
    val pmsErrors = error.toPmsErrors()
    Objects.requireNonNull(pmsErrors, "error is null")
    Completable.error(pmsErrors)
}
