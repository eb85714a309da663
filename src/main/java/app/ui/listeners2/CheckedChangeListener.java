package app.ui.listeners2;

import android.widget.CompoundButton;

/**
 * A [CompoundButton.OnCheckedChangeListener] implementation that delegates the checked change to
 * the provided callback, always reporting position 1.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final CheckedCallback callback;

  /**
   * The position argument is not kept, so the reported position is 1 regardless of the value
   * passed here.
   */
  public CheckedChangeListener(CheckedCallback callback, int position) {
    this.callback = callback;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    callback.onItemChecked(1, buttonView, isChecked);
  }

  public static interface CheckedCallback {
    void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
  }
}
