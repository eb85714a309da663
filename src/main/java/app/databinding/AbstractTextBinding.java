/*
 * Base binding whose only state is a nullable String variable; TextBinding implements setText and
 * writes the string into its root TextView on the next bind pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @Bindable
    public String mText;

    public AbstractTextBinding(
            Object component,
            View root,
            int localFieldCount
    ) {
        super(component, root, localFieldCount);
    }

    public abstract void setText(
            @Nullable String text
    );
}
