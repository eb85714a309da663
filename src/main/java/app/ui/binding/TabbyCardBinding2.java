/*
 * Renders a selectable card tile and forwards taps to a PaymentMethodsViewModel. The card's
 * checked state chooses the root background under bits 0x1 and 0x8. count and paymentInfo are only
 * stored: their bits 0x2 and 0x4 drive no view update, and both are read when the tile is clicked.
 * A tap goes from the root layout's listener, a PositionClickListener built with this binding as
 * its callback, to onPositionClick, which calls selectCard with the stored count.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import com.dranotix.malls.features.calnedex.data.model.cards.TabbyCard;
import app.payment2.PaymentMethodsViewModel;

public class TabbyCardBinding2 extends TabbyCardBinding implements app.ui.listeners2.PositionClickListener.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root layout, found by tag; slots 1 and 2 are found by id.
        sViewsWithIds.put(R.id.imageLogo, 1);
        sViewsWithIds.put(R.id.textCardNumber, 2);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public TabbyCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TabbyCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full pass, which attaches it under bit 0x8,
        // has a listener to attach; the 1 is the source id passed back on each click.
        mCallback2 = new app.ui.listeners2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both the 0x9 and the 0x8 mask below, so the first pass sets
                // the background and the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 14, 108 and 172 map to the three setters; any other id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (14 == variableId) {
            setTabbyCard((TabbyCard) variable);
        }
        else if (108 == variableId) {
            setCount((Integer) variable);
        }
        else if (172 == variableId) {
            setPaymentInfo((PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabbyCard(@Nullable TabbyCard TabbyCard) {
        this.tabbyCard = TabbyCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        // Only stored for the click handler; the 0x2 bit it sets matches no mask in
        // executeBindings, so no view is redrawn.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setPaymentInfo(@Nullable PaymentMethodsViewModel PaymentInfo) {
        this.paymentInfo = PaymentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        Card tabbyCard = this.tabbyCard;
        android.graphics.drawable.Drawable rootLayoutGetContextGetDrawableTabbyCardChecked1GetContextGetDrawableRDrawableBgRoundedBorder0 = null;
        boolean tabbyCardChecked = false;

        // 0x9 is 0x8|0x1. safeUnbox turns a null card or a null checked value into false; for
        // example, a card whose checked value is true gets shape_gold_boarder, and a null card
        // gets bg_rounded_border.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read safeUnbox(tabbyCard != null ? tabbyCard.checked : null)
                    tabbyCardChecked = androidx.databinding.ViewDataBinding.safeUnbox(tabbyCard != null ? tabbyCard.isChecked() : null);
                // Bits 0x20 and 0x10 only mark the chosen branch in the local copy; nothing reads
                // them afterwards.
                if((dirtyFlags & 0x9L) != 0) {
                    if(tabbyCardChecked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read tabbyCard.checked ? shape_gold_boarder : bg_rounded_border
                rootLayoutGetContextGetDrawableTabbyCardChecked1GetContextGetDrawableRDrawableBgRoundedBorder0 = tabbyCardChecked ? AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.shape_gold_boarder) : AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_rounded_border);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutGetContextGetDrawableTabbyCardChecked1GetContextGetDrawableRDrawableBgRoundedBorder0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation. Because onPositionClick reads the fields at
            // click time, later setCount or setPaymentInfo calls take effect without rebinding.
            this.rootLayout.setOnClickListener(mCallback2);
        }
    }

    /**
     * sourceId and the clicked view are ignored. With no paymentInfo a click does nothing;
     * otherwise the count held at click time, which may be null, is passed to selectCard.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_1) {
        // paymentInfo != null
        boolean paymentInfoJavaLangObjectNull = false;
        // paymentInfo
        app.payment2.PaymentMethodsViewModel paymentInfo = this.paymentInfo;
        // count
        java.lang.Integer count = this.count;



        paymentInfoJavaLangObjectNull = (paymentInfo) != (null);
        if (paymentInfoJavaLangObjectNull) {


            paymentInfo.selectCard(count);
        }
    }
}
