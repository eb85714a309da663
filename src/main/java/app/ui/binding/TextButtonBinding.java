/*
 * Holds the action button of a card header row and a bindable cards list view model. inflate
 * builds an instance from the item_primary_card_header layout with the default binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafTextButton;

import app.cards.list.CardsListViewModel;

public abstract class TextButtonBinding extends ViewDataBinding {
   @NonNull
   public final MafTextButton actionButton;
   @Bindable
   public CardsListViewModel item;
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * Only the action button is stored; the two guidelines and the message text are accepted and
    * dropped.
    */
   public TextButtonBinding(Object bindingComponent, View view, int localFieldCount, MafTextButton actionButton, Guideline startGuide, Guideline endGuide, MaterialTextView messageText) {
      super(bindingComponent, view, localFieldCount);
      this.actionButton = actionButton;
   }

   /**
    * Abstract, so how the view model reaches the button is left to the subclass.
    */
   public abstract void setItem(@Nullable CardsListViewModel item);

  @NonNull
  public static TextButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The generic return type of inflateInternal is inferred from this method's return type, so no
    // cast is written; the layout's binding must still be a subtype of this class.
    return ViewDataBinding.inflateInternal(inflater, com.belongi.citycenter.R.layout.item_primary_card_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
