/*
 * Base binding for a layout whose root is a RecyclerView of session times; it exposes that list
 * and a setter for a stylist view model.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lambda.StylistViewModel;

public abstract class SessionTimesBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sessionTimesList;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged.
     */
    public SessionTimesBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView sessionTimesList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.sessionTimesList = sessionTimesList;
    }

    public abstract void setTimesViewModel(@Nullable StylistViewModel vm);

}
