/*
 * Function object that forwards each Boolean it receives to the wrapped callback.
 */
package com.landerel.maf.screens.mapscreen

class BooleanCallbackAdapter (private val callback: (Boolean) -> Unit): (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback(p1)
    }

}
