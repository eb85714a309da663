/*
 * Binds an Offer to the offer item views. setOffer or setVariable records the new offer and sets a
 * dirty bit. executeBindings later snapshots the bits, reads title, image and short description
 * from the offer, and writes them to the views. The dirty flags are shared between the setter
 * thread and the binding pass, which is why every access to them is synchronized on this.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.home.Offer;

public class OfferItemBindingImpl extends OfferItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views with no bound expressions are listed, in slots 4 to 7. Slots 1 to 3 hold the
        // image and text views that carry expressions, and mapBindings finds those by their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.imageFavorite, 6);
        sViewsWithIds.put(R.id.viewSeparator, 7);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private OfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order. guidelineEnd
        // comes from slot 5 and guidelineStart from slot 4, then favorite 6, offerImage 1,
        // shortDescriptionText 3, titleText 2 and separator 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to locate the bound views.
        this.offerImage.setTag(null);
        this.shortDescriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag. executeBindings tests the mask 0x3, so this bit
                // alone triggers every view update.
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
        // 92 is the same id that setOffer passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (92 == variableId) {
            setOffer((Offer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable Offer Offer) {
        // The field is written before the dirty bit is set. A pass that sees bit 0x1 therefore
        // reads the new offer.
        this.offer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 92, then schedules a rebind. Repeated calls set the same
        // bit, so they can fold into one pass.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and resets them under one lock. A setOffer that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landerel.maf.data.usecases.home.Offer offer = this.offer;
        java.lang.String offerTitle = null;
        java.lang.String offerImage = null;
        java.lang.String offerShortDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null offer, all three strings stay null, so the views are handed null
                    // values rather than being skipped.
                    if (offer != null) {
                        // read offer.title
                        offerTitle = offer.getTitle();
                        // read offer.image
                        offerImage = offer.getImage();
                        // read offer.shortDescription
                        offerShortDescription = offer.getShortDescription();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same placeholder drawable is resolved twice and passed as both drawable
            // arguments of loadImageUrl.
            app.ui.util.AppExtensionsKt.loadImageUrl(this.offerImage, offerImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.offerImage.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.offerImage.getContext(), R.drawable.ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortDescriptionText, offerShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, offerTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
