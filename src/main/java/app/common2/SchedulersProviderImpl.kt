/*
 * Backs the provider with Android's main-thread scheduler and RxJava's shared I/O scheduler.
 */
package app.common2

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulersProviderImpl : SchedulersProvider {

    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    override fun io(): Scheduler = Schedulers.io()
}
