/*
 * Abstract data-binding base for a toolbar screen layout with no bindable variables. It keeps
 * typed references to the container and the toolbar for code that inflates the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafToolbar toolbar;

    /**
     * Views arrive by position, so reordering same-typed parameters would store the wrong view
     * without any compile error. Only container and toolbar are kept as fields.
     */
    public ButtonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonAdd
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.dranotix.malls.commons.ui_components.MafToolbar toolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }
}
