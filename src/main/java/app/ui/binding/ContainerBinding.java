/*
 * Declares a binding with no bindable variables that only exposes a ConstraintLayout root and its
 * RecyclerView, both supplied by a subclass through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final RecyclerView recyclerView;

  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.recyclerView = recyclerView;
  }

}
