/*
 * Moves the fragment's view pager to a stored page with an animated scroll when run; because it is
 * a Runnable, the page change happens when it is run, not when it is built.
 */
package app.categories.pager;

import app.ui.binding.CategoryTabsBinding;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NewCategoriesPagerSelectRunnable implements Runnable {
    public NewCategoriesPagerSelectRunnable(com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseFragment categoriesPagerFragmentVar = this.fragment;
        int position = this.position;
        int defaultValue = com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment.DEFAULT_VALUE;
        // The binding is cast to CategoryTabsBinding, so a fragment with another binding type
        // throws ClassCastException; the position is passed to setCurrentItem without any range
        // check here.
        Intrinsics.checkNotNullParameter(categoriesPagerFragmentVar, "this$0");
        ((CategoryTabsBinding) categoriesPagerFragmentVar.getViewBinding()).viewPager.setCurrentItem(position, true);
    }

    public final com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment fragment;
    /**
     * Target page index, fixed at construction.
     */
    public final int position;
}
