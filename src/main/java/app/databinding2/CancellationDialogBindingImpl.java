/*
 * Fills the cancellation dialog from a CancellationDialogModel and forwards button clicks to a
 * CancellationDialogListener. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears the bits under the lock and updates
 * only the views those bits cover. Bit 0x1 is the dialog model, 0x2 the listener and 0x4 a full
 * rebind, which also installs the click listeners. Clicks come back through onItemClick with the
 * index given to each IndexedClickListener.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Cancellation Dialog Binding
 */
public class CancellationDialogBindingImpl extends CancellationDialogBinding implements app.ui.indexedclick.IndexedClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without expressions are located by id into slots 5 and 6 of the bindings array;
        // slots 0 to 4 hold the root, title, description, positive and negative button, in the
        // order the private constructor casts them.
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener positiveClickListener;
    @Nullable
    public final android.view.View.OnClickListener negativeClickListener;

    public CancellationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CancellationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafActionTextButton) bindings[4]
            , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        positiveClickListener = new app.ui.indexedclick.IndexedClickListener(this, 1);
        negativeClickListener = new app.ui.indexedclick.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still matches
                // the 0x5 mask in executeBindings, so both the texts and the listeners are
                // applied.
                mDirtyFlags = 0x4L;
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
        // Any id other than 88 or 83 leaves both variables untouched and returns false.
        if (88 == variableId) {
            setDialogModel((com.dranotix.malls.commons.helpers.models.CancellationDialogModel) variable);
        }
        else if (83 == variableId) {
            setViewModel((app.dialog2.CancellationDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable com.dranotix.malls.commons.helpers.models.CancellationDialogModel DialogModel) {
        this.mDialogModel = DialogModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.dialog2.CancellationDialogListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view reads the listener during binding, so a pass with only 0x2 set changes
            // nothing on screen; the new listener takes effect on the next click because
            // onItemClick reads mViewModel then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to and it always reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a setter running during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogModelNegativeAction = null;
        com.dranotix.malls.commons.helpers.models.CancellationDialogModel dialogModel = mDialogModel;
        java.lang.String dialogModelDesciptionText = null;
        java.lang.String dialogModelTitleText = null;
        java.lang.String dialogModelPosetiveAction = null;

        // Example: setDialogModel after the first bind leaves 0x1; 0x1 & 0x5 is nonzero so the
        // texts are reread, but 0x1 & 0x4 is zero so the click listeners are not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (dialogModel != null) {
                    // read dialogModel.desciption
                    dialogModelDesciptionText = dialogModel.getDesciption();
                    // read dialogModel.negativeAction
                    dialogModelNegativeAction = dialogModel.getNegativeAction();
                    // read dialogModel.title
                    dialogModelTitleText = dialogModel.getTitle();
                    // read dialogModel.positiveAction
                    dialogModelPosetiveAction = dialogModel.getPositiveAction();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.negativeButton.setOnClickListener(negativeClickListener);
            this.positiveButton.setOnClickListener(positiveClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, dialogModelNegativeAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, dialogModelPosetiveAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, dialogModelDesciptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogModelTitleText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, View view) {
        switch(index) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.dialog2.CancellationDialogListener viewModel = mViewModel;


                // The field is read once into a local so the null check and the call use the same
                // reference; a click with no listener set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositiveClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.dialog2.CancellationDialogListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNegativeClick();
                }
                break;
            }
        }
    }
}
