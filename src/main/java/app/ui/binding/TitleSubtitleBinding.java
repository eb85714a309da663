/*
 * Declares the binding of a title and subtitle row, exposing its root and the two text views,
 * driven by two nullable strings. The static inflate builds it from item_filter, and a subclass
 * implements the setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.belongi.citycenter.R;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @Bindable public String title;

  @Bindable public String subtitle;

  public TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View divider, AppCompatImageView backImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_filter through the default DataBindingComponent. The cast holds only if that
    // layout's binding is this type, and with attachToParent false the row is not added to parent.
    return (TitleSubtitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

}
