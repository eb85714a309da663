/*
 * Binds a product-option row to five variables: an enabled flag, a description, a label, options
 * data and a view model. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings takes the bits under the lock, derives intermediate values and writes
 * only to the views whose inputs changed. Tapping the row goes through a PositionClickListener to
 * onPositionClick, which posts a ShowOptionDialogPicker event carrying the current options to the
 * view model's notifyMeEvent. Options and the view model are read only at click time.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.ui.listeners2.PositionClickListener;

public class ProductOptionBinding extends ProductOptionsBinding implements PositionClickListener.ClickCallback {

    /**
     * Only the type image view has no binding tag, so mapBindings is told to put it in slot 4 of
     * the five-slot array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewType, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    // runtime flag for lazy rebind
    public long dirtyFlags = -1L;

    public ProductOptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProductOptionBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots 1 to 3 hold tagged views, slot 4 holds the untagged image and slot 0 holds the
        // outer layout, which becomes root2.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (com.google.android.material.textview.MaterialTextView) bindings[3],
                (com.google.android.material.textview.MaterialTextView) bindings[1]);
        this.root.setTag(null);
        this.root2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root2.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.ui.listeners2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own is enough, because every branch in executeBindings tests a mask
                // that includes it.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false.
        if (63 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (94 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (113 == variableId) {
            setOptions((com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite) variable);
        }
        else if (172 == variableId) {
            setViewModel((app.product.details.listeners.ProductOptionsViewModel) variable);
        }
        else if (58 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // The flag is changed under the lock because executeBindings reads and clears the same
            // field under it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setOptions(@Nullable com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite Options) {
        this.mOptions = Options;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.product.details.listeners.ProductOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch in executeBindings tests bits 0x4 or 0x8. The options and view model are
            // read when the row is clicked.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs meanwhile sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.mEnabled;
        boolean enabledBoolean = false;
        java.lang.String description = this.mDescription;
        boolean descriptionJavaLangObjectNullDescriptionIsEmpty = false;
        java.lang.String label = this.mLabel;
        boolean descriptionJavaLangObjectNull = false;
        boolean descriptionHidden = true;
        int priceTextVisibility = 0;

        // Mask 0x23 means enabled changed, description changed or a full invalidation. safeUnbox
        // turns a null Boolean into false.
        if ((dirtyFlags & 0x23L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // read description == null
                descriptionJavaLangObjectNull = (description) == (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(descriptionJavaLangObjectNull) {
                        // Records on the local copy whether the description was null (0x80) or not
                        // (0x40). The isEmpty read below only runs under 0x40, so it never touches
                        // a null string.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // read description.isEmpty()
        descriptionJavaLangObjectNullDescriptionIsEmpty = ((dirtyFlags & 0x40L) != 0) && (description) != (null)
                       ? (description . isEmpty ())
                       : false;
        // descriptionHidden starts as true, so a null description stays hidden. Otherwise it takes
        // the isEmpty result: null gives hidden, "" gives hidden, "XL" gives shown.
        if ((dirtyFlags & 0x22L) != 0) {

                // read description == null ? true : description.isEmpty()
                if (!descriptionJavaLangObjectNull) {
                        descriptionHidden = descriptionJavaLangObjectNullDescriptionIsEmpty;
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(descriptionHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // A hidden description makes the view INVISIBLE, which keeps its space in the
                // layout. Otherwise visibility stays 0, which is View.VISIBLE.
                if (descriptionHidden) {
                        priceTextVisibility = android.view.View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on the full pass after construction.
            this.root.setOnClickListener(clickListener);
        }
        // Mask 0x30 means the label changed or a full invalidation is pending.
        if ((dirtyFlags & 0x30L) != 0) {

            this.nameText.setHint(label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, label);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Runs when either enabled or description changed, and always passes both current
            // values together.
            app.core.binding.ViewBindingAdaptersKt.setSoldOutText(this.nameText, description, enabledBoolean);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Example: setDescription("") leaves the flags at 0x2. Since 0x2 & 0x22 is nonzero,
            // the null check adds 0x40, isEmpty is true and priceText becomes INVISIBLE. setLabel
            // alone gives 0x10, which misses 0x22 and leaves visibility untouched.
            this.priceText.setVisibility(priceTextVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View view) {
        // Both fields are read into locals once per click. A null options value is still sent in
        // the event, while a null view model means the click is dropped.
        com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite optionsViewModelGetOptions = mOptions;
        app.product.details.listeners.ProductOptionsViewModel callbackArg_0 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (callbackArg_0) != (null);
        if (viewModelJavaLangObjectNull) {
            // A new event is built on every click, carrying the options read above.
            callbackArg_0.notifyMeEvent.postValue(
                    new app.product.details.listeners.ProductDetailsEvent.ShowOptionDialogPicker(optionsViewModelGetOptions));
        }
    }
}
