package app.categories.pager

import com.google.android.material.tabs.TabLayout
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment

/**
 * Posts the pager's current item to the view model when a tab is selected
 */
class TabSelectionListener(private val fragment: NewCategoriesPagerFragment) :
        TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /**
     * Posts the pager's current item, not the tab's own index. Reselect and unselect do nothing,
     * so only a tab change posts a value.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.viewModel.selectedPosition.postValue(fragment.viewBinding.viewPager.currentItem)
    }
}
