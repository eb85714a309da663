/*
 * Writes the product, the signed-in profile and the picked values into the form by looking each
 * view up by id on every rebind. Each setter stores its value and calls invalidateAll. setProfile
 * and setMobileNumber also set their own dirty bits, so those fields are written only on the bind
 * after their setter ran. The other fields are written on every bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.landerel.maf.data.network.schemas.product.StoreProduct;

import app.auth.model.IdentityInfo;
import app.user.extensions.auth.IdentityInfoExtensionsKt;

/**
 * Binding of fragment_trends_product_form: the product's title and price, the signed-in profile's
 * names and e-mail, and the picked country code, gender and mobile number.
 */
public class FragmentTrendsProductFormBindingImpl extends FragmentTrendsProductFormBinding {

    /**
     * Bit 1 means a rebind is pending, bit 2 a new profile and bit 4 a new mobile number. The
     * initial -1 sets all bits, so the first bind also writes the profile and number.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrendsProductFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are mapped and the local field count is 0. Views are found later by id in
        // text().
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProduct(@Nullable StoreProduct product) {
        this.mProduct = product;
        invalidateAll();
    }

    @Override
    public void setStoreName(@Nullable String storeName) {
        this.mStoreName = storeName;
        invalidateAll();
    }

    @Override
    public void setProfile(@Nullable IdentityInfo profile) {
        this.mProfile = profile;
        synchronized (this) {
            // The bit is set before invalidateAll, which only ORs in bit 1, so bit 2 survives to
            // the next bind.
            mDirtyFlags |= 2L;
        }
        invalidateAll();
    }

    @Override
    public void setCountryCode(@Nullable String countryCode) {
        this.mCountryCode = countryCode;
        invalidateAll();
    }

    @Override
    public void setCountryFlag(@Nullable String countryFlag) {
        this.mCountryFlag = countryFlag;
        invalidateAll();
    }

    @Override
    public void setGender(@Nullable String gender) {
        this.mGender = gender;
        invalidateAll();
    }

    @Override
    public void setMobileNumber(@Nullable String mobileNumber) {
        this.mMobileNumber = mobileNumber;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // ORs rather than assigns, so bits 2 and 4 set by the setters are kept.
            mDirtyFlags |= 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title and price are written on every bind, whatever the flags.
        View root = getRoot();
        text(root, R.id.textProductTitle, mProduct == null ? null : mProduct.getTitle());
        text(root, R.id.textProductPrice, mProduct == null ? null : mProduct.getPrice());
        // For example, setProfile then setGender before a bind gives flags 1|2 = 3, so the names,
        // e-mail and gender are written. A later setGender alone gives flags 1, and the three
        // profile fields are left as they are.
        if (mProfile != null && (dirtyFlags & 2L) != 0) {
            text(root, R.id.editTextName, IdentityInfoExtensionsKt.customerFirstName(mProfile));
            text(root, R.id.editTextLastName, IdentityInfoExtensionsKt.customerLastName(mProfile));
            text(root, R.id.editTextEmail, IdentityInfoExtensionsKt.customerEmail(mProfile));
        }
        if (mCountryCode != null) {
            // With flag F and code C the text is "F C"; with no flag it is just C. A null code
            // leaves the field untouched.
            text(root, R.id.editTextCountry, mCountryFlag == null ? mCountryCode : mCountryFlag + " " + mCountryCode);
        }
        if (mGender != null) {
            // A null gender leaves the current text unchanged rather than clearing it.
            text(root, R.id.editTextGender, mGender);
        }
        if (mMobileNumber != null && (dirtyFlags & 4L) != 0) {
            text(root, R.id.editTextPhoneNumber, mMobileNumber);
        }
    }

    /**
     * Looks the view up on every call and does nothing if the id is not found. setText runs only
     * when the value's string form differs from the current text, so an unchanged value does not
     * reset the view.
     */
    private static void text(View root, int id, CharSequence value) {
        TextView view = root.findViewById(id);
        if (view != null && !String.valueOf(value).contentEquals(view.getText())) {
            view.setText(value);
        }
    }
}
