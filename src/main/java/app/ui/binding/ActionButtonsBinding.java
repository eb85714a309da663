/*
 * Binds a layout with an icon, a title, a body and two buttons to a model that supplies the texts
 * and the image, and routes button clicks to a listener object. Each setter stores its variable,
 * sets that variable's bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and updates only the views whose bits are set. Clicks reach
 * onPositionClick through two PositionClickListener instances, one per source number, and the
 * listener variable is read at click time. The constructor calls invalidateAll last so that the
 * first pass attaches the listeners and fills every view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.ui.listeners2.PositionClickListener;

public class ActionButtonsBinding extends ActionButtonBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps the two view ids that carry no binding tag to fixed slots in the array from
     * mapBindings: the start guideline goes to slot 6 and the end guideline to slot 7, after the
     * tagged views in slots 0 to 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout root;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    // runtime flag for lazy rebind
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns an array of eight views, which the private
     * constructor casts into typed fields by slot number.
     */
    public ActionButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActionButtonsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (com.dranotix.malls.commons.ui_components.MafActionTextButton) bindings[5],
                (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[4],
                (androidx.constraintlayout.widget.Guideline) bindings[7],
                (androidx.constraintlayout.widget.Guideline) bindings[6],
                (android.widget.ImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        // Clears each bound view's tag once the view has been picked out of the bindings array.
        this.actionButton.setTag(null);
        this.primaryButton.setTag(null);
        this.icon.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        firstClickListener = new app.ui.listeners2.PositionClickListener(this, 1);
        secondClickListener = new app.ui.listeners2.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags instead of ORing them, because 0x4 already stands for every part of
        // the layout.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 88 and 83 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false, so the caller knows this layout has no such variable.
        if (88 == variableId) {
            setPrimaryState((app.dialogs.ConfirmationDialogModel) variable);
        }
        else if (83 == variableId) {
            setSecondaryState((app.dialogs.RemoveAddressDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryState(@Nullable app.dialogs.ConfirmationDialogModel PrimaryState) {
        this.mPrimaryState = PrimaryState;
        // The flag is changed under the lock because executeBindings reads and clears the same
        // field under it. A change made during a binding pass stays set for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules
        // executeBindings rather than updating views at once.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setSecondaryState(@Nullable app.dialogs.RemoveAddressDialogListener SecondaryState) {
        this.mSecondaryState = SecondaryState;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2. The listener is read when a button is
            // clicked, so a new value takes effect on the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields, so there is never an observed field change to
        // act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs meanwhile sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String primaryStateBody = null;
        java.lang.String primaryStateNegativeAction = null;
        java.lang.String primaryStateTitle = null;
        java.lang.String primaryStatePositiveAction = null;
        app.dialogs.ConfirmationDialogModel primaryState = this.mPrimaryState;
        int primaryStateImageRes = 0;

        // Mask 0x5 means the model changed or a full invalidation is pending. With a null model
        // every text stays null and the image id stays 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (primaryState != null) {
                    // read primaryState.body
                    primaryStateBody = primaryState.getBody();
                    // read primaryState.negativeAction
                    primaryStateNegativeAction = primaryState.getNegativeAction();
                    // read primaryState.imageRes
                    primaryStateImageRes = primaryState.getImageRes();
                    // read primaryState.title
                    primaryStateTitle = primaryState.getTitle();
                    // read primaryState.positiveAction
                    primaryStatePositiveAction = primaryState.getPositiveAction();
                }
        }
        // Listeners are attached only on a full invalidation, that is, on the first pass after
        // construction. Later model changes (0x1) skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(secondClickListener);
            this.primaryButton.setOnClickListener(firstClickListener);
        }
        // Example: after setPrimaryState the flags are 0x1. Since 0x1 & 0x5 is nonzero, all five
        // views are refreshed; since 0x1 & 0x4 is zero, the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, primaryStateNegativeAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, primaryStatePositiveAction);
            app.core.binding.ViewBindingAdaptersKt.setImageResource(this.icon, primaryStateImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, primaryStateBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, primaryStateTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // source 1 is the primary button, source 2 the action button
        if (sourceId == 1) {
            // localize variables for thread safety
            app.dialogs.RemoveAddressDialogListener secondaryState = this.mSecondaryState;
            // secondaryState != null
            boolean secondaryStateJavaLangObjectNull = false;

            secondaryStateJavaLangObjectNull = (secondaryState) != (null);
            // When no listener variable has been set, the click does nothing.
            if (secondaryStateJavaLangObjectNull) {
                secondaryState.onPositiveClick();
            }
        }
        else if (sourceId == 2) {
            app.dialogs.RemoveAddressDialogListener secondaryState = this.mSecondaryState;
            // secondaryState != null
            boolean secondaryStateJavaLangObjectNull = false;

            secondaryStateJavaLangObjectNull = (secondaryState) != (null);
            // Source 2 calls the negative callback, under the same null rule as source 1.
            if (secondaryStateJavaLangObjectNull) {
                secondaryState.onNegativeClick();
            }
        }
    }
}
