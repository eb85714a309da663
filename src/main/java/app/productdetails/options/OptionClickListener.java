/*
 * Turns a tap on an option row into an OptionSelected event on the adapter's ProductViewModel,
 * carrying the chosen option and the tapped row's holder.
 */
package app.productdetails.options;

import android.view.View;

import com.dranotix.calnedex.sdk.data.model.common.Option;

public final class OptionClickListener implements View.OnClickListener {
    public final int position;
    public final OptionsAdapter owner;
    public final OptionsAdapter.OptionViewHolder holder;

    public OptionClickListener(final OptionsAdapter owner, final int position, final OptionsAdapter.OptionViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final OptionsAdapter owner = this.owner;
        final int position = this.position;
        final OptionsAdapter.OptionViewHolder holder = this.holder;
        final ProductViewModel viewModel = owner.getViewModel();
        // The position is fixed when the listener is built, but the list is read at click time. If
        // the list changed in between, this picks whatever option now sits at that index.
        final Option option = owner.getArrayOfOptions().get(position);
        viewModel.viewEvents.setValue(new ProductViewModel.ViewEvent.OptionSelected(option, holder));
    }
}
