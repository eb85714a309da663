/*
 * A string callback that ignores its argument, for use where a no-op handler is needed.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

internal object EmptyStringAction : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
