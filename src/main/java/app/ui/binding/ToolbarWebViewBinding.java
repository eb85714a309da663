/*
 * Declares a binding with no variables that exposes a toolbar and a WebView; WebViewBindingImpl
 * supplies both views from its layout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class ToolbarWebViewBinding extends ViewDataBinding {

  @NonNull public final MafToolbar toolbar;

  @NonNull public final WebView webView;

  public ToolbarWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

}
