/*
 * Exposes the add and remove buttons and the root layout of a product action row. It also holds a
 * bindable shipping address headers view model under the name mProduct, which is supplied through
 * the abstract setProduct.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;

import app.address.viewmodel.ShippingAddressHeadersViewModel;

public abstract class ProductActionsBinding extends ViewDataBinding {
   @NonNull
   public final MafPrimaryButton addButton;
   @NonNull
   public final MafTextButton removeButton;
   @Bindable
   public ShippingAddressHeadersViewModel mProduct;
   @NonNull
   public final ConstraintLayout root;

   /**
    * The guidelines, image, quantity section and both text views are accepted but dropped; only
    * the two buttons and the root stay reachable as fields.
    */
   public ProductActionsBinding(Object bindingComponent, View view, int localFieldCount, MafPrimaryButton addButton, MafTextButton removeButton, Guideline startGuide, Guideline endGuide, ImageView productImage, LinearLayout quantitySection, ConstraintLayout root, MaterialTextView subtitleText, MaterialTextView titleText) {
      super(bindingComponent, view, localFieldCount);
      this.addButton = addButton;
      this.removeButton = removeButton;
      this.root = root;
   }

   /**
    * Abstract, so how mProduct is stored and pushed to the views is left to the subclass.
    */
   public abstract void setProduct(@Nullable ShippingAddressHeadersViewModel product);
}
