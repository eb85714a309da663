/*
 * Declares the data-binding holder for a header screen, keeping its label, root layout and toolbar
 * plus bindable heading and subheading strings; this class declares no setters for those strings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class HeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MafToolbar toolbar;

    /**
     * Public bindable strings with no setter in this class; they default to null.
     */
    @Bindable
    public String heading;

    @Bindable
    public String subheading;


    /**
     * Forwards the base arguments first, then stores the root layout, label and toolbar.
     */
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addButton, ConstraintLayout rootLayout, RecyclerView list, AppCompatTextView label, MafToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.label = label;
        this.toolbar = toolbar;

    }

}
