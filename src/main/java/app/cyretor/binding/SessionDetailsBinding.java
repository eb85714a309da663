/*
 * Fills a service card with the chosen session. The title shows the formatted date and time, the
 * subtitle the service name, the price text the sub-service label, and the image the service
 * image. Data flows from the item view model's session LiveData to its SessionDetails, and from
 * there to a CyreTorSessionTime that is also observed for its own changes. Dirty bits are 0x1 when
 * the session time changed, 0x2 when the session LiveData changed, 0x4 when the item was replaced
 * and 0x8 for a full invalidation. A session-time change alone rewrites only the title. The view
 * fields and mItem are inherited.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.cyretor.data.local.SessionDetails;
import com.dranotix.malls.features.cyretor.data.model.CyreTorService;

import app.core.binding.ViewBindingAdaptersKt;
import app.cyretor.confirmdetails.CyreTorConfirmDetailsViewModel;
import app.ui.util.AppExtensionsKt;
import java.util.Locale;
import cyretor.session.CyreTorSessionTime;

public class SessionDetailsBinding extends CyreTorCardBinding {
    /**
     * Pending-change bits, read and written only inside synchronized (this).
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public SessionDetailsBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View rootViewHandle) {
        // Five slots: the root at 0 and the four bound views at 1 to 4; no id table is needed.
        this(bindingComponent,
                rootViewHandle,
                mapBindings(
                        bindingComponent,
                        rootViewHandle,
                        5,
                        null,
                        null
                )
        );
    }

    private SessionDetailsBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View rootViewHandle,
                                  @NonNull Object[] bindings) {
        // Two local fields: the session-time observable at id 0 and the session LiveData at id 1.
        super(
                bindingComponent,
                rootViewHandle,
                2,
                (ImageView) bindings[1],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3]
        );
        dirtyFlags = -1L;
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        priceText.setTag(null);
        setRootTag(rootViewHandle);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock keeps changes that arrive during this pass
        // for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String dateTimeTextValue;
        final String serviceNameValue;
        final String serviceImageValue;
        final String subServiceLabelValue;
        String dateTextValue = null;
        String timeTextValue = null;
        final long DIRTY1 = 0xfL;
        // 0xf: any change at all requires the title to be recomputed, since it depends on the
        // session time.
        if ((dirtyFlags & DIRTY1) != 0) {
            final CyreTorConfirmDetailsViewModel cyreTorConfirmDetailsViewModel = mItem;
            final LiveData<SessionDetails> cyreTorConfirmDetailsVewModelSessionLiveData;
            if (cyreTorConfirmDetailsViewModel != null) {
                cyreTorConfirmDetailsVewModelSessionLiveData = cyreTorConfirmDetailsViewModel.getSession();
            } else {
                cyreTorConfirmDetailsVewModelSessionLiveData = null;
            }
            // Re-registered on each pass, so a new view model's LiveData replaces the old one
            // under local id 1.
            updateLiveDataRegistration(1, cyreTorConfirmDetailsVewModelSessionLiveData);
            final SessionDetails sessionDetailsValue;
            if (cyreTorConfirmDetailsVewModelSessionLiveData != null) {
                sessionDetailsValue = cyreTorConfirmDetailsVewModelSessionLiveData.getValue();
            } else {
                sessionDetailsValue = null;
            }

            final CyreTorSessionTime sessionTimeValue;
            if (sessionDetailsValue != null) {
                sessionTimeValue = sessionDetailsValue.getSessionTime();
            } else {
                sessionTimeValue = null;
            }
            // The session time is registered too, so changes inside it reach onFieldChange as
            // local id 0 even when the LiveData still holds the same SessionDetails.
            updateRegistration(0, sessionTimeValue);
            if (sessionTimeValue != null) {
                // The pattern "hh:mma" gives 12-hour time with a marker, so 14:05 reads 02:05PM in
                // the English locale. "dd/MM/yy" gives day, month and two-digit year separated by
                // slashes.
                timeTextValue = AppExtensionsKt.formatDate(sessionTimeValue.getSessionDate(), "hh:mma", Locale.ENGLISH);
                dateTextValue = AppExtensionsKt.formatDate(sessionTimeValue.getSessionDate(), "dd/MM/yy", Locale.ENGLISH);
            }

            // Built even when the session time is null, in which case both arguments are null.
            dateTimeTextValue = String.format(
                    titleText.getResources().getString(R.string.men_lounge_confirmDetails_date_time),
                    dateTextValue,
                    timeTextValue
            );
            // The service name, image and label are skipped when only the session time changed
            // (bit 0x1), since they do not depend on it.
            if ((dirtyFlags & 0xeL) != 0) {
                final CyreTorService selectedServiceValue;
                if (sessionDetailsValue != null) {
                    selectedServiceValue = sessionDetailsValue.getSelectedService();
                    subServiceLabelValue = sessionDetailsValue.getSubServiceLabel();
                } else {
                    selectedServiceValue = null;
                    subServiceLabelValue = null;
                }

                if (selectedServiceValue != null) {
                    serviceNameValue = selectedServiceValue.getServiceName();
                    serviceImageValue = selectedServiceValue.getImage();
                } else {
                    serviceNameValue = null;
                    serviceImageValue = null;
                }
            } else {
                serviceNameValue = null;
                serviceImageValue = null;
                subServiceLabelValue = null;
            }
        } else {
            dateTimeTextValue = null;
            serviceNameValue = null;
            serviceImageValue = null;
            subServiceLabelValue = null;
        }

        final long DIRTY2 = 0xeL;
        // 0xe matches the inner check above, so these views are written only when their values
        // were just read.
        if ((dirtyFlags & DIRTY2) != 0) {
            ViewBindingAdaptersKt.setImageUrl(
                    imageView,
                    serviceImageValue,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder)
            );
            TextViewBindingAdapter.setText(subtitleText, serviceNameValue);
            TextViewBindingAdapter.setText(priceText, subServiceLabelValue);
        }
        if ((dirtyFlags & DIRTY1) != 0) {
            TextViewBindingAdapter.setText(titleText, dateTimeTextValue);
        }
    }

    /**
     * Replacing the item sets 0x4, which every mask includes, so the next pass re-registers both
     * observables and rewrites all four views.
     */
    @Override
    public void setItem(@Nullable CyreTorConfirmDetailsViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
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
            // 0x8 alone selects every view, so any pending bits can be overwritten.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // Local id 0 is the session time and 1 is the session LiveData, matching the registration
        // ids in executeBindings; other ids are unhandled.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            } else {
                return onChangeItemSessionLiveData((LiveData<SessionDetails>) object, fieldId);
            }
        } else {
            return onChangeItemSessionSessionTime((CyreTorSessionTime) object, fieldId);
        }
    }

    private boolean onChangeItemSessionSessionTime(CyreTorSessionTime SessionTime, int fieldId) {
        // fieldId 0 is the catch-all property id. Only then is the title-only bit 0x1 set and true
        // returned, which triggers a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSessionLiveData(LiveData<SessionDetails> SessionLiveData,
                                                int fieldId) {
        // A new LiveData value sets 0x2, which refreshes every view.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        boolean variableSet = true;
        // Id 172 is the same id that setItem passes to notifyPropertyChanged.
        if (172 == variableId) {
            setItem((CyreTorConfirmDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
