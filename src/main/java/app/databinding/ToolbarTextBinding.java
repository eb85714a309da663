/*
 * Abstract binding that holds only a label text view and a Toolbar, stored from the constructor
 * into public final fields, and it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView label, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.toolbar = toolbar;
    }
}
