/*
 * Abstract binding base for a card layout that keeps a title, a description and the root
 * ConstraintLayout as final fields. The constructor also receives two image views and a date text
 * view but keeps none of them, so they cannot be reached through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descriptionText;


    public static final int variableId=0;

    /**
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @param root             The root View of the layout.
     */
    public CardInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ConstraintLayout rootLayout, TextView descriptionText, ImageView iconButton, ImageView addCalendarButton, TextView dateText) {
        // The component, root and field count go to ViewDataBinding before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
    }
}
