/*
 * Callback with no arguments that calls postInitialPosition on the pager fragment it was built
 * with.
 */
package app.categories.pager

import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment

class PagerRetryAction(private val fragment: NewCategoriesPagerFragment) :
        () -> Unit {

    override fun invoke() {
        fragment.postInitialPosition()
    }
}
