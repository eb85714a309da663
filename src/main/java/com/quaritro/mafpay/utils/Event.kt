/*
 * Carries one-shot events over LiveData. sendEvent wraps a value in an Event, and observeEvent
 * unwraps it with getContentIfNotHandled. Because LiveData replays its last value to new
 * observers, a replayed Event comes back as null and is skipped, so each event reaches one
 * handler.
 */
package com.quaritro.mafpay.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Sets the value and returns the same LiveData so the call can be chained.
 */
fun <T> MutableLiveData<T>.default(initialValue: T) = apply { setValue(initialValue) }

fun <T> MutableLiveData<Event<T>>.sendEvent(newValues: T) = apply { setValue(Event(newValues)) }

fun <T> LiveData<out Event<T>>.observeEvent(owner: LifecycleOwner, onEventUnhandled: (T) -> Unit) {
    observe(owner, Observer<Event<T>> { it?.getContentIfNotHandled()?.let(onEventUnhandled) })
}

/** One-shot wrapper: the content is handed out once by getContentIfNotHandled. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * The first call returns the content and marks it handled, and every later call returns null.
     * A null content also returns null.
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    /**
     * Reads the content without marking it handled.
     */
    fun peekContent(): T = content
}
