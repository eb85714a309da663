/*
 * Declares the views and variables of a list screen: a toolbar with a back icon and a title, a
 * RecyclerView inside a SwipeRefreshLayout, and two bindable variables, an OrdersListViewModel and
 * a Boolean loading flag. A concrete subclass implements both setters and applies the values to
 * these views. The constructor stores each view reference it is given, in positional order, after
 * ViewDataBinding has set up the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.orders.list.OrdersListViewModel;

import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class ListScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MafToolbar toolbar;

  @Bindable
  public OrdersListViewModel viewModel;

  /**
   * Boxed, so null is a possible value distinct from false.
   */
  @Bindable
  public Boolean loading;

  public ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      AppCompatTextView titleText, MafToolbar toolbar) {
    // Super first; the five final view fields are then set from the matching arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable OrdersListViewModel viewModel);

  public abstract void setLoading(@Nullable Boolean loading);
}
