package com.landerel.maf.screens.mapscreen

import timber.log.Timber

/**
 * Stateless throwable callback that hands errors to Timber.e. Reuse the shared instance.
 */
class ErrorReporter : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }

    companion object {
        val instance = ErrorReporter()
    }

}
