/*
 * Holds the checkout screen's submit button and five nested bindings for included sections
 * (header, footer, content, summary and total), all driven by one BookAppointmentViewModel that is
 * set through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import app.booking.appointment.BookAppointmentViewModel;

public abstract class CheckoutButtonsBinding extends ViewDataBinding {
  @Bindable
  public BookAppointmentViewModel item;

  /**
   * These fields are bindings of included layouts, not plain views, so the views inside each
   * section are reached through the nested binding's own fields.
   */
  @NonNull
  public final LoadingBinding headerLayout;

  @NonNull
  public final AddressInputBinding footerLayout;

  @NonNull
  public final RecyclerBinding contentLayout;

  @NonNull
  public final MafPrimaryButton submitButton;

  @NonNull
  public final AppointmentBinding summaryView;

  @NonNull
  public final TitleSubtitleBinding2 totalView;

  public CheckoutButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonsView, LoadingBinding headerLayout, AddressInputBinding footerLayout,
      RecyclerBinding contentLayout, MafPrimaryButton submitButton, AppointmentBinding summaryView,
      TitleSubtitleBinding2 totalView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.summaryView = summaryView;
    this.totalView = totalView;
  }

  /**
   * Accepts null, so the implementing subclass decides how the sections behave when no item is
   * set.
   */
  public abstract void setItem(@Nullable BookAppointmentViewModel item);
}
