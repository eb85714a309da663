/*
 * Abstract data-binding base for a text view paired with a divider view, exposing the text and a
 * visible flag as bindable variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextDividerBinding extends ViewDataBinding {
    /**
     * Holds View.VISIBLE, a value setVisibility accepts.
     */
    public static final int DEFAULT_VISIBILITY = android.view.View.VISIBLE;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView;
    @NonNull
    public final android.view.View divider;
    @Bindable
    public java.lang.String mText;
    /**
     * A boxed Boolean, so null is possible alongside true and false. It starts null.
     */
    @Bindable
    public java.lang.Boolean mVisible;

    public TextDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView textView
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.divider = divider;
    }
    public abstract void setVisible(@Nullable java.lang.Boolean Visible);
    public abstract void setText(@Nullable java.lang.String Text);
}
