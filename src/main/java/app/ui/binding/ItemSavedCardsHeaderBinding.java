/*
 * Connects the header's action button to the cards list view model and copies a flag onto the root
 * view's enabled state. The click listener is attached only on a full rebind, which the
 * constructor's invalidateAll requests. It reads the model field on each tap, so setting or
 * replacing the model later needs no new listener. executeBindings applies enabled to the root on
 * every pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafTextButton;

import app.cards.list.CardsListViewModel;

/**
 * Binding of item_saved_cards_header, the "saved cards" header of the cards list: its add-card
 * button asks the list's view model to start adding a card; enabled marks the header as the last
 * row (no saved card follows it).
 */
public class ItemSavedCardsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final MafTextButton actionButton;

    @Nullable
    private CardsListViewModel model;

    private boolean enabled;

    /**
     * Starts at -1 until invalidateAll sets 0x2; bit 0x1 marks a changed enabled value.
     */
    private long dirtyFlags = -1L;

    public ItemSavedCardsHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSavedCardsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionButton = (MafTextButton) bindings[1];
        this.actionButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSavedCardsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent; inflateInternal returns the binding the mapper
        // creates for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_cards_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CardsListViewModel getModel() {
        return model;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * No dirty bit is set, so a model change alone leaves hasPendingBindings false; the listener
     * picks up the new model at the next tap anyway.
     */
    public void setModel(@Nullable CardsListViewModel model) {
        this.model = model;
        requestRebind();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock before any view is touched.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x2L) != 0) {
            // Runs only on 0x2, the full rebind; a tap with no model does nothing.
            actionButton.setOnClickListener(view -> {
                if (model != null) {
                    model.emitReset();
                }
            });
        }
        // Sits outside any mask, so enabled is applied on every pass, including those with no bits
        // set.
        getRoot().setEnabled(enabled);
    }
}
