/*
 * Binds the product card's five variables to its views, with no click handling. Each setter stores
 * its value, ORs a bit into mDirtyFlags (0x1 image URL, 0x2 description, 0x4 quantity, 0x8 title,
 * 0x10 action text) and requests a rebind, while 0x20 stands for a full rebind. executeBindings
 * takes the bits, derives the values it needs and applies each view update only when its
 * variable's bit or 0x20 is set, so a single setter touches only its own views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binding implementation of the card layout
 */
public class ProductCardBindingImpl extends ProductCardBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 5 to 7 are found by id, and the constructor passes slot 7 as rightImage; slots 1
        // to 4 hold the left image, title, description and action button, and slot 0 the root.
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.imageStatusMessagingSnackBar, 7);
    }

    /**
     * All bits are set initially; the constructor's invalidateAll replaces them with 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ProductCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.leftImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask (0x21 to 0x30) in executeBindings, so this one bit
                // makes all five view updates run.
                mDirtyFlags = 0x20L;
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
        // Each id sends the value to its setter through a cast, so a value of the wrong type fails
        // with ClassCastException; unknown ids return false.
        if (158 == variableId) {
            setQuantity((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setActionText((java.lang.String) variable);
        }
        else if (160 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (157 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuantity(@Nullable java.lang.Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setActionText(@Nullable java.lang.String ActionText) {
        this.mActionText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All five variables are read into locals once, so a setter running during the pass cannot
        // change values mid-update; its bit stays set for the next pass.
        java.lang.String imageUrl = mImageUrl;
        boolean imageUrlBoolTrueJavaLangStringEmpty = false;
        java.lang.String description = mDescription;
        boolean descriptionBoolTrueJavaLangStringEmpty = false;
        int descriptionVisibility = 0;
        java.lang.String imageUrlImageUrlEmptyJavaLangStringEmpty = null;
        int QuantityJavaLangIntegerZero = 0;
        java.lang.Integer quantity = mQuantity;
        java.lang.String actionText = mActionText;
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x21L) != 0) {





                // read imageUrl != null
                imageUrlBoolTrueJavaLangStringEmpty = (imageUrl) != (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(imageUrlBoolTrueJavaLangStringEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A null URL is replaced with an empty string before reaching setImageUrl, which
            // receives the same placeholder drawable for both of its drawable arguments.
            if((dirtyFlags & 0x21L) != 0) {
                    // read imageUrl != null ? imageUrl : ""
                    imageUrlImageUrlEmptyJavaLangStringEmpty = ((imageUrl) != (null)) ? (imageUrl) : ("");
            }
        }
        // Example: setDescription(null) leaves 0x2; 0x2 & 0x22 is nonzero, so the description text
        // is set to null and the view made GONE, while image, title, quantity and action text are
        // skipped.
        if ((dirtyFlags & 0x22L) != 0) {



                // read description != null
                descriptionBoolTrueJavaLangStringEmpty = (description) != (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(descriptionBoolTrueJavaLangStringEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // the description is hidden when there is none
            descriptionVisibility = descriptionBoolTrueJavaLangStringEmpty ? View.VISIBLE : View.GONE;
        }
        // Runs only when the quantity changed or on a full rebind; safeUnbox turns a null quantity
        // into 0, which is then passed to setDrawableLeft.
        if ((dirtyFlags & 0x24L) != 0) {


                // read quantity, 0 when null
                QuantityJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(quantity);
        }

        // 0x30 means the action text bit (0x10) or a full rebind (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Both drawables are loaded through AppCompatResources with the image view's own
            // context each time this runs.
            app.core.binding.ViewBindingAdaptersKt.setImageUrl(this.leftImage, imageUrlImageUrlEmptyJavaLangStringEmpty, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leftImage.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leftImage.getContext(), R.drawable.ic_placeholder));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        // 0x28 covers the title bit and a full rebind; the quantity drawable on the same view is
        // set separately under 0x24.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            app.core.binding.ViewBindingAdaptersKt.setDrawableLeft(this.titleText, QuantityJavaLangIntegerZero);
        }
    }
}
