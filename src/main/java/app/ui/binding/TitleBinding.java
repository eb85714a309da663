/*
 * Holds a title text view and a divider, plus two bindable values, a title string and an enabled
 * flag, whose setters are left abstract for a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitleBinding extends ViewDataBinding {
   @NonNull
   public final MaterialTextView titleText;
   public static final int DEFAULT_VALUE;
   @NonNull
   public final View divider;
   @Bindable
   public String title;
   @Bindable
   public Boolean enabled;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * bottomDivider is accepted but not stored; only titleText and divider remain reachable as
    * fields.
    */
   public TitleBinding(Object bindingComponent, View view, int localFieldCount, MaterialTextView titleText, View divider, View bottomDivider) {
      super(bindingComponent, view, localFieldCount);
      this.titleText = titleText;
      this.divider = divider;
   }

   public abstract void setEnabled(@Nullable Boolean enabled);

   public abstract void setTitle(@Nullable String title);
}
