/*
 * Base binding for a single store-name row: it keeps the bound Store and the TextView that shows
 * its name, and StoreNameBinding2 implements setStore to fill that view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

public abstract class AbstractStoreNameBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;

    /**
     * Read by StoreNameBinding2.executeBindings; a null store clears the name.
     */
    @Bindable
    public Store mStore;

    @NonNull
    public final TextView nameView;

    public AbstractStoreNameBinding2(
            Object component,
            View root,
            int localFieldCount,
            TextView nameText
    ) {
        super(component, root, localFieldCount);
        this.nameView = nameText;
    }

    public abstract void setStore(
            @Nullable Store store
    );
}
