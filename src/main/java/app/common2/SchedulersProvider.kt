/*
 * Supplies the RxJava schedulers for main-thread work and background I/O work.
 */
package app.common2

import io.reactivex.Scheduler

interface SchedulersProvider {

    fun mainThread(): Scheduler
    fun io(): Scheduler
}
