/*
 * Adapts a SubFilterFragment into a plain function whose call applies its result and closes it.
 */
package app.filter.subfilter

import com.dranotix.malls.features.calnedex.presentation.melrenex.dynamicsubfilter.SubFilterFragment

class FragmentReloadAction(private val fragment: SubFilterFragment) : () -> Unit {

    override fun invoke() {
        fragment.applyResultAndClose()
    }
}
