/*
 * Holds the views of a banner row: a logo, a title and an arrow image inside a root layout. It
 * binds no data. setVariable accepts any id without storing the value, and executeBindings only
 * clears the dirty mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class TabbyBannerBinding extends PlaceholderBinding {
    @Nullable
    public static final SparseIntArray IMAGE_VIEW_IDS;

    static {
        // Maps the logo, title and arrow ids to slots 1, 2 and 3; the root layout fills slot 0.
        IMAGE_VIEW_IDS = new SparseIntArray();
        IMAGE_VIEW_IDS.put(R.id.imageLogo, 1);
        IMAGE_VIEW_IDS.put(R.id.textTabbyTitle, 2);
        IMAGE_VIEW_IDS.put(R.id.imageArrow, 3);
    }

    public long dirtyFlags = -1L;

    public TabbyBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, IMAGE_VIEW_IDS));
    }

    // Takes the views mapped once by the public constructor
    private TabbyBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, Object[] bindings) {
        // Arrow, logo, root and title are passed in the superclass's parameter order, not in slot
        // order.
        super(bindingComponent, rootView, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[2]
        );
        rootLayout.setTag(null);
        setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no data to push, clearing the mask is the whole pass, and it is what makes
            // hasPendingBindings return false.
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as set without keeping its value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched.
        return false;
    }
}
