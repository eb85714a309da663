/*
 * Gives typed access to a screen made of a toolbar and a list inside a root layout, with a
 * headline string as its only bindable variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class ListToolbarBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout root;
   @Bindable
   public String headline;
   @NonNull
   public final RecyclerView list;
   @NonNull
   public final MafToolbar toolbar;

   /**
    * The emptyText view is accepted but not stored, so it cannot be reached through this class.
    */
   public ListToolbarBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout root, RecyclerView list, TextView emptyText, MafToolbar toolbar) {
      super(bindingComponent, view, localFieldCount);
      this.root = root;
      this.list = list;
      this.toolbar = toolbar;
   }

   /**
    * Abstract, so the subclass decides how the headline reaches the views.
    */
   public abstract void setHeadline(@Nullable String headline);
}
