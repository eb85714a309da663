/*
 * Abstract binding base whose constructor receives a material button, two guidelines, two group
 * views, a progress bar, a recycler view and three text views, yet keeps none of them. It passes
 * only the binding component, root view and local field count on to ViewDataBinding, so a subclass
 * must hold any view it needs.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class LoadingButtonBinding extends ViewDataBinding {

    /**
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @param root             The root View of the layout.
     */
    public LoadingButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonAction, Guideline guidelineStart, Guideline guidelineEnd, View contentGroup, ProgressBar progressBar, RecyclerView recyclerViewQuickMeasures, TextView headerOpenClosedTransaction, TextView subtitleOpenClosedTransaction, TextView descriptionOpenClosedTransaction, View footerGroup) {
        super(bindingComponent, root, localFieldCount);
    }
}
