/*
 * Wraps a layout with a single ImageView, exposed as imageView; with no bindable variables,
 * callers set the image on the view directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  public static final int BINDING_VERSION = 0;

  @NonNull
  public final ImageView imageView;

  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
