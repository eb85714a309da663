/*
 * Binds one Offer to an item layout, putting the offer title in a text view and loading the offer
 * image URL into an image view. setOffer and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears the bits and writes
 * both views. Bit 0x1 marks a new offer and 0x2 means invalidate everything; either one refreshes
 * both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class OfferItemBinding2 extends OfferDetailsBinding {

    /**
     * Slots 3 to 6 are views found by id only; slots 0 to 2 are the root, the image and the title,
     * which carry binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier2, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.btn_shop_now, 6);
    }
    public long mDirtyFlags = -1L;
    /**
     * Holds the root layout, which the parent constructor does not receive.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OfferItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (androidx.databinding.ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private OfferItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed to the parent; it is read into mboundView0 after the parent
        // constructor returns.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.offerImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 92 sets the offer; any other id returns false and leaves the binding unchanged.
        if (92 == variableId) {
            setOffer((com.landerel.maf.data.usecases.home.Offer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable com.landerel.maf.data.usecases.home.Offer Offer) {
        this.offer = Offer;
        synchronized(this) {
            // Marks the offer bit before requesting the rebind, so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Executes pending binds.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setOffer that runs during binding marks
        // bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landerel.maf.data.usecases.home.Offer offer = this.offer;
        java.lang.String offerTitle = null;
        java.lang.String offerImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null offer both title and image stay null, so the title text is cleared
                // and loadImageUrl receives a null URL.
                if (offer != null) {
                    // read offer.title
                    offerTitle = offer.getTitle();
                    // read offer.image
                    offerImage = offer.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null is passed for both drawable arguments, so no fallback drawable is supplied for
            // a missing or failed image.
            app.ui.util.AppExtensionsKt.loadImageUrl(this.offerImage, offerImage, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, offerTitle);
        }
    }
}
