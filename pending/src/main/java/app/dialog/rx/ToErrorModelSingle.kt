package app.dialog.rx

import app.util2.AppUtils
import l.a.u_2

/**
 * Converts any Throwable with AppUtils.toErrorModel before handing the result to u_2.c.
 */
val toErrorModelSingle = { error: Throwable ->
    u_2.c(AppUtils.toErrorModel(error))
}
