/*
 * Binds a sort-options screen with five radio buttons. Their checked state comes from a sort key
 * and a direction, a flag hides two options and retitles a third, and the toolbar and one option
 * get fixed texts. Each setter stores its value, raises one dirty bit and requests a rebind.
 * executeBindings snapshots the bits and recomputes only the groups they cover. Bits: 0x1 from
 * setFirstLabel, 0x2 checked, 0x4 from setSecondLabel, 0x10 full invalidation; mask 0x15 drives
 * the radio states, 0x12 the flag-dependent views and 0x10 alone the fixed texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.productsfilter.sortproducts.SortProductsViewModel;

import com.belongi.citycenter.R;

import kotlin.jvm.internal.Intrinsics;

public class SortOptionsBinding extends RadioGroupBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textFilterTitle, 7);
    sViewsWithIds.put(R.id.radioGroupSortBy, 8);
    sViewsWithIds.put(R.id.buttonViewItems, 9);
  }

  public long mDirtyFlags = -1;
  // Backing values of the variables (the label setters write them crosswise, see executeBindings).
  private String firstLabel;
  private String secondLabel;
  private boolean checked;

  public SortOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 7 to 9 come from the id table, 0 to 6 from the binding tags cleared in the
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private SortOptionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RadioGroup) bindings[8]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[2]
        , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.contentLayout.setTag(null);
    this.optionFive.setTag(null);
    this.optionFour.setTag(null);
    this.optionOne.setTag(null);
    this.optionThree.setTag(null);
    this.optionTwo.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 16 is bit 0x10, which is contained in 0x15, 0x12 and 0x10, so a full pass runs
        // every branch of executeBindings.
        mDirtyFlags = 16;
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
    if (37 == variableId) {
      setFirstLabel((String) variable);
    }
    else if (68 == variableId) {
      setChecked((Boolean) variable);
    }
    else if (143 == variableId) {
      setSecondLabel((String) variable);
    }
    else if (172 == variableId) {
      // the view model is accepted but not bound
      SortProductsViewModel viewModel = (SortProductsViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFirstLabel(@Nullable String FirstLabel) {
    // executeBindings reads this field into its FirstLabel local, so the value passed here is the
    // direction compared with "asc" or "desc".
    this.secondLabel = FirstLabel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setChecked(boolean Checked) {
    this.checked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void setSecondLabel(@Nullable String SecondLabel) {
    // executeBindings reads this field into its SecondLabel local, so the value passed here is the
    // sort key, for example "price".
    this.firstLabel = SecondLabel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(143);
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
    java.lang.String FirstLabel = secondLabel;
    boolean Checked = checked;
    java.lang.String SecondLabel = firstLabel;
    boolean priceDescChecked;
    boolean priceAscChecked;
    boolean dateAddedDescChecked;
    boolean popularityDescChecked;
    boolean sortOrderAscChecked;
    if ((dirtyFlags & 0x15L) != 0) {
      // SecondLabel holds the sort key, FirstLabel the sort direction
      Intrinsics.checkNotNullParameter(SecondLabel, "<this>");
      Intrinsics.checkNotNullParameter(FirstLabel, "direction");
      // Example: setSecondLabel("price") with setFirstLabel("desc") makes only priceDescChecked
      // true, so optionOne is checked and the other four are cleared; a pair matching no case
      // leaves all five unchecked.
      priceAscChecked = Intrinsics.areEqual(SecondLabel, "price") && Intrinsics.areEqual(FirstLabel, "asc");
      Intrinsics.checkNotNullParameter(SecondLabel, "<this>");
      Intrinsics.checkNotNullParameter(FirstLabel, "direction");
      dateAddedDescChecked = Intrinsics.areEqual(SecondLabel, "date_added") && Intrinsics.areEqual(FirstLabel, "desc");
      Intrinsics.checkNotNullParameter(SecondLabel, "<this>");
      Intrinsics.checkNotNullParameter(FirstLabel, "direction");
      popularityDescChecked = Intrinsics.areEqual(SecondLabel, "popularity") && Intrinsics.areEqual(FirstLabel, "desc");
      Intrinsics.checkNotNullParameter(SecondLabel, "<this>");
      Intrinsics.checkNotNullParameter(FirstLabel, "direction");
      sortOrderAscChecked = Intrinsics.areEqual(SecondLabel, "sort_order") && Intrinsics.areEqual(FirstLabel, "asc");
      Intrinsics.checkNotNullParameter(SecondLabel, "<this>");
      Intrinsics.checkNotNullParameter(FirstLabel, "direction");
      priceDescChecked = Intrinsics.areEqual(SecondLabel, "price") && Intrinsics.areEqual(FirstLabel, "desc");
    }
    else {
      sortOrderAscChecked = false;
      priceAscChecked = false;
      priceDescChecked = false;
      dateAddedDescChecked = false;
      popularityDescChecked = false;
    }
    // The flag-dependent work runs when checked changed (0x2) or on a full pass (0x10).
    long checkedFlags = dirtyFlags & 0x12L;
    int checkedVisibility;
    java.lang.String newestText;
    if (checkedFlags != 0) {
      if (checkedFlags != 0) {
        if (Checked) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
      }
      // Example: checked true hides optionFour and optionTwo and gives optionFive the
      // recently-added text; false shows both and uses the newest text.
      checkedVisibility = Checked ? View.GONE : View.VISIBLE;
      newestText = this.optionFive.getResources()
          .getString(Checked ? R.string.calnedex_sort_by_recently_added : R.string.calnedex_sort_by_newest);
    }
    else {
      // These defaults never reach a view, because the only writes that use them are guarded by
      // the same 0x12 mask.
      newestText = null;
      checkedVisibility = View.VISIBLE;
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // Every radio button receives its own computed state, so a change of key or direction clears
      // the old selection as well as setting the new one.
      CompoundButtonBindingAdapter.setChecked(this.optionFive, dateAddedDescChecked);
      CompoundButtonBindingAdapter.setChecked(this.optionFour, popularityDescChecked);
      CompoundButtonBindingAdapter.setChecked(this.optionOne, priceDescChecked);
      CompoundButtonBindingAdapter.setChecked(this.optionThree, priceAscChecked);
      CompoundButtonBindingAdapter.setChecked(this.optionTwo, sortOrderAscChecked);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.optionFive, newestText);
      this.optionFour.setVisibility(checkedVisibility);
      this.optionTwo.setVisibility(checkedVisibility);
    }
    // Only a full invalidation writes these fixed texts, and optionTwo gets its text even while
    // the flag keeps it hidden.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setText(this.optionTwo, this.optionTwo.getResources().getString(R.string.calnedex_sort_by_top_picks));
      app.util.MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_sort);
    }
  }
}
