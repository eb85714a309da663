package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.cards.TabbyCard;

import app.payment2.PaymentMethodsViewModel;

/**
 * Binding of item_calnedex_tabby_method, the Tabby row at the head of the legacy payment-methods
 * list: a tick while Tabby is the checked method; tapping the row selects its position (count).
 */
public class TabbyCardBindingImpl extends TabbyCardBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.logoIcon, 1);
        viewIndexes.put(R.id.title, 2);
        viewIndexes.put(R.id.rightImage, 3);
    }

    private final ImageView checkedImage;
    private boolean dirty = true;

    public TabbyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private TabbyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[2]);
        checkedImage = (ImageView) bindings[3];
        rootLayout.setTag(null);
        setRootTag(root);
        rootLayout.setOnClickListener(v -> {
            PaymentMethodsViewModel viewModel = paymentInfo;
            if (viewModel != null && count != null) {
                viewModel.selectCard(count);
            }
        });
    }

    @Override
    public void setTabbyCard(@Nullable TabbyCard tabbyCard) {
        this.tabbyCard = tabbyCard;
        rebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        rebind();
    }

    @Override
    public void setPaymentInfo(@Nullable PaymentMethodsViewModel paymentInfo) {
        this.paymentInfo = paymentInfo;
        rebind();
    }

    private void rebind() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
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
    public void invalidateAll() {
        rebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        TabbyCard card = tabbyCard;
        checkedImage.setVisibility(card != null && Boolean.TRUE.equals(card.isChecked()) ? View.VISIBLE : View.INVISIBLE);
    }
}
