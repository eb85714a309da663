/*
 * Gives typed access to a profile details screen with a toolbar, two lists, several text views and
 * layouts. It holds four bindable values: name, caption, inStock and selected. There are no
 * getters; the values live in public fields, and the abstract setters leave it to a subclass how
 * each value reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class ProfileDetailsBinding extends ViewDataBinding {
   @Bindable
   public Boolean inStock;
   @NonNull
   public final AppCompatTextView badge;
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final ConstraintLayout footer;
   @NonNull
   public final AppCompatTextView count;
   @NonNull
   public final TextView hint;
   @NonNull
   public final TextView label;
   @NonNull
   public final RecyclerView listA;
   @NonNull
   public final RecyclerView listB;
   /** The category tree's list (listB) under the name the tree's runnables use. */
   public final RecyclerView recyclerView;
   @Bindable
   public String name;
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final ConstraintLayout section;
   @Bindable
   public Boolean selected;
   @NonNull
   public final TextView value;
   @NonNull
   public final MafToolbar toolbar;
   @Bindable
   public String caption;

   /**
    * The icon, clear and separator views are accepted but not stored; every other view is kept in
    * a field.
    */
   public ProfileDetailsBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout root, ImageView icon, TextView label, ConstraintLayout container, ImageView clear, TextView value, ConstraintLayout section, ConstraintLayout footer, View separator, RecyclerView listA, RecyclerView listB, AppCompatTextView count, TextView hint, AppCompatTextView badge, MafToolbar toolbar) {
      super(bindingComponent, view, localFieldCount);
      this.root = root;
      this.label = label;
      this.container = container;
      this.value = value;
      this.section = section;
      this.footer = footer;
      this.listA = listA;
      this.listB = listB;
      // recyclerView and listB refer to the same RecyclerView, so an adapter or layout manager set
      // through either name is seen through both.
      this.recyclerView = listB;
      this.count = count;
      this.hint = hint;
      this.badge = badge;
      this.toolbar = toolbar;
   }

   /**
    * Like the other three setters, abstract, so what it updates in the layout depends on the
    * subclass.
    */
   public abstract void setName(@Nullable String name);

   public abstract void setInStock(@Nullable Boolean inStock);

   public abstract void setSelected(@Nullable Boolean selected);

   public abstract void setCaption(@Nullable String caption);
}
