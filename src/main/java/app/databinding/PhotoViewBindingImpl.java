/*
 * Loads an image URL into the PhotoView through a dirty-flag cycle. setImageUrl or invalidateAll
 * sets a bit and requests a rebind. executeBindings later takes and clears the bits under a lock
 * and calls loadImageUrl with a placeholder drawable. Bit 0x1 marks a changed URL and bit 0x2 a
 * full invalidation, and either one triggers the load.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.AppExtensionsKt;

import com.belongi.citycenter.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewBindingImpl extends PhotoViewBinding {
    /**
     * Maps R.id.buttonCancel to slot 2 of the bindings array, which the private constructor casts
     * to the ImageView field.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * The start value -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    static {
        viewIdMap.put(R.id.buttonCancel, 2);
    }

    public PhotoViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private PhotoViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, slot 1 the PhotoView and slot 2 the ImageView. The local
        // field count is 0 because no observable fields are watched.
        super(component, root, 0, (ImageView) bindings[2], (PhotoView) bindings[1]);
        photoView.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 159 is the same id that setImageUrl reports to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable was not handled.
        if (159 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            // Bit 0x1 records that the URL changed. OR keeps a still-pending 0x2 from
            // invalidateAll.
            dirtyFlags |= 1L;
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
        long dirtyFlags;
        String imageUrl;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of losing them.
            this.dirtyFlags = 0;
        }
        imageUrl = mImageUrl;
        // Mask 3 covers both the URL bit and the invalidate bit. The first bind after construction
        // therefore calls the loader even while mImageUrl is still null.
        if ((dirtyFlags & 3) != 0) {
            AppExtensionsKt.loadImageUrl(photoView, imageUrl, null, AppCompatResources.getDrawable(photoView.getContext(), R.drawable.ic_placeholder));
        }
    }
}
