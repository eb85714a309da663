/*
 * Binds a dialog that has a secondary button, an image, a title and a message to an
 * OrderSummaryViewModel kept as summary. Only the button is wired: executeBindings attaches a
 * single click listener on full invalidation, and a tap posts a NavigateToHome event to summary's
 * navigationEvents. No view reads from summary, so setting it only records a dirty bit and
 * schedules a pass that changes nothing on screen.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binds the message dialog layout. Its one click source, id 1, comes back through
 * onPositionClick, which reads summary at click time.
 */
public class MessageDialogBinding extends NewAccountBinding implements app.ui.listeners2.PositionClickListener.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Image, title and message are found by id into slots 2 to 4; slot 0 is the root and slot
        // 1 is the button, both found by tag.
        sViewsWithIds.put(R.id.imageUser, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.textMessage, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public MessageDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MessageDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafSecondaryButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Only the two views located by tag, the button and the root, have their tags reset.
        this.secondaryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.ui.listeners2.PositionClickListener(this, 1);
        // Overwrites the all-ones initial flags with 0x2, so the first pass attaches the listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 172 is the id of summary; any other id returns false and leaves the binding unchanged.
        if (172 == variableId) {
            setSummary((app.checkout.summary.OrderSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable app.checkout.summary.OrderSummaryViewModel Summary) {
        this.summary = Summary;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new summary needs no view update; the
            // click handler reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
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
        // The listener is attached only on full invalidation; later setSummary calls do not
        // reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondaryButton.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // summary != null
        boolean summaryJavaLangObjectNull = false;
        // summary
        app.checkout.summary.OrderSummaryViewModel summary = this.summary;



        // With summary null, a tap does nothing.
        summaryJavaLangObjectNull = (summary) != (null);
        if (summaryJavaLangObjectNull) {


            // Each tap posts a new NavigateToHome instance.
            summary.navigationEvents.postValue(new app.checkout.summary.StoreNavigation.NavigateToHome());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): null
    flag mapping end*/
}
