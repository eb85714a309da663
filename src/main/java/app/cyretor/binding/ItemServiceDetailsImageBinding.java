/*
 * Data binding class for a single image row. setImageUrl stores the URL and marks it dirty, and
 * requestRebind schedules a pass. executeBindings then loads the URL into imageView, with
 * ic_placeholder as the placeholder. A word of dirty flags, guarded by the binding's monitor,
 * records what changed between passes.
 */
package app.cyretor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

import app.core.binding.ViewBindingAdaptersKt;

/**
 * Binding of item_service_details_image: one image of a lounge service, loaded from imageUrl.
 */
public class ItemServiceDetailsImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Nullable
  public String mImageUrl;

  // dirty bits: 0x1 imageUrl, 0x2 initial bind
  public long mDirtyFlags = -1;

  public ItemServiceDetailsImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has one bound view, so mapBindings returns a one-slot array whose slot 0 is the
    // image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemServiceDetailsImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.imageView = (ImageView) bindings[0];
    this.imageView.setTag(null);
    setRootTag(root);
    // Sets the initial-bind bit, so the first pass calls setImageUrl even if no URL is ever given.
    invalidateAll();
  }

  @NonNull
  public static ItemServiceDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_service_details_image, root, attachToRoot);
  }

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public void setImageUrl(@Nullable String imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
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
      return mDirtyFlags != 0;
    }
  }

  /**
   * Returns false for every variable id, so setting a variable by id changes nothing; the URL can
   * only be given through setImageUrl.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so a setter that races this pass either
      // lands in it or leaves its bit for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdaptersKt.setImageUrl(imageView, mImageUrl,
          androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder), null);
    }
  }
}
