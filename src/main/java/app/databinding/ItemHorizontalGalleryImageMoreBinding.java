/*
 * Binds the tile that ends an image strip with a count label. setCount and setText store their
 * value and mark the binding dirty; executeBindings then makes the label count pixels square when
 * count is positive and writes text into it. Both values share one dirty flag that starts at -1,
 * so a new binding reports pending work before any setter is called, and any change re-runs both
 * steps.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

/**
 * Binding of item_horizontal_gallery_image_more: the "+N" tile. count is the tile's side in pixels
 * (the size of an image cell), text the label shown on it.
 */
public class ItemHorizontalGalleryImageMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView textMore;
    @Bindable
    public int mCount;
    @Bindable
    @Nullable
    public String mText;
    public long mDirtyFlags = -1L;

    public ItemHorizontalGalleryImageMoreBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.textMore = root.findViewById(R.id.textMore);
    }

    @NonNull
    public static ItemHorizontalGalleryImageMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ItemHorizontalGalleryImageMoreBinding(null, inflater.inflate(R.layout.item_horizontal_gallery_image_more, root, attachToRoot));
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
        invalidateAll();
    }

    @Nullable
    public String getText() {
        return mText;
    }

    public void setText(@Nullable String text) {
        this.mText = text;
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
        // Values go in only through setCount and setText; setting by variable id reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag before touching the view keeps a change made during this run pending
        // for the next one.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A count of 0 or less leaves the layout's own size; 180, for example, makes the tile 180
        // by 180 pixels.
        if (mCount > 0) {
            ViewGroup.LayoutParams params = textMore.getLayoutParams();
            params.width = mCount;
            params.height = mCount;
            textMore.setLayoutParams(params);
        }
        // A null text leaves the label empty.
        textMore.setText(mText);
    }
}
