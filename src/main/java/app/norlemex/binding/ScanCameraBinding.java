/*
 * Base binding for a camera scanning screen. It holds the back text, back button, camera view and
 * shopping bag view, and exposes a nullable bag count that subclasses set through
 * setShoppingBagCount and that getShoppingBagCount reads back unchanged.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.ShoppingBagView;
import com.otaliastudios.cameraview.CameraView;

public abstract class ScanCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final com.otaliastudios.cameraview.CameraView camera;

  @Bindable
  public Integer mShoppingBagCount;

  @NonNull
  public final com.dranotix.malls.commons.ui_components.ShoppingBagView shoppingBagView;

  /**
   * Hands the binding component, root and observer slot count to ViewDataBinding, then stores the
   * back text, back button, camera and bag view.
   */
  public ScanCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backText, ImageView buttonBack, CameraView camera,
      AppCompatImageView imageViewBorder, AppCompatTextView instructionsTV,
      ConstraintLayout layoutTopBar, ShoppingBagView shoppingBagView, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.buttonBack = buttonBack;
    this.camera = camera;
    this.shoppingBagView = shoppingBagView;
  }

  public abstract void setShoppingBagCount(@Nullable Integer shoppingBagCount);

  @Nullable
  public Integer getShoppingBagCount() {
    return mShoppingBagCount;
  }
}
