package com.landerel.maf.screens.mapscreen

import v.a.a

/**
 * Stateless throwable callback that hands errors to a.c. Reuse the shared instance.
 */
class ErrorReporter : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        a.c(p1)
    }

    companion object {
        val instance = ErrorReporter()
    }

}
