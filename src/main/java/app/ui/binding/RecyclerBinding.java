/*
 * Exposes a BaseRecyclerView from a layout, and carries a BookAppointmentViewModel as a bindable
 * variable set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dranotix.core.base.BaseRecyclerView;

import app.booking.appointment.BookAppointmentViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final BaseRecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView chooseDateLabel, BaseRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the list is kept. chooseDateLabel must still be passed first, but it gets no field.
        this.recyclerView = recyclerView;
    }

    @Nullable
    @androidx.databinding.Bindable
    public BookAppointmentViewModel mViewModel;

    public abstract void setViewModel(@Nullable BookAppointmentViewModel viewModel);
}
