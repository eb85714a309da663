/*
 * Concrete binding for CategoryTabsBinding. Each setter records its variable as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits so it
 * rebuilds only what changed. New tab titles swap in a fresh TabLayoutMediator joining the tab
 * strip to the pager, and a new title goes to the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.belongi.citycenter.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.tabs.TabTitleStrategy;

public class CategoryTabsBindingImpl extends CategoryTabsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views are found by id and land at binding indexes 3 and 4. Indexes 0 to 2 are
        // filled without this map, and only those three views have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.viewTabsBottomLine, 3);
        sViewsWithIds.put(R.id.viewPagerCategories, 4);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    private TabLayoutMediator mTabMediator;

    public CategoryTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CategoryTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow array index, not argument order: slot 2 holds the TabLayout and slot 1 the
        // toolbar. Swapping them here would compile but fail at run time with a
        // ClassCastException.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (com.google.android.material.tabs.TabLayout) bindings[2]
              , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
              , (androidx.viewpager2.widget.ViewPager2) bindings[4]
              , (android.view.View) bindings[3]
        );
        this.tabContainer.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the all-variables bit, replacing the initial -1, so the first executeBindings
        // applies both tabs and title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so bits 0x1 and 0x2 are dropped. Nothing is lost,
            // because both masks in executeBindings include 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 19 = tabs, 161 = title
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type fails the cast with a
        // ClassCastException.
        if (19 == variableId) {
            setTabs((ArrayList<String>) variable);
        }
        else if (161 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabs(@Nullable ArrayList<String> Tabs) {
        this.mTabs = Tabs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called while the views
            // update sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<String> tabs = mTabs;
        java.lang.String title = mTitle;

        // Example: after setTitle alone the flags are 0x2. Then 0x2 & 0x5 is 0, so the mediator is
        // left alone, while 0x2 & 0x6 is nonzero, so the title is set.
        long dirtyFlagsOrVariableIdNotEqualsZero = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {
            TabLayout tabLayout = this.tabLayout;
            ViewPager2 viewPager = this.viewPager;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabLayout, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager, "viewPager2");
            // The old mediator is detached first so that two mediators never drive the same
            // TabLayout.
            if (mTabMediator != null) {
                mTabMediator.detach();
            }
            mTabMediator = new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(tabs));
            mTabMediator.attach();
        }
        if (dirtyFlagsOrVariableIdNotEqualsZero != 0) {
            this.toolbar.setToolbarTitle(title);
        }
    }
}
