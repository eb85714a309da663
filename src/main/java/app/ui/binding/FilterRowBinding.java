/*
 * Binds a title and a subtitle string into two text views of a row, and redraws only the text
 * whose value changed. setTitle and setSubtitle store the value, mark a dirty bit (1 for the
 * title, 2 for the subtitle) and request a rebind. executeBindings later takes and clears those
 * bits under the object lock, then writes each marked string into its view. invalidateAll marks
 * bit 4, which refreshes both texts.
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

public class FilterRowBinding extends TitleSubtitleBinding {

    /**
     * Maps the ids of views that have no binding expressions to their slots in the array from
     * mapBindings; slots 3 and 4 become the arrow image and the divider passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageRightArrow, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    /**
     * Pending-update bits, guarded by this object's lock: 1 for the title, 2 for the subtitle, 4
     * for a full refresh.
     */
    public long dirtyFlags;

    public FilterRowBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    // The mapped views are needed for the super call, so they are passed in from the public constructor
    private FilterRowBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (View) bindings[4],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to the
        // full-refresh bit.
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that the layout left on the bound views once they have been
        // mapped.
        constraintLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String titleValue = title;
        String subtitleValue = subtitle;
        // Example: after only setTitle, flags is 1, so 1 & 5 writes the title while 1 & 6 is zero
        // and the subtitle view is left alone; after invalidateAll, bit 4 matches both masks.
        long subtitleFlags = flags & 6;
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 127 and 160 are the same variable ids that setVariable routes to these setters.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout; a value that is not a String throws ClassCastException.
        if (160 == variableId) {
            setTitle((String) variable);
        } else if (127 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }
}
