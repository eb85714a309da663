/*
 * Declares a minimal data-binding holder for a placeholder layout that keeps only its root
 * ConstraintLayout as a field and has no bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PlaceholderBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout rootLayout;



    /**
     * Forwards the base arguments to ViewDataBinding, then stores the root layout.
     */
    public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logo, ImageView productImage, ConstraintLayout rootLayout, MaterialTextView storeTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;


    }
}
