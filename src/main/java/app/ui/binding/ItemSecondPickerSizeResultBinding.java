/*
 * Shows a title text in a row and switches that text between enabled and disabled. setTitle marks
 * bit 0x1, setEnabled marks bit 0x2, and invalidateAll sets bit 0x4, which executeBindings treats
 * as both. The bits are taken and cleared under the lock before the views change. The separator is
 * exposed and has its tag cleared, but no bound value drives it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;

/**
 * Binds one row of the size guide's second column (item_second_picker_size_result): its value, enabled on the last row only (enabled).
 */
public class ItemSecondPickerSizeResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView valueText;
    @NonNull
    public final View separator;
    @Nullable
    private String mTitle;
    private boolean mEnabled;
    private long mDirtyFlags = -1L;

    public ItemSecondPickerSizeResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the value text and the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSecondPickerSizeResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.valueText = (TextView) bindings[1];
        this.separator = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSecondPickerSizeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, because LayoutInflater.inflate with attachToRoot true
        // returns the parent rather than the row; passing root still gives the row the parent's
        // layout params, and the row itself becomes the binding's root.
        View view = inflater.inflate(R.layout.item_second_picker_size_result, root, false);
        // With a null root the add is skipped even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ItemSecondPickerSizeResultBinding(null, view);
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public boolean getEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the reset happen under one lock, so a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means the title changed or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, mTitle);
        }
        // 0x6 means enabled changed or a full rebind; mEnabled starts false, so the text is
        // disabled after the first pass until setEnabled(true).
        if ((dirtyFlags & 0x6L) != 0) {
            this.valueText.setEnabled(mEnabled);
        }
    }
}
