/*
 * Exposes an icon, a title and a count text for one sub-filter row, plus a bindable
 * MainFilterItem.SubFilterCategory variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.features.calnedex.data.model.MainFilterItem;

public abstract class SubFilterItemBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * The row's category; unlike the other bindings here, this class declares no abstract setter for
   * it.
   */
  @Bindable
  public MainFilterItem.SubFilterCategory subFilterCategory;

  public SubFilterItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView countText,
      AppCompatTextView arrowImage, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.countText = countText;
  }
}
