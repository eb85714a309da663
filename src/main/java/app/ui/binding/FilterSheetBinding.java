package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.binding.ViewBindingAdaptersKt;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

/**
 * Binding for the filter sheet. Dirty bits: 0x1 quantity, 0x2 enabled, 0x4 title, and 0x8 forces
 * every view to refresh.
 */
public class FilterSheetBinding extends SearchBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * The constructor's invalidateAll replaces this initial all-bits value with 0x8 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FilterSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots. Slot 0 is the root and slots 1–3 are found by binding tag.
        // Slots 4–6 are found by the ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private FilterSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MafPrimaryButton) bindings[6], (EditText) bindings[4],
                (RecyclerView) bindings[5], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2], (MafToolbar) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The tags used to find these views are no longer needed once the views are held in
        // fields.
        rootLayout.setTag(null);
        priceText.setTag(null);
        quantityText.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        // Views with no binding expression are found by id and stored at the given slot of the
        // bindings array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.editTextSearch, 4);
        viewIds.put(R.id.recyclerFilterItems, 5);
        viewIds.put(R.id.buttonViewResults, 6);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setQuantity(@Nullable Long quantity) {
        this.mQuantity = quantity;
        synchronized (this) {
            // set dirty flag 0x1
            dirtyFlags |= 0x1L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(114);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // set dirty flag 0x2
            dirtyFlags |= 0x2L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(138);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // set dirty flag 0x4
            dirtyFlags |= 0x4L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(160);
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
        if (114 == variableId) {
            // The ids 114, 138 and 160 match the notifyPropertyChanged ids in the setters. A value
            // of the wrong type fails the cast.
            setQuantity((Long) variable);
        } else if (138 == variableId) {
            setEnabled((Boolean) variable);
        } else if (160 == variableId) {
            setTitle((String) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings (9, 10, 12), so all views are
            // refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Long quantityInt;
        String quantity = null;
        Boolean enabled;
        boolean safeUnbox = false;
        boolean isQuantityNullPointer = false;
        String title;
        synchronized (this) {
            // The flags are copied and cleared under the same lock the setters use. A setter that
            // runs during the pass sets its bit for the next pass, so its change is kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        quantityInt = this.mQuantity;
        enabled = this.mEnabled;
        title = this.mTitle;

        // 9 = quantity bit 0x1 | full refresh 0x8.
        if ((dirtyFlags & 9) != 0) {
            isQuantityNullPointer = quantityInt == null;
            Resources resource = quantityText.getResources();
            // A null quantity is still formatted. isQuantityNullPointer then drives setInvisible
            // below.
            quantity = String.format(resource.getString(R.string.calnedex_products_count), quantityInt);
        }
        if ((dirtyFlags & 10) != 0) {
            // safeUnbox turns a null enabled into false.
            safeUnbox = ViewDataBinding.safeUnbox(enabled);
        }

        // 10 = enabled bit 0x2 | 0x8. The visibility of priceText follows enabled.
        if ((dirtyFlags & 10) != 0) {
            ViewBindingAdaptersKt.setVisible(priceText, safeUnbox);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(quantityText, quantity);
            ViewBindingAdaptersKt.setInvisible(quantityText, isQuantityNullPointer);
        }
        // 12 = title bit 0x4 | 0x8.
        if ((dirtyFlags & 12) != 0) {
            toolbar.setToolbarTitle(title);
        }
    }
}
