/*
 * Binds a size-picking screen to a SizesFilterViewModel held in the promotion field. The toolbar
 * shows the model's selectedTitle, messageText shows a count built from totalItems, and the
 * primary button calls addSizeFilterToOptions. Both LiveData values are observed under local ids 0
 * and 1. Each change sets its own dirty bit, so executeBindings refreshes only the view that
 * depends on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import app.filter.rx.SizesFilterViewModel;
import app.core.binding.ViewBindingAdaptersKt;
import app.ui.listeners2.PositionClickListener;

public class SizeSelectionBindingImpl extends PrimaryButtonBinding implements PositionClickListener.ClickCallback {

    /**
     * Only recyclerSizes, slot 4, is found by id; no binding expression uses it here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerSizes, 4);
    }
    // bit set of the bindings that still have to be evaluated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Five slots: root 0, toolbar 1, messageText 2, primaryButton 3 and recyclerSizes 4.
     */
    public SizeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private SizeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the selectedTitle and totalItems LiveData.
        super(bindingComponent, root, 2
                , (MafPrimaryButton) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (MafToolbar) bindings[1]
                );
        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x8 is the full-refresh bit. It is part of every mask tested in executeBindings (0xf,
     * 0xd, 0xe, 0x8).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    /**
     * Local id 0 is selectedTitle and 1 is totalItems; when fieldId is 0 they set bit 0x1 or 0x2
     * respectively.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalItems((LiveData<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTitle(LiveData<String> ViewModelSelectedTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalItems(LiveData<Long> ViewModelTotalItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 172 is accepted, and it is stored through setPromotion; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (172 == variableId) {
            setPromotion((SizesFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in both 0xd and 0xe, so a new view model refreshes the title and the count
     * together.
     */
    @Override
    public void setPromotion(@Nullable SizesFilterViewModel ViewModel) {
        this.promotion = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SizesFilterViewModel viewModel = promotion;
        boolean viewModelTotalItemsGetValueNull = false;
        String productsCountString = null;
        Long viewModelTotalItemsGetValue = null;
        LiveData<String> viewModelSelectedTitle = null;
        String viewModelSelectedTitleGetValue = null;
        LiveData<Long> viewModelTotalItems = null;

        // 0xf covers all four bits, so the block is skipped only when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is the title bit 0x1, the view-model bit 0x4 and the full bit 0x8, so a
            // totalItems change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTitle
                        viewModelSelectedTitle = viewModel.getSelectedTitle();
                    }
                    updateLiveDataRegistration(0, viewModelSelectedTitle);


                    if (viewModelSelectedTitle != null) {
                        // read viewModel.selectedTitle.getValue()
                        viewModelSelectedTitleGetValue = viewModelSelectedTitle.getValue();
                    }
            }
            // Mask 0xe is totalItems 0x2, view model 0x4 and full 0x8. For example, when
            // totalItems changes, onFieldChange sets 0x2, so only the count text and its
            // visibility update.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalItems
                        viewModelTotalItems = viewModel.getTotalItems();
                    }
                    updateLiveDataRegistration(1, viewModelTotalItems);


                    if (viewModelTotalItems != null) {
                        // read viewModel.totalItems.getValue()
                        viewModelTotalItemsGetValue = viewModelTotalItems.getValue();
                    }
                    // Formatted even when the value is null. The null check below then passes true
                    // to setInvisible for messageText.
                    productsCountString = String.format(messageText.getResources().getString(R.string.calnedex_products_count), viewModelTotalItemsGetValue);
                    viewModelTotalItemsGetValueNull = (viewModelTotalItemsGetValue) == (null);
            }
        }
        // The click listener is attached once, on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, productsCountString);
            ViewBindingAdaptersKt.setInvisible(this.messageText, viewModelTotalItemsGetValueNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.toolbar.setToolbarTitle(viewModelSelectedTitleGetValue);
        }
    }

    /**
     * Only one listener exists, so sourceId is not checked; with no view model the click does
     * nothing.
     */
    @Override
    public final void onPositionClick(int sourceId , View view) {
        SizesFilterViewModel viewModel = promotion;
        if (viewModel != null) {
            viewModel.addSizeFilterToOptions();
        }
    }
}
