/*
 * Declares the bindable label for an arc-shaped progress layout and keeps only the value text
 * view. The arc view passed to the constructor is not stored, and progress, maximum and label are
 * supplied through the abstract setters, each of which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ArcProgressLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView valueText;
    @Bindable
    public String label;

    public ArcProgressLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.lzyzsd.circleprogress.ArcProgress arcProgress
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setProgress(@Nullable Integer progress);

    public abstract void setLabel(@Nullable String label);

    public abstract void setMaxProgress(@Nullable Integer maxProgress);

}
