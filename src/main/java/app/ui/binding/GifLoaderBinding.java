/*
 * Data-binding class for a layout with no variables. Construction maps the root and image views,
 * marks everything dirty and requests a rebind, and executeBindings then hands the raw GIF
 * resource to setGifImage. Only invalidateAll sets a dirty bit, so the GIF is applied once after
 * creation and again after each later invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.binding.ViewBindingAdaptersKt;
import com.belongi.citycenter.R;

/**
 * Binds a layout whose only expression shows the raw GIF resource mafgif in itemImage.
 */
public class GifLoaderBinding extends ImageItemBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public GifLoaderBinding(@Nullable DataBindingComponent databindingComponent, @NonNull View root) {
        // Two binding slots: 0 is the root ConstraintLayout and 1 is the item image. Both are
        // found by their binding tags, which the private constructor then clears.
        this(databindingComponent, root, ViewDataBinding.mapBindings(databindingComponent, root, 2, null, null));
    }

    private GifLoaderBinding(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        super(databindingComponent, root, 0, (ImageView) bindings[1]);
        this.itemImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to hold, nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so an invalidateAll arriving mid-pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidRMafgif = 0;
        if ((dirtyFlags & 0x1L) != 0) {

                // read R.raw.mafgif
                androidRMafgif = R.raw.mafgif;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdaptersKt.setGifImage(this.itemImage, androidRMafgif);
        }
    }
}
