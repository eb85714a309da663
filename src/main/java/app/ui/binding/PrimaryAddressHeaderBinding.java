/*
 * Binds the add button of the primary-address header: setEnabled drives its visibility, and a tap
 * on it asks the model to open the add-address form. Setters only raise a bit in dirtyFlags and
 * request a rebind (0x1 model, 0x2 enabled, 0x4 full refresh). executeBindings then takes and
 * clears the bits under the same lock and updates only the parts whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.ShippingAddressHeadersViewModel;
import app.ui.listeners2.PositionClickListener;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafTextButton;

/**
 * The "primary address" header of the address list (item_primary_address_header): its add button shows
 * while the header is enabled (the list holds only the primary address) and opens the add-address form.
 */
public class PrimaryAddressHeaderBinding extends ViewDataBinding implements PositionClickListener.ClickCallback {
    /**
     * Views found by id rather than by binding tag; textTitle fills slot 2 of the three-slot array
     * that mapBindings builds, and no field keeps it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 2);
    }

    @NonNull
    public final MafTextButton actionButton;
    @Nullable
    private ShippingAddressHeadersViewModel model;

    @Nullable
    public ShippingAddressHeadersViewModel getModel() {
        return model;
    }
    /**
     * Public, but writing it directly raises no dirty bit, so the button only follows the new
     * value after setEnabled or another rebind.
     */
    public boolean mIsEnabled;
    private final View.OnClickListener addClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with the
     * full-refresh bit alone.
     */
    private long dirtyFlags = -1L;

    public PrimaryAddressHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private PrimaryAddressHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.actionButton = (MafTextButton) bindings[1];
        this.actionButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Built once with this binding as its callback, so the same listener object is reused by
        // every rebind.
        this.addClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static PrimaryAddressHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_primary_address_header, root, attachToRoot);
    }

    public void setModel(@Nullable ShippingAddressHeadersViewModel model) {
        this.model = model;
        synchronized (this) {
            // No view reads the model and executeBindings tests no 0x1 bit; onPositionClick reads
            // the field when the tap comes.
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mIsEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void onPositionClick(int sourceId, View view) {
        // A tap before any model is set does nothing.
        if (model != null) {
            model.openAddAddress();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only a full refresh sets the listener. For example, the flags 0x2 left by
        // setEnabled(true) give 0x2 & 0x4 = 0, so the listener is left as it is.
        if ((flags & 0x4L) != 0) {
            actionButton.setOnClickListener(addClickListener);
        }
        // Runs on a full refresh or after setEnabled, since 0x2 & 0x6 = 2; setEnabled(false) hides
        // the button with GONE, so it takes no space.
        if ((flags & 0x6L) != 0) {
            actionButton.setVisibility(mIsEnabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
}
