package app.ui.listeners2;

import android.view.View;

import app.mall.ui.OnTapListener;

/**
 * An [OnTapListener] that holds the provided callback together with the position it was created for.
 */
public final class PositionViewClickListener implements OnTapListener {

  public final PositionViewCallback callback;
  public final int position;

  /**
   * Both the callback and the position are fixed when the listener is created.
   */
  public PositionViewClickListener(PositionViewCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  public static interface PositionViewCallback {
    void onPositionViewClick(int position, View view);
  }
}
