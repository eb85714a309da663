/*
 * Declares the view fields and bindable variables of a confirmation dialog layout with an image,
 * and plain getters for the two variables. The setters are abstract, so how a new value reaches
 * the views is left to a concrete subclass. The guideline views passed to the constructor are not
 * stored; only the two buttons, the image and the title are kept.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The Confirm Dialog Binding with Image
 */

public abstract class ImageDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafActionTextButton actionButton;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton primaryButton;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleText;
  /**
   * Both variables are nullable per their setter parameters, and the getters return whatever was
   * last stored, including null.
   */
  @Bindable
  public app.dialog2.ConfirmationDialogListener mViewModel;
  @Bindable
  public app.tabs.ConfirmDialogModel mImageModel;

    public ImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dranotix.malls.commons.ui_components.MafActionTextButton actionButton, com.dranotix.malls.commons.ui_components.MafPrimaryButton primaryButton, androidx.constraintlayout.widget.Guideline guidelineStart, androidx.constraintlayout.widget.Guideline guidelineEnd, android.widget.ImageView imageView, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.titleText = titleText;
    }
  public abstract void setViewModel(@Nullable app.dialog2.ConfirmationDialogListener viewModel);
  public abstract void setImageModel(@Nullable app.tabs.ConfirmDialogModel imageModel);

  @Nullable
  public app.dialog2.ConfirmationDialogListener getViewModel() {
    return mViewModel;
  }

  @Nullable
  public app.tabs.ConfirmDialogModel getImageModel() {
    return mImageModel;
  }
}
