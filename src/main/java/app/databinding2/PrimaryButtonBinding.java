/*
 * Declares the views and bindable variables of an info dialog with one primary button: the button,
 * a title, a subtitle, an AlertDialogListener view model and an InfoDialogModel item, with getters
 * returning the stored values. The setters are abstract; PrimaryButtonBindingImpl implements them
 * and reads title, subTitle and primaryButtonTitle from the item.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Info Dialog Primary Button Binding
 */

public abstract class PrimaryButtonBinding extends ViewDataBinding {

    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton primaryButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
  @Bindable
  public app.dialog2.AlertDialogListener mViewModel;
  @Bindable
  public app.tabs.InfoDialogModel mItem;

    /**
     * The two guidelines are taken but not kept as fields, so they cannot be reached through this
     * binding.
     */
    public PrimaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dranotix.malls.commons.ui_components.MafPrimaryButton primaryButton, androidx.constraintlayout.widget.Guideline guidelineEnd, androidx.constraintlayout.widget.Guideline guidelineStart, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
  public abstract void setViewModel(@Nullable app.dialog2.AlertDialogListener viewModel);
  public abstract void setItem(@Nullable app.tabs.InfoDialogModel item);

  @Nullable
  public app.dialog2.AlertDialogListener getViewModel() {
    return mViewModel;
  }

  @Nullable
  public app.tabs.InfoDialogModel getItem() {
    return mItem;
  }
}
