/*
 * Binds an address-list screen made of a root ConstraintLayout, a toolbar, an address recycler and
 * an included empty-state layout, all driven by one view-model variable. The static tables tell
 * mapBindings which slot of the bindings array each view lands in. The constructor passes those
 * views to the inherited fields, links the included binding and forces a full first bind. Setters
 * and change callbacks set bits in mDirtyFlags under the instance lock. executeBindings takes
 * those bits and pushes only the parts they select, then runs the included binding's own pending
 * work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class AddressListBinding extends ScreenBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 the toolbar, 2 the included empty-state binding and 3 the
    // recycler; the count must match the 4 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The root, slot 0, includes layout_addresses_empty_state, and its binding is stored at index
    // 2.
    sIncludes.setIncludes(0, 
        new String[] {"layout_addresses_empty_state"},
        new int[] {2},
        new int[] {R.layout.layout_addresses_empty_state});
    sViewsWithIds = new SparseIntArray();
    // The recycler is found by its id rather than by a binding tag, and goes to index 3.
    sViewsWithIds.put(R.id.recyclerAddresses, 3);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AddressListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AddressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves id 0 for the included empty-state binding, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
      , (app.ui.binding.ProductActionsBinding) bindings[2]
      , (com.dranotix.core.base.BaseRecyclerView) bindings[3]
      , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
      );
    // Marks the included binding as contained in this one before the first invalidateAll, which
    // then invalidates it too.
    setContainedBinding(this.addressEmpty);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only bit 0x4; both masks in executeBindings (0x6 and
        // 0x4) contain it, so the next pass redoes everything.
        mDirtyFlags = 0x4L;
    }
    addressEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists if this binding has any dirty bit or the included binding still has
    // some.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (addressEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 172 is handled; any other id returns false so the caller knows the variable
    // was not applied.
    if (172 == variableId) {
        setViewModel((app.address.viewmodel.ShippingAddressHeadersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.address.viewmodel.ShippingAddressHeadersViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 makes executeBindings hand the new view model to the empty-state binding, but
        // leaves the toolbar title alone.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAddressEmpty((app.ui.binding.ProductActionsBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1, and other ids return false. Bit 0x1 is in neither executeBindings
   * mask, so it only triggers a pass that ends by running the included binding.
   */
  private boolean onChangeAddressEmpty(app.ui.binding.ProductActionsBinding AddressEmpty, int fieldId) {
    switch (fieldId) {
      // 0 stands for a change of every property
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed under the lock, so a setter that runs during this pass dirties
    // them again for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    app.address.viewmodel.ShippingAddressHeadersViewModel viewModel = this.viewModel;
    // Example: after setViewModel alone, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so the view
    // model is pushed; 0x2 & 0x4 is zero, so the title is not rewritten.
    if ((dirtyFlags & 0x6L) != 0) {
        this.addressEmpty.setProduct(viewModel);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        app.util.MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_addresses_list_title);
    }
    // Runs last so the included binding binds with the view model it was just given.
    androidx.databinding.ViewDataBinding.executeBindingsOn(addressEmpty);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): addressEmpty
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidateAll
      flagMapping end*/
}
