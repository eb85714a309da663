/*
 * Runs the size-value tap flow: the view's toggle is copied into the value model, the view is
 * restyled by applyStockStyle, and an OnNewSizeSelected event is posted to notifyMeEvent. It then
 * scans the view model's current productOptions for the first option whose key equals the clicked
 * option's key and clears the other values there. Unlike ColorOptionClickListener, it sets no
 * toggle state on the binding, and it matches on the option's own key rather than a fixed one.
 */
package app.product.details.options;

import android.view.View;

import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLiteWrapper;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsValueLite;

import app.product.details.listeners.ProductDetailsEvent;
import app.product.details.listeners.ProductOptionsViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles one size value and clears the selected flag on the values of the clicked option whose id
 * differs.
 */
public final class OptionValueClickListener implements View.OnClickListener {
    public final ProductOptionsValueLite optionValue;
    public final SizeOptionAdapter.SizeOptionViewHolder holder;
    public final SizeOptionAdapter parent;
    /**
     * The option the clicked value belongs to; its key selects which option's values are cleared,
     * and a null option compares as a null key.
     */
    public final ProductOptionsLite option;

    @java.lang.Override()
    public final void onClick(View view) {
        // Toggled first, because the model flag, the styling and the event all read the view's new
        // state.
        view.setSelected(!view.isSelected());
        if (optionValue != null) {
            optionValue.setSelected(view.isSelected());
        }
        // Runs even when optionValue is null.
        holder.applyStockStyle(view, optionValue);
        ProductOptionsViewModel viewModel = parent.getViewModel();
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        // The position is read at click time, and the last argument is always true, even when the
        // tap deselects the value.
        viewModel.notifyMeEvent.setValue(new ProductDetailsEvent.OnNewSizeSelected(optionValue, option, absoluteAdapterPosition, true));
        ProductOptionsLiteWrapper wrapper = parent.getViewModel().productOptions.getValue();
        if (wrapper != null) {
            Iterable<ProductOptionsLite> options = wrapper.getOptions();
            if (options != null) {
                ArrayList<ProductOptionsLite> colorOptions = new ArrayList<>();
                for (ProductOptionsLite item : options) {
                    // With a null option, only options whose key is also null match. Example: a
                    // value of an option keyed "size" clears values only within the first "size"
                    // option.
                    if (Intrinsics.areEqual(item.getKey(), option != null ? option.getKey() : null)) {
                        colorOptions.add(item);
                    }
                }
                // When no option with the clicked option's key is found here, nothing is cleared.
                ProductOptionsLite colorOption = (ProductOptionsLite) CollectionsKt.firstOrNull(colorOptions);
                if (colorOption != null) {
                    Iterable<ProductOptionsValueLite> optionValueList = colorOption.getOptionValueList();
                    if (optionValueList != null) {
                        // Deselect every value of the clicked option other than the clicked one
                        ArrayList<ProductOptionsValueLite> otherValues = new ArrayList<>();
                        for (ProductOptionsValueLite item : optionValueList) {
                            // Values sharing the clicked id, including the clicked value itself,
                            // keep their flag; with a null optionValue, only values whose id is
                            // null are spared.
                            if (!Intrinsics.areEqual(item.getOptionValueId(),
                                    optionValue != null ? optionValue.getOptionValueId() : null)) {
                                otherValues.add(item);
                            }
                        }
                        for (ProductOptionsValueLite item : otherValues) {
                            item.setSelected(false);
                        }
                    }
                }
            }
        }
    }
    
    public OptionValueClickListener(ProductOptionsValueLite optionValue, SizeOptionAdapter.SizeOptionViewHolder holder, SizeOptionAdapter parent, ProductOptionsLite option) {
        super();
        this.optionValue = optionValue;
        this.holder = holder;
        this.parent = parent;
        this.option = option;
    }
}
