/*
 * Click handler that closes the stored WebViewActivity by calling finish on it. The clicked view
 * is not used, so any view can carry this listener.
 */
package app.web;

import android.view.View;

import com.dranotix.malls.commons.activities.WebViewActivity;

public final class WebViewCloseListener implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        int i = WebViewActivity.DEFAULT_FLAGS;
        webViewActivity.finish();
    }

    public WebViewCloseListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
