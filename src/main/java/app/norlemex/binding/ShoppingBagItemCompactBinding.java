/*
 * Binds a ShoppingBagItem to a compact row that shows only the product's color and size. setItem
 * and setVariable store the item, mark it dirty and request a rebind. Field changes reported by
 * the observed item arrive through onFieldChange. executeBindings takes and clears the dirty bits
 * under the lock and rewrites both texts whenever any bit is set, since mask 0x3 covers every flag
 * this class uses.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class ShoppingBagItemCompactBinding extends ShoppingBagItemCompactBindingBase {

    /**
     * Slots 3 to 6 go to the views found by id; slots 0 to 2 hold the root, colorText and
     * sizeText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.viewColor, 3);
        sViewsWithIds.put(R.id.viewSize, 4);
        sViewsWithIds.put(R.id.textColorTitle, 5);
        sViewsWithIds.put(R.id.textSizeTitle, 6);
    }

    public ShoppingBagItemCompactBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: the highest index, 6, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ShoppingBagItemCompactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the item at id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.colorText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; with mask 0x3 in executeBindings it redraws both
                // texts.
                mDirtyFlags = 0x2L;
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
            // Variable id 132 selects the item; unknown ids return false.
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
        // Observes the new item as local field 0 before storing it, so onChangeItem receives its
        // updates.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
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
        // Only a whole-item change, field id 0, is acted on; other field ids return false and
        // cause no redraw, because none of the views here depends on them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps out the bits in one locked step so updates made during this pass schedule a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem item = this.item;
        com.dranotix.malls.features.norlemex.data.model.ObleVioProduct itemProduct = null;
        java.lang.String itemProductSize = null;
        java.lang.String itemProductColor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null product leaves both strings null, and they are still
                // written to the views.
                if (item != null) {
                    // read item.product
                    itemProduct = item.getProduct();
                }


                if (itemProduct != null) {
                    // read item.product.size
                    itemProductSize = itemProduct.getSize();
                    // read item.product.color
                    itemProductColor = itemProduct.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorText, itemProductColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, itemProductSize);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
