/*
 * Sets each tab's text from a list of titles by position, for use with TabLayoutMediator.
 */
package app.tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public final ArrayList<String> titles;

    public TabTitleStrategy(ArrayList<String> arrayList) {
        this.titles=arrayList;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ArrayList<String> arrayList = this.titles;
        Intrinsics.checkNotNullParameter(tab, "tab");
        // With a null list the tab text is set to null; otherwise position must lie within the
        // list, or get throws IndexOutOfBoundsException.
        tab.setText(arrayList != null ? arrayList.get(position) : null);
    }

}
