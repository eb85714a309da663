/*
 * Renders one product into the checkout item views. The constructor maps seven slots, clears their
 * tags and invalidates everything. setProduct, or setVariable with id 79, stores the product, sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock, reads
 * the product's fields once, swaps null image and QR URLs for empty strings, and writes all five
 * views through binding adapters. Nothing inside the product is observed, so changing its fields
 * does not refresh the views until setProduct is called again or the binding is invalidated.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct;
import app.core.binding.ViewBindingAdaptersKt;

/**
 * Binds one ObleVioProduct to the image, QR code, brand, name and price views.
 */
public class ProductInfoBindingImpl extends ProductInfoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textQuantity has an id but no expression, so it is found by id and lands in slot 6.
        sViewsWithIds.put(R.id.textQuantity, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 to 5 the bound views and 6 the quantity text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[6]
            );
        this.productImage.setTag(null);
        this.qrCodeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandNameText.setTag(null);
        this.productNameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it sits inside the 0x3 mask, so the first pass
                // writes every view even if no product was set.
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
        if (79 == variableId) {
            setProduct((ObleVioProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ObleVioProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // These start as null or false, so a null product leaves them that way and the views get
        // null texts and empty URLs instead of keeping old values.
        String productQrCode = null;
        String productBrand = null;
        Double productPrice = null;
        String productCurrency = null;
        String productName = null;
        String productImageProductKt = null;
        boolean productObleVioProductProductQrCodeNonNull = false;
        boolean productObleVioProductProductImageNonNull = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObleVioProduct product = mProduct;

        // Mask 0x3 is product changed (0x1) or full refresh (0x2); no other bit alone causes the
        // views to be written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.qrCode
                    productQrCode = product.getQrCode();
                    // read product.brandName
                    productBrand = product.getBrandName();
                    // read product.currency
                    productCurrency = product.getCurrency();
                    // read product.name
                    productName = product.getName();
                    // read product.mainImage
                    productImageProductKt = product.getMainImage();
                    // read product.price
                    productPrice = product.getPrice();
                }
            // The repeated 0x3 checks are always true inside this block; they only derive the
            // non-null flags from the values just read.
            if((dirtyFlags & 0x3L) != 0) {
                if(productQrCode != null) {
                    // read product.qrCode != null
                    productObleVioProductProductQrCodeNonNull = true;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productImageProductKt != null) {
                    // read product.mainImage != null
                    productObleVioProductProductImageNonNull = true;
                }
            }
            // Bits 0x4/0x8 and 0x10/0x20 record which branch of each null check was taken; nothing
            // later tests them, so they do not change what is written.
            if((dirtyFlags & 0x3L) != 0) {
                if(productObleVioProductProductQrCodeNonNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productObleVioProductProductImageNonNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null main image becomes "", e.g. a product with mainImage null and qrCode "x"
            // sends "" here and "x" to the QR view; the same placeholder drawable is passed as
            // both drawable arguments.
            ViewBindingAdaptersKt.setImageUrl(this.productImage, productObleVioProductProductImageNonNull ? productImageProductKt : "", AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_placeholder));
            ViewBindingAdaptersKt.setImageUrl(this.qrCodeImage, productObleVioProductProductQrCodeNonNull ? productQrCode : "", AppCompatResources.getDrawable(this.qrCodeImage.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(this.qrCodeImage.getContext(), R.drawable.ic_placeholder));
            // Currency and price are both null when there is no product; they reach the adapter as
            // they are, with false and null as the last two arguments.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.priceText, productCurrency, productPrice, false, null);
            TextViewBindingAdapter.setText(this.productNameText, productName);
            TextViewBindingAdapter.setText(this.brandNameText, productBrand);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.qrCode != null ? product.qrCode : ""
        flag 3 (0x8L): product.qrCode != null ? product.qrCode : ""
        flag 4 (0x10L): product.mainImage != null ? product.mainImage : ""
        flag 5 (0x20L): product.mainImage != null ? product.mainImage : ""
    flag mapping end*/
}
