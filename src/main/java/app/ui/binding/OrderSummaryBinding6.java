/*
 * Declares the base binding for an order summary layout driven by an OrderSummaryViewModel. The
 * layout has a primary button plus several included layouts, each exposed as its own binding
 * object. The constructor passes the root and the local field count to ViewDataBinding and keeps
 * the button and the included bindings in final fields. setViewModel is abstract, so the subclass
 * decides how the model reaches them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.summary.OrderSummaryViewModel;

public abstract class OrderSummaryBinding6 extends ViewDataBinding {

    // variables
    @Bindable
    public OrderSummaryViewModel mViewModel;

    public OrderSummaryBinding6(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.dranotix.malls.commons.ui_components.MafPrimaryButton primaryButton,
            app.ui.binding.ButtonListBinding summaryHeader,
            LinearLayout itemsList,
            app.ui.binding.StatusBinding itemsLayout,
            app.ui.binding.NewAccountBinding footerLayout,
            app.ui.binding.LocationListBinding summaryToggle,
            app.ui.binding.SharePointsBinding2 totalLayout,
            app.ui.binding.DetailToolbarBinding couponLayout) {
        // The included bindings arrive already built, so this class only keeps references to them.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.summaryHeader = summaryHeader;
        this.itemsLayout = itemsLayout;
        this.footerLayout = footerLayout;
        this.summaryToggle = summaryToggle;
        this.totalLayout = totalLayout;
        this.couponLayout = couponLayout;
    }

    // Particular getters & setters

    public abstract void setViewModel(@Nullable OrderSummaryViewModel viewModel);


    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton primaryButton;
    /**
     * The included layouts are reached through these binding objects' own fields, not as plain
     * views.
     */
    @NonNull
    public final app.ui.binding.ButtonListBinding summaryHeader;
    @NonNull
    public final app.ui.binding.StatusBinding itemsLayout;
    @NonNull
    public final app.ui.binding.NewAccountBinding footerLayout;
    @NonNull
    public final app.ui.binding.LocationListBinding summaryToggle;
    @NonNull
    public final app.ui.binding.SharePointsBinding2 totalLayout;
    @NonNull
    public final app.ui.binding.DetailToolbarBinding couponLayout;
}
