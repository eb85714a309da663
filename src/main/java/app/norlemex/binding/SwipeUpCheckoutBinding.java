/*
 * Drives a swipe-up hint screen: an image that rocks while enabled is true, and an included
 * product info layout showing the view model's first product. setEnabled and setViewModel each
 * store a value, set their dirty bit and request a rebind. setLifecycleOwner, invalidateAll and
 * hasPendingBindings are also forwarded to the included productInfo binding. executeBindings
 * starts or stops the animation when the enabled bit is set, hands the first product to
 * productInfo when the view model bit is set, and always ends by flushing productInfo's own
 * pending bindings.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;

import kotlin.jvm.internal.Intrinsics;

public class SwipeUpCheckoutBinding extends CheckoutSummaryBinding  {

    /**
     * Seven binding slots, one of which is reserved for the included layout's binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The item layout is included inside the view at index 0, the root, and its binding is
        // stored at slot 2.
        sIncludes.setIncludes(0, new String[]{"item_all_products_checkout"}, new int[]{2},
                new int[]{R.layout.item_all_products_checkout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.textSwipeUp, 5);
        sViewsWithIds.put(R.id.buttonGotIt, 6);
    }

    public SwipeUpCheckoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SwipeUpCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 arrives as a ProductInfoBinding; one local field, productInfo at id 0, is
        // observed.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (ProductInfoBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.imageView.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are scheduled
        // through this binding.
        setContainedBinding(this.productInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it matches both masks 0xa and 0xc, so the animation
                // state and the product are both reapplied.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated separately, because its views are not covered by
        // this class's bits.
        productInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in productInfo counts as pending here, because executeBindings flushes it.
        if (productInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 144 is the enabled id and 172 the view model id, the same ids each setter passes to
            // notifyPropertyChanged; any other id returns false.
            if (144 == variableId) {
                setEnabled((java.lang.Boolean) variable);
            }
            else if (172 == variableId) {
                setViewModel((app.checkout.click.CheckoutViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // A plain Boolean needs no observer; bit 0x2 selects the animation step.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.checkout.click.CheckoutViewModel ViewModel) {
        // Bit 0x4 selects the product step. The model itself is not observed, so the product is
        // read again only after setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included binding.
        productInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductInfo((app.norlemex.binding.ProductInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductInfo(app.norlemex.binding.ProductInfoBinding ProductInfo, int fieldId) {
        // Sets bit 0x1, which neither mask 0xa nor 0xc includes; the resulting pass reaches
        // productInfo only through the final executeBindingsOn call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.mEnabled;
        app.checkout.click.CheckoutViewModel viewModel = this.mViewModel;
        com.dranotix.malls.features.norlemex.data.model.ObleVioProduct viewModelProduct = null;

        // Mask 0xc is the view model bit or the full-refresh bit. Only index 0 is read, and a null
        // model leaves the product null, which is still handed to productInfo.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelProduct = viewModel.getProductAt(0);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // rock the image back and forth while enabled
            if (Intrinsics.areEqual(enabled, Boolean.TRUE)) {
                // areEqual treats null as unequal to TRUE, so a null enabled stops the animation
                // just as false does. Clearing first drops any running animation before a new one
                // starts.
                this.imageView.clearAnimation();
                // Pivots at half the view's own width and height, so the image turns about its
                // center between 0 and 60 degrees.
                RotateAnimation animation = new RotateAnimation(0.0F, 60.0F,
                        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(1000L);
                // With infinite repeats in REVERSE mode, each 1000 ms sweep is followed by one
                // back, so a full swing out and back takes 2 seconds.
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setFillAfter(true);
                this.imageView.startAnimation(animation);
            } else {
                this.imageView.clearAnimation();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.productInfo.setProduct(viewModelProduct);
        }
        // Runs on every pass, whatever bits were set, so the product passed above and any change
        // inside productInfo reach its views.
        executeBindingsOn(productInfo);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): productInfo
        flag 1 (0x2L): enabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
