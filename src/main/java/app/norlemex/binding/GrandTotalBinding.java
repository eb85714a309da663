/*
 * Binding for a grand-total row. It locates the views of an inflated layout, shows a price built
 * from a summary model's total and currency LiveData, and forwards clicks on the action button to
 * a view model. Setters record a variable, OR a bit into mDirtyFlags and request a rebind, and the
 * LiveData changes set bits through onFieldChange. executeBindings later reads and clears the bits
 * and updates only the views whose masks they hit.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import app.cart.listeners.ItemClickListener;

public class GrandTotalBinding extends StoreItemBindingBase implements ItemClickListener.ClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with no binding expressions, found by id into slots 3 to 5 of the 6-slot array. Slot 0
    // is the root, and slots 1 and 2 are found by binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 3);
    sViewsWithIds.put(R.id.guidelineEnd, 4);
    sViewsWithIds.put(R.id.textGrandTotalTitle, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener clickListener;

  public GrandTotalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are no included layouts, so the include table is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private GrandTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 2 local observable fields: the total LiveData as id 0 and the currency LiveData as
    // id 1. Slot order must match the superclass constructor's parameter order.
    super(bindingComponent, root, 2
        , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    this.actionButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new app.cart.listeners.ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x10 lies in 0x1b, so the first bind both attaches the click listener and fills the
            // price text.
            mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // In this class, id 83 sets the ShoppingBagView2 view model and 172 sets the summary model.
    // Any other id returns false.
    if (83 == variableId) {
      setViewModel((app.shoppingbag.ui.ShoppingBagView2) variable);
    }
    else if (172 == variableId) {
      setSummaryModel((app.shoppingbag.ui.ShoppingBagViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.shoppingbag.ui.ShoppingBagView2 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies outside every mask in executeBindings, so a new view model changes no view. It is
      // only read when the button is clicked.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  @Override
  public void setSummaryModel(@Nullable app.shoppingbag.ui.ShoppingBagViewModel SummaryModel) {
    this.mSummaryModel = SummaryModel;
    synchronized(this) {
      // 0x8 lies in 0x1b, so a new summary model re-registers both LiveData observers and
      // refreshes the price.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the total LiveData and 1 the currency LiveData, matching the
    // updateLiveDataRegistration calls.
    switch (localFieldId) {
      case 0 :
        return onChangeSummaryModelTotal((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
      case 1 :
        return onChangeSummaryModelCurrency((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSummaryModelTotal(androidx.lifecycle.MutableLiveData<java.lang.Double> SummaryModelTotal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSummaryModelCurrency(androidx.lifecycle.MutableLiveData<java.lang.String> SummaryModelCurrency, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock lets changes arriving during binding schedule a fresh
      // pass.
      mDirtyFlags = 0;
    }
    LiveData<java.lang.Double> summaryModelTotal = null;
    LiveData<java.lang.String> summaryModelCurrency = null;
    java.lang.String summaryModelCurrencyGet = null;
    java.lang.Double summaryModelTotalGet = null;
    app.shoppingbag.ui.ShoppingBagViewModel summaryModel = this.mSummaryModel;

    // 0x1b covers total, currency, summaryModel and full invalidation. With a null summary model,
    // both registrations are cleared and both values stay null.
    if ((dirtyFlags & 0x1bL) != 0) {
        if (summaryModel != null) {
          // read summaryModel.total
          summaryModelTotal = summaryModel.total;
          // read summaryModel.currency
          summaryModelCurrency = summaryModel.currency;
        }
        updateLiveDataRegistration(0, summaryModelTotal);
        updateLiveDataRegistration(1, summaryModelCurrency);


        if (summaryModelTotal != null) {
          // read summaryModel.total.getValue()
          summaryModelTotalGet = summaryModelTotal.getValue();
        }
        if (summaryModelCurrency != null) {
          // read summaryModel.currency.getValue()
          summaryModelCurrencyGet = summaryModelCurrency.getValue();
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.actionButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
      // Currency and total are passed as read, possibly null, together with the fixed arguments
      // false and null.
      app.core.binding.ViewBindingAdaptersKt.setPriceOrUponRequestText(this.descriptionText, summaryModelCurrencyGet, summaryModelTotalGet, false, null);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    app.shoppingbag.ui.ShoppingBagView2 viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // mViewModel is read at click time, so with none set the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.showItems();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): summaryModel.total
        flag 1 (0x2L): summaryModel.currency
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): summaryModel
        flag 4 (0x10L): null
    flag mapping end*/
}
