/*
 * Abstract binding base that holds four views of a layout (an action button, an image and two text
 * views) as public final fields that callers read directly. A concrete subclass supplies the
 * views, and the binding behaviour is inherited from ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {

    public static final int variableId = 0;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @param root             The root View of the layout.
     */
    public ButtonImageTextBinding(Object bindingComponent, View root, int localFieldCount,
                                     Button actionButton,
                                     AppCompatImageView imageView,
                                     TextView titleText, TextView subtitleText) {
        // ViewDataBinding must be constructed first; only after that is each final view field
        // assigned, once, from its constructor argument.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
