/*
 * Binds a screen with a toolbar, a TabLayout over a ViewPager2 and a bottom line. It carries a
 * list of tab titles and a screen title as bindable variables. CategoryTabsBindingImpl implements
 * the setters and turns those variables into tab labels and the toolbar title.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import java.util.ArrayList;

public abstract class CategoryTabsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout tabContainer;
    @androidx.annotation.NonNull
    public final TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final MafToolbar toolbar;
    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;

    public CategoryTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout tabContainer, TabLayout tabLayout, MafToolbar toolbar, ViewPager2 viewPager, View tabBottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        // tabBottomLine is declared at the end of the class, but because it is final it must still
        // be assigned here exactly once, like the other views.
        this.tabBottomLine = tabBottomLine;
    }

    @Nullable
    @androidx.databinding.Bindable
    public ArrayList<String> mTabs;
    @Nullable
    @androidx.databinding.Bindable
    public String mTitle;

    public abstract void setTabs(@Nullable ArrayList<String> tabs);
    public abstract void setTitle(@Nullable String title);

    @androidx.annotation.NonNull
    public final View tabBottomLine;
}
