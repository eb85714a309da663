/*
 * Declares typed references to the services home screen's views: the landing and loading includes,
 * the toolbar and the services list. It also holds two bindable variables, a CyreTorHome and a
 * HomeViewModel. The subclass supplies the views and implements both setters to mark the change
 * and schedule a rebind.
 */
package app.cyretor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.features.cyretor.data.model.CyreTorHome;

import app.cyretor.errors.HomeViewModel;

public abstract class CyreTorHomeBinding extends ViewDataBinding {
  @NonNull
  public final ViewCyreTorLandingBinding landingView;

  @NonNull
  public final MafToolbar toolbar;

  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final RecyclerView servicesRecycler;

  /**
   * Home data that the subclass passes to the landing include; read it through getCyreTorHome.
   */
  @Bindable
  public CyreTorHome mCyreTorHome;

  /**
   * Source of the screen state whose value controls whether the content is shown.
   */
  @Bindable
  public HomeViewModel mViewModel;

  public CyreTorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCyreTorLandingBinding landingView, MafToolbar toolbar, LoadingBinding loadingView,
      RecyclerView servicesRecycler, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landingView = landingView;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
    this.servicesRecycler = servicesRecycler;
  }

  /**
   * Abstract so the subclass can flag the change and request a rebind; the getters only return the
   * stored field.
   */
  public abstract void setCyreTorHome(@Nullable CyreTorHome cyreTorHome);

  @Nullable
  public CyreTorHome getCyreTorHome() {
    return mCyreTorHome;
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
