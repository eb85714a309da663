/*
 * Binds a text view and a divider: the text follows a string variable and the divider's visibility
 * follows a nullable Boolean. Setters store their values, raise bits (0x1 visible, 0x2 text) and
 * request a rebind, while invalidateAll raises 0x4. executeBindings snapshots and clears the bits,
 * then updates the text under mask 0x6 and the divider under 0x5. Each setter therefore touches
 * only its own view, while a full pass updates both.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class VisibilityTextBinding extends TextDividerBinding {
  public long mDirtyFlags = -1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public VisibilityTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id table is passed, so all three slots come from the layout's binding tags, which the
    // constructor clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private VisibilityTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 4 is bit 0x4, which is in both masks 0x5 and 0x6, so the first pass sets the
        // text and the divider even if neither setter was called.
        mDirtyFlags = 4;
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
    if (66 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (141 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(141);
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
    java.lang.Boolean Visible = this.mVisible;
    java.lang.String Text = this.mText;
    boolean booleanVisible = false;
    int visibleGone = 0;

    // Example: setVisible(true) gives the divider GONE; setVisible(false), or null, which
    // safeUnbox turns into false, gives VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
      if((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(visible)
                booleanVisible = androidx.databinding.ViewDataBinding.safeUnbox(Visible);
      }
      if((dirtyFlags & 0x5L) != 0) {
                if(booleanVisible) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
      }
        // a set flag hides the divider
        visibleGone = booleanVisible ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // A null text is passed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, Text);
    }
    if ((dirtyFlags & 0x5L) != 0) {
            this.divider.setVisibility(visibleGone);
    }
  }
}
