/*
 * Holds one MaterialTextView as the public final titleText field, assigned once by the
 * constructor, and forwards the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitleBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

}
