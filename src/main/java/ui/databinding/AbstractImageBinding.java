/*
 * Base data binding for a layout with a single image view. Subclasses pass the view in after
 * mapping the layout's views.
 */
package ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {
   @NonNull
   public final ImageView imageView;

   public AbstractImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
   }
}
