package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.binding.ViewBindingAdaptersKt;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafToolbar;

/**
 * Binding for the product list. setInStock writes mSelected (bit 0x1), setName writes mCaption
 * (0x2), setSelected writes mInStock (0x4) and setCaption writes mName (0x8). Bit 0x10 forces
 * every view to refresh.
 */
public class ProductListBinding2 extends ProfileDetailsBinding  {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    // Backing values of the four variables (the setters write them crosswise, see the class comment).
    private Boolean mSelected;
    private String mCaption;
    private Boolean mInStock;
    private String mName;

    public ProductListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots. Slots 0–6 are found by binding tag and slots 7–14 by the ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private ProductListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[4], (ImageView) bindings[9],
                (TextView) bindings[8], (ConstraintLayout) bindings[5],
                (ImageView) bindings[12], (TextView) bindings[11],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0],
                (View) bindings[7], (RecyclerView) bindings[14],
                (RecyclerView) bindings[2], (AppCompatTextView) bindings[6],
                (TextView) bindings[13], (AppCompatTextView) bindings[10],
                (MafToolbar) bindings[1]);
        this.root.setTag(null);
        container.setTag(null);
        section.setTag(null);
        footer.setTag(null);
        listB.setTag(null);
        count.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lineSeparator, 7);
        viewIds.put(R.id.buttonFilterText, 8);
        viewIds.put(R.id.buttonFilterIcon, 9);
        viewIds.put(R.id.textQuantity, 10);
        viewIds.put(R.id.buttonSortText, 11);
        viewIds.put(R.id.buttonSortIcon, 12);
        viewIds.put(R.id.textProductsCount, 13);
        viewIds.put(R.id.recyclerProducts, 14);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInStock(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            // set dirty flag 0x1
            dirtyFlags |= 0x1L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(65);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String caption) {
        this.mCaption = caption;
        synchronized (this) {
            // set dirty flag 0x2
            dirtyFlags |= 0x2L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(42);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean inStock) {
        this.mInStock = inStock;
        synchronized (this) {
            // set dirty flag 0x4
            dirtyFlags |= 0x4L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(67);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            // set dirty flag 0x8
            dirtyFlags |= 0x8L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(160);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is 0 when no views need to be updated.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches the variable id to its setter.
        if (65 == variableId) {
            // 65, 67, 42 and 160 are the same ids passed to notifyPropertyChanged by each setter.
            setInStock((Boolean) variable);
        } else if (67 == variableId ) {
            setSelected((Boolean) variable);
        } else if (42 == variableId) {
            setName((String) variable);
        } else if (160 == variableId) {
            setCaption((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so a full invalidation refreshes all
            // bound views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean selected;
        String caption = null;
        Boolean inStock;
        String name = null;
        boolean safeUnbox = false;
        boolean isNegate = false;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        selected = this.mSelected;
        inStock = this.mInStock;
        name = this.mName;
        caption = this.mCaption;
        // 0x13 = 0x1 (mSelected) | 0x2 (mCaption) | 0x10. The count text depends on both fields.
        if ((dirtyFlags & 0x13L) != 0) {
            safeUnbox = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x13L) != 0) {
                if (safeUnbox) {
                    // 0x40 and 0x20 record which branch of mSelected was taken. They are set only
                    // in this local copy of the flags.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x14 = 0x4 (mInStock) | 0x10. A null mInStock unboxes to false, so isNegate is true and
        // listB is shown.
        if ((dirtyFlags & 0x14L) != 0) {
            isNegate = !ViewDataBinding.safeUnbox(inStock);
        }
        // When mSelected is true, the resource message replaces mCaption. Otherwise mCaption is
        // shown as is, even when it is null.
        if ((dirtyFlags & 0x13L) != 0) {
            if (safeUnbox) {
                caption = count.getResources().getString(R.string.empty_product_with_filter_msg);
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // setFullWidth receives the raw Boolean, which may be null.
            ViewBindingAdaptersKt.setFullWidth(root, inStock);
            ViewBindingAdaptersKt.setFullWidth(container, inStock);
            ViewBindingAdaptersKt.setFullWidth(section, inStock);
            ViewBindingAdaptersKt.setVisible(listB, isNegate);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(count, caption);
        }
        // 0x18 = 0x8 (mName) | 0x10. The toolbar title comes from mName.
        if ((dirtyFlags & 0x18L) != 0) {
            toolbar.setToolbarTitle(name);
        }
    }
}
