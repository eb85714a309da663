/*
 * On any click, calls the menu adapter's item-click callback with the fixed value 2. The clicked
 * view is ignored.
 */
package app.store.detail;

import android.view.View;

public final class MenuRetryClickListener implements View.OnClickListener {
    public final ZomatoMenuAdapter adapter;

    public MenuRetryClickListener(ZomatoMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.getOnItemClick().invoke(2);
    }
}
