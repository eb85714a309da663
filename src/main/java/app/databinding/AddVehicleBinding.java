/*
 * Gives typed references to the views of the add-vehicle form and takes part in the rebind cycle
 * without binding any values. The constructor has ViewDataBinding.mapBindings fill a 22-slot
 * array, placing each view in viewIndexMap at its slot and tagged views such as the root at
 * theirs. It then hands the slots to the FilterFormBinding constructor in that class's parameter
 * order. invalidateAll marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag, so hasPendingBindings reports true just between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public class AddVehicleBinding extends FilterFormBinding  {

    /**
     * Maps a view id to the slot it fills in the array from mapBindings; slots 0 and 1 are not
     * listed here, so those two views are found through their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap =
                new SparseIntArray();
        viewIndexMap.put(R.id.layoutTopBar, 2);
        viewIndexMap.put(R.id.layoutAddVehicleSteps, 3);
        viewIndexMap.put(R.id.layoutAddVehicleHeader, 4);
        viewIndexMap.put(androidx.transition.R.id.scrollView, 5);
        viewIndexMap.put(R.id.tabLayout, 6);
        viewIndexMap.put(R.id.imagePlateArrow, 7);
        viewIndexMap.put(R.id.inputLayoutSource, 8);
        viewIndexMap.put(R.id.editTextSource, 9);
        viewIndexMap.put(R.id.inputLayoutCode, 10);
        viewIndexMap.put(R.id.editTextCode, 11);
        viewIndexMap.put(R.id.inputLayoutNumber, 12);
        viewIndexMap.put(R.id.editTextNumber, 13);
        viewIndexMap.put(R.id.inputLayoutStartDate, 14);
        viewIndexMap.put(R.id.editTextStartDate, 15);
        viewIndexMap.put(R.id.expirationDateInputLayout, 16);
        viewIndexMap.put(R.id.expirationDateEditText, 17);
        viewIndexMap.put(R.id.textDeleteMessage, 18);
        viewIndexMap.put(R.id.textViewError, 19);
        viewIndexMap.put(R.id.buttonAddVehicle, 20);
        viewIndexMap.put(R.id.buttonSkip, 21);
    }
    @NonNull
    public final LinearLayout rootLayout
    ;
    /**
     * The 22 is the highest slot in viewIndexMap (21) plus one; a new slot needs a new map entry,
     * a larger count and a cast in the private constructor.
     */
    public AddVehicleBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 22, null, viewIndexMap));
    }

    private AddVehicleBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                ,(MaterialButton) bindings[20]
                ,(MaterialButton) bindings[21]
                ,(EditText) bindings[11]
                ,(EditText) bindings[13]
                ,(EditText) bindings[9]
                ,(EditText) bindings[15]
                ,(EditText) bindings[17]
                ,(TextInputLayout) bindings[16]
                ,(ImageView) bindings[7]
                ,(TextInputLayout) bindings[10]
                ,(TextInputLayout) bindings[12]
                ,(TextInputLayout) bindings[8]
                ,(TextInputLayout) bindings[14]
                ,(View) bindings[4]
                ,(View) bindings[3]
                ,(LinearLayout) bindings[0]
                ,(View) bindings[2]
                ,(ScrollView) bindings[5]
                ,(TabLayout) bindings[6]
                ,(TextView) bindings[18]
                ,(TextView) bindings[19]);
        // Clears the binding tags that mapBindings used to locate these views once they are held
        // in fields.
        this.buttonContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows it to the
     * single full-rebind bit 0x1 from the flag mapping.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
