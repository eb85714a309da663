package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.payment2.PaymentMethodsViewModel;

/**
 * Binding of fragment_calnedex_payment_methods, the legacy payment-methods list. The layout has no
 * expressions: the view model is only held for the screen, the list and empty state are driven by
 * the fragment.
 */
public class DetailsListBindingImpl extends DetailsListBinding {

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.toolbar, 1);
        viewIndexes.put(R.id.recyclerView, 2);
        viewIndexes.put(R.id.titleText, 3);
        viewIndexes.put(R.id.group, 4);
    }

    public DetailsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private DetailsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Group) bindings[4], null, null, null, (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2], (MaterialTextView) bindings[3], null, (MafToolbar) bindings[1]);
        container.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setDetails(@Nullable PaymentMethodsViewModel details) {
        mDetails = details;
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
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
