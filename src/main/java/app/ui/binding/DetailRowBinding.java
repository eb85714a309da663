/*
 * Binds a row with a title and a subtitle text. setTitle and setSubtitle store their strings, set
 * bits 1 and 2 and request a rebind. executeBindings then writes only the text whose own bit, or
 * the full-rebind bit 4, is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;

public class DetailRowBinding extends TitleSubtitleBinding {
    @Nullable
    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        // Only the arrow image is found through this map, in slot 3 of the four-slot array; the
        // root and the two texts occupy slots 0 to 2.
        sparseIntArray.put(R.id.imageRightArrow, 3);
    }

    public DetailRowBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdsMap));
    }

    private DetailRowBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[0], null, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // All bits are set here, then invalidateAll narrows them to bit 4, so the first pass
        // writes both texts.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Mask 6 is subtitle plus full rebind, and mask 5 is title plus full rebind. For example,
        // setTitle("A") leaves flags of 1: 1 & 5 = 1 writes the title, and 1 & 6 = 0 leaves the
        // subtitle as it is.
        long dirtyFlags3 = dirtyFlags2 & 6;
        if ((dirtyFlags2 & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (dirtyFlags3 != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no change callbacks to handle.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Id 160 goes through setTitle. Id 127 repeats the steps of setSubtitle inline, so both
        // paths set bit 2 and notify the same property. Other ids return false.
        if (160 == variableId) {
            setTitle((String) object);
        } else if (127 != variableId) {
            return false;
        } else {
            this.subtitle = (String) object;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(127);
            super.requestRebind();
        }
        return true;
    }
}
