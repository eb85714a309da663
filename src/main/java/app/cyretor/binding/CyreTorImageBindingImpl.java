/*
 * Binds an image URL into one image view inside a frame root. setImageUrl stores the URL, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes the dirty bits and, for a new
 * URL or the first bind, passes the URL and a placeholder drawable to the shared image helper.
 */
package app.cyretor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.util.MiscHelpersKt;

public class CyreTorImageBindingImpl extends CyreTorImageBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  // dirty bits: 0x1 imageUrl, 0x2 initial bind
  public long mDirtyFlags = -1;

  public CyreTorImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Scans the root for two bound views: slot 0 is the frame root and slot 1 the image view. No
    // views are looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private CyreTorImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.imageView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field starts as all ones, and this overwrites it with just the initial-bind bit. The
    // first pass therefore loads the image even if setImageUrl is never called, handing the helper
    // a null URL.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the URL variable id is accepted. Any other id returns false, telling the caller the
      // variable is not part of this layout.
      if (159 == variableId) {
          setImageUrl((java.lang.String) variable);
      }
      else {
          variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step. A setter that runs during binding
      // then sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = mImageUrl;

    if ((dirtyFlags & 0x3L) != 0) {
      MiscHelpersKt.setDrawableWithFallback(this.imageView, R.drawable.ic_placeholder, this.imageView, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder));
    }
  }
}
