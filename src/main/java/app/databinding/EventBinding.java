/*
 * Shows an EventOfferDetail on an event screen: title and subtitle text, the main image on a
 * button and as a blurred background, a video thumbnail, and the visibility of several views.
 * setVariable (id 45) and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, derives each value from the detail,
 * and writes them all to the views when bit 0x1 or 0x2 was taken. Nothing is observed (zero local
 * fields), so a change inside an existing detail object appears only after the variable is set
 * again or the binding is invalidated. Inside executeBindings, bits above 0x3 are set and tested
 * only within that call, to record which branch values must be computed next.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.landerel.maf.data.network.schemas.ImageGallery;
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

import java.util.List;

import app.eventdetails.EventOfferDetail;
import app.ui.util.AppExtensionsKt;

public class EventBinding extends EventBindingBase {
  /**
   * Maps five view ids to slots 11 through 15 of the 16-entry bindings array, so mapBindings can
   * find those views by id.
   */
  public static final @Nullable SparseIntArray eventSparseIds = new SparseIntArray();
  public final @NonNull ConstraintLayout rootLayout;
  /**
   * Pending-change bits: 0x1 after a new detail is set, 0x2 after invalidateAll. They are written
   * inside synchronized(this).
   */
  public long dirtyFlags = -1L;
  /**
   * Card taken from slot 10; its visibility follows the video URL check.
   */
  public final @NonNull CardView cardContainer;

  static {
    eventSparseIds.put(R.id.layoutEventActions, 11);
    eventSparseIds.put(androidx.transition.R.id.scrollView, 12);
    eventSparseIds.put(R.id.imageEventBackgroundGradient, 13);
    eventSparseIds.put(R.id.imageTopBarBack, 14);
    eventSparseIds.put(R.id.buttonNavigateToStore, 15);
  }

  public EventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, (IncludedLayouts)(null), eventSparseIds));
  }

  private EventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because nothing is observed; each slot of the bindings
    // array is cast into the base class's view field in the order given.
    super(bindingComponent, root, 0, (MaterialButton) bindings[15], (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[13], (ImageView) bindings[9], (ImageButton) bindings[14], (View) bindings[11], (BaseRecyclerView) bindings[7], (ScrollView) bindings[12], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8]);
    // Resets the tag of each bound view to null once it has been located.
    this.buttonNavigateToStore.setTag(null);
    this.imageEventBackground.setTag(null);
    this.imageThumbnail.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardContainer = (CardView) bindings[10];
    this.cardContainer.setTag(null);
    this.imageBackgroundGradient.setTag(null);
    this.imageTopBarBack.setTag(null);
    this.imageGalleryIndicator.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.layoutEventActions.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step, so a setVariable during this pass sets new
    // bits and causes another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EventOfferDetail eventDetail = this.eventDetail;
    // Bit 0x1 or 0x2 means the detail's values must be recomputed; with neither bit set, nothing
    // below reaches the views.
    long eventDetailDirty = dirtyFlags & 0x3L;
    String eventDetailSubtitle;
    String eventDetailImage;
    String eventDetailVideoThumbnailUrl;
    List<ImageGallery> eventDetailImageGallery;
    String eventDetailTitle;
    String eventDetailDescription;
    boolean eventDetailImageNotNull;
    boolean eventDetailVideoThumbnailUrlNotNull;
    boolean eventDetailImageGalleryNotNull;
    boolean eventDetailDescriptionNotNull;

    if (eventDetailDirty != 0) {
        // A null detail reads as all values null. That ends with every optional view GONE, empty
        // image URLs and cleared texts.
        if (eventDetail != null) {
            eventDetailSubtitle = eventDetail.getSubtitle();
            eventDetailImage = eventDetail.getImage();
            eventDetailVideoThumbnailUrl = eventDetail.getVideoThumbnailUrl();
            eventDetailImageGallery = eventDetail.getImageGallery();
            eventDetailTitle = eventDetail.getTitle();
            eventDetailDescription = eventDetail.getDescription();
        }
        else {
            eventDetailSubtitle = null;
            eventDetailImage = null;
            eventDetailVideoThumbnailUrl = null;
            eventDetailImageGallery = null;
            eventDetailTitle = null;
            eventDetailDescription = null;
        }

        eventDetailImageNotNull = (eventDetailImage) != (null);
        eventDetailVideoThumbnailUrlNotNull = (eventDetailVideoThumbnailUrl) != (null);
        eventDetailImageGalleryNotNull = (eventDetailImageGallery) != (null);
        eventDetailDescriptionNotNull = (eventDetailDescription) != (null);
        // Each branch bit records whether the value was non-null, so the emptiness checks below
        // run only for non-null values.
        if (eventDetailDirty != 0) {
            if(eventDetailImageNotNull) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(eventDetailVideoThumbnailUrlNotNull) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(eventDetailImageGalleryNotNull) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(eventDetailDescriptionNotNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    else {
        eventDetailSubtitle = null;
        eventDetailImage = null;
        eventDetailVideoThumbnailUrl = null;
        eventDetailImageGallery = null;
        eventDetailDescription = null;
        eventDetailTitle = null;
        eventDetailImageNotNull = false;
        eventDetailVideoThumbnailUrlNotNull = false;
        eventDetailImageGalleryNotNull = false;
        eventDetailDescriptionNotNull = false;
    }

    boolean eventDetailVideoThumbnailUrlNotEmpty = false;
    if ((dirtyFlags & 0x800000L) != 0) {
        // Reached only for a non-null thumbnail, so this is true exactly when the URL is
        // non-empty.
        eventDetailVideoThumbnailUrlNotEmpty = !(eventDetailVideoThumbnailUrl != null ? eventDetailVideoThumbnailUrl.isEmpty() : false);
    }
    boolean eventDetailDescriptionNotEmpty = false;
    if ((dirtyFlags & 0x20L) != 0) {
        eventDetailDescriptionNotEmpty = !(eventDetailDescription != null ? eventDetailDescription.isEmpty() : false);
    }
    boolean eventDetailImageGalleryNotEmpty = false;
    if ((dirtyFlags & 0x200000L) != 0) {
        eventDetailImageGalleryNotEmpty = !(eventDetailImageGallery != null ? eventDetailImageGallery.isEmpty() : false);
    }
    boolean eventDetailImageNotEmpty = false;
    if ((dirtyFlags & 0x2000000L) != 0) {
        eventDetailImageNotEmpty = !(eventDetailImage != null ? eventDetailImage.isEmpty() : false);
    }

    long visibilityDirty = dirtyFlags & 0x3L;
    int eventDetailDescriptionVisibility;
    int eventDetailImageGalleryVisibility;
    int eventDetailImageVisibility;
    if (visibilityDirty != 0) {
        // Null values force their "not empty" flag to false, so a view is VISIBLE only for a
        // non-null, non-empty value. For example, an image of "" or null gives GONE.
        if (!eventDetailDescriptionNotNull) {
            eventDetailDescriptionNotEmpty = false;
        }
        if (!eventDetailImageGalleryNotNull) {
            eventDetailImageGalleryNotEmpty = false;
        }
        if (!eventDetailVideoThumbnailUrlNotNull) {
            eventDetailVideoThumbnailUrlNotEmpty = false;
        }
        if (!eventDetailImageNotNull) {
            eventDetailImageNotEmpty = false;
        }
        if (visibilityDirty != 0) {
            dirtyFlags |= eventDetailDescriptionNotEmpty ? 0x20000L : 0x10000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= eventDetailImageGalleryNotEmpty ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventDetailVideoThumbnailUrlNotEmpty) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventDetailImageNotEmpty) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x4000L;
            }
        }
        // Description visibility drives imageTopBarBack; gallery visibility drives
        // imageBackgroundGradient and imageGalleryIndicator; image visibility drives
        // buttonNavigateToStore and imageEventBackground.
        eventDetailDescriptionVisibility = ((eventDetailDescriptionNotEmpty) ? (View.VISIBLE) : (View.GONE));
        eventDetailImageGalleryVisibility = ((eventDetailImageGalleryNotEmpty) ? (View.VISIBLE) : (View.GONE));
        eventDetailImageVisibility = ((eventDetailImageNotEmpty) ? (View.VISIBLE) : (View.GONE));
    }
    else {
        eventDetailImageNotEmpty = false;
        // These values are unused because the apply step requires the same 0x3 mask.
        eventDetailDescriptionVisibility = View.VISIBLE;
        eventDetailImageGalleryVisibility = View.VISIBLE;
        eventDetailImageVisibility = View.VISIBLE;
        eventDetailVideoThumbnailUrlNotEmpty = false;
    }

    long imageDirty = dirtyFlags & 0x3L;
    String eventDetailImageOrEmpty = null;
    if (imageDirty != 0) {
        // An empty string stands in for a missing or empty image, so both image loaders always
        // receive a non-null string.
        eventDetailImageOrEmpty = ((eventDetailImageNotEmpty) ? (eventDetailImage) : (""));
    }

    String eventDetailVideoUrl = null;
    boolean eventDetailVideoUrlNotNull = false;
    // The video URL is read only when the thumbnail URL is non-empty (bit 0x80000).
    if ((dirtyFlags & 0x80000L) != 0) {
        if (eventDetail != null) {
            eventDetailVideoUrl = eventDetail.getVideoUrl();
        }
        eventDetailVideoUrlNotNull = (eventDetailVideoUrl) != (null);
    }
    if (imageDirty != 0) {
        // Without a non-empty thumbnail, the video URL counts as absent, so the video views stay
        // hidden whatever the video URL holds.
        if (!eventDetailVideoThumbnailUrlNotEmpty) {
            eventDetailVideoUrlNotNull = false;
        }
        if (imageDirty != 0) {
            if (eventDetailVideoUrlNotNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
    }
    else {
        eventDetailVideoUrlNotNull = false;
    }

    boolean eventDetailVideoUrlNotEmpty = false;
    // Bit 0x8 means the video URL is non-null; the URL is read again here and tested for
    // emptiness.
    if ((dirtyFlags & 0x8L) != 0) {
        if (eventDetail != null) {
            eventDetailVideoUrl = eventDetail.getVideoUrl();
        }
        eventDetailVideoUrlNotEmpty = !(eventDetailVideoUrl != null ? eventDetailVideoUrl.isEmpty() : false);
    }

    long videoDirty = dirtyFlags & 0x3L;
    int eventDetailVideoVisibility = 0;
    if (videoDirty != 0) {
        // Example: thumbnail "t.jpg" with video "v.mp4" gives VISIBLE. Thumbnail "t.jpg" with
        // video "" or null, or an empty thumbnail with any video, gives GONE.
        if (!eventDetailVideoUrlNotNull) {
            eventDetailVideoUrlNotEmpty = false;
        }
        if (videoDirty != 0) {
            if (eventDetailVideoUrlNotEmpty) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
        }
        // This visibility applies to imageThumbnail, cardContainer and layoutEventActions.
        eventDetailVideoVisibility = ((eventDetailVideoUrlNotEmpty) ? (View.VISIBLE) : (View.GONE));
    }

    long bindDirty = dirtyFlags & 0x3L;
    String eventDetailVideoThumbnailUrlOrEmpty = null;
    if (bindDirty != 0) {
        // The thumbnail URL is passed on only when the video URL check passed; otherwise "" is
        // loaded.
        eventDetailVideoThumbnailUrlOrEmpty = ((eventDetailVideoUrlNotEmpty) ? (eventDetailVideoThumbnailUrl) : (""));
    }

    if (bindDirty != 0) {
        // Every view is written on each pass that has bit 0x1 or 0x2 set, even when only one value
        // changed.
        this.buttonNavigateToStore.setVisibility(eventDetailImageVisibility);
        AppExtensionsKt.loadImageUrl(this.buttonNavigateToStore, eventDetailImageOrEmpty, null, null);
        // background image is loaded blurred
        ImageView eventBackground = this.imageEventBackground;
        // Uses the same URL as buttonNavigateToStore. The argument 100 given to BlurTransformation
        // is its blur radius.
        RequestBuilder<Drawable> eventBackgroundRequest = Glide.with(eventBackground.getContext()).load(eventDetailImageOrEmpty);
        jp.wasabeef.glide.transformations.BlurTransformation blurTransformation = new jp.wasabeef.glide.transformations.BlurTransformation(100);
        eventBackgroundRequest.apply(new RequestOptions().transform(blurTransformation)).into(eventBackground);
        this.imageEventBackground.setVisibility(eventDetailImageVisibility);
        this.imageThumbnail.setVisibility(eventDetailVideoVisibility);
        AppExtensionsKt.loadImageUrl(this.imageThumbnail, eventDetailVideoThumbnailUrlOrEmpty, null, null);
        this.cardContainer.setVisibility(eventDetailVideoVisibility);
        this.imageBackgroundGradient.setVisibility(eventDetailImageGalleryVisibility);
        this.imageTopBarBack.setVisibility(eventDetailDescriptionVisibility);
        this.imageGalleryIndicator.setVisibility(eventDetailImageGalleryVisibility);
        TextViewBindingAdapter.setText(this.subtitleText, eventDetailSubtitle);
        TextViewBindingAdapter.setText(this.titleText, eventDetailTitle);
        this.layoutEventActions.setVisibility(eventDetailVideoVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit still awaits executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 and drops any other pending bits; 0x2 alone still recomputes every value.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, nothing is registered, so no field change is ever handled.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 45 stores the detail and sets 0x1 without registering it for changes; any other id
    // returns false.
    if (45 == variableId) {
      this.eventDetail = (EventOfferDetail) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(45);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
