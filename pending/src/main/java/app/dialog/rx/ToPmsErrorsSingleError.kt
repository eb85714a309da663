package app.dialog.rx

import app.util2.AppUtils
import java.util.Objects
import l.a.c0.e.a.d_2

/**
 * Converts the Throwable into its AppUtils form, then passes it to d_2.
 */
val toPmsErrorsSingleError = { error: Throwable ->
    val pmsErrors = AppUtils.toPmsErrors(error)
    Objects.requireNonNull(pmsErrors, "error is null")
    d_2(pmsErrors)
}
