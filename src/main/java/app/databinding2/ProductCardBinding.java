/*
 * Declares the views and bindable values of a product card: an action button, a left and a right
 * image, a title and a description, plus quantity, action text, title, description and image URL
 * variables. ProductCardBindingImpl decides how each value reaches the views, for example hiding
 * the description when it is null and passing the quantity to setDrawableLeft on the title.
 * Getters exist for quantity, action text and image URL only.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Card with an image, a title, a description and an action button
 */

public abstract class ProductCardBinding extends ViewDataBinding {

    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTextButton actionButton;

    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
  /**
   * Boxed and nullable; the implementation unboxes it with safeUnbox, so null is used as 0.
   */
  @Bindable
  public Integer mQuantity;
  @Bindable
  public String mActionText;
  @Bindable
  public String mTitle;
  @Bindable
  public String mDescription;
  @Bindable
  public String mImageUrl;

    /**
     * The guideline parameters are passed in but not stored.
     */
    public ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dranotix.malls.commons.ui_components.MafTextButton actionButton, androidx.constraintlayout.widget.Guideline guidelineEnd, androidx.constraintlayout.widget.Guideline guidelineStart, android.widget.ImageView leftImage, android.widget.ImageView rightImage, com.google.android.material.textview.MaterialTextView descriptionText, com.google.android.material.textview.MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
  public abstract void setQuantity(@Nullable Integer quantity);
  public abstract void setActionText(@Nullable String actionText);
  public abstract void setTitle(@Nullable String title);
  public abstract void setDescription(@Nullable String description);
  public abstract void setImageUrl(@Nullable String imageUrl);
  @Nullable
  public Integer getQuantity() {
    return mQuantity;
  }
  @Nullable
  public String getActionText() {
    return mActionText;
  }
  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }
}
