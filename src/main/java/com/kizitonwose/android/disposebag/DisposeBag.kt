/*
 * Collects RxJava subscriptions in one container that can also watch an Android lifecycle. Each
 * add, remove and delete call goes to an inner CompositeDisposable, and a matching lifecycle
 * callback disposes all of them at once. The bag has to be added as an observer to a lifecycle
 * before the event can take effect.
 */
package com.kizitonwose.android.disposebag

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Keeps [Disposable]s in a lazily created [CompositeDisposable] and disposes itself
 * when the observed lifecycle reaches [event].
 */
class DisposeBag(private val event: Lifecycle.Event? = null) : Disposable, DisposableContainer, DefaultLifecycleObserver {
  /**
   * Created on first use. Once disposed, it disposes any Disposable added later at once, and add
   * returns false.
   */
  val composite: CompositeDisposable by lazy { CompositeDisposable() }

  override fun add(d: Disposable): Boolean {
    return composite.add(d)
  }

  override fun remove(d: Disposable): Boolean {
    return composite.remove(d)
  }

  override fun delete(d: Disposable): Boolean {
    return composite.delete(d)
  }

  override fun dispose() {
    composite.dispose()
  }

  override fun isDisposed(): Boolean {
    return composite.isDisposed
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // If event is null, or is any event other than pause, stop or destroy, no callback disposes,
    // so the bag must be disposed by hand.
    if (event == Lifecycle.Event.ON_DESTROY) dispose()
  }

  override fun onPause(owner: LifecycleOwner) {
    if (event == Lifecycle.Event.ON_PAUSE) dispose()
  }

  override fun onStop(owner: LifecycleOwner) {
    if (event == Lifecycle.Event.ON_STOP) dispose()
  }
}
