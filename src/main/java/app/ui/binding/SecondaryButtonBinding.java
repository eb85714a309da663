/*
 * Declares a binding that keeps a MafSecondaryButton, an image, an items RecyclerView, several
 * text views, a Group, a MafToolbar, a container and a divider. It has one bindable String,
 * emptyMessage, whose setter subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class SecondaryButtonBinding extends ViewDataBinding {
  @NonNull
  public final MafSecondaryButton secondaryButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A ConstraintLayout Group lets one visibility call cover several of the layout's views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final MafToolbar toolbar;

  @NonNull
  public final ConstraintLayout container;

  /**
   * divider is held as a plain View, so through this field only View-level properties such as
   * visibility can be changed.
   */
  @NonNull
  public final View divider;

  @Bindable
  public String emptyMessage;

  /**
   * The mapping is positional and renames some arguments: Image2 becomes imageView, textReward
   * becomes textView and dividerOne becomes divider.
   */
  public SecondaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafSecondaryButton secondaryButton, AppCompatImageView Image1, AppCompatImageView Image2,
      RecyclerView itemsRecycler, AppCompatTextView titleText, Group group, TextView textReward,
      AppCompatTextView subtitleText, AppCompatTextView detailText,
      AppCompatTextView pendingPoints, MafToolbar toolbar, ConstraintLayout container,
      View dividerOne, View dividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.imageView = Image2;
    this.itemsRecycler = itemsRecycler;
    this.titleText = titleText;
    this.group = group;
    this.textView = textReward;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.toolbar = toolbar;
    this.container = container;
    this.divider = dividerOne;
  }

  /**
   * Sets emptyMessage; the parameter is nullable, so implementations must handle a null string.
   */
  public abstract void setEmptyMessage(@Nullable String emptyMessage);
}
