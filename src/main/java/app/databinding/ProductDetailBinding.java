/*
 * Abstract base binding for a product item that shows a logo, a banner and two texts, with one
 * bindable StoreProduct whose setter a subclass implements. inflate builds a
 * StoreProductItemBinding over the favorites_product_item layout with no binding component and
 * returns it as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.product.StoreProduct;

public abstract class ProductDetailBinding
        extends ViewDataBinding {
    // region Fields
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final ImageView imageBanner;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final TextView subtitleText2;

    /**
     * A constant 0; inflate names its layout resource directly instead of reading this value.
     */
    public static final int layoutId = 0;

    @Bindable
    public StoreProduct product;

    /**
     * The fields titleText2 and subtitleText2 take the titleText and subtitleText arguments. The
     * titleText2 argument, both guidelines and view2 are not stored.
     */
    public ProductDetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final Guideline guideline, final Guideline guideline2, final ImageView imageLogo, final ImageView imageBanner, final TextView titleText, final TextView subtitleText, final TextView titleText2, final View view2) {
        super(bindingComponent, root, localFieldCount);
        this.imageLogo = imageLogo;
        this.imageBanner = imageBanner;
        this.titleText2 = titleText;
        this.subtitleText2 = subtitleText;
    }

    public abstract void setProduct(@Nullable final StoreProduct product);

    @NonNull
    public static ProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null binding component is passed, so this binding cannot rely on one for its adapters.
        return new StoreProductItemBinding(null, inflater.inflate(com.belongi.citycenter.R.layout.favorites_product_item, root, attachToRoot));
    }
}
