/*
 * Base binding for a layout with an image, a title and a subtitle view; it declares no fields or
 * variables and forwards only the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

    public AbstractImageTextBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView image,
            TextView subtitle,
            TextView title
    ) {
        super(component, root, localFieldCount);
    }
}
