/*
 * Abstract data-binding class for a single-button layout that only forwards the binding component,
 * root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
  public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
