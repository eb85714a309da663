/*
 * Declares the typed view fields and the two bindable variables of the cancellation dialog layout;
 * the concrete subclass supplies the setters and the rebinding. The two guidelines reach the
 * constructor but are not kept as fields, so only the two buttons and the two texts are reachable
 * through the binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Cancellation Dialog Binding
 */

public abstract class CancellationDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafActionTextButton negativeButton;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton positiveButton;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView titleText;
  /**
   * Receives onPositiveClick and onNegativeClick from the subclass's button handler, which reads
   * this field at click time, so it may be set or replaced after binding.
   */
  @Bindable
  public app.dialog2.CancellationDialogListener mViewModel;
  /**
   * Supplies the title, description and both button labels; while it is null, all four texts are
   * bound as null.
   */
  @Bindable
  public com.dranotix.malls.commons.helpers.models.CancellationDialogModel mDialogModel;

    public CancellationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dranotix.malls.commons.ui_components.MafActionTextButton negativeButton, com.dranotix.malls.commons.ui_components.MafPrimaryButton positiveButton, androidx.constraintlayout.widget.Guideline guidelineEnd, androidx.constraintlayout.widget.Guideline guidelineStart, android.widget.TextView descriptionText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
  public abstract void setViewModel(@Nullable app.dialog2.CancellationDialogListener viewModel);
  public abstract void setDialogModel(@Nullable com.dranotix.malls.commons.helpers.models.CancellationDialogModel dialogModel);
}
