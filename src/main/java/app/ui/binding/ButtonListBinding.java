/*
 * Holds typed references to a layout's action button and item list, and carries an
 * OrderSummaryViewModel as a bindable variable, on top of the data binding library's
 * ViewDataBinding. A concrete subclass supplies setViewModel, and the two views are fixed once the
 * constructor runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.checkout.summary.OrderSummaryViewModel;

public abstract class ButtonListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final RecyclerView itemList;

    /**
     * Only actionButton and itemList are kept. titleImage, titleText, subtitleText and divider get
     * no field, yet callers must still pass them in this exact order.
     */
    public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton actionButton, ImageView titleImage, RecyclerView itemList, MaterialTextView titleText, MaterialTextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
    }

    @Nullable
    @androidx.databinding.Bindable
    public OrderSummaryViewModel mViewModel;

    public abstract void setViewModel(@Nullable OrderSummaryViewModel viewModel);
}
