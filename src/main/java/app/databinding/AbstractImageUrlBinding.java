/*
 * Abstract binding holding one AppCompatImageView plus two bindable inputs, a url string and a
 * placeholder integer, with the setters left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageUrlBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    /**
     * Both inputs are public for the binding pass to read; in ImageUrlBinding only the setters
     * mark them dirty and request a rebind, so writing a field directly does not refresh the view.
     */
    @Bindable
    public String url;
    @Bindable
    public Integer placeholder;

    static {
        NONE = 0;
    }

    public AbstractImageUrlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setUrl(@Nullable String url);
    public abstract void setPlaceholder(@Nullable Integer placeholder);

}
