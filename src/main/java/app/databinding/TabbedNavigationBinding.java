/*
 * Abstract binding base for a tabbed screen that keeps only the navigation bar view. The tab
 * layout, viewLine and view pager reach the constructor but are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedNavigationBinding extends ViewDataBinding {
    @NonNull
    public final View navigationBar;

    public TabbedNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View navigationBar, TabLayout tabLayout, View viewLine, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
    }
}
