/*
 * Binds a ShoppingBagItem to a row layout, writing the product's color and size and the item's
 * quantity into three text views. Setting the item through setItem or setVariable records a dirty
 * bit and requests a rebind. Changes reported by the observed item arrive through onFieldChange
 * and set bits as well. executeBindings then takes and clears all bits under the lock and updates
 * only the views whose bits are set, so every writer of mDirtyFlags must hold the same monitor.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class ShoppingBagItemBinding2 extends ShoppingBagItemBindingBase  {

    /**
     * Maps each plain view id to its slot in the bindings array; slots 0 to 3 hold the root and
     * the text views that mapBindings finds by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending updates, laid out in the flag mapping at the end of the class. It starts
     * as all ones and is reset to the full-refresh bit by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.viewColor, 4);
        sViewsWithIds.put(R.id.viewSize, 5);
        sViewsWithIds.put(R.id.viewQuantity, 6);
        sViewsWithIds.put(R.id.textColorTitle, 7);
        sViewsWithIds.put(R.id.textSizeTitle, 8);
        sViewsWithIds.put(R.id.textQuantityTitle, 9);
    }

    public ShoppingBagItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: indices 0 to 3 for the root and bound text views, and 4 to 9 for the
        // ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ShoppingBagItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the item, at local id 0, is
        // registered. Arguments follow the base constructor's order, with each title view before
        // its value view and the three divider views last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Runs after super, so colorText, quantityText and sizeText are already assigned when
        // their tags are cleared.
        this.mboundView0.setTag(null);
        this.colorText.setTag(null);
        this.quantityText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone matches both masks in executeBindings (0x5 and 0x7), so all three
                // texts are rewritten. It replaces any pending bits instead of adding to them.
                mDirtyFlags = 0x4L;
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
            // 132 is the id used for item, the same one setItem passes to notifyPropertyChanged;
            // any other id leaves the binding unchanged and returns false.
            if (132 == variableId) {
                setItem((com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem Item) {
        // Registers the new item as observed field 0 so its later property changes call
        // onFieldChange; the previous item's listener is dropped.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 refreshes color, size and quantity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem Item, int fieldId) {
        // Field id 0 means the whole item changed, so the item bit is set and every text is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // Field 116 sets only bit 0x2, which matches mask 0x7 but not 0x5, so quantityText is
            // redrawn while color and size are left alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids return false, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change arriving during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem item = this.item;
        int quantity = 0;
        com.dranotix.malls.features.norlemex.data.model.ObleVioProduct itemProduct = null;
        java.lang.String itemProductColor = null;
        java.lang.String itemQuantityStringValueOfItemQuantity = null;
        java.lang.String itemProductSize = null;

        // Mask 0x7 covers item, quantity and full refresh. A null item leaves quantity at 0, so
        // quantityText shows "0".
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.quantity
                    quantity = item.getQuantity();
                }


                // read String.valueOf(item.quantity)
                itemQuantityStringValueOfItemQuantity = java.lang.String.valueOf(quantity);
        }
        // Mask 0x5 leaves out the quantity-only bit, so a quantity change does not reread the
        // product. A null item or a null product leaves color and size null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.product
                    itemProduct = item.getProduct();
                }


                if (itemProduct != null) {
                    // read item.product.color
                    itemProductColor = itemProduct.getColor();
                    // read item.product.size
                    itemProductSize = itemProduct.getSize();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorText, itemProductColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, itemProductSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, itemQuantityStringValueOfItemQuantity);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.quantity
        flag 2 (0x4L): null
    flag mapping end*/
}
