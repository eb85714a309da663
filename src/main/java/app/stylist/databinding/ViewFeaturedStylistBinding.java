/*
 * Declares the handles for the featured stylists section: the stylist list, a view-all control and
 * a bindable view model. The constructor also receives the header, guidelines and separator, but
 * keeps only the list and the view-all control.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.ViewAllView;

import app.ui.lambda.StylistViewModel;

public abstract class ViewFeaturedStylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView featuredStylistsList;

  @NonNull
  public final ViewAllView viewAllButton;

  /**
   * Set by the concrete subclass's setViewModel; its home data decides whether the section is
   * shown.
   */
  @Bindable
  public StylistViewModel viewModel;

  public ViewFeaturedStylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView featuredStylistHeader, Guideline guidelineEnd, Guideline guidelineStart,
      RecyclerView featuredStylistsList, ViewAllView viewAllButton, View viewSeparatorFaqs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuredStylistsList = featuredStylistsList;
    this.viewAllButton = viewAllButton;
  }

  public abstract void setViewModel(@Nullable StylistViewModel viewModel);
}
