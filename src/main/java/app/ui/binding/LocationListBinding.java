/*
 * Binds a location list screen made of an add button and a RecyclerView, plus one bindable
 * OrderSummaryViewModel set through setSelectedLocation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.checkout.summary.OrderSummaryViewModel;

public abstract class LocationListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final RecyclerView locationList;

  /**
   * Typed as OrderSummaryViewModel; it is null until assigned, and its setter also accepts null.
   */
  @Bindable
  public OrderSummaryViewModel selectedLocation;

  public LocationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, RecyclerView locationList, MaterialTextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.locationList = locationList;
  }

  public abstract void setSelectedLocation(@Nullable OrderSummaryViewModel selectedLocation);
}
