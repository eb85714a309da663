/*
 * Binds a CartItem into a bag row and connects the row's buttons to CartViewModel. Each setter
 * stores its value, ORs its bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, and rewrites the text views only when the item bit or the
 * full-rebind bit is set. The click listeners are attached once in the constructor and read
 * mProductModel, mQuantity and mCartItem at tap time. So they act on whatever was bound last, and
 * do nothing until both the model and the row are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.cart.CartItem;
import com.dranotix.calnedex.sdk.data.model.cart.CartOptionValue;

import app.cart.ui.CartViewModel;
import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;

/**
 * Binds one bag line (item_cart_items): its title, quantity and line total (in AED, as the bag's total), the size and colour
 * chosen (the line's options; each hidden when the line has none), and its buttons,
 * which reach the bag's view model (productModel) with the line's row (the adapter hands it on as quantity).
 * Bits of mDirtyFlags: 1 quantity, 2 cartItem, 4 productModel, 8 a full rebind.
 */
public class CartItemsBinding extends CartItemDetailBinding {

    /**
     * Maps layout ids to slots of the array that mapBindings fills; slot 0 is the container and
     * slot 6 has no id entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Java's default of 0 holds until the constructor's invalidateAll sets the full-rebind bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonDecrement, 1);
        sViewsWithIds.put(R.id.buttonRemove, 2);
        sViewsWithIds.put(R.id.buttonIncrement, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.layer, 5);
        sViewsWithIds.put(R.id.secondaryContainer, 7);
        sViewsWithIds.put(R.id.labelContainer, 8);
        sViewsWithIds.put(R.id.nameText, 9);
        sViewsWithIds.put(R.id.quantityText, 10);
        sViewsWithIds.put(R.id.textTitle, 11);
        sViewsWithIds.put(R.id.textSubtitle, 12);
        sViewsWithIds.put(R.id.priceText, 13);
        sViewsWithIds.put(R.id.totalText, 14);
        sViewsWithIds.put(R.id.sizeText, 15);
        sViewsWithIds.put(R.id.colorText, 16);
        sViewsWithIds.put(R.id.storeText, 17);
        sViewsWithIds.put(R.id.detailText, 18);
        sViewsWithIds.put(R.id.descriptionText, 19);
        sViewsWithIds.put(R.id.divider, 20);
    }

    public CartItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots cover indices 0 to 20, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private CartItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageButton) bindings[1],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[2],
                (android.widget.ImageButton) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (com.dranotix.malls.commons.ui_components.MafProductColor) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (com.google.android.flexbox.FlexboxLayout) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17],
                (androidx.appcompat.widget.AppCompatTextView) bindings[18],
                (com.google.android.material.textview.MaterialTextView) bindings[19],
                (View) bindings[20]);
        this.container.setTag(null);
        this.buttonIncrement.setOnClickListener(v -> changeQuantity(1));
        this.buttonDecrement.setOnClickListener(v -> changeQuantity(-1));
        // Remove hands the model mQuantity as the line's row; the tap is ignored unless both the
        // model and that value are set.
        this.buttonRemove.setOnClickListener(v -> {
            if (mProductModel != null && mQuantity != null) {
                mProductModel.deleteCartItem(mQuantity);
            }
        });
        // The wishlist link has no slot in sViewsWithIds, so it is looked up by id on the root; if
        // the layout lacks that id, findViewById returns null and this line throws a
        // NullPointerException.
        root.findViewById(R.id.textMoveToWishlist).setOnClickListener(v -> {
            if (mProductModel != null && mQuantity != null) {
                mProductModel.moveToWishlist(mQuantity);
            }
        });
        setRootTag(root);
        // Schedules the first bind with the full-rebind bit, so the views fill as soon as a cart
        // item is present.
        invalidateAll();
    }

    /** "+" and "-": the line's quantity one more or one less (ApiFacade.updateCart through the view model). */
    private void changeQuantity(int by) {
        // Copies the field into a local so that the null check and the arithmetic see the same
        // item.
        CartItem item = mCartItem;
        if (mProductModel != null && mQuantity != null && item != null && item.getQuantity() != null) {
            // A quantity of 3 with "-" asks for 2, and with "+" for 4; nothing here keeps the
            // result above zero, so "-" at 1 asks for 0.
            mProductModel.updateCartItem(mQuantity, (int) (item.getQuantity() + by));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: bit 8 replaces any pending bits, and
            // executeBindings treats it like a changed item.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a setter or invalidateAll has run since the last
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id; callers must use the typed setters.
        return false;
    }

    @Override
    public void setQuantity(@Nullable Integer quantity) {
        this.mQuantity = quantity;
        synchronized (this) {
            // Bit 1 is outside the 0xA mask in executeBindings, so a new row alone redraws
            // nothing; it only changes what the buttons send.
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public void setCartItem(@Nullable CartItem cartItem) {
        this.mCartItem = cartItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    @Override
    public void setProductModel(@Nullable CartViewModel productModel) {
        this.mProductModel = productModel;
        synchronized (this) {
            // Bit 4 likewise triggers no view update; the new model is used from the next tap
            // onward.
            mDirtyFlags |= 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits together under the lock means a setter that runs
            // during binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartItem item = this.mCartItem;
        // 0xA means bit 2 (item) or bit 8 (full rebind); with a null item nothing is written and
        // the views keep their last text.
        if ((dirtyFlags & 0xAL) != 0 && item != null) {
            TextViewBindingAdapter.setText(this.nameText, item.getTitle());
            // A null quantity gives null text rather than "null".
            TextViewBindingAdapter.setText(this.quantityText, item.getQuantity() != null ? item.getQuantity().toString() : null);
            // The line total goes through the shared price adapter with the AED currency label.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.totalText, "AED", item.getTotalPrice(), false, null);
            String size = CalneDexExtensionsKt.getSizeText(item);
            TextViewBindingAdapter.setText(this.sizeText, size);
            // An empty size string hides the view with GONE, so it also takes no space.
            this.sizeText.setVisibility(size.isEmpty() ? View.GONE : View.VISIBLE);
            String color = null;
            if (item.getOptions() != null && item.getOptions().getValues() != null) {
                // Takes the first option whose key equals "color" exactly, case-sensitive; for
                // example, values size=M and color=Red give "Red", while no options or no such key
                // leave null and hide the view.
                for (CartOptionValue value : item.getOptions().getValues()) {
                    if ("color".equals(value.getKey())) {
                        color = value.getValue();
                        break;
                    }
                }
            }
            TextViewBindingAdapter.setText(this.colorText, color);
            this.colorText.setVisibility(color == null || color.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
