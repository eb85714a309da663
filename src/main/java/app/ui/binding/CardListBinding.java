/*
 * Binds the payment-cards list screen to a PaymentMethodsViewModel. All of its view work happens
 * on a full rebind, which attaches a click listener to the container and sets the toolbar title. A
 * click posts a Dismiss event to the view model's events. The view model is read only at click
 * time, so setting it updates no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import app.payment2.PaymentMethodsEvent;
import app.payment2.PaymentMethodsViewModel;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

public class CardListBinding extends DetailsListBinding implements PositionClickListener.ClickCallback {

    // Views without a binding expression, looked up by id
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; executeBindings tests only bit 2.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener callback;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerPaymentMethods, 3);
        sViewsWithIds.put(R.id.imageEmptyCards, 4);
        sViewsWithIds.put(R.id.guidelineCenter, 5);
        sViewsWithIds.put(R.id.textEmptyMessage, 6);
        sViewsWithIds.put(R.id.groupEmptyState, 7);
        sViewsWithIds.put(R.id.imageAdd, 8);
        sViewsWithIds.put(R.id.textNewCard, 9);
    }

    public CardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots: tagged views fill 0–2 and the ids in sViewsWithIds fill 3–9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private CardListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent,
                view, 
                0,
                (Group) bindings[7],
                (Guideline) bindings[5],
                (ImageView) bindings[8],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[2],
                (RecyclerView) bindings[3],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[9],
                (MafToolbar) bindings[1]
        );
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // onPositionClick has a single action and never reads this id.
        this.callback = new PositionClickListener(this, 1);
        // Sets the flags to 2 so the first pass attaches callback and sets the title.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // setValue has to run on the main thread, which holds for a view click callback; before a
        // view model is set the click is ignored.
        PaymentMethodsViewModel viewModel = this.mDetails;
        if (viewModel != null) {
            viewModel.getEvents().setValue(PaymentMethodsEvent.Dismiss.INSTANCE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 172 is the only variable id this layout accepts; any other id returns false.
        if (172 != variableId) {
            return false;
        }
        setDetails((PaymentMethodsViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Example: after setDetails alone the flags are 1, and 1 & 2 is zero, so nothing here
        // runs; the listener attached on the first pass already reads the new view model when
        // clicked.
        if ((dirtyFlags & 0x00000002) != 0) {
            this.container.setOnClickListener(this.callback);
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_cards_listTitle);
        }
    }

    @Override
    public void setDetails(@Nullable PaymentMethodsViewModel paymentMethodsViewModel) {
        this.mDetails = paymentMethodsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x00000001L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
}
