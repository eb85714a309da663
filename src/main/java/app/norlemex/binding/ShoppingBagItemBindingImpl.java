/*
 * Binds one shopping-bag row and routes its quantity stepper clicks to the view model. setItem
 * registers the item as observed field 0, so the item's own change notifications reach
 * onChangeItem, which marks only the whole item, its quantity or its total price dirty.
 * executeBindings takes and clears the flags under the lock, reads from the item only what the set
 * bits require, and writes each group of views under its own mask. The stepper listeners are built
 * once in the constructor and attached on full refresh; decrease and increase read mViewModel at
 * click time and call onQuantityEvent.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.QuantityView;
import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem;
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct;
import app.core.binding.ViewBindingAdaptersKt;
import app.mall.ui.OnCloseListener;
import app.mall.ui.OnSelectListener;
import app.cart.listeners.ItemBinder;
import app.cart.listeners.ItemHolder;
import app.shoppingbag.ui.ShoppingBagViewModel;

public class ShoppingBagItemBindingImpl extends ShoppingBagItemBinding implements ItemHolder.Callback, ItemBinder.Owner {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guidelines have ids but no expressions, so they are found by id and put in slots 7
        // and 8.
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
    }
    // listeners
    @Nullable
    public final OnSelectListener mCallback6;
    @Nullable
    public final OnCloseListener mCallback7;

    public ShoppingBagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 image, 2 brand, 3 name, 4 quantity view, 5 price, 6 divider, 7 and
        // 8 guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ShoppingBagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, which setItem uses to observe the current item.
        super(bindingComponent, root, 1
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[5]
            , (QuantityView) bindings[4]
            , (View) bindings[6]
            );
        this.productImage.setTag(null);
        this.rootLayout.setTag(null);
        this.brandNameText.setTag(null);
        this.productNameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ItemHolder(this, 1);
        // Both listeners, with ids 1 and 2, are built once and kept for the binding's life;
        // executeBindings attaches them to the stepper only when bit 0x40 is set.
        mCallback7 = new ItemBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every mask in executeBindings, so
                // the first pass writes all views and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        // Ids 79, 81, 80 and 172 select item, quantity enabled, quantity and view model; any other
        // id returns false.
        if (79 == variableId) {
            setItem((ShoppingBagItem) variable);
        }
        else if (81 == variableId) {
            setQuantityEnabled((Boolean) variable);
        }
        else if (80 == variableId) {
            setQuantity((Integer) variable);
        }
        else if (172 == variableId) {
            setViewModel((ShoppingBagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ShoppingBagItem Item) {
        // updateRegistration moves the observer from the previous item to this one before it is
        // stored, so later notifications from the new item arrive as local field 0 and the old
        // item's no longer do.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setQuantityEnabled(@Nullable Boolean QuantityEnabled) {
        this.mQuantityEnabled = QuantityEnabled;
        synchronized(this) {
            // Bit 0x2 feeds only the divider group, mask 0x42.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setQuantity(@Nullable Integer Quantity) {
    }
    @Override
    public void setViewModel(@Nullable ShoppingBagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings: no view shows the view model, and the
            // callbacks read mViewModel when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ShoppingBagItem) object, fieldId);
        }
        return false;
        }
    private boolean onChangeItem(ShoppingBagItem Item, int fieldId) {
        // 0: whole item, 116: quantity, 163: total price
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // A quantity change sets only 0x10, so the next pass re-reads the quantity but leaves
            // image, texts and price as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 163) {
            // 0x20 reaches the price group, mask 0x61, and no other view group.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id is ignored and returns false, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int itemQuantity = 0;
        String productMainImage = null;
        String productBrandName = null;
        String productName = null;
        double itemTotalPrice = 0;
        String productCurrency = null;
        boolean productMainImageNonNull = false;
        boolean quantityEnabled = false;
        int dividerVisibility = 0;
        ObleVioProduct product = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingBagItem item = mItem;
        Boolean quantityEnabled1 = mQuantityEnabled;

        // 0x71 groups item (0x1), quantity (0x10), total price (0x20) and full refresh (0x40);
        // without one of these nothing is read from the item.
        if ((dirtyFlags & 0x71L) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.quantity
                        itemQuantity = item.getQuantity();
                    }
            }
            // The price needs the currency, so this block also fetches the product; a null item
            // leaves the total at 0 and the product null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.totalPrice
                        itemTotalPrice = item.getTotalPrice();
                        // read item.product
                        product = item.getProduct();
                    }


                    if (product != null) {
                        // read item.product.currency
                        productCurrency = product.getCurrency();
                    }
                // Only a new item or full refresh (0x41) re-reads brand, name and image; e.g.
                // flags of 0x20 give 0x20 & 0x41 = 0, so those views keep their text.
                if((dirtyFlags & 0x41L) != 0) {
                    if (product != null) {
                        // read item.product.brandName
                        productBrandName = product.getBrandName();
                        // read item.product.name
                        productName = product.getName();
                        // read item.product.mainImage
                        productMainImage = product.getMainImage();
                    }
                    if(productMainImage != null) {
                        // read item.product.mainImage != null
                        productMainImageNonNull = true;
                    }
                    // Bits 0x200 and 0x400 only record which branch was taken; no later check
                    // tests them.
                    if(productMainImageNonNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Mask 0x42 is quantity enabled (0x2) or full refresh; safeUnbox turns a null flag into
        // false, so with no value set the divider shows.
        if ((dirtyFlags & 0x42L) != 0) {



                // read quantityEnabled
                quantityEnabled = ViewDataBinding.safeUnbox(quantityEnabled1);
            if((dirtyFlags & 0x42L) != 0) {
                if(quantityEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // the divider is hidden while the quantity can be changed
                dividerVisibility = quantityEnabled ? View.GONE : View.VISIBLE;
        }

        // Uses the same mask as the read above, so productMainImageNonNull is current; a null
        // image URL becomes "" before reaching the adapter.
        if ((dirtyFlags & 0x41L) != 0) {

                // read item.product.mainImage != null ? item.product.mainImage : ""
                productMainImage = productMainImageNonNull ? productMainImage : "";

            ViewBindingAdaptersKt.setImageUrl(this.productImage, productMainImage, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_placeholder));
            TextViewBindingAdapter.setText(this.brandNameText, productBrandName);
            TextViewBindingAdapter.setText(this.productNameText, productName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // itemTotalPrice is a primitive, so it is boxed here and is 0 rather than null
                // when there is no item.
                ViewBindingAdaptersKt.setPriceOrUponRequestText(this.priceText, productCurrency, itemTotalPrice, false, null);
        }
        // The listener objects never change, so they are attached only on full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

                this.quantityView.setOnDecreaseClick(mCallback6);
            this.quantityView.setOnIncreaseClick(mCallback7);
        }
        // Mask 0x51 writes the quantity when the item or its quantity changes; a null item shows
        // 0.
        if ((dirtyFlags & 0x51L) != 0) {

            this.quantityView.setTextQuantity(itemQuantity);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.divider.setVisibility(dividerVisibility);
        }
    }
    // callback impls
    @Override
    public void decrease(int position) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ShoppingBagViewModel viewModel = mViewModel;

        // A null view model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // false marks a decrease; the position is passed on as received.
            viewModel.onQuantityEvent(false,position);
        }
    }
    @Override
    public void increase(int position) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ShoppingBagViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // true marks an increase; the same null check guards the call.
            viewModel.onQuantityEvent(true,position);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): quantityEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): item.quantity
        flag 5 (0x20L): item.totalPrice
        flag 6 (0x40L): null
        flag 7 (0x80L): quantityEnabled ? View.GONE : View.VISIBLE
        flag 8 (0x100L): quantityEnabled ? View.GONE : View.VISIBLE
        flag 9 (0x200L): item.product.mainImage != null ? item.product.mainImage : ""
        flag 10 (0x400L): item.product.mainImage != null ? item.product.mainImage : ""
    flag mapping end*/
}
