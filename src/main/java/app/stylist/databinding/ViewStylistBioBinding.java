/*
 * Declares the typed view handles and bindable variables for a layout tied to an
 * order-confirmation view model. The layout shows a name, title, subtitle, price, description and
 * tags, with avatar and background images. It also has close and action buttons. A concrete
 * subclass supplies the mapped views and implements setViewModel and setActionHandler.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.orderconfirm.OrderConfirmationCallbacks;
import app.ui.orderconfirm.OrderConfirmationViewModel;

public abstract class ViewStylistBioBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView tagsText;

  /**
   * Supplies the data shown in the layout; may be null.
   */
  @Bindable
  public OrderConfirmationViewModel viewModel;

  /**
   * Receives the layout's button actions; may be null.
   */
  @Bindable
  public OrderConfirmationCallbacks actionHandler;

  /**
   * Takes 21 views, including guidelines, decorative views and several unnamed text and image
   * views, and stores 10 of them. button and actionButton are separate parameters, and only
   * actionButton is kept as a field.
   */
  public ViewStylistBioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, MaterialButton actionButton, Guideline guidelineEnd,
      Guideline guidelineStart, ImageButton closeButton, ImageView avatarImage,
      ImageView backgroundImage, ImageView imageView, MaterialTextView materialTextView,
      MaterialTextView nameText, MaterialTextView materialTextView2, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView priceText, MaterialTextView materialTextView3,
      MaterialTextView descriptionText, MaterialTextView tagsText, View viewEndRound,
      View viewStartRound, View viewBackgroundBottom, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.tagsText = tagsText;
  }

  public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

  public abstract void setActionHandler(@Nullable OrderConfirmationCallbacks actionHandler);
}
