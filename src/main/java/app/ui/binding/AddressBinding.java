/*
 * Binds an address row: the formatted address goes into a text view, and tapping the icon posts an
 * edit event carrying the current address to the view model's event stream. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later reads and clears those
 * bits under the lock and touches only the views whose inputs changed. Bit 1 is the address, bit 2
 * the view model and bit 4 a full rebind. The view model is read only when a click arrives, so it
 * has no view of its own to refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.addresses.Address;

import java.util.Objects;

import app.address.viewmodel.EditAddressState;
import app.address.viewmodel.ShippingAddressHeadersViewModel;
import app.common3.CalneDexExtensionsKt;
import app.ui.listeners2.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public class AddressBinding extends AddressItemBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final SparseIntArray viewIdsMap;
    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        sparseIntArray.put(R.id.guidelineStart, 3);
        sparseIntArray.put(R.id.guidelineEnd, 4);
    }

    public AddressBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdsMap));
    }

    private AddressBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, 0, (Guideline) bindings[4], (Guideline) bindings[3], (ImageView) bindings[2], (MaterialTextView) bindings[1]);
        // The id 1 is passed to onPositionClick but is not read there.
        this.clickListener = new PositionClickListener(this, 1);
        // All bits start set, but invalidateAll at the end of the constructor replaces them with
        // bit 4 alone. The first executeBindings therefore formats the address and attaches the
        // click listener.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.labelText.setTag(null);
        // setRootTag attaches this binding to the root view after the tags on the bound views have
        // been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.ui.listeners2.PositionClickListener.ClickCallback
    public final void onPositionClick(int adapterPosition, View view) {
        // The address and view model are read at click time, not at bind time, so the event
        // carries whatever address was set last, which may be null.
        Address address = this.address;
        ShippingAddressHeadersViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            Objects.requireNonNull(viewModel);
            viewModel.getEvents().postValue(new EditAddressState.EditAddress(address));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        String addressString;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Address address = this.address;
        // Mask 5 covers the address bit and the full-rebind bit, and setViewModel sets only bit 2.
        // For example, flags of 2 give 2 & 5 = 0 and 2 & 4 = 0, so nothing is rebound.
        long dirtyFlags3 = dirtyFlags2 & 5;
        if (dirtyFlags3 != 0) {
            addressString = CalneDexExtensionsKt.formatAddress(address);
        } else {
            addressString = null;
        }
        // The listener is fixed for the life of the binding, so it is attached only on a full
        // rebind.
        if ((dirtyFlags2 & 4) != 0) {
            this.iconView.setOnClickListener(this.clickListener);
        }
        if (dirtyFlags3 != 0) {
            TextViewBindingAdapter.setText(this.labelText, addressString);
        }
    }

    @Override // app.ui.binding.AddressItemBinding
    public void setAddress(@Nullable Address address) {
        this.address = address;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // app.ui.binding.AddressItemBinding
    public void setViewModel(@Nullable ShippingAddressHeadersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there are no change
        // callbacks to route.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Variable id 2 is the address and 172 is the view model. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (2 == variableId) {
            setAddress((Address) object);
        } else if (172 != variableId) {
            return false;
        } else {
            setViewModel((ShippingAddressHeadersViewModel) object);
        }
        return true;
    }
}
