/*
 * Holds one store video and, on any click, hands it to the store detail adapter's listener through
 * onVideoClicked. The clicked view itself is not used.
 */
package app.store.detail;

import android.view.View;

import com.landerel.maf.data.usecases.stores.StoreVideo;

public final class StoreVideoClickListener implements View.OnClickListener {
    public final StoreDetailAdapter adapter;
    public final StoreVideo storeVideo;

    public StoreVideoClickListener(StoreDetailAdapter adapter, StoreVideo storeVideo) {
        this.adapter = adapter;
        this.storeVideo = storeVideo;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onVideoClicked(storeVideo);
    }
}
