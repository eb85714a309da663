/*
 * On click, reads the fragment's current search text and signals its view model: a non-empty query
 * raises the loading event, while an empty one raises the refresh event.
 */
package app.wishlist.ui;

import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WishListSearchClickListener implements View.OnClickListener {
    public final WishListFragment fragment;

    public WishListSearchClickListener(WishListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WishListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WishlistViewModel viewModel = fragment.getViewModel();
        String searchQuery = fragment.getSearchKeyValue();
        // A null search value fails here, before either event is set.
        Intrinsics.checkNotNullParameter(searchQuery, "search");
        // For example, "shoes" has length 5 and sets loading to TRUE, while "" has length 0 and
        // sets refresh instead.
        if (searchQuery.length() > 0) {
            viewModel.getLoadingEvent().setValue(Boolean.TRUE);
        } else {
            viewModel.getRefreshEvent().setValue(Boolean.TRUE);
        }
    }
}
