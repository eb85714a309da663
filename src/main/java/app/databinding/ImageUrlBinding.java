/*
 * Binds a framed image: a url string loads into the image view with a placeholder drawable, and a
 * nullable Integer sets both the width and height of the FrameLayout around it. Setters store a
 * value, mark a dirty bit and request a rebind; executeBindings takes and clears the bits under
 * the lock and redoes only the covered part.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.ui.util.AppExtensionsKt;

import com.belongi.citycenter.R;

public class ImageUrlBinding extends AbstractImageUrlBinding {

    @NonNull
    public final FrameLayout container;
    /**
     * 0x1 placeholder, 0x2 url, 0x4 invalidate all; the all-bits start is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ImageUrlBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots, the FrameLayout root at 0 and the image at 1, both found by binding tags, so
        // no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null,
                null));
    }

    private ImageUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //noinspection unchecked
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
        );
        // Throws at construction when no binding component was supplied, because executeBindings
        // reaches setLayoutWidth and setLayoutHeight through mBindingComponent.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.image.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int placeholderLayoutWidthLayoutHeightSafeUnbox = 0;
        Integer placeholder = this.placeholder;
        String url = this.url;
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is the placeholder bit plus invalidate; safeUnbox gives 0 for a null
            // placeholder.
            placeholderLayoutWidthLayoutHeightSafeUnbox =
                    ViewDataBinding.safeUnbox(placeholder);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageView imageView = this.image;
            // A url change or full invalidate reloads; ic_placeholder fills both drawable
            // arguments.
            AppExtensionsKt.loadImageUrl(imageView, url,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both adapters get the same number: a placeholder of 48 sends 48 to width and height,
            // and a null one sends 0.
            this.mBindingComponent.getBindingAdapters().setLayoutWidth(this.container,
                    placeholderLayoutWidthLayoutHeightSafeUnbox);
            this.mBindingComponent.getBindingAdapters().setLayoutHeight(this.container,
                    placeholderLayoutWidthLayoutHeightSafeUnbox);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 173 and 159 are the ids the setters notify; other ids return false.
        if (173 == variableId) {
            setPlaceholder((Integer) variable);
        } else if (159 == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaceholder(@Nullable Integer Placeholder) {
        this.placeholder = Placeholder;
        synchronized (this) {
            // A placeholder change resizes the container without reloading the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.url = Url;
        synchronized (this) {
            // A url change reloads the image without resizing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
