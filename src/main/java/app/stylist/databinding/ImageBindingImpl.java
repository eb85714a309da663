/*
 * Implements the image binding by recording URL changes as a dirty bit and loading the image in
 * executeBindings, with a placeholder drawable as fallback. Nothing is observed, so setImageUrl,
 * setVariable and invalidateAll are the only things that start a pass.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

import app.util.MiscHelpersKt;

public class ImageBindingImpl extends ImageBinding {

  // views
  @NonNull
  public final FrameLayout rootLayout;

  public ImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: the URL is a plain string, not an observable, and onFieldChange
    // accordingly returns false for every notification.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[1]
      );
    this.image.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask in executeBindings, so the first pass calls the image
        // helper even if no URL was ever set, passing a null URL.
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
    if (159 == variableId) {
      setImageUrl((String) variable);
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
    // Copies and clears under the lock so a URL set during binding stays marked for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = mImageUrl;

    if ((dirtyFlags & 0x3L) != 0) {
      // The placeholder is passed both as a resource id and as a drawable loaded from the image
      // view's context, and the drawable is looked up again on every pass that reaches here.
      MiscHelpersKt.setDrawableWithFallback(this.image, R.drawable.ic_placeholder, this.image, imageUrl, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder));
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imageUrl
      flag 1 (0x2L): null
    flag mapping end*/
}
