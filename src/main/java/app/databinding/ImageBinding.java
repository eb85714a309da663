/*
 * Loads an image from a URL, held in the inherited title field, into the icon view. setTitle
 * stores the string, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings fires on either bit through mask 0x3 and passes the same placeholder drawable
 * for both drawable arguments of loadImageUrl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class ImageBinding extends app.databinding.ParkingIconBinding {

    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.icon.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 61 is the only variable accepted. A value that is not a String makes the cast throw
        // ClassCastException.
        if (61 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is already set when observers are notified, so the pass scheduled next
        // rebinds the image.
        notifyPropertyChanged(61);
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
        java.lang.String title = this.title;

        // Example: after setTitle(url) the mask is 0x1, and 0x1 & 0x3 is nonzero, so the image
        // loads using title as the URL. A null title is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                    // The placeholder drawable is resolved twice, once for each drawable argument.
                    app.ui.util.AppExtensionsKt.loadImageUrl(this.icon, title, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_placeholder));
        }
    }
}
