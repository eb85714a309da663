/*
 * Drives the loading layout. Setters and LiveData callbacks raise bits in dirtyFlags, and
 * executeBindings takes and clears those bits, then updates only the views they cover. The root
 * layout is made invisible once the view model's state LiveData holds a SuccessState. The raw GIF
 * resource is pushed into the image only on a full invalidation. Bit 0x1 means the state LiveData
 * changed, 0x2 means the view model was replaced, and 0x4 means everything must be rebound.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;

import app.core.binding.ViewBindingAdaptersKt;
import app.cyretor.errors.HomeViewModel;
import app.cyretor.errors.CyreTorState;

@SuppressWarnings("Deprecation")
public class LoadingBindingImpl extends LoadingBinding {

    /**
     * Pending-change bits; they are read and written only inside synchronized (this) blocks.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public LoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // mapBindings collects two views, the root at slot 0 and the image at slot 1, with no id
        // lookup table.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 2, null, null));
    }

    private LoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root, @NonNull Object[] bindings) {
        // One local field is declared: the state LiveData, observed under id 0.
        super(bindingComponent, root, 1,
                (ImageView) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        loadingImage.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HomeViewModel gifViewModel = this.gifViewModel;
        boolean stateJavaLangObjectNull;
        final int mafGifRoomId;

        final long DIRTY1 = 0x4L;
        // Only invalidateAll sets 0x4, so the GIF is loaded once per full rebind and not on state
        // changes.
        if ((dirtyFlags & DIRTY1) != 0) {
            mafGifRoomId = R.raw.mafgif;
        } else {
            mafGifRoomId = 0;
        }

        final long DIRTY2 = 0x7L;
        // Any of the three bits recomputes visibility. Registration is refreshed so that a
        // replaced view model's LiveData becomes the one observed. A null model or a null value
        // leaves the flag false, so the root is not made invisible.
        if ((dirtyFlags & DIRTY2) != 0) {
            final LiveData<CyreTorState> gifViewModelStateLiveData;
            if (gifViewModel != null) {
                gifViewModelStateLiveData = gifViewModel.state;
            } else {
                gifViewModelStateLiveData = null;
            }
            updateLiveDataRegistration(0, gifViewModelStateLiveData);
            final CyreTorState stateValue;
            if (gifViewModelStateLiveData != null) {
                stateValue = gifViewModelStateLiveData.getValue();
            } else {
                stateValue = null;
            }
            stateJavaLangObjectNull = false;

            if (stateValue != null) {
                stateJavaLangObjectNull = (stateValue instanceof CyreTorState.SuccessState);
            }
        } else {
            stateJavaLangObjectNull = false;
        }

        if ((dirtyFlags & DIRTY2) != 0) {
            ViewBindingAdaptersKt.setInvisible(this.rootLayout, stateJavaLangObjectNull);
        }
        if ((dirtyFlags & DIRTY1) != 0) {
            ViewBindingAdaptersKt.setGifImage(this.loadingImage, mafGifRoomId);
        }
    }

    @Override
    public void setGifViewModel(@Nullable HomeViewModel GifViewModel) {
        this.gifViewModel = GifViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeGifViewModelStateLiveData((LiveData<CyreTorState>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeGifViewModelStateLiveData(
            LiveData<CyreTorState> StateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only the state bit; visibility is recomputed on the next pass.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        boolean variableSet = true;
        if (172 == variableId) {
            setGifViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
