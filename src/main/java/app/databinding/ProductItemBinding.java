/*
 * Binds a Product to a list item. setProduct stores the product and marks flag 0x1, invalidateAll
 * marks 0x2, and executeBindings, run after requestRebind, reads the product's image and title and
 * pushes them into imageView and titleView. All three views are found by their binding tags, since
 * no id map is passed to mapBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.util.AppExtensionsKt;
import com.landerel.maf.data.usecases.stores.Product;

public class ProductItemBinding extends ProductBinding {

  public long mDirtyFlags = -1L;

  public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
    this.imageView.setTag(null);
    this.container.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit; executeBindings tests 0x3, so this bit alone makes it rebind
      // both views even when no product has been set.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 111 is the variable id that setProduct passes to notifyPropertyChanged; any other id is
    // refused with false.
    if (111 == variableId) {
      setProduct((Product) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable Product product) {
    this.product = product;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String productTitle = null;
    Product product = this.product;
    String productImage = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null product both values stay null, so the image loader gets a null URL and the
        // title text is set to null. Example: construction leaves flags at 2, and 2 & 3 = 2, so
        // the first pass binds these nulls.
        if (product != null) {
          // read product.image
          productImage = product.getImage();
          // read product.title
          productTitle = product.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      AppExtensionsKt.loadImageUrl(this.imageView, productImage, null, null);
      TextViewBindingAdapter.setText(this.titleView, productTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): null
    flag mapping end*/
}
