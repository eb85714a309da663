/*
 * Exposes the search field, items list, price and quantity texts, add button and toolbar of a
 * search screen. It carries three bindable values: a quantity, an enabled flag and a title. Each
 * value has a getter that returns the stored field, which is null until something sets it. Setting
 * the values is left to abstract methods implemented by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class SearchBinding extends ViewDataBinding {
   @NonNull
   public final MafPrimaryButton addButton;
   @NonNull
   public final EditText searchField;
   @Bindable
   public Boolean mEnabled;
   @NonNull
   public final RecyclerView itemsList;
   @Bindable
   public Long mQuantity;
   @NonNull
   public final AppCompatTextView quantityText;
   @NonNull
   public final AppCompatTextView priceText;
   @NonNull
   public final MafToolbar toolbar;
   @Bindable
   public String mTitle;

   /**
    * Each of the six views passed in is kept in its same-named field; note that price comes before
    * quantity in the argument order.
    */
   public SearchBinding(Object bindingComponent, View root, int localFieldCount, MafPrimaryButton addButton, EditText searchField, RecyclerView itemsList, AppCompatTextView priceText, AppCompatTextView quantityText, MafToolbar toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.addButton = addButton;
      this.searchField = searchField;
      this.itemsList = itemsList;
      this.priceText = priceText;
      this.quantityText = quantityText;
      this.toolbar = toolbar;
   }

   @Nullable
   public Long getQuantity() {
      return mQuantity;
   }

   @Nullable
   public Boolean getEnabled() {
      return mEnabled;
   }

   @Nullable
   public String getTitle() {
      return mTitle;
   }

   /**
    * Abstract, like the other two setters, so storing the value and refreshing views is the
    * subclass's job.
    */
   public abstract void setQuantity(@Nullable Long quantity);

   public abstract void setEnabled(@Nullable Boolean enabled);

   public abstract void setTitle(@Nullable String title);
}
