/*
 * Binds a search-bar layout whose ConstraintLayout root contains a top bar, a list area, a search
 * EditText, a progress bar and a clear button. All of them are located through viewIdMap and
 * passed to the SearchInputBinding superclass. It has no bindable variables, so the dirty-flag
 * cycle is only bookkeeping: invalidateAll in the constructor marks a rebind as pending and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class SearchBarBinding extends SearchInputBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has six slots: slot 0 is read as the root, and slots 1 to 5 follow the ids
        // placed in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in its own order, so the slots are passed as 5, 3, 2, 1,
        // 4: clear button, search text, list area, top bar and progress bar.
        super(bindingComponent, view, 0, (ImageView) bindings[5], (EditText) bindings[3], (View) bindings[2],
                (View) bindings[1], (ProgressBar) bindings[4]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        viewIdMap.put(R.id.layoutTopBar, 1);
        viewIdMap.put(R.id.layoutSearchList, 2);
        viewIdMap.put(R.id.editTextSearch, 3);
        viewIdMap.put(R.id.progressBalance, 4);
        viewIdMap.put(R.id.buttonClearQuery, 5);
    }
}
