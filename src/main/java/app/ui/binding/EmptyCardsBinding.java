/*
 * Binds the empty-cards screen by putting click listeners on the primary and secondary buttons and
 * sending both clicks to a reset call on the cards list view model. The view model is only stored
 * by setViewModel and read when a click arrives, so replacing it changes no view. executeBindings
 * acts only on the full-invalidation bit 0x2, which invalidateAll sets. Dirty bits are read and
 * written under the instance lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.cards.list.CardsListViewModel;
import app.ui.listeners2.PositionClickListener;

public class EmptyCardsBinding extends EmptyStateBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps layout view ids to slots 3 to 8 of the array built by mapBindings. Slots 0 to 2 hold
     * the root, the secondary button and the primary button, which are found through their layout
     * tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.textSubTitle, 5);
        sViewsWithIds.put(R.id.imageEmptyCards, 6);
        sViewsWithIds.put(R.id.textMessage, 7);
        sViewsWithIds.put(R.id.layoutAddCard, 8);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback61;
    @Nullable
    public final android.view.View.OnClickListener mCallback60;

    public EmptyCardsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private EmptyCardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[2]
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, then setRootTag links the
        // root view to this binding.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new PositionClickListener(this, 2);
        mCallback60 = new PositionClickListener(this, 1);
        // Replaces the all-ones field initializer with 0x2 alone and requests a rebind, so the
        // first pass installs both listeners.
        invalidateAll();
    }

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

    /**
     * Returns false for any id other than the view model's, which tells the caller this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (172 == variableId) {
            setViewModel((CardsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests. A new view model therefore triggers a
     * rebind that changes no view, and the next click reads it.
     */
    @Override
    public void setViewModel(@Nullable CardsListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are installed only on a full invalidation. A later setViewModel on its own
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(mCallback61);
            this.secondaryButton.setOnClickListener(mCallback60);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids lead to the same reset call. The field is copied to a local first, so a
        // concurrent setViewModel cannot swap it between the null check and the call. A null view
        // model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                CardsListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitReset();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                CardsListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitReset();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
