/*
 * Binds one returned-product row. The ReturnedProduct supplies the title, image, colour option,
 * size label, price and return reason, and the view model's orderData LiveData supplies the
 * currency code shown with the price. setProduct, setViewModel and the change callbacks set bits
 * in mDirtyFlags. executeBindings takes those bits, uses masks to recompute only the values whose
 * inputs changed, adds a branch bit for each conditional and writes the matching views. Four slots
 * are observed: the reason, the product, the orderData LiveData and its current value, and the
 * product's returnedReason property also maps to the reason bit.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnReason;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct;
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct;
import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.payments.handlers.mapping.ReturnOrderSummaryViewModel;

public class ReturnOrderProductBinding extends ReturnedProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        // These ids are only looked up, while slots 1 to 6 are the bound views whose tags the
        // constructor clears and slot 0 is the root.
        sViewIds.put(R.id.barrierImages, 7);
        sViewIds.put(R.id.textReturnReason, 8);
        sViewIds.put(R.id.viewSeparator, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReturnOrderProductBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }
    private ReturnOrderProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed slots, numbered 0 to 3 as in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        this.productImage.setTag(null);
        this.removeIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        this.reasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask used in executeBindings (0x3f, 0x23, 0x3e and 0x22),
                // so the next pass refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Id 122 sets the product and id 172 sets the view model, and any other id returns false.
        boolean variableSet = true;
        // 122: product, 172: viewModel
        if (122 == variableId) {
            setProduct((com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct) variable);
        }
        else if (172 == variableId) {
            setViewModel((app.payments.handlers.mapping.ReturnOrderSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct Product) {
        // Registering the product in slot 1 routes its property notifications to onChangeProduct.
        updateRegistration(1, Product);
        this.mProduct = Product;
        synchronized(this) {
            // 0x2 lies in masks 0x23, 0x3e and 0x22, so a new product refreshes every view that
            // shows product data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.payments.handlers.mapping.ReturnOrderSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies only inside 0x3e, so a new view model refreshes just the price text and
            // re-reads the currency from its orderData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slots used at registration: 0 is the reason, 1 the product, 2
        // the orderData LiveData and 3 its value.
        switch (localFieldId) {
            case 0 :
                return onChangeReason((com.dranotix.malls.features.calnedex.data.model.local.ReturnReason) object, fieldId);
            case 1 :
                return onChangeProduct((com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct) object, fieldId);
            case 2 :
                return onChangeViewModelOrderData((androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderDataGetValue((com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReason(com.dranotix.malls.features.calnedex.data.model.local.ReturnReason Reason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProduct(com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct Product, int fieldId) {
        // Field id 0 means the whole product changed. A change of its returnedReason property
        // (123) only affects the reason text, so it sets the reason bit 0x1 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 123: returnedReason
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderData(androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData> ViewModelOrderData, int fieldId) {
        // A new orderData value sets 0x4, inside 0x3e, which re-reads the currency and moves the
        // slot 3 registration to the new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDataGetValue(com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData ViewModelOrderDataGetValue, int fieldId) {
        // A change inside the current orderData value sets 0x8, also inside 0x3e, which refreshes
        // the price text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during this pass survive
        // and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ReturnedProduct returnedProduct = this.mProduct;
        final ReturnOrderSummaryViewModel viewModel = this.mViewModel;
        boolean hasDiscountedPrice;
        ReturnReason returnedReason;
        boolean hasReturnedReason;
        OrderProduct orderProduct;
        int optionImageVisibility;
        Drawable optionImageBackground;
        String sizeText;
        int sizeVisibility;
        String productTitle;
        String optionImage;
        Double productDiscountedPrice;
        String productImageUrl;
        // hasDiscountedPrice starts true and is cleared below when the discounted price is missing
        // or not positive.
        if ((dirtyFlags & 0x3fL) != 0L) {
            hasDiscountedPrice = true;
            // Mask 0x23 covers the reason, product and invalidate-all bits, which are the inputs
            // of the reason text.
            if ((dirtyFlags & 0x23L) != 0L) {
                if (returnedProduct != null) {
                    returnedReason = returnedProduct.getReturnedReason();
                }
                else {
                    returnedReason = null;
                }
                // The reason is registered in slot 0 on each pass so that edits to it set 0x1.
                // When the product or its reason is null, the slot holds null.
                updateRegistration(0, returnedReason);
                hasReturnedReason = returnedReason != null;
                if ((dirtyFlags & 0x23L) != 0L) {
                    // 0x200 means a reason exists and its final text must be read, and 0x100 means
                    // the text will be empty.
                    if (hasReturnedReason) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            else {
                hasReturnedReason = false;
                returnedReason = null;
            }
            // Mask 0x3e covers every input of the price text, and the product fields used by the
            // other views are narrowed further to 0x22.
            if ((dirtyFlags & 0x3eL) != 0L) {
                if (returnedProduct != null) {
                    orderProduct = returnedProduct.getProduct();
                }
                else {
                    orderProduct = null;
                }
                if ((dirtyFlags & 0x22L) != 0L) {
                    if (orderProduct != null) {
                        productTitle = orderProduct.getTitle();
                        productImageUrl = orderProduct.getImage();
                    }
                    else {
                        productTitle = null;
                        productImageUrl = null;
                    }
                    // These helpers take the product even when it is null, and their results pick
                    // the branch bits and the visibility and text of the option image and size
                    // views.
                    boolean hasOptionImage = CalneDexExtensionsKt.hasColorImage(orderProduct);
                    boolean hasOptionImageBackground = CalneDexExtensionsKt.hasColorOption(orderProduct);
                    boolean hasSize = CalneDexExtensionsKt.hasSizeOption(orderProduct);
                    String size = CalneDexExtensionsKt.getSizeLabel(orderProduct);
                    optionImage = CalneDexExtensionsKt.getColorImage(orderProduct);
                    if ((dirtyFlags & 0x22L) != 0L) {
                        if (hasOptionImage) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    if ((dirtyFlags & 0x22L) != 0L) {
                        if (hasOptionImageBackground) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x22L) != 0L) {
                        if (hasSize) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // The option image collapses with GONE when there is no colour image, while
                    // the size text uses INVISIBLE and keeps its space.
                    optionImageVisibility = hasOptionImage ? View.VISIBLE : View.GONE;
                    // The circle drawable becomes the background only when a colour option exists,
                    // and otherwise the background is cleared with null.
                    optionImageBackground = hasOptionImageBackground
                            ? AppCompatResources.getDrawable(this.removeIcon.getContext(), R.drawable.ic_image_circle)
                            : null;
                    sizeVisibility = hasSize ? View.VISIBLE : View.INVISIBLE;
                    // The size label is formatted into a string resource from the resources of the
                    // view that shows it, even when that view will be invisible.
                    sizeText = String.format(this.reasonText.getResources().getString(R.string.calnedex_returnOrder_products_size), size);
                }
                else {
                    // These defaults never reach a view, because every view that reads them is
                    // updated under 0x22, which is clear on this path.
                    optionImageVisibility = View.VISIBLE;
                    sizeVisibility = View.VISIBLE;
                    sizeText = null;
                    optionImageBackground = null;
                    productTitle = null;
                    productImageUrl = null;
                    optionImage = null;
                }
                if (orderProduct != null) {
                    productDiscountedPrice = orderProduct.getDiscountedPrice();
                }
                else {
                    productDiscountedPrice = null;
                }
                // safeUnbox turns a null Double into 0.0, so a missing discount counts as none.
                // For example, null or 0.0 clears the flag and 12.5 keeps it.
                if (!(ViewDataBinding.safeUnbox(productDiscountedPrice) > 0.0)) {
                    hasDiscountedPrice = false;
                }
                if ((dirtyFlags & 0x3eL) != 0L) {
                    // 0x2000 selects the discounted price, and 0x1000 makes the regular price be
                    // read after the currency block.
                    if (hasDiscountedPrice) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            else {
                // Only the reason bit can be set on this path, so none of these defaults reach a
                // view.
                optionImageVisibility = View.VISIBLE;
                hasDiscountedPrice = false;
                sizeVisibility = View.VISIBLE;
                orderProduct = null;
                sizeText = null;
                productImageUrl = null;
                productTitle = null;
                optionImageBackground = null;
                optionImage = null;
                productDiscountedPrice = null;
            }
        }
        else {
            // With none of the six input bits set, this pass changes no view, and these values
            // only satisfy definite assignment.
            optionImageVisibility = View.VISIBLE;
            hasDiscountedPrice = false;
            hasReturnedReason = false;
            sizeVisibility = View.VISIBLE;
            orderProduct = null;
            sizeText = null;
            productImageUrl = null;
            productTitle = null;
            optionImageBackground = null;
            optionImage = null;
            returnedReason = null;
            productDiscountedPrice = null;
        }
        String currencyCode;
        // The currency is read whenever the price text is refreshed. Slot 2 follows the view
        // model's current orderData LiveData and slot 3 the value that LiveData holds.
        if ((dirtyFlags & 0x3eL) != 0L) {
            LiveData viewModelOrderData;
            if (viewModel != null) {
                viewModelOrderData = viewModel.orderData;
            }
            else {
                viewModelOrderData = null;
            }
            updateLiveDataRegistration(2, viewModelOrderData);
            ReturnOrderData viewModelOrderDataGetValue;
            if (viewModelOrderData != null) {
                viewModelOrderDataGetValue = (ReturnOrderData) viewModelOrderData.getValue();
            }
            else {
                viewModelOrderDataGetValue = null;
            }
            updateRegistration(3, viewModelOrderDataGetValue);
            if (viewModelOrderDataGetValue != null) {
                currencyCode = viewModelOrderDataGetValue.getCurrencyCode();
            }
            else {
                currencyCode = null;
            }
        }
        else {
            currencyCode = null;
        }
        // The final reason is read only on the 0x200 path, and the regular price only on the
        // 0x1000 path, where no positive discounted price exists.
        String finalReason = (dirtyFlags & 0x200L) != 0L && returnedReason != null ? returnedReason.getFinalReason() : null;
        Double price = (dirtyFlags & 0x1000L) != 0L && orderProduct != null ? orderProduct.getPrice() : null;
        // A missing reason shows as an empty string instead of null.
        if ((dirtyFlags & 0x23L) != 0L) {
            if (!hasReturnedReason) {
                finalReason = "";
            }
        }
        else {
            finalReason = null;
        }
        // the discounted price is shown when there is one, else the regular price
        if ((dirtyFlags & 0x3eL) != 0L) {
            // For example, a discounted 80.0 with a regular 100.0 shows 80.0, and a discounted 0.0
            // shows 100.0.
            if (hasDiscountedPrice) {
                price = productDiscountedPrice;
            }
        }
        else {
            price = null;
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // The placeholder drawable is passed as both drawable arguments, for the product image
            // and for the circular option image alike.
            ViewBindingAdaptersKt.setImageUrl(this.productImage, productImageUrl,
                    AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_placeholder));
            ViewBindingAdapter.setBackground(this.removeIcon, optionImageBackground);
            this.removeIcon.setVisibility(optionImageVisibility);
            ViewBindingAdaptersKt.setCircleImageUrl(this.removeIcon, optionImage,
                    AppCompatResources.getDrawable(this.removeIcon.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(this.removeIcon.getContext(), R.drawable.ic_placeholder));
            // The product title is written to quantityText, and the formatted size and its
            // visibility go to reasonText.
            TextViewBindingAdapter.setText(this.quantityText, productTitle);
            TextViewBindingAdapter.setText(this.reasonText, sizeText);
            this.reasonText.setVisibility(sizeVisibility);
        }
        if ((dirtyFlags & 0x3eL) != 0L) {
            // With a null product, both prices are unread and the price passed here is null.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.nameText, currencyCode, price, false, null);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // The reason text is written only when the reason or product changed or all bindings
            // were invalidated, so a view model change leaves it untouched.
            TextViewBindingAdapter.setText(this.priceText, finalReason);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reason
        flag 1 (0x2L): product
        flag 2 (0x4L): viewModel.orderData
        flag 3 (0x8L): viewModel.orderData.getValue()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
