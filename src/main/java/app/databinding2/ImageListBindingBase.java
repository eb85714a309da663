/*
 * Declares the four views of an image list layout and the bindable field mItems that a subclass
 * reads during binding. setItems is abstract, and the one implementation shown stores the list and
 * flags it for rebinding. The view fields are set once by the constructor, in parameter order.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public abstract class ImageListBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Public and written directly by setItems; it may be null, which the binding subclass treats as
   * an empty list.
   */
  @Bindable
  public List<String> mItems;

  public ImageListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.titleText = titleText;
  }

  public abstract void setItems(@Nullable List<String> items);
}
