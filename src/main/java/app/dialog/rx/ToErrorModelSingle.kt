package app.dialog.rx

import com.dranotix.core.extensions.rx.toErrorModel
import io.reactivex.Single

/**
 * Converts any Throwable with toErrorModel before handing the result to Single.error.
 */
val toErrorModelSingle = { error: Throwable ->
    Single.error<Any>(error.toErrorModel())
}
