/*
 * Binds a row that has a title, a subtitle and a divider to one nullable Boolean flag, and
 * provides a static inflate that creates the row from its layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanFlagBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * This is a boxed Boolean, so besides true and false it can be null, which is what getEnabled
   * returns until the field is assigned.
   */
  @Bindable
  public Boolean mEnabled;

  public BooleanFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  @NonNull
  public static BooleanFlagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component; with attachToRoot false, a non-null root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<BooleanFlagBinding>inflateInternal(inflater, com.belongi.citycenter.R.layout.item_collection_details_layout, root, attachToRoot, null);
  }
}
