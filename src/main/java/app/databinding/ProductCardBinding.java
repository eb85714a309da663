/*
 * Fills a product card from a StoreProduct. setProduct stores the product and marks bit 0x1,
 * invalidateAll sets bit 0x2, and either bit makes executeBindings read price, thumbnail,
 * description and title and write them to the image and three text views. Flags are read and
 * cleared under the object lock, so a change made during a pass lands in the next one. The price
 * and subtitle views are hidden when their value is null, while the title is written as-is.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.landerel.maf.data.network.schemas.product.StoreProduct;
import app.ui.util.AppExtensionsKt;

public class ProductCardBinding extends AbstractStoreProductBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    public long dirtyFlags = -1L;
    public ProductCardBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // With no id table, mapBindings finds all five views from their binding tags; slot 0 is
        // the root layout.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                5,
                null,
                null
            )
        );
    }
    private ProductCardBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
            (androidx.appcompat.widget.AppCompatImageView) bindings[1],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[2]
        );

        // Clears the binding tags that mapBindings read from each bound view.
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setProduct(@Nullable StoreProduct product) {
        this.product = product;
        synchronized(this) {
            // Bit 0x1 tells executeBindings the product changed; 151 is the same id that
            // setVariable matches.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so bits set by setProduct after this point
        // trigger a further pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // product
        StoreProduct product = this.product;
        java.lang.String productThumbnail = null;
        java.lang.String productDescription = null;
        java.lang.String productPrice = null;
        int productPriceViewVISIBLEGONE = 0;
        int productDescriptionViewVISIBLEGONE = 0;
        java.lang.String productTitle = null;
        boolean productDescriptionNull = false;
        boolean productPriceNull = false;

        // Bits 0x1 or 0x2 mean the product or everything changed; with a null product every field
        // stays null, so both null checks below come out true.
        if ((dirtyFlags & 0x3L) != 0) {

                if (product != null) {
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.thumbnail
                    productThumbnail = product.getThumbnail();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.title
                    productTitle = product.getTitle();
                }


                // read product.price == null
                productPriceNull = (productPrice) == (null);
                // read product.description == null
                productDescriptionNull = (productDescription) == (null);
            // Bits 0x10/0x20 and 0x4/0x8 record, in the local copy, whether price and description
            // were null.
            if((dirtyFlags & 0x3L) != 0) {
                if(productPriceNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productDescriptionNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read product.price == null ? View.GONE : View.VISIBLE
                productPriceViewVISIBLEGONE = ((productPriceNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read product.description == null ? View.GONE : View.VISIBLE
                productDescriptionViewVISIBLEGONE = ((productDescriptionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The thumbnail URL goes to loadImageUrl with the same placeholder drawable for both
            // drawable arguments, and a null product still reaches it with a null URL.
            AppExtensionsKt.loadImageUrl(this.image, productThumbnail, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder));
            // Example: price "12.00" and description null give price VISIBLE and subtitle GONE, so
            // the card shows title and price only; each text is set before its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, productDescription);
            this.subtitle.setVisibility(productDescriptionViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, productPrice);
            this.price.setVisibility(productPriceViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, productTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 151 is handled; any other id returns false so the caller knows this binding
            // has no such variable.
            if (151 == variableId) {
                setProduct((com.landerel.maf.data.network.schemas.product.StoreProduct) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
