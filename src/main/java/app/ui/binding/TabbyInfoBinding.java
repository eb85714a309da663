/*
 * Data-binding class that turns a product's current price into a four-installment text with a
 * learn-more span. A ProductOptionsViewModel set as the status item supplies two LiveData fields:
 * product details and changeable product data. executeBindings observes both, so a change to
 * either sets a dirty bit and requests a rebind, and the text is recomputed on the next pass. The
 * discounted price is used when the product reports one, otherwise the plain price, and the text
 * is rebuilt only when a price is found.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.binding.ViewBindingAdaptersKt;
import app.product.details.listeners.ProductOptionsViewModel;
import app.ui.text.InstallmentsSpan;
import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ChangeableProductData;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public class TabbyInfoBinding extends StatusBinding2 {
    /**
     * Views with ids but no expressions: the logo goes to binding slot 2 and the separator to slot
     * 3, matching the casts in the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageTabbyLogo, 2);
        sViewsWithIds.put(R.id.viewSeparator, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;
    public TabbyInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 is the status text bound by expressions, and 2 and 3
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabbyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. The other input bits are 0x1 for product details,
                // 0x2 for changeable product and 0x4 for the status item; 0x10 and 0x20 are set
                // inside executeBindings to choose a price branch.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 172, the id setStatusItem announces, is accepted; any other id stores nothing
        // and returns false.
        if (172 == variableId) {
            setStatusItem((ProductOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusItem(@Nullable ProductOptionsViewModel statusItem) {
        // Setting the item only sets bit 0x4 and requests a rebind; the LiveData inside it are
        // registered when executeBindings runs.
        this.mStatusItem = statusItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the product-details LiveData and 1 is the changeable-product LiveData,
        // matching the slots passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeDelegateProductDetails((LiveData<ProductDetailsLiteWrapper>) object, fieldId);
            case 1 :
                return onChangeDelegateChangeableProduct((LiveData<ChangeableProductData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegateProductDetails(LiveData<ProductDetailsLiteWrapper> delegateDelegateProductDetails, int fieldId) {
        // Field id 0 means the LiveData value itself changed; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDelegateChangeableProduct(LiveData<ChangeableProductData> delegateChangeableProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes arriving during this pass set fresh bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String delegateCurrencyLitecode = null;
        java.lang.Double delegateChangeableProductPrice = null;
        com.dranotix.malls.features.calnedex.data.model.new_product_details.CurrencyLite delegateProductMetaLiteCurrency = null;
        boolean delegateChangeableProductHasDiscountedPrice = false;
        com.dranotix.malls.features.calnedex.data.model.new_product_details.DiscountLite delegateChangeableProductDiscount = null;
        com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductMetaLite delegateProductDetailsProductMetaLite = null;
        com.dranotix.malls.features.calnedex.data.model.new_product_details.ChangeableProductData delegateChangeableProductData = null;
        LiveData<ChangeableProductData> delegateChangeableProduct = null;
        com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper delegateProductDetails = null;
        LiveData<ProductDetailsLiteWrapper> delegateProductDetails1 = null;
        java.lang.Boolean delegateChangeableProductHasDiscountedPriceJavaLangBooleanFalse = null;
        java.lang.Double delegateDiscountPriceJavaLangDouble = null;
        java.lang.Double finalDelegateValue = null;

        // 0xf covers all four input bits, so any input change rereads the whole chain from the
        // status item down.
        if ((dirtyFlags & 0xfL) != 0) {


                if (mStatusItem != null) {
                    // read delegate.productDetails
                    delegateProductDetails1 = mStatusItem.productDetails;
                    // read delegate.changeableProduct
                    delegateChangeableProduct = mStatusItem.changeableProduct;
                }
            // Registering on each pass moves observation to whatever LiveData the current item
            // holds; a null item passes null, which drops the earlier observer.
            updateLiveDataRegistration(0, delegateProductDetails1);
            updateLiveDataRegistration(1, delegateChangeableProduct);


                if (delegateProductDetails1 != null) {
                    // read delegate.productDetails.getValue()
                    delegateProductDetails = delegateProductDetails1.getValue();
                }
                if (delegateChangeableProduct != null) {
                    // read delegate.changeableProduct.getValue()
                    delegateChangeableProductData = delegateChangeableProduct.getValue();
                }


                if (delegateProductDetails != null) {
                    // read delegate.productDetails.getValue().getProductMetaLite()
                    delegateProductDetailsProductMetaLite = delegateProductDetails.getProductMetaLite();
                }
                if (delegateChangeableProductData != null) {
                    // read delegate.changeableProduct.getValue().isHasDiscountedPrice()
                    delegateChangeableProductHasDiscountedPriceJavaLangBooleanFalse = delegateChangeableProductData.isHasDiscountedPrice();
                }


                if (delegateProductDetailsProductMetaLite != null) {
                    // read delegate.productDetails.getValue().getProductMetaLite().getCurrency()
                    delegateProductMetaLiteCurrency = delegateProductDetailsProductMetaLite.getCurrency();
                }


                // read delegate.changeableProduct.getValue().isHasDiscountedPrice()
                delegateChangeableProductHasDiscountedPrice = ViewDataBinding.safeUnbox(delegateChangeableProductHasDiscountedPriceJavaLangBooleanFalse);
            // safeUnbox above turns a missing flag into false, so absent changeable data takes the
            // plain-price branch. The branch is recorded as bit 0x20 for discounted or 0x10 for
            // plain, and only that branch's fields are read below.
            if((dirtyFlags & 0xfL) != 0) {
                if(delegateChangeableProductHasDiscountedPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // A missing currency leaves the code null, and that null is passed on into the
                // string and the span.
                if (delegateProductMetaLiteCurrency != null) {
                    // read delegate.productDetails.getValue().getProductMetaLite().getCurrency().getCode()
                    delegateCurrencyLitecode = delegateProductMetaLiteCurrency.getCode();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

                // Plain branch: the base price, which stays null when no changeable data is
                // loaded.
                if (delegateChangeableProductData != null) {
                    // read delegate.changeableProduct.getValue().getPrice()
                    delegateChangeableProductPrice = delegateChangeableProductData.getPrice();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (delegateChangeableProductData != null) {
                    // read delegate.changeableProduct.getValue().getDiscount()
                    delegateChangeableProductDiscount = delegateChangeableProductData.getDiscount();
                }


                // Discounted branch: the discount's price; a null discount leaves it null, so no
                // text is set.
                if (delegateChangeableProductDiscount != null) {
                    // read delegate.changeableProduct.getValue().getDiscount().getPrice()
                    delegateDiscountPriceJavaLangDouble = delegateChangeableProductDiscount.getPrice();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: with hasDiscountedPrice true, price 1200.0 and discount price 1000.0, the
            // value is 1000.0; with the flag false it is 1200.0.
            if (!delegateChangeableProductHasDiscountedPrice) {
                finalDelegateValue = delegateChangeableProductPrice;
            } else {
                finalDelegateValue = delegateDiscountPriceJavaLangDouble;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextView textView = this.statusText;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            // A null price leaves the view's previous text in place instead of clearing it.
            if (finalDelegateValue != null) {
                // the amount of each of the four installments
                double installmentAmount = finalDelegateValue / 4;
                String amountText = textView.getContext()
                        .getString(R.string.calnedex_product_details_tabby_amount, delegateCurrencyLitecode, String.format(java.util.Locale.ENGLISH, "%,.2f", installmentAmount));
                Intrinsics.checkNotNullExpressionValue(amountText, "context.getString(\n     \u2026malsWithSeparator()\n    )");
                String learnMoreText = textView.getContext().getString(R.string.calnedex_product_details_tabby_learn_more);
                Intrinsics.checkNotNullExpressionValue(learnMoreText, "context.getString(R.stri\u2026details_tabby_learn_more)");
                // The learn-more phrase is found in the full amount text ignoring case, and the
                // span runs from its start to start plus its length; for a 10-character phrase at
                // index 40, that is 40 to 50.
                int learnMoreStart = StringsKt.indexOf(amountText, learnMoreText, 0, true);
                int learnMoreEnd = learnMoreText.length() + learnMoreStart;
                SpannableStringBuilder builder = new SpannableStringBuilder(amountText);
                // The span receives the full price rather than the installment amount, together
                // with the currency code and the view.
                builder.setSpan(new InstallmentsSpan(finalDelegateValue, delegateCurrencyLitecode, textView), learnMoreStart, learnMoreEnd, 33);
                // LinkMovementMethod lets the view deliver taps to clickable spans in its text.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(builder);
            }
        }
    }
}
