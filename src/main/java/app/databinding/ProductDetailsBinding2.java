/*
 * Declares the views and bindable state for a product form screen. The bindable fields cover a
 * StoreProduct, an IdentityInfo variant and the contact strings: first and last name, email, phone
 * number and country code. Two included layouts are exposed as nested bindings,
 * personalDetailsLayout and toolbarLayout. The abstract setters are implemented by the concrete
 * subclass, which pushes these values into the views and into the nested bindings.
 */
package app.databinding;

import app.ui.binding.EmptyStateBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landerel.maf.data.network.schemas.product.StoreProduct;

import app.auth.model.IdentityInfo;

public abstract class ProductDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImage;

  @Bindable
  public String countryCode;

  @Bindable
  public String lastName;

  @Bindable
  public String firstName;

  @Bindable
  public String email;

  @Bindable
  public IdentityInfo variant;

  @NonNull
  public final PersonalDetailsBinding personalDetailsLayout;

  @Bindable
  public StoreProduct product;

  @Bindable
  public String phoneNumber;

  @NonNull
  public final RelativeLayout formContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EmptyStateBinding toolbarLayout;

  public ProductDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonConfirm, CheckBox checkBoxTerms,
      TextInputEditText editTextQuantity, TextInputEditText editTextSize,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView imageInfo,
      ImageView thumbnailImage, TextInputLayout inputLayoutQuantity,
      TextInputLayout inputLayoutSize, PersonalDetailsBinding personalDetailsLayout,
      RelativeLayout formContainer, ScrollView scrollForm, TextView descriptionText,
      TextView textPersonalDetailsTitle, TextView priceText, TextView titleText, TextView textTerms,
      EmptyStateBinding toolbarLayout, View viewSeparator) {
    // Twenty views arrive in slot order, but only the image, the two nested bindings, the form
    // container and the three text views are kept as fields. The rest exist only as views in the
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.personalDetailsLayout = personalDetailsLayout;
    this.formContainer = formContainer;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setCountryCode(@Nullable String countryCode);

  public abstract void setLastName(@Nullable String lastName);

  public abstract void setFirstName(@Nullable String firstName);

  public abstract void setEmail(@Nullable String email);

  public abstract void setVariant(@Nullable IdentityInfo variant);

  public abstract void setProduct(@Nullable StoreProduct product);

  public abstract void setPhoneNumber(@Nullable String phoneNumber);
}
