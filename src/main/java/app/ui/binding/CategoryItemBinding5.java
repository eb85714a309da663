/*
 * Holds the views of the item_category layout that callers reach by name, and declares the
 * categoryName variable the layout binds; inflate is the entry point that builds an instance from
 * that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public abstract class CategoryItemBinding5 extends ViewDataBinding {
   @Bindable
   public String categoryName;
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final TextView label;

   /**
    * Only root and label are kept; the icon and divider views passed in are accepted but not
    * stored, so they are reachable only through the view tree.
    */
   public CategoryItemBinding5(Object bindingComponent, View view, int localFieldCount, ImageView icon, ConstraintLayout root, TextView label, View divider) {
      super(bindingComponent, view, localFieldCount);
      this.root = root;
      this.label = label;
   }

   @NonNull
   public static CategoryItemBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates item_category with the default binding component and casts the result, so that
      // layout's binding class must be a subtype of this one.
      return (CategoryItemBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.item_category, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Declared abstract, so the concrete subclass decides how the value reaches the views.
    */
   public abstract void setCategoryName(@Nullable String categoryName);
}
