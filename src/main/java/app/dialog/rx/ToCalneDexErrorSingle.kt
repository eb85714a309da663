package app.dialog.rx

import app.util2.toCalneDexError
import io.reactivex.Single

/**
 * Converts any Throwable with toCalneDexError before handing the result to Single.error.
 */
val toCalneDexErrorSingle = { error: Throwable ->
    Single.error<Any>(error.toCalneDexError())
}
