package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base of the status snack bar binding (SnackBarStatusBinding): the icon and the two labels it binds, and its four
 * variables (header, value, footer, badge count). The guidelines and the second image are accepted but not kept.
 */
public abstract class ParkingInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MaterialTextView firstLabel;
    @NonNull
    public final MaterialTextView secondLabel;
    @Bindable
    @Nullable
    protected String headerText;
    @Bindable
    @Nullable
    protected String valueText;
    @Bindable
    @Nullable
    protected String footerText;
    @Bindable
    @Nullable
    protected Integer badgeCount;

    protected ParkingInfoBindingBase(Object bindingComponent, View root, int localFieldCount, Guideline guidelineEnd,
            Guideline guidelineStart, ImageView iconImage, ImageView imageStatusMessagingSnackBar,
            MaterialTextView firstLabel, MaterialTextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
