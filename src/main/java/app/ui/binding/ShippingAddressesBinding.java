/*
 * Concrete binding for the shipping-address list screen. The constructor maps views from the root,
 * wires up the included footer binding and creates two click listeners. The setters record dirty
 * bits that executeBindings consumes to set listeners, the toolbar title, the title text and the
 * footer's view model. The included binding is kept in step with this one: it is invalidated,
 * checked for pending work, given the lifecycle owner and executed alongside it. Clicks are routed
 * back through onPositionClick to the current ShippingAddressListViewModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.melrobex.address.select.ShippingAddressAction;
import app.melrobex.address.select.ShippingAddressListViewModel;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

public class ShippingAddressesBinding extends AbstractShippingAddressesBinding implements PositionClickListener.ClickCallback {
  @Nullable
  public static final IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Eight slots are mapped in total. Root index 0 includes
    // layout_shipping_addresses_empty_state, whose binding lands in slot 5.
    includedLayouts =
        new IncludedLayouts(8);
    includedLayouts.setIncludes(
        0, new String[] {"layout_shipping_addresses_empty_state"},
        new int[] {5}, new int[] {R.layout.layout_shipping_addresses_empty_state});
    viewIdMap = new SparseIntArray();
    // The recycler (slot 6) and layoutPay (slot 7) are found by id, not by binding tag.
    viewIdMap.put(R.id.recyclerAddresses, 6);
    viewIdMap.put(R.id.layoutPay, 7);
  }

  // bits: 0x1 empty state layout, 0x2 title, 0x4 view model, 0x8 full rebind
  public long mDirtyFlags = -1;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final View.OnClickListener backClickListener;

  @Nullable
  public final View.OnClickListener saveClickListener;

  public ShippingAddressesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an eight-slot array, whose indices the private constructor casts to each
    // view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  private ShippingAddressesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves local field id 0, which setContainedBinding uses to
    // observe the included footer binding.
    super(bindingComponent, root, 1
        , (MafTextButton) bindings[3]
        , (MafPrimaryButton) bindings[4]
        , (BookingFooterBinding) bindings[5]
        , (ConstraintLayout) bindings[7]
        , (BaseRecyclerView) bindings[6]
        , (MaterialTextView) bindings[2]
        , (MafToolbar) bindings[1]
        );
    this.cancelButton.setTag(null);
    this.saveButton.setTag(null);
    // This must run before the first rebind so that changes in the included binding reach
    // onFieldChange as local field 0.
    setContainedBinding(this.emptyStateLayout);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 tell onPositionClick which button fired. The listeners are created once
    // here, and are only attached on a full rebind.
    this.backClickListener = new PositionClickListener(this, 1);
    this.saveClickListener = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags with only the full-rebind bit, which executeBindings treats as
        // covering both the title and the view model through masks 0xa and 0xc.
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated as well, so that a full rebind also refreshes the
    // footer.
    emptyStateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending for this one, so a flush is not
    // skipped while only the footer is dirty.
    if (emptyStateLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 124 goes to setTitle and id 172 to setViewModel. Any other id returns false,
    // signalling to the caller that this layout has no such variable.
    if (124 == variableId) {
      setTitle((String) variable);
    }
    else if (172 == variableId) {
      setViewModel((ShippingAddressListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    // The field is written before the dirty bit, so a rebind triggered from another thread reads
    // the new title.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ShippingAddressListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyStateLayout((BookingFooterBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 of the included binding marks bit 0x1. Any other field id returns false,
   * telling the framework that nothing here was invalidated.
   */
  private boolean onChangeEmptyStateLayout(BookingFooterBinding EmptyStateLayout,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so its LiveData-backed expressions follow the
    // screen's lifecycle.
    emptyStateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The bindable fields are read once, after the lock, so every branch below uses the same
    // snapshot.
    String title = mTitle;
    ShippingAddressListViewModel viewModel = mViewModel;
    // Listeners and the toolbar title only change on a full rebind, because they depend on no
    // variable.
    if ((dirtyFlags & 0x8L) != 0) {
        this.cancelButton.setOnClickListener(this.backClickListener);
        this.saveButton.setOnClickListener(this.saveClickListener);
        MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_shipping_addresses_list_title);
    }
    // The mask 0xc is 0x4 or 0x8. For example, setTitle alone leaves the flags at 0x2, and 0x2 &
    // 0xc is 0, so the footer's view model is not pushed again.
    if ((dirtyFlags & 0xcL) != 0) {
        this.emptyStateLayout.setViewModel(viewModel);
    }
    // The mask 0xa is 0x2 or 0x8. After setTitle, 0x2 & 0xa is 2, so the title text is updated;
    // after setViewModel alone, 0x4 & 0xa is 0, so it is skipped.
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.titleText, title);
    }
    // This runs on every pass regardless of the flags, so the footer applies its own pending
    // bindings, including the view model just pushed, in the same frame.
    ViewDataBinding.executeBindingsOn(emptyStateLayout);
  }

  // sourceId 1: cancel button, 2: save button
  @Override
  public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // The view model is read at click time and checked for null, so a click before
        // setViewModel does nothing. Source 1 opens the add-address flow.
        ShippingAddressListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openAddAddress();
        }
        break;
      }
      case 2: {
        ShippingAddressListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The save button does not call a method; it posts a Dismiss action to the view
            // model's events for the observer to handle.
            viewModel.events.postValue(new ShippingAddressAction.Dismiss());
        }
        break;
      }
    }
  }
}
