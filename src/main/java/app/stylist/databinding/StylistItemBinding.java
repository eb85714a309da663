/*
 * Declares the binding for one stylist card. It exposes the image and name views plus two bindable
 * variables: the stylist shown and the StylistRequestViewModel that receives selections. The
 * subclass supplies the views from the inflated layout and implements both setters.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.stylist.data.model.Stylist;

import stylist.sessionrequest.StylistRequestViewModel;

public abstract class StylistItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView name;

  @Bindable
  public StylistRequestViewModel mViewModel;

  @Bindable
  public Stylist mStylist;

  public StylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, MaterialTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  public abstract void setStylist(@Nullable Stylist stylist);

  public abstract void setViewModel(@Nullable StylistRequestViewModel viewModel);
}
