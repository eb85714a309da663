/*
 * Declares the seven bindable values of the product form and an abstract setter for each.
 * FragmentTrendsProductFormBindingImpl stores each value and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.model.IdentityInfo;
import com.landerel.maf.data.network.schemas.product.StoreProduct;

/**
 * Base binding for fragment_trends_product_form (trends reserve/order form): the product, the store
 * name, the signed-in profile and the picked country, gender and mobile number.
 */
public abstract class FragmentTrendsProductFormBinding extends ViewDataBinding {
    /**
     * All seven fields are public. Writing one directly skips the rebind its setter requests.
     */
    @Bindable
    public StoreProduct mProduct;
    @Bindable
    public String mStoreName;
    @Bindable
    public IdentityInfo mProfile;
    @Bindable
    public String mCountryCode;
    @Bindable
    public String mCountryFlag;
    @Bindable
    public String mGender;
    @Bindable
    public String mMobileNumber;

    /**
     * Declares no view fields, so subclasses reach the form's views through the root.
     */
    public FragmentTrendsProductFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProduct(@Nullable StoreProduct product);

    public abstract void setStoreName(@Nullable String storeName);

    public abstract void setProfile(@Nullable IdentityInfo profile);

    public abstract void setCountryCode(@Nullable String countryCode);

    public abstract void setCountryFlag(@Nullable String countryFlag);

    public abstract void setGender(@Nullable String gender);

    public abstract void setMobileNumber(@Nullable String mobileNumber);
}
