/*
 * Binds a text and an integer to a layout with a FrameLayout root and one label: the text goes
 * into the label, and the integer sets both the width and the height of the root through the
 * BindingAdapters from the binding component. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. executeBindings then updates only the views whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;

public class TitleCountBinding extends TitleValueBinding {

    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public TitleCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // No id map is passed; slot 0 is read as the root and slot 1 as the label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TitleCountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);

        // executeBindings calls mBindingComponent.getBindingAdapters(), so a missing
        // DataBindingComponent makes construction fail here rather than later during a rebind.
        ensureBindingComponentIsNotNull(BindingAdapters.class);

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        label.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        if (91 == variableId) {
            setText((String) value);
        } else if (173 == variableId) {
            setCount((Integer) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit set here, and both masks in executeBindings include it, so a
            // full rebind sets both the label and the size.
            dirtyFlags = 1 << 2;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String labelText;
        Integer count;

        int countUnboxed = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        labelText = this.mText;
        count = this.mCount;

        // Bit 1 marks the text as changed, bit 2 the count; bit 4 forces both.
        boolean drawableCountDirtyCond = (dirtyFlags & 5) != 0;
        boolean drawableCountDirtyCond2 = (dirtyFlags & 6) != 0;

        if (drawableCountDirtyCond2) {
            // Example: setCount(null) leaves the flags at 2, so 2 & 6 is non-zero and safeUnbox
            // yields 0, making the root 0 by 0. Since 2 & 5 is zero, the label is not touched.
            countUnboxed = safeUnbox(count);
        }

        if (drawableCountDirtyCond2) {
            mBindingComponent.getBindingAdapters().setLayoutWidth(rootLayout, countUnboxed);
            mBindingComponent.getBindingAdapters().setLayoutHeight(rootLayout, countUnboxed);
        }

        if (drawableCountDirtyCond) {
            TextViewBindingAdapter.setText(label, labelText);
        }
    }
}
