/*
 * Click handler for a speed-dial entry that either opens the entry's link or dials its number,
 * routing through the adapter's link handler or its call listener.
 */
package app.contactus;

import android.view.View;

import com.landerel.maf.data.network.schemas.ExtraAttributes;
import com.landerel.maf.data.usecases.malls.SpeedDials;

public final class SpeedDialLinkClickListener implements View.OnClickListener {
    public final SpeedDials item;
    public final MoeContactAdapter adapter;

    public SpeedDialLinkClickListener(SpeedDials speedDials, MoeContactAdapter moeContactAdapter) {
        this.item = speedDials;
        this.adapter = moeContactAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SpeedDials speedDials = this.item;
        MoeContactAdapter moeContactAdapter = this.adapter;
        ExtraAttributes extraAttributes = speedDials.getExtraAttributes();
        String link;
        // Extra attributes are optional; a missing attributes object is treated the same as a
        // missing link.
        if (extraAttributes != null) {
            link = extraAttributes.getLink();
        } else {
            link = null;
        }
        // Without a link the number is dialled, otherwise the link is opened
        if (link == null || link.length() == 0) {
            moeContactAdapter.callListener.onCall(speedDials.getNumber());
        } else {
            // The whole extra-attributes object is handed over, not just the link string, so the
            // handler receives the full attributes.
            moeContactAdapter.linkHandler.openLink(speedDials.getExtraAttributes());
        }
    }
}
