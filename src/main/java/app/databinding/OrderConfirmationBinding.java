/*
 * Fills an order confirmation screen from one OrderConfirmation2 object. It binds the product
 * image, title, price, size and quantity, builds the order number and instruction lines from
 * string resources, and fills a store section. setOrderConfirmation stores the object and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings reads every getter once when either bit is
 * set, derives visibility values and formatted strings, and then writes all the views in a second
 * block. The store row, icon and layout share one visibility, driven by whether the
 * getCustomersAlsoOrdered collection has items, and the success icon is hidden whenever a store
 * image URL is present.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class OrderConfirmationBinding extends app.databinding.OrderConfirmationBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // These ten views have ids but no binding tag, so mapBindings places them in slots 15 to
        // 24 of the 25-slot array. Slots 0 to 14 come from tagged views.
        viewIdMap.put(R.id.layoutRoot, 15);
        viewIdMap.put(R.id.imageDefault, 16);
        viewIdMap.put(R.id.viewDefaultImageMask, 17);
        viewIdMap.put(R.id.buttonCancel, 18);
        viewIdMap.put(R.id.imageSuccess, 19);
        viewIdMap.put(R.id.orderConfirmationResult, 20);
        viewIdMap.put(R.id.viewSeparator, 21);
        viewIdMap.put(R.id.viewSeparator1, 22);
        viewIdMap.put(R.id.viewSeparator2, 23);
        viewIdMap.put(R.id.callStoreIV, 24);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public OrderConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    private OrderConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's field order, not slot order. Each cast index
        // must therefore match that view's slot from viewIdMap or from its tag.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[12]
        );
        // Clears the mapping tags on the root and on the fourteen tagged views that receive values
        // below.
        this.successIcon.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.instructionText.setTag(null);
        this.orderNumberText.setTag(null);
        this.productImage.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.sizeText.setTag(null);
        this.titleText.setTag(null);
        this.storeIcon.setTag(null);
        this.storeRow.setTag(null);
        this.storeNameText.setTag(null);
        this.storePhoneText.setTag(null);
        this.storeImage.setTag(null);
        this.storeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 forces the full pass. The setter uses 0x1, and executeBindings
                    // treats both bits alike through mask 0x3.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            // Id 96 is the only variable accepted, and the cast throws on any other type.
            setOrderConfirmation((app.data.store.OrderConfirmation2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderConfirmation(@Nullable app.data.store.OrderConfirmation2 OrderConfirmation) {
        this.orderConfirmation = OrderConfirmation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer orderConfirmationQuantity = null;
        boolean orderConfirmationHasStores = false;
        java.util.Collection orderConfirmationStores = null;
        java.lang.String orderConfirmationStoreAddress = null;
        java.lang.String orderConfirmationSize = null;
        java.lang.String orderConfirmationProductImage = null;
        java.lang.String orderConfirmationTitle = null;
        java.lang.String orderConfirmationStoreImage = null;
        int orderConfirmationStoresCollectionIsEmptyStoreIconAndroidVisibleGone = 0;
        int orderConfirmationStoreImageSuccessIconVisibility = 0;
        java.lang.String android_content_res_Resources_getString_trends_order_confirmation_instructionsOrderConfirmationStoreName = null;
        java.lang.String orderConfirmationPrice = null;
        java.lang.String android_content_res_Resources_getString_trends_order_confirmation_order_numberOrderConfirmationOrderId = null;
        java.lang.String orderConfirmationStoreName = null;
        java.lang.String android_content_res_Resources_getString_trends_order_confirmation_quantityStringFormatOrderConfirmationQuantity = null;
        java.lang.String orderConfirmationOrderId = null;
        app.data.store.OrderConfirmation2 orderConfirmation = this.orderConfirmation;
        boolean orderConfirmationStoreImageNotNull = false;

        // Every value is recomputed from scratch whenever either bit is set, because there is no
        // per-field update here.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object every value keeps its default: strings and quantity stay null
                // and hasStores stays false. That hides the store section and shows the success
                // icon.
                if (orderConfirmation != null) {
                    // read orderConfirmation.price
                    orderConfirmationPrice = orderConfirmation.getProductPrice();
                    // read orderConfirmation.stores
                    orderConfirmationStores = orderConfirmation.getCustomersAlsoOrdered();
                    // A null collection and an empty collection both count as having no stores.
                    orderConfirmationHasStores = orderConfirmationStores != null && !orderConfirmationStores.isEmpty();
                    // read orderConfirmation.storeImage
                    orderConfirmationStoreImage = orderConfirmation.getStoreImage();
                    // read orderConfirmation.size
                    orderConfirmationSize = orderConfirmation.getSize();
                    // read orderConfirmation.productImage
                    orderConfirmationProductImage = orderConfirmation.getProductImageThumbnail();
                    // read orderConfirmation.title
                    orderConfirmationTitle = orderConfirmation.getProductTitle();
                    // read orderConfirmation.quantity
                    orderConfirmationQuantity = orderConfirmation.getQuantity();
                    // read orderConfirmation.storeName
                    orderConfirmationStoreName = orderConfirmation.getStoreName();
                    // read orderConfirmation.orderId
                    orderConfirmationOrderId = orderConfirmation.getOrderNumber();
                    // read orderConfirmation.storeAddress
                    orderConfirmationStoreAddress = orderConfirmation.getStorePhoneNumber();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(orderConfirmationHasStores) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // stores present ? View.VISIBLE : View.GONE
                    orderConfirmationStoresCollectionIsEmptyStoreIconAndroidVisibleGone = ((orderConfirmationHasStores) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Example: a non-null store image URL makes this true, which later sets the
                    // success icon to GONE. A null URL leaves the icon VISIBLE.
                    orderConfirmationStoreImageNotNull = orderConfirmationStoreImage != null;
                    // read @string/trends_order_confirmation_instructions
                    android_content_res_Resources_getString_trends_order_confirmation_instructionsOrderConfirmationStoreName = instructionText.getResources().getString(R.string.trends_order_confirmation_instructions);
                    // read String.format(@string/trends_order_confirmation_instructions, orderConfirmation.storeName)
                    android_content_res_Resources_getString_trends_order_confirmation_instructionsOrderConfirmationStoreName = String.format(android_content_res_Resources_getString_trends_order_confirmation_instructionsOrderConfirmationStoreName, orderConfirmationStoreName);
                    // read @string/trends_order_confirmation_order_number
                    android_content_res_Resources_getString_trends_order_confirmation_order_numberOrderConfirmationOrderId = orderNumberText.getResources().getString(R.string.trends_order_confirmation_order_number);
                    // read String.format(@string/trends_order_confirmation_order_number, orderConfirmation.orderId)
                    android_content_res_Resources_getString_trends_order_confirmation_order_numberOrderConfirmationOrderId = String.format(android_content_res_Resources_getString_trends_order_confirmation_order_numberOrderConfirmationOrderId, orderConfirmationOrderId);


                if((dirtyFlags & 0x3L) != 0) {
                    if(orderConfirmationStoreImageNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }




                    // storeImage != null ? View.GONE : View.VISIBLE
                    orderConfirmationStoreImageSuccessIconVisibility = ((orderConfirmationStoreImageNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read @string/trends_order_confirmation_quantity
                    android_content_res_Resources_getString_trends_order_confirmation_quantityStringFormatOrderConfirmationQuantity = quantityText.getResources().getString(R.string.trends_order_confirmation_quantity);
                    // read String.format(@string/trends_order_confirmation_quantity, Integer.toString(orderConfirmation.quantity))
                    android_content_res_Resources_getString_trends_order_confirmation_quantityStringFormatOrderConfirmationQuantity = String.format(android_content_res_Resources_getString_trends_order_confirmation_quantityStringFormatOrderConfirmationQuantity, Integer.toString(ViewDataBinding.safeUnbox(orderConfirmationQuantity)));
        }
        // Views are written only after every value above has been derived, under the same mask as
        // the reads.
        if ((dirtyFlags & 0x3L) != 0) {

            this.successIcon.setVisibility(orderConfirmationStoreImageSuccessIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, android_content_res_Resources_getString_trends_order_confirmation_instructionsOrderConfirmationStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, android_content_res_Resources_getString_trends_order_confirmation_order_numberOrderConfirmationOrderId);

            // The product image gets null for the first drawable argument and the placeholder for
            // the second. The store image below gets null for both.
            app.ui.util.AppExtensionsKt.loadImageUrl(this.productImage, orderConfirmationProductImage, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderConfirmationPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, android_content_res_Resources_getString_trends_order_confirmation_quantityStringFormatOrderConfirmationQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, orderConfirmationSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderConfirmationTitle);


            // storeIcon, storeRow and storeLayout receive one shared value, so the store section
            // appears or disappears as a unit.
            this.storeIcon.setVisibility(orderConfirmationStoresCollectionIsEmptyStoreIconAndroidVisibleGone);
            this.storeRow.setVisibility(orderConfirmationStoresCollectionIsEmptyStoreIconAndroidVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, orderConfirmationStoreName);
            // storePhoneText receives the value read from getStorePhoneNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePhoneText, orderConfirmationStoreAddress);
            app.ui.util.AppExtensionsKt.loadImageUrl(this.storeImage, orderConfirmationStoreImage, null, null);
            this.storeLayout.setVisibility(orderConfirmationStoresCollectionIsEmptyStoreIconAndroidVisibleGone);
        }
    }
}
