/*
 * Sets one instruction row's opacity from the selected position. The row at that adapter position
 * animates to full opacity, and any other row animates to 0.45.
 */
package app.map.ui;

public final class HolderAlphaUpdater implements Runnable {
    public final InstructionAdapter adapter;
    public final InstructionViewHolder holder;
    public final Integer selectedPosition;

    public HolderAlphaUpdater(InstructionAdapter adapter, InstructionViewHolder holder, Integer selectedPosition) {
        this.adapter = adapter;
        this.holder = holder;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final void run() {
        // Dim every instruction except the selected one.
        int intValue = selectedPosition;
        // The holder's position is read when this runs, not when it was posted. For example, with
        // selection 2, the row at 2 gets 1.0 and the row at 5 gets 0.45.
        if (holder.getAdapterPosition() == intValue) {
            holder.itemView.animate().alpha(1.0F).start();
        } else {
            holder.itemView.animate().alpha(0.45F).start();
        }
    }
}
