/*
 * Declares the binding for the stylist selection screen. It exposes the included title toolbar
 * binding, the stylist RecyclerView and a bindable StylistRequestViewModel. The toolbar is itself
 * a binding, so its title is set through that object rather than a plain view, and setViewModel is
 * implemented by the subclass.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TitleToolbarBindingBase;
import stylist.sessionrequest.StylistRequestViewModel;

public abstract class StylistListBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolbarBindingBase toolbar;

  @NonNull
  public final RecyclerView stylistList;

  @Bindable
  public StylistRequestViewModel mViewModel;

  public StylistListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleToolbarBindingBase toolbar, RecyclerView stylistList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.stylistList = stylistList;
  }

  public abstract void setViewModel(@Nullable StylistRequestViewModel viewModel);
}
