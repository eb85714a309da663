/*
 * Binds a toolbar layout whose title comes from a string variable. setTitle stores the value,
 * raises bit 0x1 and requests a rebind, and invalidateAll raises bit 0x2. executeBindings writes
 * the stored title to the toolbar when either bit is set, so a full pass made before any title is
 * set passes null to setToolbarTitle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

public class TitleToolbarBinding extends ToolbarLayoutBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textFilterTitle, 2);
    sViewsWithIds.put(R.id.recyclerItems, 3);
  }

  public long mDirtyFlags = -1;

  public TitleToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 2 and 3 come from the id table, 0 and 1 from binding tags that the constructor
    // clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TitleToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.toolbar.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (160 == variableId) {
      // Any id other than 160 returns false, which tells the caller this layout has no such
      // variable; a non-String value throws ClassCastException.
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Only bit 0x1 is raised here, so the next pass rewrites the title without treating the
      // change as a full invalidation.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String Title = this.mTitle;
    // Mask 0x3 covers both a new title (0x1) and a full pass (0x2); the toolbar title is the only
    // view this binding writes.
    if ((dirtyFlags & 0x3L) != 0) {
            toolbar.setToolbarTitle(Title);
    }
  }
}
