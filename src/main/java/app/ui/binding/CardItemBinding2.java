/*
 * Abstract data-binding holder for one row of the cards list: an icon, a logo and a label, bound
 * to a card and the list view model held as mPresenter. The static inflate builds a new instance
 * from the item_cards_list layout with the default binding component. setPresenter and setCard are
 * left to the subclass, and the getters return the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import app.cards.list.CardsListViewModel;

public abstract class CardItemBinding2 extends ViewDataBinding {
  public static final int DEFAULT = 0;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialTextView label;

  @Bindable
  public CardsListViewModel mPresenter;

  @Bindable
  public Card mCard;

  public CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuide, Guideline endGuide, ImageView icon, ImageView logo,
      MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.logo = logo;
    this.label = label;
  }

  public abstract void setPresenter(@Nullable CardsListViewModel presenter);

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public CardsListViewModel getPresenter() {
    return mPresenter;
  }

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal is generic in its return type, so the result is typed as CardItemBinding2
    // without a cast; with attachToRoot true the inflated row is added to root immediately.
    return ViewDataBinding.inflateInternal(inflater, com.belongi.citycenter.R.layout.item_cards_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
