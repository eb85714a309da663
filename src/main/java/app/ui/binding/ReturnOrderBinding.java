/*
 * Fills the return-request summary screen from a ReturnOrderSummaryViewModel and a loading flag,
 * and submits the return when the button is pressed. Setters and LiveData or observable callbacks
 * each OR a bit into dirtyFlags. executeBindings takes and clears those bits under the lock,
 * derives extra bits from the loading flag and from whether a profile exists, and then writes only
 * the views whose inputs changed: the address text, four profile texts and the return-method
 * title. Button clicks come back through onPositionClick, which builds a ReturnOrderItemsRequest
 * from the view model's products and order data and sends it on an IO thread.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnReason;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct;
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress;
import com.dranotix.calnedex.sdk.data.request.ReturnMethod;
import com.dranotix.calnedex.sdk.data.request.ReturnOrderItemsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.auth.UserMetaData;
import app.auth.model.IdentityInfo;
import app.util.BookingFormatter;
import app.payments.handlers.mapping.ErrorHandler;
import app.payments.handlers.mapping.IdentityStringMapper;
import app.payments.handlers.mapping.LoadSummaryRunnable;
import app.payments.handlers.mapping.ReturnOrderSummaryViewModel;
import app.states.AddressUiState;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;
import smbu.client.SdkHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public class ReturnOrderBinding extends OrderSummaryBinding implements PositionClickListener.ClickCallback {

    /**
     * Slots 9 to 20 of the mapped array hold views without expressions; slots 0 to 8 are filled
     * from tagged views in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
        sViewsWithIds.put(R.id.textTitle, 11);
        sViewsWithIds.put(R.id.viewSeparator, 12);
        sViewsWithIds.put(R.id.recyclerProducts, 13);
        sViewsWithIds.put(R.id.textReturnMethod, 14);
        sViewsWithIds.put(R.id.textCollectionAddress, 15);
        sViewsWithIds.put(R.id.textPersonalDetails, 16);
        sViewsWithIds.put(R.id.textFirstName, 17);
        sViewsWithIds.put(R.id.textLastName, 18);
        sViewsWithIds.put(R.id.textEmail, 19);
        sViewsWithIds.put(R.id.textMobile, 20);
    }

    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Pending-update bits, guarded by this object's lock: 1 for the orderData LiveData, 2 for the
     * ReturnOrderData it holds, 4 for the profile LiveData, 8 for loading, 16 for summary, 32 for
     * field 121 of the order data, and 64 for a full refresh. Higher bits are only set on the
     * local copy inside executeBindings.
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    public ReturnOrderBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, null, sViewsWithIds));
    }

    // The mapped views are needed for the super call, so they are passed in from the public constructor
    private ReturnOrderBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, 3, (MafPrimaryButton) bindings[8], (Guideline) bindings[10], (Guideline) bindings[9],
                (RecyclerView) bindings[13], (MaterialTextView) bindings[15], (MaterialTextView) bindings[3], (MaterialTextView) bindings[19],
                (MaterialTextView) bindings[6], (MaterialTextView) bindings[17], (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[18], (MaterialTextView) bindings[5], (MaterialTextView) bindings[20],
                (MaterialTextView) bindings[7], (MaterialTextView) bindings[16], (MaterialTextView) bindings[14],
                (MaterialTextView) bindings[2], (MaterialTextView) bindings[11], (MafToolbar) bindings[1], (View) bindings[12]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to bit
        // 64.
        dirtyFlags = -1L;
        viewResultsButton.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        textOne.setTag(null);
        textTwo.setTag(null);
        textThree.setTag(null);
        textFour.setTag(null);
        textFive.setTag(null);
        textSix.setTag(null);
        toolbar.setTag(null);
        setRootTag(view);
        // Clicks on the submit button come back through onPositionClick.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means that bits set by setters during this pass
            // stay in dirtyFlags for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        ReturnOrderSummaryViewModel returnOrderSummaryViewModel = summary;
        // 0x58 is full refresh, summary or loading, which are the inputs of the address text.
        long loadingFlags = 0x58L & flags;
        boolean isLoading;
        if (loadingFlags != 0L) {
            isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                if (isLoading) {
                    // 0x4000 selects the built collection address and 0x2000 selects the store
                    // text; exactly one of them is set whenever the address text will be
                    // rewritten.
                    flags |= 0x4000L;
                } else {
                    flags |= 0x2000L;
                }
            }
        } else {
            isLoading = false;
        }
        int returnMethodTitle;
        IdentityInfo profile;
        boolean hasProfile;
        // 0x77 covers every input of the method-title and profile blocks; 0x73 is the method
        // title's set: the order LiveData, the order object, its field 121, summary and full
        // refresh.
        if ((0x77L & flags) != 0L) {
            if ((flags & 0x73L) != 0L) {
                MutableLiveData<ReturnOrderData> orderData;
                if (returnOrderSummaryViewModel != null) {
                    orderData = returnOrderSummaryViewModel.orderData;
                } else {
                    orderData = null;
                }
                // Re-registering slot 0 and then slot 1 keeps observers on the current LiveData
                // and on the ReturnOrderData it now holds, so later changes to either reach
                // onFieldChange.
                updateLiveDataRegistration(0, orderData);
                ReturnOrderData orderDataValue = orderData != null ? orderData.getValue() : null;
                updateRegistration(1, orderDataValue);
                ReturnOrderMethods returnMethod = orderDataValue != null ? orderDataValue.getReturnMethod() : null;
                if (returnMethod != null) {
                    returnMethodTitle = returnMethod.getTitle();
                } else {
                    // 0 stands for no method being set; otherwise the value is used as a string
                    // resource id for textSix.
                    returnMethodTitle = 0;
                }
            } else {
                returnMethodTitle = 0;
            }
            long profileFlags = flags & 0x54L;
            if (profileFlags != 0L) {
                // 0x54 is profile change, summary or full refresh.
                LiveData<IdentityInfo> liveData = returnOrderSummaryViewModel != null ? returnOrderSummaryViewModel.getProfileLiveData() : null;
                updateLiveDataRegistration(2, liveData);
                profile = liveData != null ? liveData.getValue() : null;
                hasProfile = profile != null;
                if (profileFlags != 0L) {
                    if (hasProfile) {
                        // These presence bits gate the reads of first name (0x100), mobile
                        // (0x400), last name (0x1000) and email (0x10000) below; the
                        // absent-profile bits only record the other branch.
                        flags = flags | 0x100L | 0x400L | 0x1000L | 0x10000L;
                    } else {
                        flags = flags | 0x80L | 0x200L | 0x800L | 0x8000L;
                    }
                }
            } else {
                hasProfile = false;
                profile = null;
            }
        } else {
            returnMethodTitle = 0;
            hasProfile = false;
            profile = null;
        }
        String lastName;
        String mobile;
        String firstName;
        if ((flags & 0x1500L) != 0L) {
            // Only reached when a profile exists, because 0x1500 is the union of its first-name,
            // mobile and last-name bits.
            UserMetaData metaData = BookingFormatter.getNames(profile);
            lastName = (flags & 0x1000L) != 0L ? metaData.getLastName() : null;
            mobile = (0x400L & flags) != 0L ? BookingFormatter.getPhone(profile) : null;
            firstName = (0x100L & flags) != 0L ? metaData.getFirstName() : null;
        } else {
            firstName = null;
            lastName = null;
            mobile = null;
        }
        String email = (flags & 0x10000L) != 0L ? BookingFormatter.getEmail(profile) : null;
        String collectionAddress;
        String storeAddress;
        if ((0x6000L & flags) != 0L) {
            if ((0x4000L & flags) != 0L && returnOrderSummaryViewModel != null) {
                // Collects only the non-null parts, in the order house number, building, street,
                // area, city.
                ArrayList<String> addressParts = new ArrayList<>();
                ReturnOrderData orderDataValue = returnOrderSummaryViewModel.orderData.getValue();
                if (orderDataValue != null) {
                    OrderAddress address = orderDataValue.getAddress();
                    if (address != null) {
                        String houseNumber = address.getHouseNumber();
                        if (houseNumber != null) {
                            addressParts.add(houseNumber);
                        }
                    }
                    OrderAddress buildingAddress = orderDataValue.getAddress();
                    if (buildingAddress != null) {
                        String buildingName = buildingAddress.getBuildingName();
                        if (buildingName != null) {
                            addressParts.add(buildingName);
                        }
                    }
                    OrderAddress streetAddress = orderDataValue.getAddress();
                    if (streetAddress != null) {
                        String street = streetAddress.getStreet();
                        if (street != null) {
                            addressParts.add(street);
                        }
                    }
                    OrderAddress areaAddress = orderDataValue.getAddress();
                    if (areaAddress != null) {
                        String area = areaAddress.getArea();
                        if (area != null) {
                            addressParts.add(area);
                        }
                    }
                    OrderAddress cityAddress = orderDataValue.getAddress();
                    if (cityAddress != null) {
                        String city = cityAddress.getCity();
                        if (city != null) {
                            addressParts.add(city);
                        }
                    }
                }
                // joinToString with a negative limit joins every part with "," and the replace
                // then adds a space after each comma. Example: parts 12, Main St and Marina give
                // "12, Main St, Marina". A comma inside a part also gets a space, and no parts
                // give an empty string.
                collectionAddress = StringsKt.replace(
                        CollectionsKt.joinToString(addressParts, ",", "", "", -1, "...", IdentityStringMapper.INSTANCE),
                        ",", ", ", false);
            } else {
                collectionAddress = null;
            }
            if ((0x2000L & flags) != 0L && returnOrderSummaryViewModel != null) {
                ReturnOrderData orderDataValue = returnOrderSummaryViewModel.orderData.getValue();
                if (orderDataValue != null) {
                    // The store text is the store name, a blank line, then a fixed label.
                    storeAddress = orderDataValue.getStoreName() + "\n\nExample Mall";
                    if (storeAddress == null) {
                        storeAddress = "";
                    }
                } else {
                    storeAddress = "";
                }
            } else {
                storeAddress = null;
            }
        } else {
            collectionAddress = null;
            storeAddress = null;
        }
        long profileFlags = 0x54L & flags;
        if (profileFlags != 0L) {
            // Without a profile, all four personal fields end up null, so their views are written
            // empty.
            if (!hasProfile) {
                firstName = null;
            }
            if (!hasProfile) {
                mobile = null;
            }
            if (!hasProfile) {
                lastName = null;
            }
            if (!hasProfile) {
                email = null;
            }
        } else {
            firstName = null;
            email = null;
            lastName = null;
            mobile = null;
        }
        // Shows the collection address when the flag is set, otherwise the store name
        long addressFlags = 0x58L & flags;
        if (addressFlags != 0L) {
            // With loading false the store text replaces the built address, so true shows the
            // collection address and false shows the store.
            if (!isLoading) {
                collectionAddress = storeAddress;
            }
        } else {
            collectionAddress = null;
        }
        // Bit 64 is set only by invalidateAll, so the click listener and the toolbar title are
        // applied once per full refresh.
        if ((flags & 0x40L) != 0L) {
            this.viewResultsButton.setOnClickListener(this.clickListener);
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_return_request_screen_title);
        }
        if (addressFlags != 0L) {
            TextViewBindingAdapter.setText(this.textOne, collectionAddress);
        }
        if (profileFlags != 0L) {
            TextViewBindingAdapter.setText(this.textTwo, email);
            TextViewBindingAdapter.setText(this.textThree, firstName);
            TextViewBindingAdapter.setText(this.textFour, lastName);
            TextViewBindingAdapter.setText(this.textFive, mobile);
        }
        if ((flags & 0x73L) != 0L) {
            // Uses the int overload, so the value is looked up as a string resource.
            this.textSix.setText(returnMethodTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings, so a full refresh rewrites all the bound
            // views.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        ReturnMethod returnMethod;
        ReturnOrderSummaryViewModel returnOrderSummaryViewModel = summary;
        if (returnOrderSummaryViewModel != null) {
            returnOrderSummaryViewModel.loadState.postValue(AddressUiState.LoadingState.INSTANCE);
            HashMap<String, String> reasons = new HashMap<>();
            ArrayList<Long> productIds = new ArrayList<>();
            Iterable<ReturnedProduct> iterable = returnOrderSummaryViewModel.returnedProducts;
            String orderUuid = "";
            if (iterable != null) {
                for (ReturnedProduct returnedProduct : iterable) {
                    Long id = returnedProduct.getProduct().getId();
                    if (id != null) {
                        // The items list takes only non-null ids, while the reasons map keys every
                        // product by String.valueOf of its id.
                        productIds.add(Long.valueOf(id.longValue()));
                    }
                    String productId = String.valueOf(returnedProduct.getProduct().getId());
                    ReturnReason returnedReason = returnedProduct.getReturnedReason();
                    String finalReason;
                    // A product with no reason, or whose final reason is null, is sent with an
                    // empty string.
                    if (returnedReason == null || (finalReason = returnedReason.getFinalReason()) == null) {
                        finalReason = "";
                    }
                    reasons.put(productId, finalReason);
                }
            }
            ReturnOrderData orderData = returnOrderSummaryViewModel.orderData.getValue();
            if (orderData != null) {
                ReturnOrderMethods returnMethod2 = orderData.getReturnMethod();
                if (returnMethod2 != null) {
                    Objects.requireNonNull(ReturnOrderMethods.Companion);
                    Intrinsics.checkNotNullParameter(returnMethod2, "value");
                    // Maps by enum position: ordinal 0 becomes Online and 1 becomes InStore; any
                    // other ordinal throws NoWhenBranchMatchedException.
                    int ordinal = returnMethod2.ordinal();
                    if (ordinal == 0) {
                        returnMethod = ReturnMethod.Online;
                    } else if (ordinal == 1) {
                        returnMethod = ReturnMethod.InStore;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    returnMethod = null;
                }
            } else {
                returnMethod = null;
            }
            ReturnOrderItemsRequest returnOrderItemsRequest = new ReturnOrderItemsRequest();
            returnOrderItemsRequest.setReasons(reasons);
            returnOrderItemsRequest.setItems(productIds);
            ReturnOrderData subOrderData = returnOrderSummaryViewModel.orderData.getValue();
            // String.valueOf turns a missing order or a null sub-order id into the text "null".
            returnOrderItemsRequest.setSuborderId(String.valueOf(subOrderData != null ? subOrderData.getSubOrderId() : null));
            returnOrderItemsRequest.setMethod(returnMethod != null ? returnMethod.getValue() : null);
            ReturnOrderData addressData = returnOrderSummaryViewModel.orderData.getValue();
            returnOrderItemsRequest.setReturnAddress(addressData != null ? addressData.getAddress() : null);
            ReturnOrderData uuidData = returnOrderSummaryViewModel.orderData.getValue();
            // orderUuid stays empty when there is no order data or no uuid, and the request is
            // still sent with that value.
            if (uuidData != null) {
                String uuid = uuidData.getOrderUuid();
                if (uuid != null) {
                    orderUuid = uuid;
                }
            }
            // POST smbu/v1/order/{uuid}/items/return; success shows the confirmation, a failure goes to errorLiveData.
            Completable returnOrder = SdkHolder.INSTANCE.getModuleContainer().getProductUseCase().getApiRepository().getApiService()
                    .returnOrderItems(orderUuid, returnOrderItemsRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // The first handler runs on completion and the second on error, both on the main
            // thread because of observeOn.
            Disposable subscribe = returnOrder.subscribe(new LoadSummaryRunnable(returnOrderSummaryViewModel), new ErrorHandler(returnOrderSummaryViewModel)::invoke);
            returnOrderSummaryViewModel.getDisposables().add(subscribe);
        }
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 8 appears only in the address mask 0x58.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable ReturnOrderSummaryViewModel returnOrderSummaryViewModel) {
        summary = returnOrderSummaryViewModel;
        synchronized (this) {
            // Bit 16 is in the address, method and profile masks, so a new summary rereads its
            // LiveData and rewrites every data-driven text.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the orderData LiveData, 1 the ReturnOrderData it holds and 2 the profile
        // LiveData, matching the registration slots in executeBindings. Field id 0 means the whole
        // object changed. For the order object, field 121 sets bit 32, which refreshes only the
        // method title. Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            } else if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            } else if (fieldId != 121) {
                return false;
            } else {
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 74 and 172 match the ids that setLoading and setSummary notify.
        if (74 == variableId) {
            setLoading((Boolean) variable);
        } else if (172 != variableId) {
            return false;
        } else {
            setSummary((ReturnOrderSummaryViewModel) variable);
        }
        return true;
    }
}
