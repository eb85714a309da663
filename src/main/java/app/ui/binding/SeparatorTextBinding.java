/*
 * Binds a title text and a Boolean that hides the divider of a separator row. Three dirty bits
 * split the work: 0x1 for the Boolean from setEnabled, 0x2 for the text from setTitle and 0x4 for
 * a full refresh from invalidateAll. executeBindings takes and clears the flags under the lock,
 * then updates only the views whose mask matches, so changing one variable leaves the other view
 * untouched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class SeparatorTextBinding extends TitleBinding {

    /**
     * Only the vertical separator is found by id, as slot 3; slots 0 to 2 are the root layout, the
     * title text and the divider.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public SeparatorTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SeparatorTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialTextView) bindings[1], (View) bindings[2],
                (View) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        divider.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.viewVerticalSeparator, 3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String footer) {
        this.title = footer;
        synchronized (this) {
            // set dirty flag 0x2
            dirtyFlags |= 0x2L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(141);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean fullWidth) {
        this.enabled = fullWidth;
        synchronized (this) {
            // set dirty flag 0x1
            dirtyFlags |= 0x1L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(66);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is 0 when no views need to be updated.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches the variable id to its setter.
        if (141 == variableId) {
            setTitle((String) variable);
        } else if (66 == variableId ) {
            setEnabled((Boolean) variable);
        } else {
            // Any other id returns false, telling the caller this binding has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which lies in both masks 0x5 and 0x6, so the
            // next pass redraws both views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String footer;
        Boolean fullWidth;
        boolean safeUnbox = false;
        int isEnabledNullPointer = 0;
        synchronized (this) {
            // Copy and zero in one locked step, so bits set by a setter during the pass survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        footer = this.title;
        fullWidth = this.enabled;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value leaves the divider
            // visible.
            safeUnbox = ViewDataBinding.safeUnbox(fullWidth);
            if ((dirtyFlags & 0x5L) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Mask 0x6 is the title bit plus full refresh; after only setEnabled the flags are 0x1,
        // and the text is not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, footer);
        }
        // The mapping is inverted: true gives GONE, while false or null gives VISIBLE. For
        // example, setEnabled(true) leaves the flags at 0x1, and 0x1 & 0x5 is nonzero, so
        // safeUnbox is true and the divider is set to GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (safeUnbox) {
                isEnabledNullPointer = View.GONE;
            } else {
                isEnabledNullPointer = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.divider.setVisibility(isEnabledNullPointer);
        }
    }
}
