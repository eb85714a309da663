/*
 * Click handler for one mall row that passes that mall's id to the adapter's onMallSelected
 * callback, fetched at click time rather than stored.
 */
package app.mall.picker;

import android.view.View;

public final class MallItemClickListener implements View.OnClickListener {
    public final MallListAdapter adapter;
    public final MallListAdapter.MallItem mallItem;

    public MallItemClickListener(MallListAdapter adapter, MallListAdapter.MallItem mallItem) {
        this.adapter = adapter;
        this.mallItem = mallItem;
    }

    @Override
    public final void onClick(View view) {
        adapter.getOnMallSelected().invoke(mallItem.getId());
    }
}
