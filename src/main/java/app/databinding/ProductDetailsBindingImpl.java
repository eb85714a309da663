/*
 * Binds a store product and contact details to the product form. Each setter stores its value and
 * sets its own dirty bit. executeBindings then updates only the views whose bits, or the
 * full-rebind bit 0x200, are set. Contact values are forwarded into the included personal details
 * binding. Invalidation, pending-check and lifecycle calls are passed down to both included
 * bindings, and their own passes run at the end of the parent's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;
import com.landerel.maf.data.network.schemas.product.StoreProduct;

import app.auth.model.IdentityInfo;

public class ProductDetailsBindingImpl extends ProductDetailsBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to all 21 binding slots. Slot 0 contains the toolbar include, placed in slot 6,
        // and slot 1 contains the personal details include, placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_transparent"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar_transparent});
        sIncludes.setIncludes(1, 
            new String[] {"layout_trends_personal_details_enabled"},
            new int[] {7},
            new int[] {R.layout.layout_trends_personal_details_enabled});
        // Views found by id fill slots 8 to 20. Slots 2 to 5 are bound views reached through their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollForm, 8);
        sViewsWithIds.put(R.id.guidelineStart, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
        sViewsWithIds.put(R.id.inputLayoutQuantity, 11);
        sViewsWithIds.put(R.id.editTextQuantity, 12);
        sViewsWithIds.put(R.id.inputLayoutSize, 13);
        sViewsWithIds.put(R.id.editTextSize, 14);
        sViewsWithIds.put(R.id.viewSeparator, 15);
        sViewsWithIds.put(R.id.textPersonalDetailsTitle, 16);
        sViewsWithIds.put(R.id.imageInfo, 17);
        sViewsWithIds.put(R.id.checkBoxTerms, 18);
        sViewsWithIds.put(R.id.textTerms, 19);
        sViewsWithIds.put(R.id.buttonConfirm, 20);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The sIncludes table lets mapBindings create the two nested bindings in slots 6 and 7,
        // alongside the plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two included bindings, which are watched as fields 0 and
        // 1 in onFieldChange. formContainer is taken from slot 0, the root.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.CheckBox) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (app.databinding.PersonalDetailsBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (app.ui.binding.EmptyStateBinding) bindings[6]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.formContainer.setTag(null);
        this.priceText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        // Registers each included binding as a child, so its changes reach onFieldChange and its
        // lifecycle is tied to this binding.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.personalDetailsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind flag. The children are invalidated as well so that they
                // rebind in the same cycle.
                mDirtyFlags = 0x200L;
        }
        toolbarLayout.invalidateAll();
        personalDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The screen counts as pending if its own bits are set or if either included binding still
        // has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (personalDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. For example, 149
        // routes to setPhoneNumber. An unknown id returns false.
        if (53 == variableId) {
            setCountryCode((String) variable);
        }
        else if (115 == variableId) {
            setVariant((IdentityInfo) variable);
        }
        else if (111 == variableId) {
            setProduct((StoreProduct) variable);
        }
        else if (52 == variableId) {
            setLastName((String) variable);
        }
        else if (27 == variableId) {
            setFirstName((String) variable);
        }
        else if (87 == variableId) {
            setEmail((String) variable);
        }
        else if (149 == variableId) {
            setPhoneNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryCode(@Nullable String CountryCode) {
        // Every setter follows one pattern. It stores the value, sets its own bit, notifies with
        // its id and requests a rebind. countryCode uses bit 0x4.
        this.countryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setLastName(@Nullable String LastName) {
        this.lastName = LastName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setFirstName(@Nullable String FirstName) {
        this.firstName = FirstName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable String Email) {
        this.email = Email;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setVariant(@Nullable IdentityInfo Variant) {
        this.variant = Variant;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable StoreProduct Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        this.phoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner, so they stay active and inactive
        // together with the parent.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        personalDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar binding and field 1 is the personal details binding, in the same
        // order as the flag mapping bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((app.ui.binding.EmptyStateBinding) object, fieldId);
            case 1 :
                return onChangePersonalDetailsLayout((app.databinding.PersonalDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(app.ui.binding.EmptyStateBinding ToolbarLayout, int fieldId) {
        // Only field id 0 marks the toolbar as dirty; any other field id returns false and sets
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalDetailsLayout(app.databinding.PersonalDetailsBinding PersonalDetailsLayout, int fieldId) {
        // Works the same way as the toolbar handler, but sets bit 0x2 for the personal details
        // binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a setter that runs during this
            // pass schedules a new one instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countryCode = this.countryCode;
        app.auth.model.IdentityInfo variant = this.variant;
        java.lang.String descriptionTextPhoneNumber = null;
        com.landerel.maf.data.network.schemas.product.StoreProduct product = this.product;
        java.lang.String lastName = this.lastName;
        java.lang.String firstName = this.firstName;
        java.lang.String email = this.email;
        java.lang.String phoneNumber = this.phoneNumber;
        java.lang.String descriptionTextPhoneNumberMRefDescriptionTextResourcesGetStringBinding = null;

        java.lang.String productThumbnail = null;
        java.lang.String productPrice = null;
        java.lang.String productTitle = null;
        // Mask 0x210 combines the product bit 0x10 with full rebind 0x200. A null product leaves
        // the thumbnail, price and title as null.
        if ((dirtyFlags & 0x210L) != 0) {

                    if (product != null) {
                        // read product.thumbnail
                        productThumbnail = product.getThumbnail();
                        // read product.price
                        productPrice = product.getPrice();
                        // read product.title
                        productTitle = product.getTitle();
                    }
        }
        // Mask 0x300 is the phone bit 0x100 or full rebind. String.format places phoneNumber into
        // the resource string. If that string holds a %s placeholder and the phone is null, the
        // result contains the word null.
        if ((dirtyFlags & 0x300L) != 0) {


                    // read descriptionText.getResources().getString(R.string.trends_personal_details_description)
                    descriptionTextPhoneNumberMRefDescriptionTextResourcesGetStringBinding = descriptionText.getResources().getString(R.string.trends_personal_details_description);


                    // read String.format(descriptionText.getResources().getString(R.string.trends_personal_details_description), phoneNumber)
                    descriptionTextPhoneNumber = java.lang.String.format(descriptionTextPhoneNumberMRefDescriptionTextResourcesGetStringBinding, phoneNumber);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            app.ui.util.AppExtensionsKt.loadImageUrl(this.thumbnailImage, productThumbnail, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailImage.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailImage.getContext(), R.drawable.ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productPrice);
        }
        // Each contact value is forwarded only when its own bit or 0x200 is set. For example,
        // setEmail alone sets 0x80, so of these blocks only the 0x280 one runs.
        if ((dirtyFlags & 0x240L) != 0) {

            this.personalDetailsLayout.setFirstName(firstName);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.personalDetailsLayout.setLastName(lastName);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.personalDetailsLayout.setPhone(phoneNumber);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.personalDetailsLayout.setEmail(email);
        }
        // The variant reaches the included binding through its setModel setter, which is guarded
        // by bit 0x8.
        if ((dirtyFlags & 0x208L) != 0) {

            this.personalDetailsLayout.setModel(variant);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionTextPhoneNumber);
        }
        // The children run after the parent has pushed values into them, so those values show up
        // in this same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(personalDetailsLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): personalDetailsLayout
        flag 2 (0x4L): countryCode
        flag 3 (0x8L): variant
        flag 4 (0x10L): product
        flag 5 (0x20L): lastName
        flag 6 (0x40L): firstName
        flag 7 (0x80L): email
        flag 8 (0x100L): phoneNumber
        flag 9 (0x200L): null
    flag mapping end*/
}
