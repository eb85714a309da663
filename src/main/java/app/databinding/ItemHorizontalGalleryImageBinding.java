/*
 * Binds one square cell of a horizontal image strip. Both setters store their value and mark the
 * binding dirty. When the framework then runs executeBindings, it first resizes the cell to
 * placeholder pixels on each side when that value is positive, then loads url with Glide,
 * center-cropped. The two values share one dirty flag, so changing either repeats both steps. The
 * flag starts at -1, so a new binding counts as pending until its first run.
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
 * Binding of item_horizontal_gallery_image: one square image cell. placeholder is the cell's side
 * in pixels, url the image to load into it.
 */
public class ItemHorizontalGalleryImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @Bindable
    public int mPlaceholder;
    @Bindable
    @Nullable
    public String mUrl;
    public long mDirtyFlags = -1L;

    public ItemHorizontalGalleryImageBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
    }

    @NonNull
    public static ItemHorizontalGalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ItemHorizontalGalleryImageBinding(null, inflater.inflate(R.layout.item_horizontal_gallery_image, root, attachToRoot));
    }

    public int getPlaceholder() {
        return mPlaceholder;
    }

    public void setPlaceholder(int placeholder) {
        this.mPlaceholder = placeholder;
        invalidateAll();
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(@Nullable String url) {
        this.mUrl = url;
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
        // Only the typed setters change this binding; assignment by variable id is refused with
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is reset before any view work, so a setter called while this runs schedules
            // a fresh bind instead of being swallowed.
            mDirtyFlags = 0;
        }
        // A placeholder of 0 or less keeps the width and height from the layout file; for example,
        // 240 makes the cell 240 by 240 pixels.
        if (mPlaceholder > 0) {
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = mPlaceholder;
            params.height = mPlaceholder;
            // Setting the params back is what requests a new layout pass; changing their fields
            // alone does not.
            image.setLayoutParams(params);
        }
        Glide.with(image).load(mUrl).centerCrop().into(image);
    }
}
