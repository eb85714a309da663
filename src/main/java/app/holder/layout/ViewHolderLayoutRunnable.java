/*
 * Runnable that asks the adapter's RecyclerView to replay its layout animation on the next layout
 * pass.
 */
package app.holder.layout;

public final class ViewHolderLayoutRunnable implements Runnable {
    public final BaseRecyclerAdapter holder;

    public ViewHolderLayoutRunnable(BaseRecyclerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        BaseRecyclerAdapter adapter = holder;
        // When the adapter holds no RecyclerView, running this does nothing.
        if (adapter.recyclerView != null) {
            adapter.recyclerView.scheduleLayoutAnimation();
        }
    }
}
