/*
 * Declares the binding for one FAQ row. It exposes the row's ExpandableView and three bindable
 * variables: a view model, a position and a FAQ entry. A subclass implements their abstract
 * setters to store the value and schedule a rebind. The static inflate method loads the item_faq
 * layout through DataBindingUtil, which returns the binding object paired with that layout.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.ExpandableView;
import com.dranotix.malls.features.stylist.data.model.Faq;

import app.ui.lambda.StylistViewModel;

public abstract class FaqItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @Bindable
  public StylistViewModel mViewModel;

  @Bindable
  public Integer mPosition;

  @Bindable
  public Faq mFaq;

  @NonNull
  public final ExpandableView expandableView;

  public FaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableView expandableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableView = expandableView;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setFaq(@Nullable Faq faq);

  public abstract void setViewModel(@Nullable StylistViewModel viewModel);

  /** Inflates R.layout.item_faq, as generated bindings do. */
  public static FaqItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater ignores attachToRoot and returns the row unattached; with a
    // root and true, the row is added to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.item_faq, root, attachToRoot);
  }
}
