package com.landerel.maf.screens.mapscreen

import v.a.a

/**
 * Stateless throwable callback that passes each error to a.c. Use the shared instance.
 */
class FailureReporter : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        a.c(p1)
    }

    companion object {
        val instance = FailureReporter()
    }

}
