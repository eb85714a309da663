/*
 * Shows an animated placeholder image. The layout has no variables, so the only work is loading
 * the raw resource mafgif into the image through setGifImage. The constructor maps two views, the
 * root and the image, and then invalidateAll sets bit 1 so that the first pass loads the image.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.binding.ViewBindingAdaptersKt;

import com.belongi.citycenter.R;

public class PlaceholderImageBindingImpl extends PlaceholderImageBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    /**
     * @noinspection UnnecessaryThis
     */
    public PlaceholderImageBindingImpl(@Nullable DataBindingComponent flag,
            @NonNull View intfContainer) {
        // With no id map, both slots come from the layout's tagged views: 0 is the root and 1 is
        // the image.
        this(
                flag,
                intfContainer,
                ViewDataBinding.mapBindings(flag, intfContainer, 2, null, null)
        );
    }

    // the layout's views are resolved first so they can be handed to the base binding
    private PlaceholderImageBindingImpl(DataBindingComponent flag,
            View intfContainer,
            Object[] bindings) {
        super(
                flag,
                intfContainer,
                0,
                (ImageView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        image.setTag(null);
        setRootTag(intfContainer);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; when it is set, the next pass reloads the image.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The resource id is assigned on every pass but only used when bit 1 is set.
        int miafgif = 0;

        miafgif= R.raw.mafgif;
        // A pass that runs without a preceding invalidateAll finds the flags at 0 and does not
        // restart the image load.
        if ((dirtyFlagsLocal & 0x1) != 0) {
            ViewBindingAdaptersKt.setGifImage(image,miafgif);
        }
    }

}
