/*
 * Abstract data-binding holder for a product call-to-action layout that keeps none of its image
 * and two text views as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductCtaBindingBase extends ViewDataBinding {

  public ProductCtaBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewProductCta, TextView textView7, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
