/*
 * Handles a change to a preference row's toggle, using the row's view holder and its adapter.
 */
package app.settings.ui;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferencesAdapter.PreferencesViewHolder viewHolder;
    public final PreferencesAdapter adapter;

    public CheckedChangeListener(PreferencesAdapter.PreferencesViewHolder preferencesViewHolder, PreferencesAdapter preferencesAdapter) {
        this.viewHolder = preferencesViewHolder;
        this.adapter = preferencesAdapter;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecyclerView.ViewHolder preferencesViewHolder = this.viewHolder;
        PreferencesAdapter preferencesAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(preferencesViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(preferencesAdapter, "this$1");
        // The position is read when the toggle changes; -1 means the holder is no longer tied to
        // an item position.
        int adapterPosition = preferencesViewHolder.getAdapterPosition();
        // With a valid position, the only thing done is to check that the changed button is
        // non-null; with -1 nothing happens.
        if (adapterPosition != -1) {
            Intrinsics.checkNotNullExpressionValue(compoundButton, "it");
            Intrinsics.checkNotNullParameter(compoundButton, "view");
        }
    }
}
