/*
 * Binds one image view to a product image path. The label string is loaded as the image source
 * with a placeholder, and a click sends an image-clicked event carrying that same label to the
 * product view model. setItem and setLabel store their values and set dirty bits under the
 * instance lock. executeBindings takes a snapshot of the bits, clears them, and reloads the image
 * when the label or a full invalidation is pending.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.belongi.citycenter.R;

import app.util.MiscHelpersKt;
import app.productdetails.options.ProductViewModel;
import app.ui.listeners2.PositionClickListener;

public class ImagePathBinding extends ImageLabelBinding implements PositionClickListener.ClickCallback {

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback102;

    /**
     * The layout has a single bound view, so mapBindings gets one slot and no id table. Slot 0 is
     * the image view, which is also the root.
     */
    public ImagePathBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ImagePathBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means full invalidation; item and label set 0x1 and 0x2. The binding pass
                // acts on 0x4 and 0x2, because item is read at click time.
                mDirtyFlags = 0x4L;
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
        if (172 == variableId) {
            setItem((ProductViewModel) variable);
        }
        else if (159 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProductViewModel Item) {
        // Bit 0x1 is outside the 0x6 mask in executeBindings, so a new item requests a rebind but
        // changes no view.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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

        java.lang.String label = mLabel;

        // The listener is applied once; the image is set again whenever the label changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(mCallback102);
        }
        // Example: after setLabel alone the bits are 0x2. Then 0x2 & 0x6 is non-zero, so the image
        // reloads with the new path, while 0x2 & 0x4 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {

            Drawable placeholder = AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder);
            // The placeholder is passed both as a resource id and as a resolved drawable, and the
            // label is the path to load.
            MiscHelpersKt.setDrawableWithFallback(this.image, R.drawable.ic_placeholder, this.image, label, placeholder);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ProductViewModel item = mItem;
        // label
        java.lang.String label = mLabel;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Both fields are copied to locals first. A null item makes the click do nothing, while a
        // null label is still placed in the event.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            // report the clicked image path to the view model
            item.events.postValue(new ProductViewModel.Event.ImageClicked(label));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
