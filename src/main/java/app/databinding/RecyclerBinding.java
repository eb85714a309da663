/*
 * Abstract base binding that only forwards the component, root and local field count to
 * ViewDataBinding; the itemList argument is not kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public RecyclerBinding(Object bindingComponent, View root,
                              int localFieldCount, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
    }

}
