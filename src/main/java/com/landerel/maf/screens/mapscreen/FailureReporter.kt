package com.landerel.maf.screens.mapscreen

import timber.log.Timber

/**
 * Stateless throwable callback that passes each error to Timber.e. Use the shared instance.
 */
class FailureReporter : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }

    companion object {
        val instance = FailureReporter()
    }

}
