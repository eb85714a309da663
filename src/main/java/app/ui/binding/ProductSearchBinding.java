/*
 * Abstract binding for a product results screen with an apply button, a results list, a
 * result-count text and a toolbar. It exposes two bindable values: a selected date held as a
 * nullable Long, and a search query string.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class ProductSearchBinding extends ViewDataBinding {
  @NonNull
  public final MafPrimaryButton applyButton;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final AppCompatTextView resultCountText;

  @NonNull
  public final MafToolbar resultsToolbar;

  /**
   * This is a boxed Long, so null can mean no date has been chosen, which a primitive long could
   * not represent.
   */
  @Bindable
  public Long mSelectedDate;

  @Bindable
  public String mSearchQuery;

  /**
   * All four views are stored in the same order as their parameters.
   */
  public ProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafPrimaryButton applyButton, RecyclerView resultsList, AppCompatTextView resultCountText,
      MafToolbar resultsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.resultsList = resultsList;
    this.resultCountText = resultCountText;
    this.resultsToolbar = resultsToolbar;
  }

  public abstract void setSelectedDate(@Nullable Long selectedDate);

  public abstract void setSearchQuery(@Nullable String searchQuery);
}
