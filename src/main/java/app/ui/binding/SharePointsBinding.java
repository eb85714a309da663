/*
 * Binds a points-sharing card whose only dynamic behaviour is its action button: a click posts
 * NavigateToLogin to the payment view model's event LiveData. The view model is stored by setItem
 * and read at click time, and no observable is registered, so onFieldChange never requests a
 * rebind. Bit 0x1 marks a new item and bit 0x2 a full invalidation; executeBindings acts only on
 * 0x2, where it attaches the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;

import app.checkout.ui.CheckoutEvent;
import app.checkout.ui.CheckoutPaymentViewModel;
import app.ui.listeners2.PositionClickListener;

public class SharePointsBinding extends ActionItemBinding implements PositionClickListener.ClickCallback {

    /**
     * Six views are located by id into slots 2 to 7; slots 0 and 1 hold the root layout and the
     * action button.
     */
    @Nullable
    public static final SparseIntArray sShareIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Carries source id 1; onPositionClick ignores the id because this is the only listener the
     * binding creates.
     */
    @Nullable
    public final View.OnClickListener mCallback10;

    static {
        sShareIds.put(R.id.imageShareLogo, 2);
        sShareIds.put(R.id.textPointsValue, 3);
        sShareIds.put(R.id.textShareDescription, 4);
        sShareIds.put(R.id.textPointsTitle, 5);
        sShareIds.put(R.id.textCalneRexRead, 6);
        sShareIds.put(R.id.textViewCalneRexTerms, 7);
    }

    public SharePointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sShareIds));
    }
    private SharePointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (MafPrimaryButton) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit executeBindings tests, so the listener is attached on a full
                // invalidation only.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (172 == variableId) {
                setItem((CheckoutPaymentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CheckoutPaymentViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // This bit is not tested in executeBindings; no view shows the item, and the click
            // handler reads this field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback10);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        CheckoutPaymentViewModel item = this.item;
        // With no view model set, the click does nothing.
        if (item != null) {
            item.getPaymentEvent().postValue(CheckoutEvent.NavigateToLogin.INSTANCE);
        }
    }
}
