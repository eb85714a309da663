/*
 * Callback that sends a back press to the fragment's activity, found at call time through
 * requireActivity.
 */
package app.categories.children

import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.children.ChildrenListFragment

class ChildrenBackPressAction(private val fragment: ChildrenListFragment) : () -> Unit {

    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
