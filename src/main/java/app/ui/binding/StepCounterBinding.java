/*
 * Shows the current booking step from the view model's stepIndex. The title gets the step number
 * as text, the progress bar gets 25 for step 1 and 50 otherwise, and the message asks for a date
 * on step 1 and a time otherwise. The stepIndex LiveData is observed in slot 0 and its changes set
 * 0x1; setItem sets 0x2 and invalidateAll sets 0x4. Any of these bits recomputes and rewrites all
 * three views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import app.booking.appointment.BookAppointmentViewModel;

public class StepCounterBinding extends LoadingBinding  {

    /**
     * The back icon and the total-steps title are placed by id in slots 4 and 5. executeBindings
     * never changes either of them.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.toolbarBackIcon, 4);
        viewIdIndexes.put(R.id.stepCounterTotalTextTitle, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StepCounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    /**
     * Passes 1 as the observed-field count, the single slot used for stepIndex.
     */
    private StepCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4, so the first pass computes every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookAppointmentViewModel item = mItem;
        long itemFlags = dirtyFlags & 0x7L;
        int progress = 0;
        String stepIndexValueToString = null;
        String messageTextString;

        if (itemFlags != 0) {
            LiveData<Integer> stepIndex = null;
            if (item != null) {
                stepIndex = item.stepIndex;
            }
            // Re-registering on each pass moves the observer when the view model or its stepIndex
            // LiveData is replaced.
            updateLiveDataRegistration(0, stepIndex);

            Integer stepIndexValue = null;
            if (stepIndex != null) {
                stepIndexValue = stepIndex.getValue();
            }
            if (stepIndexValue != null) {
                stepIndexValueToString = stepIndexValue.toString();
            }
            // the first step asks for a date, the later one for a time
            boolean isFirstStep = ViewDataBinding.safeUnbox(stepIndexValue) == 1;
            if (itemFlags != 0) {
                if (isFirstStep) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // A stepIndex of 1 gives title "1", progress 25 and the date prompt. A stepIndex of 2
            // gives "2", 50 and the time prompt. A null index leaves the title null but unboxes to
            // 0, so it gets 50 and the time prompt.
            progress = isFirstStep ? 25 : 50;
            messageTextString = messageText.getResources()
                    .getString(isFirstStep ? R.string.book_appointment_pick_a_date : R.string.book_appointment_pick_a_time);
        } else {
            messageTextString = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three views are written together whenever any of the three bits is set.
            TextViewBindingAdapter.setText(this.titleText, stepIndexValueToString);
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.messageText, messageTextString);
        }
    }

    @Override
    public void setItem(@Nullable BookAppointmentViewModel item) {
        // Sets 0x2, which recomputes from the new view model and re-registers the stepIndex
        // observer.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 172, the same id that setVariable accepts.
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered, so any other slot returns false. In slot 0 a change with
        // field id 0 sets 0x1.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData stepIndex = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (172 == variableId) {
            setItem((BookAppointmentViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
