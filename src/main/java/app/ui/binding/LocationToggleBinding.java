/*
 * Shows a button that expands or collapses a list of locations, driven by the isEmpty Boolean
 * LiveData of an order-summary view model. A click goes through PositionClickListener to
 * onPositionClick, which flips that LiveData. The observer registered in executeBindings then sets
 * bit 1, and the next executeBindings picks the button's arrow icon, its show or hide text and the
 * list's visibility from the new value. Setting the view model sets bit 2 and reads the value
 * again.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.listeners2.PositionClickListener;
import app.checkout.summary.OrderSummaryViewModel;

public class LocationToggleBinding extends ButtonListBinding implements PositionClickListener.ClickCallback {

    /**
     * Bit 1 marks an isEmpty value change, bit 2 a new view model and bit 4 a full invalidation,
     * which is the only bit that attaches the click listener.
     */
    public long dirtyFlags;

    @Nullable
    public final View.OnClickListener clickListener;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.imageDelivery, 4);
        sViewsWithIds.put(R.id.textSubTitle, 5);
        sViewsWithIds.put(R.id.viewSeparator, 6);

    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public LocationToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        // Slots 0, 1 and 2 are the root, the button and the list; slots 3 to 6 come from the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding by index.
    private LocationToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[1]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[2]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[3]
                , (View) bindings[6]
                );
        dirtyFlags = -1;

        this.actionButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);
        this.itemList.setTag(null);

        setRootTag( root );
        // onPositionClick ignores its tag, so this listener's tag 1 is not checked.
        clickListener = new PositionClickListener( this, 1 );

        // invalidateAll replaces the -1 with bit 4, so the first pass attaches the listener as
        // well as setting the button and list.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int tag, View view) {
        OrderSummaryViewModel viewModel = this.mViewModel;

        if(viewModel != null) {

            MutableLiveData<Boolean> locationsVisible = viewModel.isEmpty;
            Boolean value = locationsVisible.getValue();
            // A true value becomes false and a false value becomes true; a null value stays null,
            // which later unboxes to false and leaves the list hidden.
            locationsVisible.setValue( value != null ? Boolean.valueOf(!value) : null );

        }
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized(this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean safeUnbox = false;

        LiveData locationsVisible = null;

        OrderSummaryViewModel viewModel = this.mViewModel;
        String string = null;

        Drawable drawable = null;
        int visible = 0;
        Boolean locationsVisibleValue = null;


        if ((dirtyFlags & 7L) != 0) {

            if (viewModel != null) {

                locationsVisible = viewModel.isEmpty;
            }
            this.updateLiveDataRegistration( 0, locationsVisible);

            locationsVisibleValue = locationsVisible != null ? (Boolean) locationsVisible.getValue() : null;

            // A null view model or null value unboxes to false, so the arrow points down, the show
            // text is used and the list is GONE.
            safeUnbox = ViewDataBinding.safeUnbox( locationsVisibleValue );

            if ((dirtyFlags & 7L) != 0) {

                if(safeUnbox) {

                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
                else {

                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }

                if(safeUnbox) dirtyFlags |= 256L;
                else dirtyFlags |= 128L;
            }

            // Example: a true value gives the up arrow, the hide-locations text and a VISIBLE
            // list; a click sets false, bit 1 is set, and the next pass shows the down arrow and
            // the show text and hides the list.
            Drawable drawableFromResource = AppCompatResources.getDrawable( this.actionButton.getContext(),
                    safeUnbox ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down );
            drawable = drawableFromResource;

            String string2 = this.actionButton.getResources().getString( safeUnbox
                    ? R.string.calnedex_orderSummary_collection_hide_locations : R.string.calnedex_orderSummary_collection_show_locations );
            string = string2;

            int i = safeUnbox ? View.VISIBLE : View.GONE;

            visible = i;
        }
        // Only invalidateAll sets bit 4, so the listener is attached after construction and is not
        // attached again when the view model changes.
        if ((dirtyFlags & 4L) != 0) {

            this.actionButton.setOnClickListener( this.clickListener);
        }

        if ((dirtyFlags & 7L) != 0) {

            TextViewBindingAdapter.setText( this.actionButton, string );

            this.actionButton.setIcon( drawable);
            this.itemList.setVisibility( visible);
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {

        case 0 : {
            // Slot 0 is the isEmpty registration made in executeBindings; any other slot returns
            // false.
            return onChangeViewModelLocationsVisible( (MutableLiveData) object, fieldId);
        }
        }
        return false;
    }

    private boolean onChangeViewModelLocationsVisible(MutableLiveData viewModelLocationsVisible, int fieldId) {

        // Returning true makes the base binding schedule a rebind for bit 1.
        if(0 == fieldId) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 172 maps to the view model; any other id returns false.
        if ( 172 == variableId) {
            setViewModel( (OrderSummaryViewModel) variable );
        }
        else variableSet = false;

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderSummaryViewModel viewModel) {

        this.mViewModel = viewModel;

        synchronized(this) {

            dirtyFlags |= 2;
        }
        notifyPropertyChanged( 172 );
        super.requestRebind();
    }

}
