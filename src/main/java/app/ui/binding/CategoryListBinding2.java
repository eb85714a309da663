/*
 * Declares a binding that holds a ConstraintLayout container, a RecyclerView and a MafToolbar,
 * plus one bindable String toolbar title. CategoryListBindingImpl supplies the views found in the
 * layout and implements the title setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.commons.ui_components.MafToolbar;

public abstract class CategoryListBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerChildren;

  @NonNull
  public final MafToolbar toolbar;

  @Bindable
  public String toolbarTitle;

  /**
   * Fields are assigned by argument position, so callers must pass the views in exactly this
   * order.
   */
  public CategoryListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView recyclerChildren, TextView textChooseCategory,
      MafToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerChildren = recyclerChildren;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the title in toolbarTitle and marks it dirty, so the next binding
   * pass copies it onto the toolbar.
   */
  public abstract void setToolbarTitle(@Nullable String toolbarTitle);
}
