/*
 * Binds a product sheet. The constructor maps the inflated view tree into a 17-slot array, hands
 * the views to CartBinding and creates two click listeners. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings then swaps the flags for zero under
 * the lock, reads the view model's selectedItem LiveData and its current ShoppingBagItem, and
 * updates only the views whose masks intersect the set bits. The quantity picks which of the two
 * included detail layouts is visible, and button clicks go to the actions listener.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem;
import app.cart.listeners.ItemClickListener;
import app.shoppingbag.productdetails.ProductSheetListener;

public class CartBindingImpl extends CartBinding implements ItemClickListener.ClickCallback {
  /**
   * Describes the layouts included under slot 4 (the content ConstraintLayout). The with-quantity
   * and without-quantity item layouts land in slots 8 and 9 of the array built by mapBindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids that carry no binding expressions to slots 10 to 16, so mapBindings finds those
   * views by id instead of by binding tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(4, 
            new String[] {"layout_product_details_with_quantity", "layout_product_details_without_quantity"},
            new int[] {8, 9},
            new int[] {R.layout.layout_product_details_with_quantity,
                R.layout.layout_product_details_without_quantity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 10);
    sViewsWithIds.put(R.id.guidelineEnd, 11);
    sViewsWithIds.put(R.id.scrollContent, 12);
    sViewsWithIds.put(R.id.guidelineContentStart, 13);
    sViewsWithIds.put(R.id.guidelineContentEnd, 14);
    sViewsWithIds.put(R.id.recyclerImages, 15);
    sViewsWithIds.put(R.id.layoutButtons, 16);
  }
  // views
  @NonNull
  public final RelativeLayout bottomBar;
  @NonNull
  public final ConstraintLayout contentLayout;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener addClickListener;
  /**
   * Callback id 1. It is set on cancelButton, and onItemClick routes it to actions.onRemove().
   */
  @Nullable
  public final android.view.View.OnClickListener removeClickListener;

  public CartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree once and fills 17 slots from binding tags, the include
    // table and the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private CartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of local observable fields, ids 0 to 3 as dispatched in onFieldChange.
    // Slot indexes here must agree with the two static tables: for example, slot 7 is the checkout
    // button and slot 2 the title text.
    super(bindingComponent, root, 4
        , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[7]
        , (com.dranotix.malls.commons.ui_components.MafSecondaryButton) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.LinearLayout) bindings[16]
        , (ShoppingBagItemBindingBase) bindings[8]
        , (ShoppingBagItemCompactBindingBase) bindings[9]
        , (com.dranotix.core.base.BaseRecyclerView) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
    // Clears the binding tags that mapBindings used to locate the bound views.
    this.checkoutButton.setTag(null);
    this.cancelButton.setTag(null);
    // Marks the included bindings as contained by this one, so their rebind requests are routed
    // through this binding.
    setContainedBinding(this.detailsWithQuantity);
    setContainedBinding(this.detailsWithoutQuantity);
    this.bottomBar = (android.widget.RelativeLayout) bindings[0];
    this.bottomBar.setTag(null);
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // listeners
    this.addClickListener = new app.cart.listeners.ItemClickListener(this, 2);
    this.removeClickListener = new app.cart.listeners.ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites the all-ones initial value with 0x80 alone. That bit lies in both the
            // 0xec and 0xac masks of executeBindings, so a full invalidation recomputes every view
            // and also re-sets the click listeners.
            mDirtyFlags = 0x80L;
    }
    // The included bindings keep their own dirty flags, so they need invalidating separately.
    detailsWithQuantity.invalidateAll();
    detailsWithoutQuantity.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or either included binding still has dirty flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (detailsWithQuantity.hasPendingBindings()) {
      return true;
    }
    if (detailsWithoutQuantity.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passed on to the included bindings so their LiveData observation uses the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    detailsWithQuantity.setLifecycleOwner(lifecycleOwner);
    detailsWithoutQuantity.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 83 is actions and 172 is viewModel. Any other id returns false so the caller knows the
    // value was not consumed.
    if (83 == variableId) {
      setActions((ProductSheetListener) variable);
    }
    else if (172 == variableId) {
      setViewModel((app.shoppingbag.productdetails.ProductDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActions(@Nullable ProductSheetListener Actions) {
    this.actions = Actions;
    synchronized(this) {
      // actions is read only at click time in onItemClick, so its bit 0x10 belongs to none of the
      // masks checked in executeBindings.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable app.shoppingbag.productdetails.ProductDetailsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 lies in both masks, so a new view model rereads selectedItem, re-registers the
      // observers and refreshes every text and visibility.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the registration indexes. Ids 0 and 1 are the included bindings, 2 is the
    // ShoppingBagItem registered with updateRegistration, and 3 is the selectedItem LiveData.
    // Returning true tells the library that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeDetailsWithQuantity((app.norlemex.binding.ShoppingBagItemBindingBase) object, fieldId);
      case 1 :
        return onChangeDetailsWithoutQuantity((app.norlemex.binding.ShoppingBagItemCompactBindingBase) object, fieldId);
      case 2 :
        return onChangeViewModelShoppingBagItem((com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem) object, fieldId);
      case 3 :
        return onChangeViewModelSelectedItem((androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDetailsWithQuantity(app.norlemex.binding.ShoppingBagItemBindingBase DetailWithQuantity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailsWithoutQuantity(app.norlemex.binding.ShoppingBagItemCompactBindingBase DetailsWithoutQuantity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShoppingBagItem(com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem ViewModelShoppingBagItem, int fieldId) {
    // fieldId 0 means the whole object changed, while 116 is one bindable property and sets 0x40.
    // Because 0x40 lies in 0xec but not in 0xac, such a change refreshes only the quantity-based
    // visibility, not the product texts.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 116) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedItem(androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem> ViewModelSelectedItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 116) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the flags under the lock. A change arriving during binding
      // then sets fresh bits and gets another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String productName = null;
    com.dranotix.malls.features.norlemex.data.model.ObleVioProduct productResolveProduct = null;
    java.lang.String productDescription = null;
    LiveData<ShoppingBagItem> viewModelSelectedItem = null;
    java.lang.String productBrandName = null;
    boolean singleQuantity = false;
    int viewModelSelectedItemQuantity = 0;
    java.lang.String productPriceCurrency = null;
    java.lang.Double productPricePrice = null;
    app.shoppingbag.productdetails.ProductDetailsViewModel viewModel = this.viewModel;
    com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem productResolve = null;
    int withoutQuantityVisibility = 0;
    int withQuantityVisibility = 0;

    if ((dirtyFlags & 0xecL) != 0) {
        if (viewModel != null) {
          // read viewModel.selectedItem
          viewModelSelectedItem = viewModel.selectedItem;
        }
        // Re-registers observation at local id 3 on the current LiveData, replacing any earlier
        // one. With a null view model it registers null, which ends observation.
        updateLiveDataRegistration(3, viewModelSelectedItem);
        if (viewModelSelectedItem != null) {
          // read viewModel.selectedItem.getValue()
          productResolve = viewModelSelectedItem.getValue();
        }
        // Observes the item itself as local id 2, so its property changes reach
        // onChangeViewModelShoppingBagItem.
        updateRegistration(2, productResolve);


        if ((dirtyFlags & 0xacL) != 0) {
          if (productResolve != null) {
            // read viewModel.selectedItem.getValue().product
            productResolveProduct = productResolve.getProduct();
          }


          // When the item or its product is null, every product string stays null and the text
          // views are bound with null.
          if (productResolveProduct != null) {
            // read viewModel.selectedItem.getValue().product.currency
            productPriceCurrency = productResolveProduct.getCurrency();
            // read viewModel.selectedItem.getValue().product.description
            productDescription = productResolveProduct.getDescription();
            // read viewModel.selectedItem.getValue().product.brandName
            productBrandName = productResolveProduct.getBrandName();
            // read viewModel.selectedItem.getValue().product.name
            productName = productResolveProduct.getName();
            // read viewModel.selectedItem.getValue().product.price
            productPricePrice = productResolveProduct.getPrice();
          }
        }
      // The quantity stays 0 when no item is selected. Example: quantity 1 makes singleQuantity
      // true, so the without-quantity layout is VISIBLE and the with-quantity one INVISIBLE.
      // Quantity 0 or 3 gives GONE and VISIBLE instead.
      if (productResolve != null) {
        // read viewModel.selectedItem.getValue().quantity
        viewModelSelectedItemQuantity = productResolve.getQuantity();
      }


      // read viewModel.selectedItem.getValue().quantity == 1
      singleQuantity = (viewModelSelectedItemQuantity) == (1);
      if ((dirtyFlags & 0xecL) != 0) {
        if (singleQuantity) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
        }
      }


        // quantity == 1 ? View.VISIBLE : View.GONE
        withoutQuantityVisibility = ((singleQuantity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // quantity == 1 ? View.INVISIBLE : View.VISIBLE
        withQuantityVisibility = ((singleQuantity) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Listeners are attached only on full invalidation (0x80), because they are fixed at
      // construction.
      this.checkoutButton.setOnClickListener(addClickListener);
      this.cancelButton.setOnClickListener(removeClickListener);
    }
    if ((dirtyFlags & 0xecL) != 0) {
      // Visibility is set on the roots of the included layouts, not on views inside them.
      this.detailsWithQuantity.getRoot().setVisibility(withQuantityVisibility);
      this.detailsWithoutQuantity.getRoot().setVisibility(withoutQuantityVisibility);
    }
    if ((dirtyFlags & 0xacL) != 0) {
      // Both included bindings receive the same item, even though only one of them is visible.
      this.detailsWithQuantity.setItem(productResolve);
      this.detailsWithoutQuantity.setItem(productResolve);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productBrandName);
      app.core.binding.ViewBindingAdaptersKt.setHtmlText(this.subtitleText, productDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
      app.core.binding.ViewBindingAdaptersKt.setPriceOrUponRequestText(this.priceText, productPriceCurrency, productPricePrice, false, null);
    }
    // Runs the included bindings after this one, so they bind the item that was just set on them.
    executeBindingsOn(detailsWithQuantity);
    executeBindingsOn(detailsWithoutQuantity);
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given when the ItemClickListener was created: 2 from checkoutButton, 1
    // from cancelButton.
    switch(sourceId) {
      case 2: {
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // actions
        ProductSheetListener actions = this.actions;



        // actions is read at click time, so a listener set after binding still receives clicks,
        // and a null one turns the click into a no-op.
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {




          actions.onClose();
        }
        break;
      }
      case 1: {
        // actions
        ProductSheetListener actions = this.actions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;



        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {




          // Same pattern as above, calling onRemove for the cancel button.
          actions.onRemove();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): detailsWithQuantity
        flag 1 (0x2L): detailsWithoutQuantity
        flag 2 (0x4L): viewModel.selectedItem.getValue()
        flag 3 (0x8L): viewModel.selectedItem
        flag 4 (0x10L): actions
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): property 116 of the selected item
        flag 7 (0x80L): null
        flag 8 (0x100L): quantity != 1
        flag 9 (0x200L): quantity == 1
        flag 10 (0x400L): quantity != 1
        flag 11 (0x800L): quantity == 1
    flag mapping end*/
}
