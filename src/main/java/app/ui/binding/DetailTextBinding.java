/*
 * Holds an icon and two text labels from a layout, and declares four bindable values: three
 * strings and a count. No setters for them are declared in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DetailTextBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView iconView;

    @androidx.annotation.NonNull
    public final MaterialTextView firstLabel;
    @androidx.annotation.NonNull
    public final MaterialTextView secondLabel;

    public DetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Guideline guideline, Guideline guideline2, ImageView iconView, ImageView iconImage,
                                MaterialTextView firstLabel, MaterialTextView secondLabelCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.firstLabel = firstLabel;
        // The secondLabel field takes the secondLabelCenter argument. Both guidelines and
        // iconImage are passed but not kept.
        this.secondLabel = secondLabelCenter;
    }

    @Nullable
    @androidx.databinding.Bindable
    public String mFirstText;

    @Nullable
    @androidx.databinding.Bindable
    public String mSecondText;

    @Nullable
    @androidx.databinding.Bindable
    public String mThirdText;
    /**
     * The count is boxed, so null stands for no count rather than zero.
     */
    @Nullable
    @androidx.databinding.Bindable
    public Integer mCount;
}
