/*
 * Abstract binding for a store image layout. It keeps only the storeImage view and a bindable
 * Store in mStore, which subclasses fill through setStore.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

public abstract class StoreImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView storeImage;
    @Bindable
    public Store mStore;
    /**
     * The three TextView arguments are accepted but not stored, so only storeImage is reachable
     * from this binding.
     */
    public StoreImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView1, ImageView storeImage, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeImage = storeImage;
    }
    public abstract void setStore(@Nullable Store store);
    public static final int DEFAULT_VALUE = 0;
}
