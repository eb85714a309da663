/*
 * When invoked, forwards a back press to the fragment's host activity, and does nothing if the
 * fragment is detached.
 */
package app.newproducts.filter.color

import com.dranotix.malls.features.calnedex.presentation.melrenex.color.ColorsFilterFragment

class ColorsFilterBackAction(private val fragment: ColorsFilterFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
