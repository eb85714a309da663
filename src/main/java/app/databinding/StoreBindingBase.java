/*
 * Abstract data-binding holder for a store layout with a bindable Store and a logo ImageView;
 * subclasses implement setStore, and getStore returns the current mStore, which is null until a
 * store is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

public abstract class StoreBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  // variables
  @Bindable
  public Store mStore;

  @NonNull
  public final ImageView logo;

  static {
    DEFAULT_VALUE = 0;
  }

  public StoreBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView storeTitleTextView, ImageView logo, TextView storeSubtitleTextView,
      TextView storeLabelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the four views passed in, only logo is kept; the three text views are reached through the
    // root.
    this.logo = logo;
  }

  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }
}
