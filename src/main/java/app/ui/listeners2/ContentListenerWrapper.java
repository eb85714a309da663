/*
 * Turns each onBack call into one onContentClick call on the callback given at construction.
 */
package app.ui.listeners2;

import app.mall.ui.OnBackListener;

/**
 * An [OnBackListener] that holds the provided callback.
 */
public final class ContentListenerWrapper implements OnBackListener {

  public final ContentCallback callback;

  public ContentListenerWrapper(ContentCallback callback, int position) {
    this.callback = callback;
  }

  @Override
  public void onBack() {
    callback.onContentClick();
  }

  public static interface ContentCallback {
    void onContentClick();
  }
}
