/*
 * Abstract base binding that holds the views of an icon row: five icon images, a main image and a
 * main text. The constructor forwards the component, root and local field count to ViewDataBinding
 * and keeps each view reference a subclass passes in. It declares no bindable variables or
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding
        extends ViewDataBinding {
    // region Fields
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final AppCompatImageView iconThird;
    @NonNull
    public final AppCompatImageView iconFourth;
    @NonNull
    public final AppCompatImageView iconFifth;

    @NonNull
    public final ImageView imageMain;
    @NonNull
    public final TextView textMain;

    /**
     * Each argument is stored in the field of the same name, so a subclass must pass the views in
     * exactly this order.
     */
    public IconRowBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView iconFirst, final AppCompatImageView iconSecond, final AppCompatImageView iconThird, final AppCompatImageView iconFourth, final AppCompatImageView iconFifth, final ImageView imageMain, final TextView textMain) {
        super(bindingComponent, root, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird =iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.imageMain = imageMain;
        this.textMain = textMain;
    }
}
