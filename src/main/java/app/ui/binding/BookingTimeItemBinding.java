/*
 * Abstract binding for one selectable booking-time row: a radio button bound to a BookingTime
 * value. The static inflate method is the usual way to create it, and the subclass implements
 * setBookingTime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.belongi.citycenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookingTime;

public abstract class BookingTimeItemBinding extends ViewDataBinding {
  public static final int defaultViewType = 0;

  @NonNull
  public final AppCompatRadioButton timeRadio;

  @Bindable
  public BookingTime mBookingTime;

  public BookingTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton timeRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeRadio = timeRadio;
  }

  @Nullable
  public BookingTime getBookingTime() {
    return mBookingTime;
  }

  public abstract void setBookingTime(@Nullable BookingTime bookingTime);

  @NonNull
  public static BookingTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil builds the concrete binding for row_booking_time_item. When attachToRoot is
    // false, root only provides layout parameters and the caller adds the view itself.
    return DataBindingUtil.inflate(inflater, R.layout.row_booking_time_item, root, attachToRoot);
  }
}
