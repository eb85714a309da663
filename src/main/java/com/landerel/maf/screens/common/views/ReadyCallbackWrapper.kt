/*
 * Runs a callback once the fragment reports ready, then disposes its own subscription through the
 * key it was stored under in readySubscriptions.
 */
package com.landerel.maf.screens.common.views

import io.reactivex.functions.Consumer

class ReadyCallbackWrapper(private val callback: () -> Unit, private val fragment: BaseMvpFragment<*, *>, private val key: Double) : Consumer<Boolean> {


    @Throws(Exception::class)
    override fun accept(isReady: Boolean) {
        if (isReady) {
            callback.invoke()
            fragment.readySubscriptions[key]?.dispose()
        }
    }
}
