/*
 * Binds one string to a text input row. setText stores it and sets a dirty bit, and
 * executeBindings shows that same string both as the input field's hint and as the text of
 * errorText.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class TextInputBinding2 extends TextInputBinding {
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new text and bit 2 a full invalidation. The constructor's invalidateAll sets
     * the mask to 2.
     */
    public long dirtyFlags = -1L;

    public TextInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Three slots: the root layout at 0, the text view at 1 and the input field at 2.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
    }

    // Takes the views mapped once by the public constructor
    private TextInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (TextInputEditText) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        inputField.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        errorText.setTag(null);
        setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = this.text;
        // Mask 3 covers both bits. After invalidateAll alone the text is still null, so the hint
        // and errorText are cleared.
        if ((dirtyFlags & 3) != 0) {
            inputField.setHint(text);
            TextViewBindingAdapter.setText(this.errorText, text);
        }
    }

    @Override
    public void setText(@Nullable String data) {
        this.text = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Id 160 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(160);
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (160 == variableId) {
            setText((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a pass.
        return false;
    }
}
