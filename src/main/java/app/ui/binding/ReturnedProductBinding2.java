/*
 * Binds one returnable order line: a selectable product row with image, title, quantity, an
 * optional colour swatch and size, a price, and reason fields shown once the row is selected. A
 * ReturnedProduct and a ReturnOrderViewModel arrive through setProduct and setViewModel. Those
 * setters and the observed objects set low dirty bits, and executeBindings maps each group of bits
 * to the views that depend on it. Clicks on the checkbox and the reason field come back through
 * onPositionClick, which changes the product or posts an event on the view model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafCheckbox;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnReason;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct;
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.payments.handlers.ReturnOrderEvent;
import app.payments.handlers.ReturnOrderViewModel;
import app.ui.listeners2.PositionClickListener;

public class ReturnedProductBinding2 extends ReturnedProductBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        // Views with no binding expression, found by id: the barrier goes to slot 12 and the
        // separator to slot 13 of the 14-slot array.
        viewIndices.put(R.id.barrierImages, 12);
        viewIndices.put(R.id.viewSeparator, 13);
    }

    /**
     * Built once in the constructor with position 2. It is attached to quantityInput and asks for
     * a return reason.
     */
    @Nullable
    public final View.OnClickListener submitClickListener;

    /**
     * Built with position 1. It is attached to the checkbox and toggles selection.
     */
    @Nullable
    public final View.OnClickListener selectClickListener;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Input bits: 1 is a reason change or product property 123, 2 is product replaced or fully
     * changed, 4 is the returnOrder LiveData, 8 is its ReturnOrderData value, 16 is the view model
     * set, 32 is product property 126, and 64 is full invalidation. Bits from 0x80 upward are set
     * inside executeBindings to record which way a condition went.
     */
    public long dirtyFlags = -1L;

    public ReturnedProductBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndices));
    }

    // the views are mapped once and shared by all bindings below
    private ReturnedProductBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Four observable slots are reserved, matching the local field ids 0 to 3 that
        // onFieldChange handles.
        super(bindingComponent, root, 4, (Barrier) bindings[12]
                , (MafCheckbox) bindings[3]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[11]
                , (ImageView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (MafValidateableInputLayout) bindings[10]
                , (MafValidateableInputLayout) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[13]);

        // Clears the tags mapBindings used to find these views, now that the views are held in
        // fields.
        this.checkbox.setTag(null);
        this.quantityInput.setTag(null);
        this.reasonInput.setTag(null);
        this.imageView.setTag(null);
        this.closeIcon.setTag(null);
        this.quantityLayout.setTag(null);
        this.reasonLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);

        setRootTag(root);
        // The ids 2 and 1 given here are the positions onPositionClick switches on.
        this.submitClickListener = new PositionClickListener(this, 2);
        this.selectClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock. Changes that arrive during the pass
        // set fresh bits and schedule another pass.
        long dirty = 0;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReturnedProduct product = this.mProduct;
        ReturnOrderViewModel viewModel = this.mViewModel;
        boolean productSelected = false;
        int reasonLayoutVisibility = 0;
        ReturnReason productReturnedReason = null;
        boolean hasReturnedReason = false;
        String productReturnedReasonReason = null;
        OrderProduct productProduct = null;
        String productTitle = null;
        String productCoverImage = null;
        String productProductColorImage = null;
        String quantityText = null;
        String sizeText = null;
        Drawable colorImageBackground = null;
        int colorImageVisibility = 0;
        int sizeVisibility = 0;
        Double productPrice = null;
        boolean hasDiscount = false;
        // 0x7f covers all seven input bits. The groups are 0x62 for selection, 0x63 for the reason
        // fields, 0x43 for the reason text, 0x42 for product details and 0x5e for price and
        // currency.
        if ((dirty & 0x7fL) != 0) {
            long dirtyFlags3 = dirty & 0x62L;
            if (dirtyFlags3 != 0) {
                if (product != null) {
                    productSelected = product.getSelected();
                }
                if (dirtyFlags3 != 0) {
                    if (productSelected) {
                        dirty |= 0x40000L;
                    } else {
                        dirty |= 0x20000L;
                    }
                }
                // The reason layout appears only for a selected row; a null product counts as
                // unselected.
                reasonLayoutVisibility = productSelected ? View.VISIBLE : View.GONE;
            }
            long dirtyFlags5 = dirty & 0x63L;
            if (dirtyFlags5 != 0) {
                if (product != null) {
                    productReturnedReason = product.getReturnedReason();
                }
                // Registers the current reason in slot 0, so changes inside it set bit 1 and
                // re-run the reason branches.
                updateRegistration(0, productReturnedReason);
                hasReturnedReason = productReturnedReason != null;
                if (dirtyFlags5 != 0) {
                    // 0x100 and 0x1000 record that a reason exists. Later steps test them to
                    // decide whether to read the selection again and whether to call
                    // isOtherReason.
                    if (hasReturnedReason) {
                        dirty |= 0x100L;
                        dirty |= 0x1000L;
                    } else {
                        dirty |= 0x80L;
                        dirty |= 0x800L;
                    }
                }
                if ((dirty & 0x43L) != 0 && productReturnedReason != null) {
                    productReturnedReasonReason = productReturnedReason.getReason();
                }
            }
            if ((dirty & 0x5eL) != 0) {
                if (product != null) {
                    productProduct = product.getProduct();
                }
                long dirtyFlags4 = dirty & 0x42L;
                if (dirtyFlags4 != 0) {
                    Long productQuantity = null;
                    if (productProduct != null) {
                        productTitle = productProduct.getTitle();
                        productCoverImage = productProduct.getImage();
                        productQuantity = productProduct.getQuantity();
                    }
                    // These helpers take the order product, which is null when no product is
                    // bound. Their results drive the swatch visibility, its circle background, the
                    // size label visibility and the size text.
                    boolean productProductColorImage2 = CalneDexExtensionsKt.hasColorImage(productProduct);
                    boolean productProductColorOption2 = CalneDexExtensionsKt.hasColorOption(productProduct);
                    boolean productProductSizeOption = CalneDexExtensionsKt.hasSizeOption(productProduct);
                    String databindingCompositeProductProductTitleLocalProductSize = CalneDexExtensionsKt.getSizeLabel(productProduct);
                    productProductColorImage = CalneDexExtensionsKt.getColorImage(productProduct);
                    if (dirtyFlags4 != 0) {
                        if (productProductColorImage2) {
                            dirty |= 1024;
                        } else {
                            dirty |= 512;
                        }
                    }
                    if ((dirty & 66) != 0) {
                        if (productProductColorOption2) {
                            dirty |= 16777216;
                        } else {
                            dirty |= 8388608;
                        }
                    }
                    if ((dirty & 66) != 0) {
                        if (productProductSizeOption) {
                            dirty |= 16384;
                        } else {
                            dirty |= 8192;
                        }
                    }
                    quantityText = String.format(subtitleText.getResources().getString(R.string.calnedex_returnOrder_products_quantity),
                            productQuantity);
                    colorImageVisibility = productProductColorImage2 ? View.VISIBLE : View.GONE;
                    colorImageBackground = productProductColorOption2
                            ? AppCompatResources.getDrawable(this.closeIcon.getContext(), R.drawable.ic_image_circle) : null;
                    // Without a size option the size label becomes INVISIBLE and keeps its space,
                    // while the swatch collapses with GONE.
                    sizeVisibility = productProductSizeOption ? View.VISIBLE : View.INVISIBLE;
                    sizeText = String.format(priceText.getResources().getString(R.string.calnedex_returnOrder_products_size),
                            databindingCompositeProductProductTitleLocalProductSize);
                }
                // safeUnbox turns a null discounted price into 0.0, so only a positive discount
                // counts. The no-discount case sets 0x80000, which makes the original price get
                // read below.
                productPrice = productProduct != null ? productProduct.getDiscountedPrice() : null;
                hasDiscount = ViewDataBinding.safeUnbox(productPrice) > 0.0;
                if ((dirty & 0x5eL) != 0) {
                    if (hasDiscount) {
                        dirty |= 0x100000L;
                    } else {
                        dirty |= 0x80000L;
                    }
                }
            }
        }
        String returnOrderDataCurrencyCode = null;
        if ((dirty & 0x5eL) != 0) {
            // The returnOrder LiveData goes in slot 2 and its current value in slot 3. A new value
            // or a change inside it sets bit 4 or bit 8 and refreshes the currency code; without a
            // view model the code stays null.
            LiveData viewModelReturnOrder = viewModel != null ? viewModel.returnOrder : null;

            updateLiveDataRegistration(2, viewModelReturnOrder);
            ReturnOrderData returnOrderDataValue = viewModelReturnOrder != null
                    ? (ReturnOrderData) viewModelReturnOrder.getValue() : null;

            updateRegistration(3, returnOrderDataValue);
            if (returnOrderDataValue != null) {
                returnOrderDataCurrencyCode = returnOrderDataValue.getCurrencyCode();
            }
        }
        // When only bit 1 is dirty, the selection was not read above. A present reason (0x100)
        // forces the read here, so reasonSetAndSelected uses the current value.
        if ((dirty & 0x100L) != 0) {
            if (product != null) {
                productSelected = product.getSelected();
            }
            if ((dirty & 0x62L) != 0) {
                if (productSelected) {
                    dirty |= 262144;
                } else {
                    dirty |= 131072;
                }
            }
        }
        boolean otherReason = false;
        // isOtherReason is asked only when a reason exists (0x1000).
        if ((dirty & 0x1000L) != 0 && productReturnedReason != null) {
            otherReason = productReturnedReason.isOtherReason();
        }
        // Example: a discounted price of 0.0 and a price of 120.0 give hasDiscount false and set
        // 0x80000. The original 120.0 is then read here and replaces productPrice below, while a
        // discounted price of 80.0 would stay 80.0.
        Double productOriginalPrice = (dirty & 0x80000L) != 0 && productProduct != null ? productProduct.getPrice() : null;
        // a reason is set and the product is selected
        boolean reasonSetAndSelected = false;
        long dirtyFlags6 = dirty & 0x63L;
        if (dirtyFlags6 != 0) {
            // Without a reason both flags become false, whatever the selection.
            reasonSetAndSelected = hasReturnedReason ? productSelected : false;
            if (!hasReturnedReason) {
                otherReason = false;
            }
            if (dirtyFlags6 != 0) {
                if (reasonSetAndSelected) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
            if ((dirty & 0x63L) != 0) {
                if (otherReason) {
                    dirty |= 0x400000L;
                } else {
                    dirty |= 0x200000L;
                }
            }
        } else {
            otherReason = false;
        }
        // without a discount the regular price is shown
        if ((dirty & 0x5eL) != 0) {
            if (!hasDiscount) {
                productPrice = productOriginalPrice;
            }
        } else {
            // With no price bit dirty, titleText is not written in this pass, so this null is not
            // shown.
            productPrice = null;
        }
        // A chosen other reason reads the selection again, as in the 0x100 case, so
        // otherReasonSelected uses the current value.
        if ((dirty & 0x400000L) != 0) {
            if (product != null) {
                productSelected = product.getSelected();
            }
            if ((dirty & 0x62L) != 0) {
                if (productSelected) {
                    dirty |= 262144;
                } else {
                    dirty |= 131072;
                }
            }
        }
        // More details are read only when a reason is set and the row is selected (0x10000);
        // otherwise the field is cleared below.
        String productReturnedReasonMoreDetails = (dirty & 0x10000L) != 0 && productReturnedReason != null
                ? productReturnedReason.getMoreDetails() : null;
        int moreDetailsVisibility;
        long dirtyFlags7 = dirty & 0x63L;
        if (dirtyFlags7 != 0) {
            if (!reasonSetAndSelected) {
                productReturnedReasonMoreDetails = "";
            }
            // The details field shows only when three things hold: a reason exists, it is the
            // other reason, and the row is selected. For example, a selected row with a different
            // reason gives GONE.
            boolean otherReasonSelected = otherReason ? productSelected : false;
            if (dirtyFlags7 != 0) {
                if (otherReasonSelected) {
                    dirty |= 67108864;
                } else {
                    dirty |= 33554432;
                }
            }
            moreDetailsVisibility = otherReasonSelected ? View.VISIBLE : View.GONE;
        } else {
            productReturnedReasonMoreDetails = null;
            moreDetailsVisibility = View.VISIBLE;
        }
        if ((dirty & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, productSelected);
            this.reasonLayout.setVisibility(reasonLayoutVisibility);
        }
        // Bit 64 is set only by invalidateAll, so the listeners and the non-editable input setup
        // are applied on full rebinds, including the one the constructor asks for.
        if ((64 & dirty) != 0) {
            this.checkbox.setOnClickListener(this.selectClickListener);
            // the reason field only opens the picker, it is not typed into
            EditText textInputEditText = this.quantityInput;
            textInputEditText.setFocusable(false);
            textInputEditText.setLongClickable(false);
            textInputEditText.setFocusableInTouchMode(false);
            textInputEditText.setClickable(true);
            textInputEditText.setCursorVisible(false);
            this.quantityInput.setOnClickListener(this.submitClickListener);
        }
        if ((dirty & 0x43L) != 0) {
            // quantityInput shows the chosen reason's text, which is null when no reason is set.
            TextViewBindingAdapter.setText(this.quantityInput, productReturnedReasonReason);
        }
        if ((dirty & 0x63L) != 0) {
            // reasonInput holds the more-details text, and quantityLayout's visibility follows
            // otherReasonSelected.
            TextViewBindingAdapter.setText(this.reasonInput, productReturnedReasonMoreDetails);
            this.quantityLayout.setVisibility(moreDetailsVisibility);
        }
        if ((dirty & 66) != 0) {
            ViewBindingAdaptersKt.setImageUrl(this.imageView, productCoverImage,
                    AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_placeholder));
            ViewBindingAdapter.setBackground(this.closeIcon, colorImageBackground);
            this.closeIcon.setVisibility(colorImageVisibility);
            // closeIcon serves as the colour swatch: its circle background, visibility and
            // circular image all come from the product's colour data.
            ViewBindingAdaptersKt.setCircleImageUrl(this.closeIcon, productProductColorImage,
                    AppCompatResources.getDrawable(this.closeIcon.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(this.closeIcon.getContext(), R.drawable.ic_placeholder));
            TextViewBindingAdapter.setText(this.messageText, productTitle);
            TextViewBindingAdapter.setText(this.subtitleText, quantityText);
            TextViewBindingAdapter.setText(this.priceText, sizeText);
            this.priceText.setVisibility(sizeVisibility);
        }
        if ((dirty & 94) != 0) {
            // The price is the discounted value if it is positive, otherwise the original price.
            // The currency comes from the order data, and either may be null.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.titleText, returnOrderDataCurrencyCode,
                    productPrice, false, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone passes every mask in executeBindings, so one pass rebuilds every view
            // and reattaches the listeners.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the registrations for the reason, the product, the returnOrder LiveData
        // and its value. Each handler maps a change to its dirty bit.
        switch (localFieldId) {
            case 0:
                return onFieldChange((ReturnReason) object, fieldId);
            case 1:
                return onFieldChange((ReturnedProduct) object, fieldId);
            case 2:
                return onFieldChange((MutableLiveData) object, fieldId);
            case 3:
                return onFieldChange((ReturnOrderData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 122 and 172 are the generated variable ids of the product and the view model
        if (122 == variableId) {
            setProduct((ReturnedProduct) variable);
        } else if (172 == variableId) {
            setViewModel((ReturnOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onFieldChange(ReturnReason returnReason, int fieldId) {
        boolean stateChanged = false;
        // Field id 0 stands for any change on the object. It sets bit 1, which refreshes the
        // reason text and the reason views that depend on selection.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return stateChanged;
    }

    private boolean onFieldChange(ReturnedProduct returnedProduct, int fieldId) {
        boolean stateChanged = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        // Property 126 sets bit 32, which only the masks 0x62 and 0x63 include, so product details
        // and price are left alone.
        if (fieldId == 126) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        // Property 123 sets bit 1, the same bit a change inside the reason sets, so the reason
        // views refresh.
        if (fieldId == 123) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return stateChanged;
    }

    private boolean onFieldChange(MutableLiveData viewModelReturnOrder, int fieldId) {
        boolean stateChanged = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return stateChanged;
    }

    private boolean onFieldChange(ReturnOrderData returnOrderData, int fieldId) {
        boolean stateChanged = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return stateChanged;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        if (position == 1) {
            // toggle the product's selection; a newly selected product starts without a reason
            boolean viewModelNotNull = mViewModel != null;
            if (viewModelNotNull) {
                ReturnOrderViewModel viewModel = this.mViewModel;
                // mProduct is used without a null check, so a product must be bound whenever a
                // view model is.
                mProduct.setSelected(!mProduct.getSelected());
                if (mProduct.getSelected()) {
                    mProduct.setReturnedReason(null);
                }
                // Called after both changes, so the view model sees the new selection and the
                // cleared reason.
                viewModel.updateSelectionState();
            }
        } else if (position == 2) {
            // ask for a return reason for this product
            boolean viewModelNotNull1 = mViewModel != null;
            if (viewModelNotNull1) {
                ReturnOrderViewModel viewModel1 = this.mViewModel;
                // postValue delivers the PickReason event, carrying this product, to the observers
                // of events on the main thread.
                viewModel1.events.postValue(new ReturnOrderEvent.PickReason(mProduct));
            }
        }
    }

    @Override
    public void setViewModel(@Nullable ReturnOrderViewModel viewModel) {
        // Only bit 16 is set, which feeds the price and currency mask 0x5e. The view model itself
        // is not registered, only its returnOrder LiveData during executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable ReturnedProduct product) {
        // Registration comes before the field is stored, so later property changes on this product
        // reach onFieldChange through slot 1.
        updateRegistration(1, product);
        this.mProduct = product;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

}
