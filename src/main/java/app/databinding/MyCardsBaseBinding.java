/*
 * Holds the views of a card list screen: an add-card button, an empty-state container, a
 * RecyclerView of cards and a NestedScrollView. It declares no bindable variables, so a subclass
 * only has to supply these four views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MyCardsBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddCard;

  @NonNull
  public final View emptyStateContainer;

  @NonNull
  public final RecyclerView recyclerCards;

  @NonNull
  public final NestedScrollView scrollView;

  public MyCardsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddCard, View emptyStateContainer, RecyclerView recyclerCards,
      NestedScrollView scrollView) {
    // The subclass has already resolved every view from its bindings array, so this constructor
    // only keeps them as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddCard = buttonAddCard;
    this.emptyStateContainer = emptyStateContainer;
    this.recyclerCards = recyclerCards;
    this.scrollView = scrollView;
  }
}
