/*
 * Declares the root, image and name views and a bindable service slot for a header layout; a
 * subclass implements setService and does the binding.
 */
package app.cyretor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.cyretor.data.model.CyreTorService;

public abstract class CyreTorServiceHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0x0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView nameText;

  /**
   * Holds the service the subclass reads its image and name from; it may be null.
   */
  @Bindable
  public CyreTorService mService;

  /**
   * The three views are stored in the given order, which must match the layout's root, image and
   * name views, since fields are filled by position.
   */
  public CyreTorServiceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView imageView,
      MaterialTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.nameText = nameText;
  }

  public abstract void setService(@Nullable CyreTorService service);
}
