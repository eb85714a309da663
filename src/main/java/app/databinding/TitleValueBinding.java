/*
 * Abstract binding for a layout with one label TextView and two bindable variables, a String text
 * and an Integer count; subclasses supply setText and setCount.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleValueBinding extends ViewDataBinding {

    public static final int variableId = 0;

    @Bindable
    public String mText;
    /**
     * Boxed Integer rather than int, so the count can be null.
     */
    @Bindable
    public Integer mCount;

    // views
    @NonNull
    public final android.widget.TextView label;


    public TitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;

    }
    public abstract void setText(@Nullable String text);

    public abstract void setCount(@Nullable Integer count);

}
