/*
 * Binds a StoreProduct to a store product item. setStoreProduct stores it and sets flag 0x1,
 * invalidateAll sets 0x2, and executeBindings reads the thumbnail, title and price, loads the
 * image with a placeholder, sets the name and price texts, and hides the price view when there is
 * no price.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.util.AppExtensionsKt;
import com.belongi.citycenter.R;
import com.landerel.maf.data.network.schemas.product.StoreProduct;

public class StoreItemBindingImpl extends StoreProductBinding {

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public StoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id map is passed, so all four slots are filled from the views' binding tags, which the
    // constructor then clears.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private StoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    this.priceView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit; it replaces the initial -1, so afterwards only bits 0x1 and 0x2 can
      // be pending.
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
    // 151 is the id setStoreProduct notifies with; other ids return false and leave the binding
    // unchanged.
    if (151 == variableId) {
      setStoreProduct((StoreProduct) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStoreProduct(@Nullable StoreProduct product) {
    this.product = product;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(151);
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
    int productPriceVisibility = 0;
    String price = null;
    String productTitle = null;
    StoreProduct product = this.product;
    String productPrice = null;
    String productThumbnail = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null product leaves price, thumbnail and title null, which ends with the price view
        // hidden and the name text set to null.
        if (product != null) {
          // read product.price
          productPrice = product.getPrice();
          // read product.thumbnail
          productThumbnail = product.getThumbnail();
          // read product.title
          productTitle = product.getTitle();
        }

        // read product.price != null
        boolean productPriceNotNull = false;
        // read product.price != null ? View.VISIBLE : View.GONE
        int productPriceNotNullVisibility = 0;

        productPriceNotNull = (productPrice != null);
      if((dirtyFlags & 0x3L) != 0) {
        if(productPriceNotNull) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }

        // Example: a price of "25" gives VISIBLE and the text is shown; a null price gives GONE,
        // so the price view takes no space in the row.
        productPriceNotNullVisibility = ((productPriceNotNull) ? (View.VISIBLE) : (View.GONE));
      if ((dirtyFlags & 0x3L) != 0) {
        price = productPrice;
        productPriceVisibility = productPriceNotNullVisibility;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The same ic_placeholder drawable is passed for both drawable arguments of loadImageUrl,
      // with AppCompatResources.getDrawable called once for each.
      AppExtensionsKt.loadImageUrl(this.imageView, productThumbnail, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_placeholder));
      TextViewBindingAdapter.setText(this.nameView, productTitle);
      TextViewBindingAdapter.setText(this.priceView, price);
      // Visibility is set on every pass that has a bit in 0x3, so a price that changes from
      // non-null to null hides the view again.
      this.priceView.setVisibility(productPriceVisibility);
    }
  }
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): null
      flag 2 (0x4L): product.price != null ? View.VISIBLE : View.GONE
      flag 3 (0x8L): product.price != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
