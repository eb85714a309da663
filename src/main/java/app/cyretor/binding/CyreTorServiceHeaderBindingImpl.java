/*
 * setService stores the service, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under the lock and, when the service or initial-bind bit is set, reads the
 * service's image URL and name. It writes both to the views, passing a placeholder drawable for
 * the image fallbacks.
 */
package app.cyretor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.cyretor.data.model.CyreTorService;

import app.core.binding.ViewBindingAdaptersKt;

/**
 * Binds a CyreTorService's name and image into the header. This binding has no click listeners.
 */
public class CyreTorServiceHeaderBindingImpl extends CyreTorServiceHeaderBinding {
  // dirty bits: 0x1 service, 0x2 initial bind
  public long mDirtyFlags = -1;

  public CyreTorServiceHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // All three slots are found by tag: the root layout in slot 0, the image in slot 1 and the
    // name text in slot 2. No views are looked up by id, and the root itself serves as rootLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private CyreTorServiceHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Sets only the initial-bind bit, so the first pass runs even with no service set; the name
    // and image then receive null.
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
      // Accepts only the service variable id, the same one setService reports through
      // notifyPropertyChanged; any other id returns false.
      if (86 == variableId) {
          setService((CyreTorService) variable);
      }
      else {
          variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setService(@Nullable CyreTorService Service) {
    this.mService = Service;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(86);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ServiceName = null;
    com.dranotix.malls.features.cyretor.data.model.CyreTorService service = mService;
    java.lang.String ServiceImage = null;

    // Mask 0x3 covers the service and initial-bind bits. For example, flags of 0x2 alone still
    // enter, so a missing service produces null values rather than skipping the views.
    if ((dirtyFlags & 0x3L) != 0) {

        if (service != null) {
          // read service.serviceName
          ServiceName = service.getServiceName();
          // read service.image
          ServiceImage = service.getImage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The same placeholder drawable is loaded twice, once for each drawable argument of the
      // helper.
      ViewBindingAdaptersKt.setImageUrl(this.imageView, ServiceImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ServiceName);
    }
  }
}
