/*
 * Wraps a layout that holds a single MaterialTextView.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @androidx.annotation.NonNull
    public final MaterialTextView sizeImageView;

    static {
        // Set in a static block, so DEFAULT_VALUE is not a compile-time constant and other classes
        // read 0 at run time.
        DEFAULT_VALUE = 0;
    }

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Despite its name, sizeImageView is a text view holding the textView argument.
        this.sizeImageView = textView;
    }
}
