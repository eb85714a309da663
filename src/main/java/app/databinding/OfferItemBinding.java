/*
 * Declares the views and bindable state for an offer list item: favorite and offer images, a short
 * description and a title. Subclasses implement setOffer. Unlike bindings built through
 * inflateInternal, inflate here constructs OfferItemBindingImpl directly around the inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.home.Offer;

public abstract class OfferItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView offerImage;

  @Bindable
  public Offer offer;

  @NonNull
  public final TextView shortDescriptionText;

  @NonNull
  public final TextView titleText;

  public OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView favoriteImage,
      ImageView offerImage, TextView shortDescriptionText, TextView titleText, View viewSeparator) {
    // The guidelines and separator are taken so every view in the layout can be passed in one
    // call. Only the two images and two text views become fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteImage = favoriteImage;
    this.offerImage = offerImage;
    this.shortDescriptionText = shortDescriptionText;
    this.titleText = titleText;
  }

  public abstract void setOffer(@Nullable Offer offer);

    @NonNull
    public static OfferItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the layout first, then wraps the resulting root view in a new
        // OfferItemBindingImpl with a null binding component. The attachToRoot flag applies to the
        // inflate call itself.
        return new OfferItemBindingImpl(null, inflater.inflate(com.belongi.citycenter.R.layout.favorites_offer_item, root, attachToRoot));
    }
}
