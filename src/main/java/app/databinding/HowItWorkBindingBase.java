/*
 * Abstract data-binding holder for a layout that shows a HowItWorkItem: it keeps the image and
 * title views as fields and a bindable mItem that starts null, and leaves setItem abstract for a
 * concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.HowItWorkItem;

public abstract class HowItWorkBindingBase extends ViewDataBinding {
  // variables
  @Bindable
  public HowItWorkItem mItem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public HowItWorkBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imageView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setItem(@Nullable HowItWorkItem item);

}
