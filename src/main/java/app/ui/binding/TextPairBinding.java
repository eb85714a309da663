/*
 * Declares a binding that holds two text views, with a static inflate helper that builds the
 * item_click_and_collect_layout layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  public static final int DEFAULT = 0;

  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelOne, AppCompatTextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  /**
   * Unlike OrderProductBinding.inflate, this passes DataBindingUtil's default component, so any
   * default DataBindingComponent set for the app applies here; attachToRoot decides whether the
   * new view is added to root.
   */
  @NonNull
  public static TextPairBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, com.belongi.citycenter.R.layout.item_click_and_collect_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
