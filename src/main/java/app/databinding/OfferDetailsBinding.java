/*
 * Declares the views and bindable state for an offer's detail screen: an action button, an image
 * and title, description and price text views. A bindable Offer is set through the abstract
 * setOffer. Concrete subclasses supply the view instances and the logic that pushes the offer's
 * values into them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.home.Offer;

public abstract class OfferDetailsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView offerImage;

  @Bindable
  public Offer offer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  public OfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button actionButton, ImageView offerImage, TextView titleText,
      TextView descriptionText, TextView priceText) {
    // The Barrier argument is accepted so the subclass can pass every view in slot order. Only the
    // five views listed as fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.offerImage = offerImage;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  public abstract void setOffer(@Nullable Offer offer);
}
