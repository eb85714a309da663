/*
 * Passes every click to the store detail adapter's listener as a browse-trends request. The
 * clicked view is ignored.
 */
package app.store.detail;

import android.view.View;

public final class BrowseTrendsClickListener implements View.OnClickListener {
  public final StoreDetailAdapter adapter;


  public BrowseTrendsClickListener(StoreDetailAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    adapter.listener.onBrowseTrendsClicked();
  }
}
