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
import com.dranotix.malls.features.calnedex.data.model.cards.Card;

import app.core.binding.ViewBindingAdaptersKt;
import app.payment.brand.CardSchemeResolver;
import app.payment2.PaymentMethodsViewModel;

/**
 * Binding of item_calnedex_payment_method, one saved card of the legacy payment-methods list: the
 * scheme's icon, the masked number, a tick while the card is the checked one; tapping the row
 * selects its position.
 */
public class PaymentMethodItemBindingImpl extends CardItemBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.leftImage, 1);
        viewIndexes.put(R.id.rightImage, 2);
        viewIndexes.put(R.id.titleText, 3);
    }

    private boolean dirty = true;

    public PaymentMethodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private PaymentMethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[3]);
        container.setTag(null);
        setRootTag(root);
        container.setOnClickListener(v -> {
            PaymentMethodsViewModel viewModel = mViewModel;
            if (viewModel != null && mPosition != null) {
                viewModel.selectCard(mPosition);
            }
        });
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        mPosition = position;
        rebind();
    }

    @Override
    public void setCard(@Nullable Card card) {
        mCard = card;
        rebind();
    }

    @Override
    public void setViewModel(@Nullable PaymentMethodsViewModel viewModel) {
        mViewModel = viewModel;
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
        Card card = mCard;
        ViewBindingAdaptersKt.setImageResource(leftImage, CardSchemeResolver.resolve(card != null ? card.getScheme() : null).getIconRes());
        titleText.setText(card != null ? card.getMaskedCard() : null);
        rightImage.setVisibility(card != null && Boolean.TRUE.equals(card.isChecked()) ? View.VISIBLE : View.INVISIBLE);
    }
}
