package app.movies.details;

import android.view.View;

// Click handler that passes the session item to the adapter's click callback
public final class SessionItemClickListener implements View.OnClickListener {
    public final SessionAdapter owner;
    public final SessionAdapter.SessionItem sessionItem;

    /**
     * The item is fixed when the listener is built, so a click reports the item bound at that
     * time.
     */
    public SessionItemClickListener(SessionAdapter owner, SessionAdapter.SessionItem sessionItem) {
        this.owner = owner;
        this.sessionItem = sessionItem;
    }

    @Override
    public final void onClick(View it) {
        // onItemClicked is read at click time, so a callback replaced later is still used.
        owner.getOnItemClicked().invoke(sessionItem);
    }
}
