/*
 * Drives a trends search screen from four values: a loading value that shows the progress bar, a
 * search-enabled value that together with it controls imageView, a count that switches between the
 * filter summary and the result-count view, and a result count formatted into searchEmptyView.
 * Each setter stores its value, sets its own dirty bit (0x4, 0x8, 0x10, 0x20) and asks for a
 * rebind. executeBindings then snapshots the bits, derives visibilities and text only for the
 * dirty groups, and finally runs the two included bindings, which also share this binding's
 * lifecycle owner, invalidation and pending-binding checks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class TrendsSearchBinding2 extends FragmentTrendsSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes two layouts placed in slots 6 and 7; the constructor receives
        // them as a ToolbarTextBinding and a VehicleCountBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_transparent", "layout_trends_search_filter_selected"},
            new int[] {6, 7},
            new int[] {R.layout.layout_toolbar_transparent, R.layout.layout_trends_search_filter_selected});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editTextSearch, 8);
        sViewsWithIds.put(R.id.recyclerTrendsData, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TrendsSearchBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 the root, 1 to 5 the bound views, 6 and 7 the includes, 8 and 9 the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TrendsSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, matching the two cases in onFieldChange,
        // one for each included binding.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (app.databinding.VehicleCountBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (app.databinding.ToolbarTextBinding) bindings[6]
            );
        this.imageView.setTag(null);
        setContainedBinding(this.filterSelectedBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.resultCountView.setTag(null);
        this.resultText.setTag(null);
        this.searchEmptyView.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every group mask (0x44, 0x4c, 0x50, 0x60), so the next pass
                // recomputes every view; the included bindings are invalidated too because they
                // keep their own flags.
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        filterSelectedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, since executeBindings finishes by
        // executing both.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (filterSelectedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four ids are accepted; each cast must match the setter's type, and any other id returns
        // false.
        if (84 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (136 == variableId) {
            setContentVisible((java.lang.Boolean) variable);
        }
        else if (50 == variableId) {
            setFilterCount((java.lang.Integer) variable);
        }
        else if (120 == variableId) {
            setResultCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean FilterSelected) {
        // The value passed to setLoading is kept in mFilterSelected under bit 0x4; true shows
        // progressBar and also hides imageView.
        this.mFilterSelected = FilterSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that both included bindings follow the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.filterSelectedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setContentVisible(@Nullable java.lang.Boolean SearchEnabled) {
        // Kept in mSearchEnabled under bit 0x8; imageView is visible only when this is true and
        // the loading value is not true.
        this.mSearchEnabled = SearchEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setFilterCount(@Nullable java.lang.Integer ResultCount) {
        // Kept in mResultCount under bit 0x10; this value alone decides between the filter summary
        // and resultCountView.
        this.mResultCount = ResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setResultCount(@Nullable java.lang.Integer SearchResultCount) {
        // Kept in mSearchResultCount under bit 0x20; it feeds only the formatted text of
        // searchEmptyView.
        this.mSearchResultCount = SearchResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.ToolbarTextBinding) object, fieldId);
            case 1 :
                return onChangeFilterSelectedBinding((app.databinding.VehicleCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding.ToolbarTextBinding ToolbarBinding, int fieldId) {
        // Only field id 0 is acted on; it sets bit 0x1, which none of the group masks in
        // executeBindings tests, so it only keeps hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterSelectedBinding(app.databinding.VehicleCountBinding FilterSelectedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so setters called during the pass set fresh bits for
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean filterSelected = mFilterSelected;
        java.lang.Boolean searchEnabled = mSearchEnabled;
        java.lang.Integer resultCount = mResultCount;
        java.lang.Integer searchResultCount = mSearchResultCount;
        int filterSelectedViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0ViewVISIBLEViewGONE = 0;
        java.lang.String resultTextResourcesGetStringRStringTrends_search_resultSearchResultCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0ViewINVISIBLEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilterSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0 = false;
        java.lang.String searchResultCountJavaLangObjectNullResultText = null;
        int searchEnabledViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchEnabledNegative = false;
        boolean searchResultCountJavaLangObjectNull = false;
        boolean searchEnabledNegativeOrFilterSelected = false;

        // Mask 0x44 means the loading value changed or a full invalidate happened; a null value
        // unboxes to false, giving GONE.
        if ((dirtyFlags & 0x44L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxFilterSelected = androidx.databinding.ViewDataBinding.safeUnbox(filterSelected);
            if((dirtyFlags & 0x44L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFilterSelected) {
                        // Bits 0x200 and above record which branch was taken; they live only in
                        // the local copy and never reach mDirtyFlags.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                filterSelectedViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxFilterSelected ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x4cL) != 0) {
                // Mask 0x4c also includes 0x4 because imageView's visibility depends on both
                // values.
                androidxDatabindingViewDataBindingSafeUnboxSearchEnabledNegative = !androidx.databinding.ViewDataBinding.safeUnbox(searchEnabled);
            if((dirtyFlags & 0x4cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSearchEnabledNegative) {
                        // A true negation (search not enabled, or null) sets 0x40000 and makes
                        // imageView GONE without looking at the loading value; otherwise 0x20000
                        // triggers the reread below.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // A null count unboxes to 0, so null or 0 gives the summary GONE, resultCountView
                // VISIBLE and resultText GONE, while 3 gives VISIBLE, INVISIBLE and VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0 = androidx.databinding.ViewDataBinding.safeUnbox(resultCount) > 0;
            if((dirtyFlags & 0x50L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
                androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0ViewINVISIBLEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0ViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // True when searchResultCount is non-null; it picks which of the two format calls
                // below is used.
                searchResultCountJavaLangObjectNull = (searchResultCount) != (null);
            if((dirtyFlags & 0x60L) != 0) {
                if(searchResultCountJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // filterSelected is needed again when the search is enabled
        if ((dirtyFlags & 0x20000L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxFilterSelected = androidx.databinding.ViewDataBinding.safeUnbox(filterSelected);
            if((dirtyFlags & 0x44L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFilterSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                // Computed only when the count is non-null (bit 0x10000), so the boxed Integer is
                // formatted into the trends_search_result string.
                resultTextResourcesGetStringRStringTrends_search_resultSearchResultCount = java.lang.String.format(searchEmptyView.getResources().getString(R.string.trends_search_result), searchResultCount);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // A null count falls back to the same string formatted with 0, so the view never
                // shows a literal null.
                searchResultCountJavaLangObjectNullResultText = searchResultCountJavaLangObjectNull ? resultTextResourcesGetStringRStringTrends_search_resultSearchResultCount : java.lang.String.format(searchEmptyView.getResources().getString(R.string.trends_search_result), 0);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
                // Worked case: search enabled true and loading false give a false negation, then
                // the reread value false, so the result is false and imageView is VISIBLE; with
                // loading true it is GONE.
                searchEnabledNegativeOrFilterSelected = androidxDatabindingViewDataBindingSafeUnboxSearchEnabledNegative ? true : androidxDatabindingViewDataBindingSafeUnboxFilterSelected;
            if((dirtyFlags & 0x4cL) != 0) {
                if(searchEnabledNegativeOrFilterSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                searchEnabledViewGONEViewVISIBLE = searchEnabledNegativeOrFilterSelected ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x4cL) != 0) {
            this.imageView.setVisibility(searchEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The count is handed to the filter binding as well as deciding its visibility;
            // resultCountView goes INVISIBLE rather than GONE, so it keeps its space.
            this.filterSelectedBinding.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0ViewVISIBLEViewGONE);
            this.filterSelectedBinding.setCount(resultCount);
            this.resultCountView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0ViewINVISIBLEViewVISIBLE);
            this.resultText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxResultCountGtInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.progressBar.setVisibility(filterSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEmptyView, searchResultCountJavaLangObjectNullResultText);
        }
        // The included bindings run last, after setCount above, so the filter layout shows the
        // count set in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(filterSelectedBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): filterSelectedBinding
        flag 2 (0x4L): filterSelected
        flag 3 (0x8L): searchEnabled
        flag 4 (0x10L): resultCount
        flag 5 (0x20L): searchResultCount
        flag 6 (0x40L): null
        higher flags: branches taken while computing the bound values
    flag mapping end*/
}
