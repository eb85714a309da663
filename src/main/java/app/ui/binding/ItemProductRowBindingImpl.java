/*
 * Fills a product row from ProductData: the image with a placeholder, a filled or empty wishlist
 * badge, the store, the name and a price pair. setProduct stores the product and marks bit 0x1.
 * executeBindings then clears all bits and, whenever a product is set, rewrites every view without
 * checking which bit was dirty. A null product returns early, so the views keep the previous
 * product's content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;

import app.core.binding.ViewBindingAdaptersKt;
import app.ui.util.AppExtensionsKt;

/**
 * Binding of R.layout.item_product_row: image (slot 1), wishlist badge (2), store (3), name (4), the price before
 * the discount (5, shown only for a discounted product) and the price to pay (6).
 */
public class ItemProductRowBindingImpl extends ItemProductRowBinding {

    /**
     * There are no id-only views, so mapBindings gets null for the id map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final AppCompatImageView productImage;
    private final TextView storeText;
    private final TextView nameText;
    private final TextView oldPriceText;
    private final TextView priceText;
    /**
     * All bits are set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemProductRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemProductRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0]);
        productImage = (AppCompatImageView) bindings[1];
        storeText = (TextView) bindings[3];
        nameText = (TextView) bindings[4];
        oldPriceText = (TextView) bindings[5];
        priceText = (TextView) bindings[6];
        rootLayout.setTag(null);
        productImage.setTag(null);
        badgeImage.setTag(null);
        storeText.setTag(null);
        nameText.setTag(null);
        oldPriceText.setTag(null);
        priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only makes hasPendingBindings report true; executeBindings never reads the
            // bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setProduct(@Nullable ProductData product) {
        mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading them, because each pass is a full rebind.
            mDirtyFlags = 0L;
        }
        ProductData product = mProduct;
        if (product == null) {
            return;
        }
        AppExtensionsKt.loadImageUrl(productImage, product.getImage(),
                AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_placeholder), null);
        // Boolean.TRUE.equals treats a null getInWishlist as not in the wishlist.
        badgeImage.setImageResource(Boolean.TRUE.equals(product.getInWishlist()) ? R.drawable.ic_fav_icon_filled : R.drawable.ic_fav_icon);
        TextViewBindingAdapter.setText(storeText, product.getStoreName());
        TextViewBindingAdapter.setText(nameText, product.getName());
        Double price = product.getPrice();
        Double discounted = product.getDiscount() != null ? product.getDiscount().getPrice() : null;
        // The old price shows only when both prices exist; for example, price 100 with a discount
        // price of 80 shows 100 as the old price and 80 to pay, and with no discount the old price
        // is hidden and 100 is to pay.
        oldPriceText.setVisibility(discounted != null && price != null ? View.VISIBLE : View.GONE);
        // The old price text is written even when the view is hidden.
        TextViewBindingAdapter.setText(oldPriceText, price != null ? ViewBindingAdaptersKt.formatPrice(price) : null);
        // If the discount has a price but price is null, the discount price is shown alone.
        Double toPay = discounted != null ? discounted : price;
        TextViewBindingAdapter.setText(priceText, toPay != null ? ViewBindingAdaptersKt.formatPrice(toPay) : null);
    }
}
