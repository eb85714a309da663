/*
 * Drives a checkout layout whose content container includes one ProductInfoBinding, and passes a
 * single product variable down to that included binding. The static tables tell mapBindings which
 * of nine slots each view fills. The constructor hands those slots to the superclass and marks
 * everything dirty, and setters only record dirty bits and request a rebind. executeBindings later
 * takes and clears the bits under the object lock, forwards the product to itemsBinding when
 * needed, and then asks the included binding to run its own pending work.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct;

public class CheckoutBindingImpl extends ProductDetailBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; slot 1, the content layout, includes item_all_products_checkout,
        // whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_all_products_checkout"},
            new int[] {2},
            new int[] {R.layout.item_all_products_checkout});
        // Views that have ids but no expressions are found by id and placed in slots 3 to 8, which
        // the constructor casts and passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopBar, 3);
        sViewsWithIds.put(R.id.buttonBack, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.textCheckoutSubtitle, 6);
        sViewsWithIds.put(R.id.buttonBackToShoppingBag, 7);
        sViewsWithIds.put(R.id.buttonDone, 8);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public CheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved; onFieldChange treats field 0 as the included product
        // binding and routes it to onChangeItems.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (MafActionTextButton) bindings[7]
            , (MafPrimaryButton) bindings[8]
            , (ProductInfoBinding) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (MaterialTextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Makes this binding the container of itemsBinding, so rebind requests from the included
        // layout go through this parent.
        setContainedBinding(this.itemsBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves just the full-refresh bit 0x4, which
                // executeBindings handles like a product change, so the product, even a null one,
                // is pushed on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, otherwise its views would keep old values after
        // a full refresh.
        itemsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (itemsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the product variable id; any other id returns false so the caller knows this
        // layout has no such variable.
        if (79 == variableId) {
            setProduct((ObleVioProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ObleVioProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ProductInfoBinding) object, fieldId);
        }
        return false;
        }
    /**
     * Only a change reported with field id 0 marks bit 0x1; executeBindings never tests that bit
     * but still runs the included binding's work on the next pass.
     */
    private boolean onChangeItems(ProductInfoBinding Items, int fieldId) {
        // field id 0 means every property of the included binding changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObleVioProduct product = this.mProduct;
        // Mask 0x6 means product set (0x2) or full refresh (0x4). After setProduct alone the flags
        // are 0x2, and 0x2 & 0x6 = 2, so the product is forwarded; flags of 0x1 give 0 and skip
        // it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemsBinding.setProduct(product);
        }
        executeBindingsOn(itemsBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): product
        flag 2 (0x4L): null
    flag mapping end*/
}
