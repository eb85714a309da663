/*
 * Binds the filter results layout. setCount marks bit 0x1 and invalidateAll marks bit 0x2 in
 * mDirtyFlags. executeBindings turns those bits into the formatted products count, its visibility
 * and the toolbar title. The views are located once into five slots, and none is observed as a
 * field, so onFieldChange always reports false.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class FilterResultsBindingImpl extends FilterResultsBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The list and the button are found by id into slots 3 and 4. As the constructor's casts show,
    // slots 0 to 2 hold the root, toolbar and count text.
    sViewsWithIds.put(R.id.recyclerFilterItems, 3);
    sViewsWithIds.put(R.id.buttonViewResults, 4);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FilterResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FilterResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags used to find these views.
    this.productsCountText.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with bit 0x2, so the first pass formats the count and sets the
    // toolbar title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 114 is the one variable id accepted. Any other id returns false, so the caller knows the
      // variable was not set here.
      if (114 == variableId) {
          setCount((java.lang.Long) variable);
      }
      else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(@Nullable java.lang.Long Count) {
    this.count = Count;
    synchronized(this) {
        // Bit 0x1 alone reformats the count on the next pass but leaves the toolbar untouched.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(114);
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
      // Copying and clearing under the lock means a setCount call made during binding sets fresh
      // bits for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Long count = this.count;
    java.lang.String countProductsCountTextJavaLangStringAndroidResourcesFormat = null;
    boolean countNull = false;

    // 0x3 means the count changed or everything was invalidated. A count of 12 formats
    // calnedex_products_count with 12. A null count is still formatted, but the view is then
    // made invisible.
    if ((dirtyFlags & 0x3L) != 0) {
            // read count == null
            countNull = (count) == (null);
            // read java.lang.String.format(productsCountText.getResources().getString(R.string.calnedex_products_count), count)
            countProductsCountTextJavaLangStringAndroidResourcesFormat = java.lang.String.format(productsCountText.getResources().getString(R.string.calnedex_products_count), count);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productsCountText, countProductsCountTextJavaLangStringAndroidResourcesFormat);
        app.core.binding.ViewBindingAdaptersKt.setInvisible(this.productsCountText, countNull);
    }
    // Only a full invalidation retitles the toolbar, and the title comes from a string resource,
    // not from count.
    if ((dirtyFlags & 0x2L) != 0) {
        app.util.MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_filters_title);
    }
  }
}
