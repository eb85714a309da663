/*
 * Binds the wish list screen. It locates the sort bar, list, empty-state views and toolbar, writes
 * a product-count text built from emptyMessage into textView, and sets the toolbar title from a
 * string resource. One variable, emptyMessage, marks bit 0x1 when changed, while 0x2 marks a full
 * refresh that updates both the text and the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import app.util.MiscHelpersKt;

public class WishListBindingImpl extends SecondaryButtonBinding  {

    /**
     * Slots 3 to 13 are found by id. Only slots 0, 1 and 2 carry binding tags, and the constructor
     * clears those.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTopSort, 3);
        sViewsWithIds.put(R.id.buttonSort, 4);
        sViewsWithIds.put(R.id.viewBottomSort, 5);
        sViewsWithIds.put(R.id.recyclerWishList, 6);
        sViewsWithIds.put(R.id.imageNoItems, 7);
        sViewsWithIds.put(R.id.textThereNoItemEmptyState, 8);
        sViewsWithIds.put(R.id.textStartShoppingEmptyState, 9);
        sViewsWithIds.put(R.id.imageNoItemsFound, 10);
        sViewsWithIds.put(R.id.textSorryNoResultFound, 11);
        sViewsWithIds.put(R.id.textBackToWishList, 12);
        sViewsWithIds.put(R.id.textEmptyState, 13);
    }
    // bit set of the bindings that still have to be evaluated
    public long mDirtyFlags = -1L;

    /**
     * 14 slots cover the root, the toolbar, textView and the eleven id-mapped views.
     */
    public WishListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private WishListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields are declared, so no LiveData is tracked and onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (MafSecondaryButton) bindings[4]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[10]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[12]
                , (Group) bindings[13]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (MafToolbar) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[5]
                , (View) bindings[3]
                );
        this.textView.setTag(null);
        this.toolbar.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 passes both the 0x3 and the 0x2 tests, so a full refresh sets the text and the
     * toolbar title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Variable id 112 goes to setEmptyMessage; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (112 == variableId) {
            setEmptyMessage((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting a message marks bit 0x1, which reaches the text update but not the toolbar title.
     */
    @Override
    public void setEmptyMessage(@Nullable String EmptyMessage) {
        this.emptyMessage = EmptyMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String emptyMessage = this.emptyMessage;
        String emptyMessageConcatPairEmptyMessageProductS = null;

        // For example, after setEmptyMessage alone the mask is 0x1. That passes this 0x3 test, so
        // textView is rewritten while the 0x2 toolbar step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            // emptyMessage joined with " product(s)"
            emptyMessageConcatPairEmptyMessageProductS = MiscHelpersKt.concatPair(emptyMessage, " product(s)");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, emptyMessageConcatPairEmptyMessageProductS);
        }
        // The toolbar title depends on no variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_wish_list);
        }
    }
}
