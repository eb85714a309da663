/*
 * Data binding class for the lounge header. setCyreTorHome stores the home data and marks it
 * dirty. executeBindings then loads the cover image, with ic_placeholder as the placeholder, and
 * sets the header text.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.ReadMoreView;
import com.dranotix.malls.features.cyretor.data.model.CyreTorHome;

import app.core.binding.ViewBindingAdaptersKt;

/**
 * Binding of view_men_lounge_landing, the lounge's header: cover image, title and the read-more
 * description (the description text is set by the landing fragment).
 */
public class ViewCyreTorLandingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ReadMoreView landingView;

  @Nullable
  public CyreTorHome mCyreTorHome;

  // dirty bits: 0x1 cyreTorHome, 0x2 initial bind
  public long mDirtyFlags = -1;

  public ViewCyreTorLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, followed by the cover image, the header and the read-more view at
    // 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ViewCyreTorLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.coverImage = (ImageView) bindings[1];
    this.headerText = (TextView) bindings[2];
    this.landingView = (ReadMoreView) bindings[3];
    ((View) bindings[0]).setTag(null);
    // The binding tags are only needed while mapBindings finds the views, so they are cleared once
    // the views are stored.
    this.coverImage.setTag(null);
    this.headerText.setTag(null);
    this.landingView.setTag(null);
    setRootTag(root);
    // The initial-bind bit makes the first pass run even when no home is set, so the image and the
    // header receive null values.
    invalidateAll();
  }

  public void setCyreTorHome(@Nullable CyreTorHome cyreTorHome) {
    this.mCyreTorHome = cyreTorHome;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id, so the home can only be given through setCyreTorHome.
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
      mDirtyFlags = 0;
    }
    CyreTorHome home = mCyreTorHome;
    // 0x3 is a home change or the initial bind; both views update together.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null home passes null for both the image URL and the header text, rather than skipping
      // the views.
      ViewBindingAdaptersKt.setImageUrl(coverImage, home != null ? home.getCoverImage() : null,
          androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.ic_placeholder), null);
      TextViewBindingAdapter.setText(headerText, home != null ? home.getHeader() : null);
    }
  }
}
