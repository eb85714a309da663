/*
 * Declares the binding for the stylist home header. It exposes the cover image, read-more
 * description and title views together with one bindable StylistViewModel. A subclass supplies the
 * views from the inflated layout and implements setViewModel to store the model and schedule a
 * rebind.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.ReadMoreView;
import app.ui.lambda.StylistViewModel;

public abstract class StylistHomeBinding extends ViewDataBinding {
  @Bindable
  public StylistViewModel mViewModel;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ReadMoreView description;

  @NonNull
  public final TextView title;

  public StylistHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, ReadMoreView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.description = description;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable StylistViewModel viewModel);
}
