/*
 * Holds typed references to the views of a layout bound to a BookAppointment: an image, a product
 * colour view, a flex container and five text views. It also holds the bindable appointment
 * itself. The setter is abstract, so a subclass supplies how the appointment reaches those views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dranotix.malls.commons.ui_components.MafProductColor;
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment;

public abstract class BookAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MafProductColor productColor;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView durationText;

  /**
   * Public, so assigning it directly calls no setter and leaves any rebinding to the subclass's
   * setter.
   */
  @Bindable
  public BookAppointment mBookAppointment;

  /**
   * Stores the views once they have been located; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public BookAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MafProductColor productColor, FlexboxLayout flexLayout,
      AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView statusText,
      AppCompatTextView priceText, AppCompatTextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.productColor = productColor;
    this.flexLayout = flexLayout;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.durationText = durationText;
  }

  /**
   * A subclass implements how the appointment is written into the views.
   */
  public abstract void setBookAppointment(@Nullable BookAppointment bookAppointment);
}
