/*
 * Declares the views and bindable state for a card row: two text views for title and subtitle,
 * plus one bindable ItemSummary. Concrete subclasses implement setItem to push the item into the
 * views. The static inflate method builds the binding from a layout resource, passing no binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.belongi.citycenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.store.ItemSummary;

public abstract class CardItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public ItemSummary item;

  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, View viewSeparator) {
    // The base constructor gets the local field count, which is the number of observable fields
    // the binding will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable ItemSummary item);

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding object that was created for
        // it. The cast target is fixed by the type argument, so the layout must bind to a
        // CardItemBinding subtype.
        return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.trends_store_products_filter_filter_by_item, root, attachToRoot, null);
    }
}
