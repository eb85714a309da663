/*
 * Declares the binding of the cards list screen: a toolbar, a BaseRecyclerView and the included
 * empty-state binding, driven by a CardsListViewModel. CardsBindingImpl builds the views and
 * implements setViewModel, and it also passes the model on to the empty state.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cards.list.CardsListViewModel;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class CardsBinding extends ViewDataBinding {

  /**
   * The included empty-state layout's own binding; its views and view model are reached through
   * it, not through this class.
   */
  @NonNull public final EmptyStateBinding emptyStateLayout;

  @NonNull public final BaseRecyclerView recyclerView;

  @NonNull public final MafToolbar toolbar;

  @Bindable public CardsListViewModel viewModel;

  public CardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding emptyStateLayout, BaseRecyclerView recyclerView, MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CardsListViewModel viewModel);

}
