/*
 * Exposes the single MaterialTextView of its layout as a field and declares no bindable variables;
 * a concrete subclass does the rebinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding holding a single text view
 */
public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView;

    public TextBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textview.MaterialTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
