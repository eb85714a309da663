/*
 * Declares a single-text store list item with a bindable Store. Subclasses implement setStore. The
 * static inflate method inflates the item layout and wraps the resulting view directly in
 * StoreNameBinding3.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

public abstract class StoreItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView nameText;

  @Bindable
  public Store store;

  public StoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    // Keeps the one name text view that the subclass resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setStore(@Nullable Store store);

    @NonNull
    public static StoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The layout is inflated first with the given root and attach flag. Its root view is then
        // passed to the StoreNameBinding3 constructor along with a null binding component.
        return new StoreNameBinding3(null, inflater.inflate(com.belongi.citycenter.R.layout.item_home_smbu_online_shop, root, attachToRoot));
    }
}
