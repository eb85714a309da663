/*
 * Sets one image view's padding from a nullable Boolean toggle. setToggleState stores the value,
 * sets bit 0x1 and requests a rebind. executeBindings unboxes the value and applies the
 * selected_stroke_padding dimension when true, or default_view_padding otherwise. invalidateAll's
 * bit 0x2 forces the same computation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belongi.citycenter.R;

public class SelectedPaddingBinding extends ToggleImageBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public SelectedPaddingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root in 0 and the image in 1, both found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SelectedPaddingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.colorImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean toggleState = mToggleState;
        boolean resolveResolveStateTrue = false;
        float resolveBooleanDimenSelectedStrokePaddingResourcesGetDimensionImageViewResourcesGetDimensionDefaultViewPadding = 0f;

        // 0x3 is a toggle change or invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox maps a null Boolean to false, so an unset toggle gets
            // default_view_padding.
            resolveResolveStateTrue = androidx.databinding.ViewDataBinding.safeUnbox(toggleState);
            // Repeats the outer mask, so it holds whenever reached. Bits 0x8 and 0x4 are recorded
            // only in the local copy.
            if ((dirtyFlags & 0x3L) != 0) {
                if (resolveResolveStateTrue) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (resolveResolveStateTrue) {
                // getDimension returns the dimension in pixels as a float, already scaled for the
                // screen density.
                resolveBooleanDimenSelectedStrokePaddingResourcesGetDimensionImageViewResourcesGetDimensionDefaultViewPadding = colorImageView.getResources().getDimension(R.dimen.selected_stroke_padding);
            } else {
                resolveBooleanDimenSelectedStrokePaddingResourcesGetDimensionImageViewResourcesGetDimensionDefaultViewPadding = colorImageView.getResources().getDimension(R.dimen.default_view_padding);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The float is converted to whole pixels and applied to all four sides of the image.
            ViewBindingAdapter.setPadding(this.colorImageView, resolveBooleanDimenSelectedStrokePaddingResourcesGetDimensionImageViewResourcesGetDimensionDefaultViewPadding);
        }
    }

    @Override
    public void setToggleState(@Nullable Boolean ToggleState) {
        // The value is stored before bit 0x1 is set, so the scheduled pass reads it.
        this.mToggleState = ToggleState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from setToggleState or invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A non-Boolean value for this id throws ClassCastException in the cast; other ids return
        // false.
        if (75 == variableId) {
            setToggleState((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
