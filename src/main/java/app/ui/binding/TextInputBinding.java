/*
 * Declares the data-binding holder for a text input row with an input field and an error text,
 * plus a bindable text string set through setText.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class TextInputBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final MaterialTextView errorText;

    /** The input field under the name the product-option rows use. */
    @NonNull
    public final TextInputEditText etType;

    @Bindable
    public String text;

    public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText inputField, MaterialTextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.errorText = errorText;
        // etType and inputField reference the same TextInputEditText, so a change made through
        // either name is seen through the other.
        this.etType = inputField;

    }

    public abstract void setText(@Nullable String text);
}
