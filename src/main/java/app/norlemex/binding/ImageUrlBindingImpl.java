/*
 * Shows one image from a URL. setImageUrl stores the string, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and passes the URL with
 * a placeholder to setDrawableWithFallback. No fields are observed, so only setImageUrl or
 * invalidateAll lead to a new bind.
 */
package app.norlemex.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import app.util.MiscHelpersKt;

public class ImageUrlBindingImpl extends ImageUrlBinding  {

    // views
    @NonNull
    public final FrameLayout rootLayout;

    public ImageUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root frame and 1 the image view; there are no included layouts and
        // no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ImageUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls inside the 0x3 mask, so the image is bound
                // even when no URL was ever set.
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
        // 159 is the image URL variable id; other ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        // Mask 0x3 is URL changed (0x1) or full refresh (0x2); the URL is passed on without a null
        // check.
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is looked up again from the view's context on every bind
            // that reaches this point.
            Drawable placeholder = AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(this.imageView, R.drawable.ic_placeholder, this.imageView, imageUrl, placeholder);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
