/*
 * Declares the typed view references and two bindable slots, a service-request view model and a
 * service, for a scheduling screen. A subclass implements both setters and does the binding,
 * reading the service when it binds and the view model when an input is clicked.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cyretor.servicerequest.ServiceRequestViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.features.cyretor.data.model.CyreTorService;

public abstract class CyreTorScheduleBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton proceedButton;

  @NonNull
  public final TextInputEditText primaryInput;

  @NonNull
  public final TextInputEditText secondaryInput;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final TextView serviceLabel;

  @NonNull
  public final TextView sessionLabel;

  @NonNull
  public final BaseRecyclerView timesList;

  @NonNull
  public final AppCompatImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceDescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final TextView stepCounter;

  /**
   * Set through setViewModel. The subclass does not read it while binding views; it reads it only
   * when one of the two inputs is clicked, to post a state.
   */
  @Bindable
  public ServiceRequestViewModel mViewModel;

  /**
   * The service whose image and name the subclass shows. When it is null, those views receive null
   * values instead of being skipped.
   */
  @Bindable
  public CyreTorService mService;

  /**
   * Views reach the fields purely by position. The subclass passes its bindings slots in this
   * parameter order, so reordering parameters here pairs fields with the wrong views, or fails
   * with a ClassCastException in the subclass's super call.
   */
  public CyreTorScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton proceedButton, TextInputEditText primaryInput,
      TextInputEditText secondaryInput, RelativeLayout layoutTop, ImageButton backButton,
      TextView scheduleTitle, TextView serviceLabel, TextView sessionLabel,
      BaseRecyclerView timesList, AppCompatImageView serviceImage, TextView serviceTitleLabel,
      TextView serviceName, TextView serviceDescription, TextView stepTotalText,
      ProgressBar progressBar, TextView stepTitle, TextView stepCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proceedButton = proceedButton;
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
    this.backButton = backButton;
    this.scheduleTitle = scheduleTitle;
    this.serviceLabel = serviceLabel;
    this.sessionLabel = sessionLabel;
    this.timesList = timesList;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.serviceDescription = serviceDescription;
    this.progressBar = progressBar;
    this.stepTitle = stepTitle;
    this.stepCounter = stepCounter;
  }

  public abstract void setViewModel(@Nullable ServiceRequestViewModel viewModel);

  public abstract void setService(@Nullable CyreTorService service);
}
