/*
 * Abstract data-binding base for a message layout with a primary button. It declares one bindable
 * String, mText, which setText assigns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageButtonBinding extends ViewDataBinding {
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton button;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelTextView;
    @Bindable
    public java.lang.String mText;

    public MessageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dranotix.malls.commons.ui_components.MafPrimaryButton button
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.widget.Guideline startGuideline
        , android.widget.ImageView icon
        , androidx.appcompat.widget.AppCompatTextView iconText
        , com.google.android.material.textview.MaterialTextView message
        , com.google.android.material.textview.MaterialTextView title
        , android.widget.TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        // labelTextView holds the view passed as title, not the one passed as message. The
        // guidelines, icon, icon text, message and action text get no field here.
        this.labelTextView = title;
    }
    public abstract void setText(@Nullable java.lang.String Text);
}
