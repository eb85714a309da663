/*
 * Writes a title string and a subtitle string into two text views, each guarded by its own dirty
 * bit so that setting one does not rewrite the other. Each setter stores its value, sets its bit,
 * notifies id 148 or 149 and requests a rebind. executeBindings then copies and clears the bits
 * under the lock and writes only the affected views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;

public class StoreDetailsBinding extends TitleSubtitleBinding2 {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.textStoreDetailsTitle, 3);
    }

    /**
     * The bits are 0x1 for the title, 0x2 for the subtitle and 0x4 for a full invalidate.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public StoreDetailsBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // The array has four slots: 0 is the root, 1 and 2 are the tagged text views, and 3 is the
        // id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private StoreDetailsBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root, Object[] binding) {
        super(bindingComponent, root, 0, (AppCompatTextView) binding[2], (AppCompatTextView) binding[1],
                (AppCompatTextView) binding[3]);

        this.titleView.setTag(null);

        this.rootLayout = (ConstraintLayout) binding[0];
        this.rootLayout.setTag(null);

        this.subtitleView.setTag(null);

        super.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        String subtitle;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps any setter call made during this pass pending for the
            // next one.
            this.dirtyFlags = 0L;
        }

        title = this.title;
        subtitle = this.subtitle;

        // 0x5 is the title bit plus the invalidate bit. For example, setSubtitle alone gives 0x2,
        // so only the subtitle view is written.
        if ((dirtyFlags & 0x5L) != 0L) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if ((dirtyFlags & 0x6L) != 0L) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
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
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both 0x5 and 0x6, so both text views are written.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 148 and 149 match the ids notified by the setters. A value of another type would
        // fail the String cast.
        if (148 == variableId) {
            setTitle((String) variable);
        } else if (149 == variableId) {
            setSubtitle((String) variable);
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
