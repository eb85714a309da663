/*
 * Click handler that dials a speed-dial entry: on click it passes the entry's number to the
 * adapter's call listener, which does the actual calling.
 */
package app.contactus;

import android.view.View;

import com.landerel.maf.data.usecases.malls.SpeedDials;

public final class DialClickListener implements View.OnClickListener {
    public final MoeContactAdapter adapter;
    public final SpeedDials item;

    public DialClickListener(MoeContactAdapter speedDialAdapter, SpeedDials speedDials) {
        this.adapter = speedDialAdapter;
        this.item = speedDials;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.callListener.onCall(this.item.getNumber());
    }
}
