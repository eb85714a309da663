package com.dranotix.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Observers for the feature screens, bound to this owner's lifecycle. Null values are skipped,
 * so a LiveData reset to null does not reach the action.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this) { value -> value?.let(action) }
}

fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, consumer: (T) -> Unit) =
    observe(liveData, consumer)

fun <T> LifecycleOwner.observeMutableLiveData(liveData: MutableLiveData<T>, action: (T) -> Unit) =
    observe(liveData, action)

fun <T> LifecycleOwner.observeEvent(liveData: LiveData<T>, action: (T) -> Unit) =
    observe(liveData, action)
