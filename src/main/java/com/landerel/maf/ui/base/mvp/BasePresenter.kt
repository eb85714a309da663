/*
 * A base presenter that holds an optional view and Rx subscriptions, with hooks driven by
 * @OnLifecycleEvent once it is registered as a lifecycle observer. Each resume subscribes to two
 * RxBus streams on the main thread and routes them to handlers wrapped around this presenter.
 * Pause clears those subscriptions, so they are live only between resume and pause. Destroy drops
 * the login status and disposes everything.
 */
package com.landerel.maf.ui.base.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.auth.LoginStatus
import app.auth.events.RxBus
import app.holder.consumer.PresenterContract
import app.holder.consumer.ProgressView
import app.main.core.holder.base.consumer.ResultConsumer
import app.holder.consumer.ResultHandler
import app.main.core.holder.base.consumer.StackTraceConsumer
import app.holder.consumer.StackTraceLogger
import app.main.core.holder.base.consumer.StateChangeConsumer
import app.holder.consumer.StateChangeHandler
import app.main.core.holder.base.consumer.ThrowableConsumer
import app.holder.consumer.ThrowableLogger
import app.injection.AppState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

abstract class BasePresenter<V: ProgressView?> constructor(view: V) : PresenterContract{


  /**
   * Subscriptions that subclasses add here live until onDestroy. After that, RxJava disposes any
   * newly added subscription at once.
   */
  val compositeDisposable = CompositeDisposable()

  /**
   * Nesting this inside compositeDisposable means onDestroy also disposes resume subscriptions
   * that no pause has cleared.
   */
  private val resumeDisposable = CompositeDisposable().also { compositeDisposable.add(it) }

  var view: V? = view

  internal var subscription: LoginStatus? = null


  override fun isReady(): Boolean {
    // Ready only when AppState.mallList holds at least two entries.
    return AppState.mallList.size > 1
  }

  open fun onCreate() {
  }

  open fun onStart() {
  }

  open fun onStop() {
  }

  open fun onPause() {
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    subscription = null
    compositeDisposable.dispose()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun clearResumeSubscriptions() {
    // clear() disposes the current subscriptions but leaves the container usable, so the next
    // onResume can add fresh ones without duplicates.
    resumeDisposable.clear()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {

    // Both streams are delivered on the main thread and are kept in resumeDisposable until
    // the next pause or onDestroy.
    RxBus.authenticationStatus
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ResultConsumer(ResultHandler(this)), StackTraceConsumer(StackTraceLogger))
      .addTo(resumeDisposable)


    RxBus.loginStatus
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(StateChangeConsumer(StateChangeHandler(this)), ThrowableConsumer(ThrowableLogger))
      .addTo(resumeDisposable)
  }




}
