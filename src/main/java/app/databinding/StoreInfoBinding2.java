/*
 * Abstract binding base for a store info layout that keeps the root ConstraintLayout, the name
 * text and the address text as final fields. It also declares a public @Bindable store field.
 * Subclasses must implement setStore.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StoreInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;


    public static final int variableId = 0;
    @Bindable
    public com.landerel.maf.data.usecases.stores.Store store;
    /**
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @param root             The root View of the layout.
     */
    public StoreInfoBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView nameText, TextView addressText) {
        // ViewDataBinding is set up before each view field is assigned once.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.addressText = addressText;
    }

    public abstract void setStore(@Nullable com.landerel.maf.data.usecases.stores.Store Store);
}
