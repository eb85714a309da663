/*
 * Binds one gallery cell in the data binding style. setTitle stores a path and marks the binding
 * dirty, and the framework later calls executeBindings, which loads that path into the image with
 * Glide, center-cropped. mDirtyFlags is the only shared state. It starts at -1 so a fresh binding
 * reports pending work, is set to 1 by every invalidation and is reset to 0 when bindings run,
 * always under the binding's own lock.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.bumptech.glide.Glide;

/**
 * Binding of item_gallery_image: one image of the store gallery grid; title holds the image path.
 */
public class ItemGalleryImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @Bindable
    @Nullable
    public String mTitle;
    public long mDirtyFlags = -1L;

    public ItemGalleryImageBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
    }

    @NonNull
    public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ItemGalleryImageBinding(null, inflater.inflate(R.layout.item_gallery_image, root, attachToRoot));
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        // There is a single flag, so any change re-runs the whole bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id; callers must use setTitle, and false tells the framework
        // the id is not handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the load, so a setTitle arriving during the load marks the
        // binding dirty again rather than being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Glide.with(image).load(mTitle).centerCrop().into(image);
    }
}
