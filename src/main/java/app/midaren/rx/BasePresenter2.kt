/*
 * Base presenter that listens to two RxBus streams on the main thread while a view is attached,
 * and turns their events into hook methods that subclasses can override. attachView starts the
 * authentication-status subscription through observeLogin2 and the login-status subscription
 * through LoginStateObserver. Both subscriptions go into compositeDisposable, which detachView
 * clears before the superclass detaches, so no hook runs for a detached view. Every hook is empty
 * by default.
 */
package app.midaren.rx

import app.auth.events.RxBus
import app.injection.AppState
import app.ui.bottomsheet.BaseScreenContract
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference

abstract class BasePresenter2<VIEW> : MvpBasePresenter<VIEW>(),BackStackAware<VIEW>
        where VIEW: BaseScreenContract{

    val compositeDisposable = CompositeDisposable()


    /**
     * Gives true only when AppState.MALL_LIST holds two or more entries: size 2 gives true, while
     * 1 or 0 gives false.
     */
    override fun hasBackStack(): Boolean = AppState.MALL_LIST.size > 1

    object SubscribeErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = t.printStackTrace()
    }




    override fun attachView(view: VIEW) {
        super.attachView(view)
        observeLogin2()

        RxBus.loginStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginStateObserver(presenter = this), ObserveErrorLogger)
                .addTo(compositeDisposable)
    }

    open fun observeLogin2() {
        RxBus.authenticationStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Readiness is checked before the profile, so onLoginUnavailable runs
                            // while AppState is not ready even if the event carries a userProfile.
                            if (AppState.isReady.not()) {
                                onLoginUnavailable()
                            } else {
                                if (it.userProfile != null) {
                                    onUserLoaded()
                                } else {
                                    onUserMissing()
                                }
                            }
                        },
                        SubscribeErrorLogger
                )
                .addTo(compositeDisposable)
    }

    open fun onLoginUnavailable() {}

    open fun onUserMissing() {}

    open fun onUserLoaded() {}

    open fun onLoggedOut() {}

    open fun onLoggedIn() {}


    override fun detachView() {
        // clear rather than dispose keeps the container usable, so a later attachView can add new
        // subscriptions to it.
        compositeDisposable.clear()
        super.detachView()
    }

    override fun destroy() {
    }
}
