package com.dranotix.malls.features.calnedex.presentation.checkout

/**
 * Accepts a string and does nothing with it, serving as an empty callback.
 */
internal object EmptyStringCallback : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
