/*
 * Concrete data binding for a cart item card. It maps the inflated views, holds one CartItem, and
 * on each binding pass copies the item's image, color, title, size, full price and discount price
 * into the views. setCartItem and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes the views
 * when bit 0x1 or 0x2 is set. The constructor's final invalidateAll schedules the first full bind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.cart.CartItem;
import com.dranotix.calnedex.sdk.data.model.common.Discount;
import com.dranotix.malls.features.calnedex.CartExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.util.MiscHelpersKt;

public class CartItemBinding4 extends CartItemBinding3 {

    /**
     * Maps views that have ids but no binding expression to their slots in the bindings array from
     * mapBindings. Slots 0 to 6 hold the views the constructor binds, so the array has 10 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 7);
        sViewsWithIds.put(R.id.buttonRemoveItem, 8);
        sViewsWithIds.put(R.id.buttonClose, 9);
    }

    /**
     * mapBindings walks root and fills a 10-slot array, which the private constructor unpacks by
     * index.
     */
    public CartItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type the superclass expects. If an index stops matching
     * sViewsWithIds or the layout, the cast throws ClassCastException or the wrong view gets
     * wired.
     */
    private CartItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dranotix.malls.commons.ui_components.MafActionTextButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.dranotix.malls.commons.ui_components.MafProductColor) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        // Clears the tags that mapBindings used to find the bound views, before the root is tagged
        // with this binding.
        this.productImage.setTag(null);
        this.colorView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind sees fully assigned fields. It sets only bit 0x2, which
        // executeBindings treats like a changed cart item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. 0x2 alone is enough because every view update is
            // gated on the 0x3 mask.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 111, the same id setCartItem notifies with. Any other id
        // changes nothing and returns false. A value that is not a CartItem throws
        // ClassCastException.
        if (111 == variableId) {
            setCartItem((CartItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCartItem(@Nullable CartItem CartItem) {
        // The item is stored before bit 0x1 is set so the rebind reads the new value. A null item
        // clears the texts and hides the discount-price view on the next pass.
        this.mCartItem = CartItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setter called while this pass runs sets
        // fresh bits that survive into the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double price = 0.0;
        java.lang.String colorImage = null;
        boolean hasDiscount = false;
        java.lang.String imageUrl = null;
        boolean discountNotNull = false;
        com.dranotix.calnedex.sdk.data.model.common.Discount discount = null;
        com.dranotix.calnedex.sdk.data.model.cart.CartItem cartItem = mCartItem;
        java.lang.String name = null;
        java.lang.String sizeText = null;
        java.lang.Double total = null;

        // Bit 0x1 (a new cart item) and bit 0x2 (invalidateAll) both lead to a full re-read. With
        // neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            if (cartItem != null) {
                // read cartItem.image
                imageUrl = cartItem.getImage();
                // read cartItem.discount
                discount = cartItem.getDiscount();
                // read cartItem.price
                total = cartItem.getPrice();
                // read cartItem.title
                name = cartItem.getTitle();
            }
            // read CalneDexExtensionsKt.getItemColorImage(cartItem); the extensions take no null
            colorImage = cartItem != null ? CartExtensionsKt.getItemColorImage(cartItem) : null;
            // read cartItem.discount.price, 0.0 when there is none
            Discount itemDiscount = discount;
            // Falls back to 0.0 when the discount or its price is null. For example, a discount
            // price of 90.0 gives price 90.0, and no discount gives 0.0. The 0.0 is still written
            // to the price view even though that view is hidden then.
            Double discountPrice;
            if (itemDiscount != null && (discountPrice = itemDiscount.getPrice()) != null) {
                price = discountPrice;
            } else {
                price = 0.0;
            }
            // read CalneDexExtensionsKt.getSizeText(cartItem)
            sizeText = cartItem != null ? CartExtensionsKt.getSizeText(cartItem) : null;
            // read CalneDexExtensionsKt.hasDiscount(cartItem)
            hasDiscount = cartItem != null && CartExtensionsKt.hasDiscount(cartItem);


            // read (cartItem.discount != null)
            discountNotNull = (discount) != (null);


            // Bits 0x20 and 0x10 exist only in the local copy and record which discount branch
            // applies. Bit 0x20 gates the second read of the discount price below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (discountNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        boolean showDiscountPrice = false;
        int discountPriceVisibility = 0;

        // True only when a discount exists and its price is non-null. A discount whose price is
        // null leaves it false.
        if ((dirtyFlags & 0x20L) != 0) {
            // read (cartItem.discount.price) != (null)
            showDiscountPrice = (discount != null ? discount.getPrice() : null) != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (!discountNotNull) {
                showDiscountPrice = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showDiscountPrice ? 0x8L : 0x4L;
            }
            // VISIBLE only when a discount price exists; otherwise GONE, so the view takes no
            // layout space.
            discountPriceVisibility = showDiscountPrice ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppCompatImageView productImage = this.productImage;
            // Resolves the placeholder through AppCompatResources on every full pass, using the
            // image view's own context. It then passes the placeholder and the item's image URL to
            // the fallback helper.
            Drawable placeholder = AppCompatResources.getDrawable(productImage.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(this.productImage, R.drawable.ic_placeholder, productImage, imageUrl, placeholder);
            this.colorView.setColor(colorImage);
            this.nameText.setVisibility(discountPriceVisibility);
            // nameText shows the discount price and priceText shows the title. quantityText shows
            // the full price, struck through when hasDiscount is true, and totalText shows the
            // size text. Both prices use a fixed currency string. Example: a price of 120.0 with a
            // discount price of 90.0 shows 90.0 in nameText and a struck-through 120.0 in
            // quantityText.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.nameText, "AED", price, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, name);
            ViewBindingAdaptersKt.setStrikeThrough(this.quantityText, hasDiscount);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.quantityText, "AED", total, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, sizeText);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll runs after this initializer and
     * narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
