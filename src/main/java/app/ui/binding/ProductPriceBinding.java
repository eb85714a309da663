/*
 * Binds a regular price to titleText and a discounted price to subtitleText from a
 * ProductOptionsViewModel. The model exposes three LiveData fields: changeable product data,
 * product details and product options. executeBindings registers this binding on each LiveData at
 * local slots 0 to 2, so a posted value reaches onFieldChange, which raises that slot's dirty bit
 * and requests a rebind. setSelectedOption raises 0x8 and invalidateAll sets 0x10. Each view
 * update is guarded by a mask of the bits its inputs depend on, so one LiveData changing rewrites
 * only the views that read it.
 */
package app.ui.binding;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.binding.ViewBindingAdaptersKt;
import app.product.details.listeners.ProductOptionsViewModel;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ChangeableProductData;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.CurrencyLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.DiscountLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.Product;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductMetaLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLiteWrapper;

public class ProductPriceBinding extends LocationItemBinding {

    // views
    @NonNull
    public final ConstraintLayout mRootView;

    /**
     * -1 means pending until invalidateAll sets 0x10; the bits are listed in the flag mapping at
     * the end.
     */
    public long mDirtyFlags = -1L;

    public ProductPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for the root and two texts, all located by tag since no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProductPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one for each LiveData slot registered in
        // executeBindings.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // invalidate target to get bindings executed
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // selectedOption
        ProductOptionsViewModel selectedOption = mSelectedOption;
        // selectedOption.changeableProduct.value.hasDiscountedPrice
        boolean changeableDataHasDiscountedPrice = false;
        // selectedOption.productOptions.value.product.priceUponRequest
        boolean productPriceUponRequest = false;
        // selectedOption.productOptions.value.product.priceUponRequestLabel
        String productPriceUponRequestLabel = null;
        // selectedOption.productDetails.value.productMetaLite.currency.code
        String currencyCode = null;
        // selectedOption.changeableProduct.value.discount.price
        Double discountPrice = null;
        // selectedOption.productOptions.value.product.price
        Double productPrice = null;

        // 0x1f is any of the five input bits, so every pass resolves all three LiveData values
        // even when only one of them changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            // selectedOption.changeableProduct
            LiveData<ChangeableProductData> selectedOptionChangeableProduct = null;
            // selectedOption.productDetails
            LiveData<ProductDetailsLiteWrapper> selectedOptionProductDetails = null;
            // selectedOption.productOptions
            LiveData<ProductOptionsLiteWrapper> selectedOptionProductOptions = null;
            ChangeableProductData changeableDataValue = null;
            ProductDetailsLiteWrapper productDetailsValue = null;
            ProductOptionsLiteWrapper productOptionsValue = null;
            DiscountLite changeableDataDiscount = null;
            ProductMetaLite productMetaLite = null;
            Product product = null;
            CurrencyLite currency = null;

            if (selectedOption != null) {
                // read selectedOption.changeableProduct
                selectedOptionChangeableProduct = selectedOption.changeableProduct;
                // read selectedOption.productDetails
                selectedOptionProductDetails = selectedOption.productDetails;
                // read selectedOption.productOptions
                selectedOptionProductOptions = selectedOption.productOptions;
            }
            // Registering again at the same slot retargets that observer. A null selectedOption
            // passes null, which drops the observation for that slot.
            updateLiveDataRegistration(0, selectedOptionChangeableProduct);
            updateLiveDataRegistration(1, selectedOptionProductDetails);
            updateLiveDataRegistration(2, selectedOptionProductOptions);

            // getValue is null until a value is set; every value derived from a null value keeps
            // its null or false default.
            if (selectedOptionChangeableProduct != null) {
                // read selectedOptionChangeableProduct.getValue()
                changeableDataValue = selectedOptionChangeableProduct.getValue();
            }
            if (selectedOptionProductDetails != null) {
                // read selectedOptionProductDetails.getValue()
                productDetailsValue = selectedOptionProductDetails.getValue();
            }
            if (selectedOptionProductOptions != null) {
                // read selectedOptionProductOptions.getValue()
                productOptionsValue = selectedOptionProductOptions.getValue();
            }

            // 0x1d is every input bit except 0x2; product details do not feed the discount flag.
            if ((dirtyFlags & 0x1dL) != 0) {
                // read changeableDataValue.hasDiscountedPrice
                changeableDataHasDiscountedPrice = ViewDataBinding.safeUnbox(changeableDataValue != null ? changeableDataValue.isHasDiscountedPrice() : null);


                if((dirtyFlags & 0x1dL) != 0) {
                    // 0x40 marks the discounted branch and is read below to decide the
                    // strike-through.
                    if(changeableDataHasDiscountedPrice) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if (changeableDataValue != null) {
                // read changeableDataValue.discount
                changeableDataDiscount = changeableDataValue.getDiscount();
            }
            if (productDetailsValue != null) {
                // read productDetailsValue.productMetaLite
                productMetaLite = productDetailsValue.getProductMetaLite();
            }
            if (productOptionsValue != null) {
                // read productOptionsValue.product
                product = productOptionsValue.getProduct();
            }
            if (changeableDataDiscount != null) {
                // read changeableDataDiscount.price
                discountPrice = changeableDataDiscount.getPrice();
            }
            if (productMetaLite != null) {
                // read productMetaLite.currency
                currency = productMetaLite.getCurrency();
            }
            if (product != null) {
                // read product.priceUponRequestLabel
                productPriceUponRequestLabel = product.getPriceUponRequestLabel();
                // read product.priceUponRequest
                productPriceUponRequest = product.isPriceUponRequest();
            }
            if (currency != null) {
                // read currency.code
                currencyCode = currency.getCode();
            }
            // The regular price is read only when a bit other than 0x1 is set. When only
            // changeableProduct changed, productPrice stays null, but the block that writes it
            // uses the same 0x1e mask and is skipped as well.
            if ((dirtyFlags & 0x1eL) != 0 && product != null) {
                // read product.price
                productPrice = product.getPrice();
            }
        }

        // the regular price is struck through only when discounted and not priced upon request
        boolean strikeThroughTitle = ((dirtyFlags & 0x40L) != 0) ? !productPriceUponRequest : false;
        // Example: discounted and not price-upon-request strikes the title; discounted and
        // price-upon-request, or not discounted, leaves it plain.
        if ((dirtyFlags & 0x1dL) == 0 || !changeableDataHasDiscountedPrice) {
            strikeThroughTitle = false;
        }

        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            TextView titleText = this.titleText;
            // Each branch sets both the paint flag and the text size, so moving from struck to
            // plain undoes both changes, going back from text_size_body_mid_small to
            // text_size_body1.
            if (strikeThroughTitle) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleText.getResources().getDimension(R.dimen.text_size_body_mid_small));
                titleText.setPaintFlags(titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                titleText.setPaintFlags(titleText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleText.getResources().getDimension(R.dimen.text_size_body1));
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.titleText, currencyCode, productPrice, productPriceUponRequest, productPriceUponRequestLabel);
        }
        // 0x19 covers changeableProduct, selectedOption and the full bind, the inputs that decide
        // whether the subtitle is visible.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.subtitleText, changeableDataHasDiscountedPrice);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The subtitle pairs the discount price with the product's price-upon-request state
            // and label, and is rewritten on any input change.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.subtitleText, currencyCode, discountPrice, productPriceUponRequest, productPriceUponRequestLabel);
        }
    }
    @Override
    public void setSelectedOption(@Nullable ProductOptionsViewModel SelectedOption) {
        // The model is stored before the bit is raised, so the requested pass reads it.
        this.mSelectedOption = SelectedOption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 172 is also the id setVariable accepts.
        notifyPropertyChanged(172);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10 is set, but every mask above includes it, so a full bind rewrites every
            // view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls; an unknown slot returns false
        // and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedOptionChangeableProduct((LiveData<ChangeableProductData>) observable, fieldId);
            case 1 :
                return onChangeSelectedOptionProductDetails((LiveData<ProductDetailsLiteWrapper>) observable, fieldId);
            case 2 :
                return onChangeSelectedOptionProductOptions((LiveData<ProductOptionsLiteWrapper>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedOptionChangeableProduct(LiveData<ChangeableProductData> SelectedOptionChangeableProduct, int fieldId) {
        // A LiveData change arrives with fieldId 0; raising the bit and returning true asks the
        // base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedOptionProductDetails(LiveData<ProductDetailsLiteWrapper> SelectedOptionProductDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedOptionProductOptions(LiveData<ProductOptionsLiteWrapper> SelectedOptionProductOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged.
        if (172 == variableId) {
            setSelectedOption((ProductOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * flag mapping
     *   flag 0 (0x1L): selectedOption.changeableProduct
     *   flag 1 (0x2L): selectedOption.productDetails
     *   flag 2 (0x4L): selectedOption.productOptions
     *   flag 3 (0x8L): selectedOption
     *   flag 4 (0x10L): null
     *   flag 5 (0x20L): no discounted price
     *   flag 6 (0x40L): discounted price
     * flag mapping end*/
}
