package app.ui.listeners2;

import android.view.View;

import app.mall.ui.OnRetryListener;

/**
 * An [OnRetryListener] that holds the provided callback together with the position it was created
 * for.
 */
public final class PositionViewLongClickListener implements OnRetryListener {

  public final PositionViewCallback callback;
  public final int position;

  /**
   * Both the callback and the position are final and are fixed when the listener is created.
   */
  public PositionViewLongClickListener(PositionViewCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  public static interface PositionViewCallback {
    void onItemClick(int position, View view);
  }
}
