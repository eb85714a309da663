/*
 * Throwable callback that prints each error's stack trace; use the shared instance.
 */
package com.landerel.maf.screens.mapscreen

class StackTracePrinter :  (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }

    companion object {
        val instance = StackTracePrinter()
    }

}
