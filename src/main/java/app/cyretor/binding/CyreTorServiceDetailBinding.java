/*
 * Declares view references and two bindable slots, a callbacks object and a service-selection view
 * model, for a service detail screen. A subclass implements the setters and binds the views, and
 * getters return whatever each slot last held, which is null until its setter runs.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.cyretor.servicedetails.ServiceDetailsCallbacks;
import app.cyretor.servicedetails.ServiceSelectionViewModel;

public abstract class CyreTorServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout bottomSection;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView tagsText;

  /**
   * Read by the subclass only when the back or action button is clicked, never while binding
   * views.
   */
  @Bindable
  public ServiceDetailsCallbacks mActions;

  /**
   * The subclass reads its selected service during binding to fill the name, description and tags.
   */
  @Bindable
  public ServiceSelectionViewModel mViewModel;

  /**
   * Fields are filled by position, so callers must pass views in exactly this order. Note that the
   * end guideline comes before the start guideline.
   */
  public CyreTorServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, ConstraintLayout rootLayout,
      Guideline guidelineEnd, Guideline guidelineStart, ImageButton backButton,
      RelativeLayout bottomSection, RecyclerView imagesList, NestedScrollView scrollContent,
      MaterialTextView descriptionText, MaterialTextView nameText, MaterialTextView tagsText,
      View viewBackground, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.bottomSection = bottomSection;
    this.imagesList = imagesList;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.tagsText = tagsText;
  }

  public abstract void setActions(@Nullable ServiceDetailsCallbacks actions);

  public abstract void setViewModel(@Nullable ServiceSelectionViewModel viewModel);

  @Nullable
  public ServiceDetailsCallbacks getActions() {
    return mActions;
  }

  @Nullable
  public ServiceSelectionViewModel getViewModel() {
    return mViewModel;
  }
}
