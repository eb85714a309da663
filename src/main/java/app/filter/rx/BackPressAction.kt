/*
 * When invoked, forwards a back press to the fragment's activity, and does nothing once the
 * fragment is detached.
 */
package app.filter.rx

import com.dranotix.malls.features.calnedex.presentation.melrenex.size.SizesFilterFragment

class BackPressAction(private val fragment: SizesFilterFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
