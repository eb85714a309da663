/*
 * Data binding class for the step bar. Three setters store the title, the current step and the
 * total steps; each one sets its own dirty bit and requests a rebind. executeBindings then redraws
 * only the parts whose inputs changed, updating the title separately from the counter and its
 * progress bar.
 */
package app.cyretor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

/**
 * Binds the lounge booking's step bar (layout_men_lounge_steps_top_bar): the step's title, "current/total"
 * and a progress bar filled to the share of steps done.
 */
public class LayoutCyreTorStepsTopBarBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stepsTopBarTitle, 1);
    sViewsWithIds.put(R.id.stepsTopBarCounter, 2);
    sViewsWithIds.put(R.id.stepsTopBarProgress, 3);
  }

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView stepText;
  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  public String mTitle;
  public int mCurrentStep;
  public int mTotalSteps;

  // dirty bits: 0x1 title, 0x2 current step, 0x4 total steps, 0x8 initial bind
  public long mDirtyFlags = -1;

  public LayoutCyreTorStepsTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, plus the three views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LayoutCyreTorStepsTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleText = (TextView) bindings[1];
    this.stepText = (TextView) bindings[2];
    this.progressBar = (ProgressBar) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets only the initial-bind bit (0x8). Both masks in executeBindings include it, so the first
    // pass fills every view.
    invalidateAll();
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  public void setCurrentStep(int currentStep) {
    this.mCurrentStep = currentStep;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  public void setTotalSteps(int totalSteps) {
    this.mTotalSteps = totalSteps;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x9 covers a title change or the initial bind.
    if ((dirtyFlags & 0x9L) != 0) {
      titleText.setText(mTitle);
    }
    // 0xe covers a change of the current or total step, or the initial bind, because both the
    // counter and the progress depend on both numbers.
    if ((dirtyFlags & 0xeL) != 0) {
      stepText.setText(mCurrentStep + "/" + mTotalSteps);
      // Integer percent, truncated: step 2 of 3 gives 200 / 3 = 66. A total of zero or less gives
      // 0 and skips the division by zero.
      progressBar.setProgress(mTotalSteps > 0 ? mCurrentStep * 100 / mTotalSteps : 0);
    }
  }
}
