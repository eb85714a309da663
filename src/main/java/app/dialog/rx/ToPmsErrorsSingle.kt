package app.dialog.rx

import app.util2.toPmsErrors
import io.reactivex.Single

/**
 * Converts any Throwable with toPmsErrors before handing the result to Single.error.
 */
val toPmsErrorsSingle = { error: Throwable ->
    Single.error<Any>(error.toPmsErrors())
}
