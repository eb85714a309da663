/*
 * Wires the action button of a title row to a click handler that asks the bound list view model to
 * reset. The only variable, item, is read at click time rather than written into views, so setItem
 * marks bit 0x1 with nothing to redraw. The listener is attached in executeBindings only when the
 * full-refresh bit 0x2 is set, which the constructor's invalidateAll arranges.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cards.list.CardsListViewModel;
import app.ui.listeners2.PositionClickListener;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafTextButton;

public class ButtonTitleBinding extends TextButtonBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    public ButtonTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ButtonTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MafTextButton) bindings[1], (Guideline) bindings[3],
                (Guideline) bindings[2], (MaterialTextView) bindings[4]);
        actionButton.setTag(null);
        // Slot 0 of the mapBindings array is the root layout, kept here; slot 1 is the button
        // handed to the superclass, and slots 2 to 4 come from viewIds.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        // Created before invalidateAll, so it exists when the first pass attaches it; 1 is the
        // sourceId passed back to onPositionClick, which ignores it.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guidelineStart, 2);
        viewIds.put(R.id.guidelineEnd, 3);
        viewIds.put(R.id.textTitle, 4);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override

    public void setItem(@Nullable CardsListViewModel item) {
        this.item = item;
        synchronized (this) {
            // set dirty flag 0x1
            dirtyFlags |= 0x1L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(172);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is 0 when no views need to be updated.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches the variable id to its setter.
        if (172 == variableId) {
            setItem((CardsListViewModel) variable);
        } else {
            // Unknown ids return false so the caller knows the variable is not handled here.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-refresh bit matters here; a pass triggered by setItem alone (flags 0x1)
        // just clears the flags.
        if ((dirtyFlags & 0x2L) != 0) {
            actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Reads item at click time, so a later setItem takes effect without reattaching the
        // listener; a click before any item is set does nothing.
        CardsListViewModel resetHistory = item;
        if (resetHistory != null) {
            resetHistory.emitReset();
        }
    }
}
