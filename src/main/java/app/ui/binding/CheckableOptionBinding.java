/*
 * Exposes a checkable row's container, checkbox and two text views, and holds two bindable
 * variables, a gender filter view model and the option item, that the row's layout reads. Each
 * variable has a plain getter that returns the stored field, while the setters are abstract and
 * left to a subclass. DEFAULT_VALUE is a constant zero assigned in the static block.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.filter.gender.GenderFilterViewModel;
import app.filter.items.FilterCheckableItem;

public abstract class CheckableOptionBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatCheckBox checkBox;
   public static final int DEFAULT_VALUE;
   @NonNull
   public final ConstraintLayout container;
   @Bindable
   public GenderFilterViewModel mValues;
   @Bindable
   public FilterCheckableItem mOption;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView subtitleText;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * All four views passed in are kept in their same-named fields, which are marked non-null.
    */
   public CheckableOptionBinding(Object bindingComponent, View view, int localFieldCount, AppCompatCheckBox checkBox, ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText) {
      super(bindingComponent, view, localFieldCount);
      this.checkBox = checkBox;
      this.container = container;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Nullable
   public GenderFilterViewModel getValues() {
      return mValues;
   }

   @Nullable
   public FilterCheckableItem getOption() {
      return mOption;
   }

   public abstract void setValues(@Nullable GenderFilterViewModel values);

   public abstract void setOption(@Nullable FilterCheckableItem option);
}
