/*
 * Binds the product results header: a Long set through setSelectedDate is formatted into the
 * result count text, and the search query becomes the toolbar title. Each setter ORs its dirty bit
 * (1 count, 2 query) and requests a rebind, invalidateAll sets bit 4, and executeBindings consumes
 * the bits under the lock and updates only the views whose mask matches. The recycler and the done
 * button are located for the superclass but are not bound in this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.core.binding.ViewBindingAdaptersKt;

public class FilterResultsBinding2 extends ProductSearchBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.recyclerFilterItems, 3);
        viewIdIndexes.put(R.id.buttonDone, 4);
    }

    public FilterResultsBinding2(@Nullable DataBindingComponent mBindingComponent,
                                 @NonNull View root) {
        this(mBindingComponent, root,
                ViewDataBinding.mapBindings(mBindingComponent, root, 5, null, viewIdIndexes));
    }

    private FilterResultsBinding2(DataBindingComponent mBindingComponent, View root,
                                  Object[] mapBindings) {
        // Slot 0, the root layout, is kept in this class; slots 1 to 4 go to the superclass.
        super(mBindingComponent, root, 0, (MafPrimaryButton) mapBindings[4], (RecyclerView) mapBindings[3],
                (AppCompatTextView) mapBindings[2], (MafToolbar) mapBindings[1]);

        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.resultCountText.setTag(null);
        this.resultsToolbar.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Long paramLong = this.mSelectedDate;
        String paramStr = null;
        String querySearch = this.mSearchQuery;
        boolean paramLongNull = false;

        // Example: after setSelectedDate(12L) the flags are 1, so 1 & 5 formats 12 into the count
        // text, while 1 & 6 is zero and the toolbar title is left alone; after invalidateAll (4)
        // both masks match.
        long dirtyFlagsAND5 = (dirtyFlags & 5L);
        if (dirtyFlagsAND5 != 0L) {
            // A null count is still passed into the format, and setInvisible then receives true
            // for it.
            paramLongNull = (paramLong == null);

            paramStr = String.format(((this.resultCountText.getResources().getString(R.string.calnedex_products_count))), paramLong);
        }
        long dirtyFlagsAND6 = (dirtyFlags & 6L);
        if (dirtyFlagsAND5 != 0L) {
            TextViewBindingAdapter.setText(resultCountText, paramStr);
            ViewBindingAdaptersKt.setInvisible(resultCountText, paramLongNull);
        }
        if (dirtyFlagsAND6 != 0L) {
            this.resultsToolbar.setToolbarTitle(querySearch);
        }

    }

    @Override
    public void setSelectedDate(@Nullable Long selectedDate) {
        this.mSelectedDate = selectedDate;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 4 left by invalidateAll before the first
            // bind.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setSearchQuery(@Nullable String searchQuery) {
        this.mSearchQuery = searchQuery;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; bit 4 alone matches both the 5 and 6 masks, so every
            // bound view is refreshed.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int paramLocalFieldId, Object paramObject, int paramInt) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 114 and 160 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // rejected with false.
        if (114 == variableId)
            this.setSelectedDate((Long)value);
        else if (160 == variableId)
            this.setSearchQuery((String)value);
        else
            return false;

        return true;
    }
}
