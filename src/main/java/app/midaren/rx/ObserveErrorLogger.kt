/*
 * Error consumer that prints the stack trace of each Throwable it receives.
 */
package app.midaren.rx

import io.reactivex.functions.Consumer

object ObserveErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
