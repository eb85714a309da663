package app.ui.listeners2;

import android.view.View;

/**
 * A [View.OnClickListener] implementation that delegate the click for a given position to the
 * provided one.
 */
public final class PositionClickListener implements View.OnClickListener {

  public final ClickCallback callback;
  public final int position;

  public PositionClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // Always reports the position given at construction, together with the view that was clicked.
    callback.onPositionClick(position, view);
  }

  public static interface ClickCallback {
    void onPositionClick(int position, View view);
  }
}
