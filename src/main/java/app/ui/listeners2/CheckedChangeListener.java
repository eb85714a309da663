package app.ui.listeners2;

import android.widget.CompoundButton;

/**
 * A [CompoundButton.OnCheckedChangeListener] implementation that delegates the checked change to
 * the provided callback, reporting the position given at construction.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final CheckedCallback callback;

  private final int position;

  /**
   * The position argument is kept and reported to the callback on each checked change.
   */
  public CheckedChangeListener(CheckedCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    callback.onItemChecked(position, buttonView, isChecked);
  }

  public static interface CheckedCallback {
    void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
  }
}
