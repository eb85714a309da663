/*
 * Handles a tap on a color swatch: flips the view's selected state, mirrors it into the binding
 * toggle and the value model, restyles the swatch, posts an OnNewColorSelected event to the view
 * model's notifyMeEvent, then clears the selected flag on the other values of the first option
 * keyed "color" in the current productOptions. Nothing is cleared when productOptions, its
 * options, a "color" option or its value list is missing.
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

public final class ColorOptionClickListener implements View.OnClickListener {
    public final ColorOptionAdapter.ColorViewHolder holder;
    public final ProductOptionsValueLite optionValue;
    public final ColorOptionAdapter parent;
    public final ProductOptionsLite option;

    @java.lang.Override()
    public final void onClick(View view) {
        // The view's own selected flag drives every later step, so each of them reads the state
        // after this toggle.
        view.setSelected(!view.isSelected());
        holder.getBinding().setToggleState(view.isSelected());
        // A null value skips only the model update; styling and the event still run with null.
        if (optionValue != null) {
            optionValue.setSelected(view.isSelected());
        }
        holder.setColorBackground(view, optionValue);
        ProductOptionsViewModel viewModel = parent.getViewModel();
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        // The event carries the adapter position read at click time, and its last argument is
        // always true, whether this tap selected or deselected the swatch.
        viewModel.notifyMeEvent.setValue(new ProductDetailsEvent.OnNewColorSelected(optionValue, option, absoluteAdapterPosition, true));
        ProductOptionsLiteWrapper wrapper = parent.getViewModel().productOptions.getValue();
        if (wrapper != null) {
            Iterable<ProductOptionsLite> options = wrapper.getOptions();
            if (options != null) {
                ArrayList<ProductOptionsLite> colorOptions = new ArrayList<>();
                for (ProductOptionsLite item : options) {
                    // Only the literal key "color" matches here; the option this listener was
                    // built with plays no part in choosing which list is cleared.
                    if (Intrinsics.areEqual(item.getKey(), "color")) {
                        colorOptions.add(item);
                    }
                }
                ProductOptionsLite colorOption = (ProductOptionsLite) CollectionsKt.firstOrNull(colorOptions);
                if (colorOption != null) {
                    Iterable<ProductOptionsValueLite> optionValueList = colorOption.getOptionValueList();
                    if (optionValueList != null) {
                        // Deselect every other value of the color option
                        ArrayList<ProductOptionsValueLite> otherValues = new ArrayList<>();
                        for (ProductOptionsValueLite item : optionValueList) {
                            // Example: values with ids A, B and C, with C clicked, leave A and B
                            // unselected. With a null optionValue, every value whose id is
                            // non-null is cleared.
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
    
    public ColorOptionClickListener(ColorOptionAdapter.ColorViewHolder holder, ProductOptionsValueLite optionValue, ColorOptionAdapter parent, ProductOptionsLite option) {
        super();
        this.holder = holder;
        this.optionValue = optionValue;
        this.parent = parent;
        this.option = option;
    }
}
