/*
 * Binds a product detail sheet to three variables. A ProductDetailsViewModel supplies a product
 * LiveData that fills the brand, name, description, price, old price, color and size texts. An
 * Integer sets the bag view's count, and a ProductDetailsView receives clicks. The public
 * constructor maps 22 view slots, and the private one passes them to ProductDetailBindingBase and
 * creates three listeners with ids 1 to 3. Setters and the LiveData observer set bits in
 * mDirtyFlags under a lock; executeBindings later reads and clears them and refreshes only the
 * views whose inputs changed, while onItemClick routes clicks by id to the current actions object.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.binding.ViewBindingAdaptersKt;
import app.cart.listeners.ItemClickListener;
import app.norlemex.productdetails.sheet.ProductDetailsView;
import app.norlemex.productdetails.sheet.ProductDetailsViewModel;
import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.ShoppingBagView;

public class ProductDetailBinding extends ProductDetailBindingBase implements ItemClickListener.ClickCallback {

    /**
     * Slots 11 to 21 are views looked up by id with no expression on them. Slots 1 to 10 are the
     * views whose tags the constructor clears, and slot 0 is the root.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutRoot, 11);
        sViewsWithIds.put(R.id.barrierTop, 12);
        sViewsWithIds.put(R.id.scrollContent, 13);
        sViewsWithIds.put(R.id.guidelineStart, 14);
        sViewsWithIds.put(R.id.guidelineEnd, 15);
        sViewsWithIds.put(R.id.recyclerImages, 16);
        sViewsWithIds.put(R.id.lblColor, 17);
        sViewsWithIds.put(R.id.lblSize, 18);
        sViewsWithIds.put(R.id.layoutBottomSection, 19);
        sViewsWithIds.put(R.id.viewOverlay, 20);
        sViewsWithIds.put(R.id.viewBackground, 21);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback4;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback5;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback6;

    public ProductDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by the public constructor
    private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local field 0, which executeBindings registers for
        // viewModel.product. Argument position, not slot number, decides which field each view
        // lands in: slot 2 becomes nameText and slot 3 brandNameText.
        super(bindingComponent, root, 1, (Barrier) bindings[12], (MafPrimaryButton) bindings[10], (ConstraintLayout) bindings[11],
                (Guideline) bindings[15], (Guideline) bindings[14], (ImageButton) bindings[1], (ShoppingBagView) bindings[5],
                (RelativeLayout) bindings[19], (MaterialTextView) bindings[3], (TextView) bindings[17], (TextView) bindings[18],
                (RecyclerView) bindings[16], (NestedScrollView) bindings[13], (MaterialTextView) bindings[7], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[6], (MaterialTextView) bindings[4], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[21],
                (View) bindings[20]);
        this.addToBagButton.setTag(null);
        this.closeButton.setTag(null);
        this.shoppingBagView.setTag(null);
        this.brandNameText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.colorText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ItemClickListener(this, 1);
        mCallback6 = new ItemClickListener(this, 3);
        mCallback5 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x10, replacing the all-ones start value. Both masks in
                // executeBindings include 0x10, so the first pass sets the listeners, the count
                // and every product text.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 83, 133 and 172 pick the actions, count and view model setters. The cast throws
        // ClassCastException if a value of another type arrives for a matching id.
        if (83 == variableId) {
            setActions((ProductDetailsView) variable);
        }
        else if (133 == variableId) {
            setShoppingBagCount((java.lang.Integer) variable);
        }
        else if (172 == variableId) {
            setViewModel((ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@androidx.annotation.Nullable ProductDetailsView Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // No branch in executeBindings tests 0x2. onItemClick reads mActions at click time, so
            // the new object is used from the next click.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setShoppingBagCount(@androidx.annotation.Nullable java.lang.Integer ShoppingBagCount) {
        this.mShoppingBagCount = ShoppingBagCount;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x14, so only the bag view's count is refreshed.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable ProductDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x19, which re-reads viewModel.product and re-registers its
            // observer.
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the product LiveData, is observed. fieldId 0 sets bit 0x1, and any
        // other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData viewModelProduct = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is in mask 0x19, so a new product value refreshes all text views but not
                // the count or the listeners.
                mDirtyFlags |= 0x1l;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change made during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer shoppingBagCount = mShoppingBagCount;
        ProductDetailsViewModel viewModel = mViewModel;
        // 0x14 is 0x10 or 0x4 (initial pass or new count), and 0x19 is 0x10, 0x8 or 0x1 (initial
        // pass, new view model or new product value). For example, after setShoppingBagCount alone
        // the flags are 0x4. Then 0x4 & 0x14 = 0x4 updates the count, while 0x4 & 0x19 = 0 leaves
        // the texts alone.
        long dirtyFlagsForShoppingBagCount = dirtyFlags & 0x14l;
        long dirtyFlagsForViewModelProduct = dirtyFlags & 0x19l;

        java.lang.String viewModelProductName = null;
        java.lang.String viewModelProductDescription = null;
        java.lang.String viewModelProductColor = null;
        java.lang.String viewModelProductBrandName = null;
        java.lang.String viewModelProductCurrency = null;
        java.lang.String viewModelProductSize = null;
        com.dranotix.malls.features.norlemex.data.model.ObleVioProduct viewModelProductValue = null;
        java.lang.String viewModelProductNameJavaLangString = null;
        androidx.lifecycle.LiveData<com.dranotix.malls.features.norlemex.data.model.ObleVioProduct> viewModelProduct = null;
        java.lang.Double viewModelProductPrice = null;

        if ((dirtyFlagsForViewModelProduct) != 0) {



                if (viewModel != null) {
                    // read viewModel.product
                    viewModelProduct = viewModel.product;
                }
                // Called even when viewModelProduct is null, so the observer on local field 0
                // follows the current view model's LiveData. A later change to that LiveData comes
                // back through onFieldChange.
                updateLiveDataRegistration(0, viewModelProduct);


                if (viewModelProduct != null) {
                    // read viewModel.product.getValue()
                    viewModelProductValue = viewModelProduct.getValue();
                }


                // A null view model, LiveData or value leaves every string and the price null, and
                // the text views are then set with null.
                if (viewModelProductValue != null) {
                    // read viewModel.product.getValue().getName()
                    viewModelProductNameJavaLangString = viewModelProductValue.getName();
                    // read viewModel.product.getValue().getDescription()
                    viewModelProductDescription = viewModelProductValue.getDescription();
                    // read viewModel.product.getValue().getColor()
                    viewModelProductColor = viewModelProductValue.getColor();
                    // read viewModel.product.getValue().getBrandName()
                    viewModelProductBrandName = viewModelProductValue.getBrandName();
                    // read viewModel.product.getValue().getCurrency()
                    viewModelProductCurrency = viewModelProductValue.getCurrency();
                    // read viewModel.product.getValue().getSize()
                    viewModelProductSize = viewModelProductValue.getSize();
                    // read viewModel.product.getValue().getPrice()
                    viewModelProductPrice = viewModelProductValue.getPrice();
                }
                viewModelProductName = viewModelProductNameJavaLangString;
        }
        if ((dirtyFlags & 0x10l) != 0) {

            // Listeners are attached only on the 0x10 pass, since they do not change after
            // construction.
            this.addToBagButton.setOnClickListener(mCallback6);
            this.closeButton.setOnClickListener(mCallback4);
            this.shoppingBagView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlagsForShoppingBagCount) != 0) {

            this.shoppingBagView.setShoppingBagCount(shoppingBagCount);
        }
        if ((dirtyFlagsForViewModelProduct) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, viewModelProductBrandName);
            // The description goes through setHtmlText rather than the plain text adapter.
            ViewBindingAdaptersKt.setHtmlText(this.descriptionText, viewModelProductDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelProductName);
            // Both price views receive the same currency and price, with the same false and null
            // arguments.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.priceText, viewModelProductCurrency, viewModelProductPrice, false, null);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.oldPriceText, viewModelProductCurrency, viewModelProductPrice, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorText, viewModelProductColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, viewModelProductSize);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View id) {
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // actions
        ProductDetailsView actions = mActions;


        actionsJavaLangObjectNull = (actions) != (null);
        // The null check on actions is done once before the switch. With null actions, or a source
        // id other than 1 to 3, the click does nothing.
        switch(sourceId) {
            case 1: {
                if (actionsJavaLangObjectNull) {


                    actions.closeSheet();
                }
                break;
            }
            case 2: {
                if (actionsJavaLangObjectNull) {


                    actions.openBag();
                }
                break;
            }
            case 3: {
                if (actionsJavaLangObjectNull) {


                    actions.addToBag();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): viewModel.product
        flag 1 (0x2l): actions
        flag 2 (0x4l): shoppingBagCount
        flag 3 (0x8l): viewModel
        flag 4 (0x10l): null
    flag mapping end*/
}
