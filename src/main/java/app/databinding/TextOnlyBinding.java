/*
 * Abstract data-binding base for a layout with one AppCompatTextView; it passes component, root
 * and local field count to ViewDataBinding and exposes that view as textView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    public static final int constantId = 0;

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;


    public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;

    }

}
