/*
 * Fills a delivery-info card from an OrderSummaryViewModel. It shows an estimated-delivery line
 * inside a group, plus four address lines read from the order summary's shipping address. Two
 * LiveData sources are observed, under local field ids 0 and 1, and each source, the widgetData
 * variable and a full invalidate own one dirty bit. executeBindings recomputes and writes only the
 * half whose bits are set, so a new delivery estimate leaves the address views alone and the
 * reverse. Each address line is hidden when its source field is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.binding.ViewBindingAdaptersKt;
import app.checkout.summary.OrderSummaryViewModel;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummary;
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress;
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryData;
import com.dranotix.calnedex.sdk.data.model.order.EstimatedDeliveryResponse;

public class OrderDeliveryInfoBinding extends StatusBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.textTitle, 7);
        viewIdIndex.put(R.id.imageDelivery, 8);
        viewIdIndex.put(R.id.viewSeparator1, 9);
        viewIdIndex.put(R.id.textDeliveryAddressTitle, 10);
        viewIdIndex.put(R.id.viewSeparator2, 11);
    }

    /**
     * The low bits are 0x1 for estimatedDelivery, 0x2 for orderSummary, 0x4 for a replaced
     * widgetData and 0x8 for a full invalidate. Mask 0xd (1, 4 and 8) drives the delivery line,
     * and mask 0xe (2, 4 and 8) drives the address lines.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public OrderDeliveryInfoBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The array has twelve slots: 0 is the root, 1 to 6 are tagged views, and 7 to 11 are the
        // ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndex));
    }

    private OrderDeliveryInfoBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root, Object[] binding) {
        super(bindingComponent, root, 2, (ImageView) binding[8], (Group) binding[2], (MaterialTextView) binding[3],
                (MaterialTextView) binding[4], (MaterialTextView) binding[6], (MaterialTextView) binding[10],
                (MaterialTextView) binding[5], (MaterialTextView) binding[1], (MaterialTextView) binding[7],
                (View) binding[9], (View) binding[11]);

        this.rootLayout = (ConstraintLayout) binding[0];
        this.rootLayout.setTag(null);

        this.group.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.valueText.setTag(null);

        this.labelText.setTag(null);

        this.actionText.setTag(null);

        super.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // The bits are copied and cleared under the lock, so a change during this pass stays
        // pending for the next one. The higher bits ORed in below exist only in this local copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderSummaryViewModel viewModelIsNull = this.widgetData;
        boolean showActionText;
        String etaText;
        String area;
        boolean hasCountryIso;
        int labelTextVisibility;
        int titleTextVisibility;
        int subtitleTextVisibility;
        String cityCountry;
        String street;
        String addressLabel;
        String city;

        // 0xf means any of the four low bits is set. When none is set, every value takes its
        // default and the write blocks below are skipped.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {

                // observes viewModel.estimatedDelivery -> data -> estimatedDeliveryLabel
                LiveData<EstimatedDeliveryResponse> estimatedDeliveryLiveDataEstimatedDelivery;
                if (viewModelIsNull != null) {
                    estimatedDeliveryLiveDataEstimatedDelivery = viewModelIsNull.estimatedDelivery;
                } else {
                    estimatedDeliveryLiveDataEstimatedDelivery = null;
                }
                // Id 0 routes changes to onChangeWidgetDataEstimatedDelivery. A null LiveData
                // drops the old registration.
                this.updateLiveDataRegistration(0, estimatedDeliveryLiveDataEstimatedDelivery);
                EstimatedDeliveryResponse estimatedDeliveryGetEstimatedDeliveryValue;
                if (estimatedDeliveryLiveDataEstimatedDelivery != null) {
                    estimatedDeliveryGetEstimatedDeliveryValue = estimatedDeliveryLiveDataEstimatedDelivery.getValue();
                } else {
                    estimatedDeliveryGetEstimatedDeliveryValue = null;
                }
                EstimatedDeliveryData responseDataOrNull;
                if (estimatedDeliveryGetEstimatedDeliveryValue != null) {
                    responseDataOrNull = estimatedDeliveryGetEstimatedDeliveryValue.getData();
                } else {
                    responseDataOrNull = null;
                }
                String estimatedDeliveryLabel = responseDataOrNull != null ? responseDataOrNull.getEstimatedDeliveryLabel() : null;
                // The group shows only when the label exists, so a missing label never appears
                // as text after the resource text and the space.
                showActionText = estimatedDeliveryLabel != null;
                // etaText joins the resource string, one space and the label. Whether it is
                // visible depends on showActionText, not on this text.
                etaText = this.actionText.getResources().getString(R.string.smbu_estimated_completed_delivery) + " " + estimatedDeliveryLabel;
            } else {
                showActionText = false;
                etaText = null;
            }

            // Only the 0x2, 0x4 and 0x8 bits matter here, so a change to estimatedDelivery alone
            // skips all the address work.
            long addressDirtyFlags = dirtyFlags & 0xeL;
            if (addressDirtyFlags != 0L) {

                // observes viewModel.orderSummary -> shippingAddress
                LiveData<OrderSummary> orderSummaryLiveDataOrderSummary;
                if (viewModelIsNull != null) {
                    orderSummaryLiveDataOrderSummary = viewModelIsNull.orderSummary;
                } else {
                    orderSummaryLiveDataOrderSummary = null;
                }
                // Id 1 routes orderSummary changes to onChangeWidgetDataOrderSummary.
                this.updateLiveDataRegistration(1, orderSummaryLiveDataOrderSummary);
                OrderSummary orderSummary;
                if (orderSummaryLiveDataOrderSummary != null) {
                    orderSummary = orderSummaryLiveDataOrderSummary.getValue();
                } else {
                    orderSummary = null;
                }
                OrderAddress shippingAddress;
                if (orderSummary != null) {
                    shippingAddress = orderSummary.getShippingAddress();
                } else {
                    shippingAddress = null;
                }
                String countryIso;
                String countryName;
                if (shippingAddress != null) {
                    street = shippingAddress.getStreet();
                    addressLabel = shippingAddress.getAddressLabel();
                    countryIso = shippingAddress.getCountryIso();
                    area = shippingAddress.getArea();
                    city = shippingAddress.getCity();
                    countryName = shippingAddress.getCountryName();
                } else {
                    area = null;
                    countryName = null;
                    countryIso = null;
                    street = null;
                    addressLabel = null;
                    city = null;
                }
                boolean hasStreet = street != null;
                boolean hasAddressLabel = addressLabel != null;
                hasCountryIso = countryIso != null;
                boolean hasArea = area != null;
                // The format receives the city and the country name even when either is null.
                // Whether the line is shown is decided separately below.
                cityCountry = String.format(this.valueText.getResources().getString(R.string.calnedex_addresses_city_country),
                        city, countryName);

                // the higher dirty bits record the outcome of each null check
                if (addressDirtyFlags != 0L) {
                    // Each pair of bits records one result: 0x20 or 0x10 for the street, 0x200 or
                    // 0x100 for the label, 0x80 or 0x40 for the country iso, and 0x800 or 0x400
                    // for the area. Of these, only 0x80 is read again, for the city and country
                    // line.
                    dirtyFlags |= hasStreet ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= hasAddressLabel ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= hasCountryIso ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= hasArea ? 0x800L : 0x400L;
                }
                // For example, with street "X", a null label and area "Y", labelText is visible,
                // titleText is gone and subtitleText is visible.
                labelTextVisibility = hasStreet ? View.VISIBLE : View.GONE;
                titleTextVisibility = hasAddressLabel ? View.VISIBLE : View.GONE;
                subtitleTextVisibility = hasArea ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because the address views
                // update only when 0xe is set.
                labelTextVisibility = View.VISIBLE;
                titleTextVisibility = View.VISIBLE;
                subtitleTextVisibility = View.VISIBLE;
                hasCountryIso = false;
                area = null;
                street = null;
                cityCountry = null;
                addressLabel = null;
                city = null;
            }
        } else {
            labelTextVisibility = View.VISIBLE;
            showActionText = false;
            titleTextVisibility = View.VISIBLE;
            subtitleTextVisibility = View.VISIBLE;
            hasCountryIso = false;
            area = null;
            street = null;
            etaText = null;
            cityCountry = null;
            addressLabel = null;
            city = null;
        }

        // city and country line is shown only when both the country iso and the city are set
        boolean showCityCountry = (dirtyFlags & 0x80L) != 0L && city != null;
        long cityCountryDirtyFlags = dirtyFlags & 0xeL;
        int valueTextVisibility;
        if (cityCountryDirtyFlags != 0L) {
            if (!hasCountryIso) {
                showCityCountry = false;
            }
            if (cityCountryDirtyFlags != 0L) {
                dirtyFlags |= showCityCountry ? 0x2000L : 0x1000L;
            }
            // A country iso with a null city gives GONE. A country iso together with a city gives
            // VISIBLE.
            valueTextVisibility = showCityCountry ? View.VISIBLE : View.GONE;
        } else {
            valueTextVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xdL) != 0L) {

            // The action text is written even while the group is hidden.
            ViewBindingAdaptersKt.setVisible(this.group, showActionText);
            TextViewBindingAdapter.setText(this.actionText, etaText);
        }

        // All four address lines are written together, each text with its visibility, whenever
        // 0x2, 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xeL) != 0L) {

            TextViewBindingAdapter.setText(this.titleText, addressLabel);
            this.titleText.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, area);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            TextViewBindingAdapter.setText(this.valueText, cityCountry);
            this.valueText.setVisibility(valueTextVisibility);
            TextViewBindingAdapter.setText(this.labelText, street);
            this.labelText.setVisibility(labelTextVisibility);
        }
    }

    @Override
    public void setWidgetData(@Nullable OrderSummaryViewModel viewModel) {
        this.widgetData = viewModel;
        synchronized (this) {
            // 0x4 lies in both masks, so a new view model refreshes the delivery line and the
            // address lines.
            dirtyFlags |= 0x4L;
        }
        // This notifies id 172, the same id that setVariable routes to this setter.
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both 0xd and 0xe, so a full invalidate recomputes every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These ids match the updateLiveDataRegistration calls: 0 is the estimated
                // delivery and 1 is the order summary.
                return onChangeWidgetDataEstimatedDelivery((MutableLiveData<EstimatedDeliveryResponse>) object, fieldId);
            case 1:
                return onChangeWidgetDataOrderSummary((MutableLiveData<OrderSummary>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWidgetDataEstimatedDelivery(MutableLiveData<EstimatedDeliveryResponse> WidgetDataEstimatedDelivery, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 lies only in the 0xd mask, so this change refreshes the delivery line alone.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWidgetDataOrderSummary(MutableLiveData<OrderSummary> WidgetDataOrderSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 lies only in the 0xe mask, so an order summary change refreshes the address
                // lines alone.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 172 returns false and changes nothing.
        if (172 == variableId) {
            setWidgetData((OrderSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
