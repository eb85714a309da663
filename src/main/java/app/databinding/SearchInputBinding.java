/*
 * Abstract data-binding base for a search bar layout; it forwards component, root and local field
 * count to ViewDataBinding and exposes the EditText it is given as searchInput.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText searchInput;


    public SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView actionClear, EditText searchInput, View viewDivider, View viewShadow, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;

    }

}
