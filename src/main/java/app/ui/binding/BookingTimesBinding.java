/*
 * Binds a view model's stepIndex LiveData to the visibility of the root layout, which is shown
 * only while that value is 2. Setting the view model, or a change in the observed LiveData, sets a
 * bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under
 * the lock, registers the observer on stepIndex again and applies the visibility. The title and
 * list views go to the base binding and nothing in this class binds them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.dranotix.core.base.BaseRecyclerView;

import app.booking.appointment.BookAppointmentViewModel;

public class BookingTimesBinding extends RecyclerBinding {

    /**
     * Bit 1 marks a stepIndex value change, bit 2 a new view model and bit 4 a full invalidation;
     * executeBindings copies and clears all of them at once.
     */
    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // The values 1 and 2 are the slots of the bindings array these ids fill, which the private
        // constructor then reads.
        sViewsWithIds.put(R.id.bookingTimeTitleTextView, 1);
        sViewsWithIds.put(R.id.bookingTimesRecycleView, 2);

    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public BookingTimesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        // mapBindings fills three slots: slot 0 is the root layout and slots 1 and 2 come from the
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding by index.
    private BookingTimesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[1]
                , (BaseRecyclerView) bindings[2]
                );
        dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag( root );
        // invalidateAll replaces the -1 with bit 4 alone and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized(this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer unBoxed = null;

        LiveData stepIndex = null;
        int visible = 0;
        boolean safeUnbox = false;
        BookAppointmentViewModel viewModel = this.mViewModel;

        // Mask 7 covers all three bits, so any of them re-reads the value; with a null view model
        // stepIndex stays null and slot 0 is registered to nothing.
        if ((dirtyFlags & 7L) != 0) {

            if (viewModel != null) {

                stepIndex = viewModel.stepIndex;
            }
            this.updateLiveDataRegistration( 0, stepIndex);

            unBoxed = stepIndex != null ? (Integer) stepIndex.getValue() : null;

            // A null value unboxes to 0, so the layout stays GONE until stepIndex holds 2; for
            // example, 1 gives GONE and 2 gives VISIBLE.
            int unBoxed2 = ViewDataBinding.safeUnbox( unBoxed );
            safeUnbox = unBoxed2 == 2;

            if ((dirtyFlags & 7L) != 0) {

                if(safeUnbox) dirtyFlags |= 16L;
                else dirtyFlags |= 8L;
            }

            int i = safeUnbox ? View.VISIBLE : View.GONE;

            visible = i;
        }
        if ((dirtyFlags & 7L) != 0) {

            this.rootLayout.setVisibility( visible);
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {

        case 0 : {
            // Slot 0 is the stepIndex registration made in executeBindings; any other slot returns
            // false.
            return onChangeViewModelStepIndex( (MutableLiveData) object, fieldId);
        }
        }
        return false;
    }

    private boolean onChangeViewModelStepIndex(MutableLiveData viewModelStepIndex, int fieldId) {

        // Returning true makes the base binding schedule executeBindings, which then sees bit 1.
        if(0 == fieldId) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 172 is the id this binding maps to the view model; any other id is reported as not set.
        if ( 172 == variableId) {
            setViewModel( (BookAppointmentViewModel) variable );
        }
        else variableSet = false;

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookAppointmentViewModel viewModel) {

        this.mViewModel = viewModel;

        synchronized(this) {

            dirtyFlags |= 2;
        }
        notifyPropertyChanged( 172 );
        super.requestRebind();
    }

}
