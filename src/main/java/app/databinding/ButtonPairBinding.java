/*
 * Abstract base binding for a layout with two buttons, an image and two titles. The constructor
 * passes the root and the observable-field count to ViewDataBinding and keeps references only to
 * the two divider views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {
    @NonNull
    public final View leftButtonDivider;
    @NonNull
    public final View rightButtonDivider;

    public ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             MaterialButton leftButton, MaterialButton rightButton,
                             ImageView imageView, View leftButtonDivider,
                             View rightButtonDivider, TextView leftTitle, TextView rightTitle) {
        // The base class needs the binding component, the root and the number of observable fields
        // before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButtonDivider = leftButtonDivider;
        this.rightButtonDivider = rightButtonDivider;
    }
} // end of class
