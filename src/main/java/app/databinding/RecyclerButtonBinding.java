/*
 * Abstract binding base for a layout with an action button and a BaseRecyclerView, the only two
 * views kept as final fields. The guidelines and the title and subtitle text views arrive through
 * the constructor but are dropped, so a subclass that needs them must keep its own references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

    public static final int variableId = 0;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final BaseRecyclerView recyclerView;

    /**
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @param root             The root View of the layout.
     */
    public RecyclerButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                    Button actionButton,
                                    Guideline guidelineStart, Guideline guidelineEnd,
                                    BaseRecyclerView recyclerView, TextView titleView, TextView subtitleView) {
        // ViewDataBinding is built before the two fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
}
