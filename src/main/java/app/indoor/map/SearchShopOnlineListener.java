/*
 * Forwards the checked state of the shop-online switch to the header's listener, passing true when
 * the switch is checked and false when it is unchecked.
 */
package app.indoor.map;

import android.widget.CompoundButton;

import com.landerel.maf.view.SearchListHeaderView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchShopOnlineListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchListHeaderView owner;

    public SearchShopOnlineListener(SearchListHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean enabled) {
        // A header without a listener is treated as uninitialized, so the change throws instead of
        // being silently ignored.
        if (owner.listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw (RuntimeException) null;
        }
        owner.listener.shopOnlineEnabled(enabled);
    }
}
