/*
 * On click, reads the adapter's item at the position captured at creation and, unless it is null,
 * passes the view, position and item to onItemClick.
 */
package app.favorites;

import android.view.View;

public final class ListItemClickListener implements View.OnClickListener {
  public final FavoritesAdapter adapter;
  public final int position;


  public ListItemClickListener(FavoritesAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public final void onClick(View view) {
    Object item = adapter.items.get(position);
    if (item != null) {
      adapter.onItemClick(view, position, item);
    }
  }
}
