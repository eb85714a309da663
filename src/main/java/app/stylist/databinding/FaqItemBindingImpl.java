/*
 * Implements the FAQ row binding by recording each change as a bit in mDirtyFlags and applying the
 * bits to the ExpandableView in executeBindings. Setters and change notifications from the FAQ
 * entry only set bits and request a rebind. executeBindings later takes and clears the bits in one
 * locked step and updates only the view properties whose bits were set. The FAQ entry is observed
 * as local field 0, so a change to its selected state reaches onFieldChange and collapses or
 * expands the view. The view's click listener is an ItemClickHolder built once in the constructor
 * with this binding and id 1.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dranotix.malls.commons.ui_components.ExpandableView;
import com.dranotix.malls.features.stylist.data.model.Faq;

import app.mall.ui.OnDismissListener;
import app.ui.itemclick.ItemClickHolder;
import app.ui.lambda.StylistViewModel;

public class FaqItemBindingImpl extends FaqItemBinding implements ItemClickHolder.ItemClickListener {

  // views
  @Nullable
  public final OnDismissListener mCallback6;
  @NonNull
  public final LinearLayout rootLayout;

  public FaqItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into a two-slot array: slot 0 is the root layout and
    // slot 1 the ExpandableView, which the private constructor casts in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private FaqItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local fields; only the FAQ entry, registered as field 0 in
    // setFaq, uses it.
    super(bindingComponent, root, 1
      , (ExpandableView) bindings[1]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the tags removes the layout's binding markers once the views have been mapped.
    this.rootLayout.setTag(null);
    this.expandableView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new ItemClickHolder(this, 1);
    invalidateAll();
  }

  /**
   * Assigns rather than ORs 0x10, the bit that every mask in executeBindings includes, so the next
   * pass rewrites collapsed state, title, description and click listener together.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit is set, that is, between a setter or change
    // notification and the next executeBindings.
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
    // Any id other than these three leaves the binding unchanged and returns false, so the caller
    // can tell the variable does not belong to this layout.
    if (108 == variableId) {
      setPosition((Integer) variable);
    }
    else if (47 == variableId) {
      setFaq((Faq) variable);
    }
    else if (172 == variableId) {
      setViewModel((StylistViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }
  @Override
  public void setFaq(@Nullable Faq Faq) {
    // Moves observation from the previous FAQ entry to this one, so later property changes on it
    // arrive through onFieldChange as local field 0.
    updateRegistration(0, Faq);
    this.mFaq = Faq;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable StylistViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFaq((Faq) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets bit 0x1, which refreshes title, description and collapsed state. Id 126 sets
   * only 0x8, which is in the 0x19 mask but not in 0x11, so only the collapsed state is refreshed.
   * Any other id is ignored and returns false.
   */
  private boolean onChangeFaq(Faq Faq, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 126) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so a setter called while the views are being
    // updated sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Faq faq = mFaq;
    boolean selected = false;
    java.lang.String faqQuestion = null;
    java.lang.String faqAnswer = null;



    // 0x19 covers the entry itself (0x1), its selected property (0x8) and the initial pass (0x10).
    if ((dirtyFlags & 0x19L) != 0) {





      if ((dirtyFlags & 0x19L) != 0) {
        // A null entry leaves selected false, so after the negation below the view is set
        // collapsed.
        if (faq != null) {
          // read faq.selected
          selected = faq.getSelected();
        }
        // read !faq.selected
        selected = !selected;
        // Example: a selected-only change leaves dirtyFlags at 0x8, which fails this 0x11 test, so
        // question and answer are not read and the title and description are left untouched below.
        if ((dirtyFlags & 0x11L) != 0) {
          if (faq != null) {
            // read faq.question
            faqQuestion = faq.getQuestion();
            // read faq.answer
            faqAnswer = faq.getAnswer();
          }
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // Receives the negated value: a selected entry is expanded (collapsed false) and an
      // unselected one is collapsed.
      this.expandableView.setCollapsed(selected);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.expandableView.setDescription(faqAnswer);
      this.expandableView.setTitle(faqQuestion);
    }
    // Set only on the initial pass; later passes without 0x10 keep the listener already attached.
    if ((dirtyFlags & 0x10L) != 0) {
      this.expandableView.setOnViewClick(mCallback6);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): faq
      flag 1 (0x2L): position
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): faq.selected
      flag 4 (0x10L): null
    flag mapping end*/
}
