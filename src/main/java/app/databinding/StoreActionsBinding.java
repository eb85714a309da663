package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

import app.norlemex.NorleMexActions;

/**
 * Base for three action rows bound to a Store and a NorleMexActions. Only the row layouts are
 * kept; their icons and texts are passed in but not stored.
 */
public abstract class StoreActionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstActionLayout;
    @NonNull
    public final LinearLayout secondActionLayout;
    @NonNull
    public final LinearLayout thirdActionLayout;

    /**
     * Both bindable fields are public and are filled through the abstract setters below.
     */
    @Bindable
    public com.landerel.maf.data.usecases.stores.Store store;
    @Bindable
    public NorleMexActions viewModel;

    /**
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @param root             The root View of the layout.
     */
    public StoreActionsBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView firstActionLayoutIcon, ImageView secondActionLayoutIcon, ImageView thirdActionLayoutIcon,
                                  LinearLayout firstActionLayout, LinearLayout secondActionLayout, LinearLayout thirdActionLayout,
                                  TextView firstActionLayoutText, TextView secondActionLayoutText, TextView thirdActionLayoutText) {
        super(bindingComponent, root, localFieldCount);
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.thirdActionLayout = thirdActionLayout;
    }

    /**
     * Each setter replaces one field. This class places no order on calling them.
     */
    public abstract void setViewModel(@Nullable NorleMexActions newViewModel);
    public abstract void setStore(@Nullable Store store);
}
