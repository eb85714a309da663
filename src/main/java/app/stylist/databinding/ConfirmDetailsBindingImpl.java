/*
 * Binds the confirm-details screen: six variables (selected identity, email, first name, last
 * name, session details and phone number) and the observable SessionTime inside the session
 * details are pushed into text views and one image view. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose inputs changed. Changes inside the registered
 * SessionTime come back through onFieldChange as bit 0x1. invalidateAll sets 0x80, which every
 * dirty mask in executeBindings includes, so a full pass refreshes every bound view.
 */
package app.stylist.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.landerel.maf.common.utilities.validator.ValidateableInputLayout;
import com.dranotix.malls.features.stylist.data.local.SessionDetails;
import com.dranotix.malls.features.stylist.data.model.Stylist;

import app.auth.UserMetaData;
import app.auth.model.IdentityInfo;
import app.core2.DateFormatter;
import stylist.data.session.SessionTime;
import app.util.MiscHelpersKt;
import app.util2.AppUtils;

public class ConfirmDetailsBindingImpl extends ProfileFormBinding {

    /**
     * Maps the layout ids of views that carry no binding expression to their slots, 13 to 30, in
     * the 31-entry array that mapBindings fills. Slots 0 to 12 are found by tag, and the
     * constructor clears those tags.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.layoutTop, 13);
        VIEW_IDS.put(R.id.stylistImageTopBarBack, 14);
        VIEW_IDS.put(R.id.stepTextTitle, 15);
        VIEW_IDS.put(R.id.stepCounterCurrentTextTitle, 16);
        VIEW_IDS.put(R.id.stepCounterTotalTextTitle, 17);
        VIEW_IDS.put(R.id.stepIndicatorProgressBar, 18);
        VIEW_IDS.put(R.id.stylistContactDetailsLabel, 19);
        VIEW_IDS.put(R.id.iconContactDetails, 20);
        VIEW_IDS.put(R.id.stylistContactDescription, 21);
        VIEW_IDS.put(R.id.inputLayoutFirstName, 22);
        VIEW_IDS.put(R.id.inputLayoutLastName, 23);
        VIEW_IDS.put(R.id.inputLayoutGender, 24);
        VIEW_IDS.put(R.id.countryCodeInputLayout, 25);
        VIEW_IDS.put(R.id.phoneNumberInputLayout, 26);
        VIEW_IDS.put(R.id.confirmDetailsEmail, 27);
        VIEW_IDS.put(R.id.checkBoxTerms, 28);
        VIEW_IDS.put(R.id.textTerms, 29);
        VIEW_IDS.put(R.id.buttonBookMySession, 30);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 SessionTime content, 0x2 selectedItem, 0x4 email, 0x8 lastName, 0x10 firstName,
     * 0x20 sessionDetails, 0x40 phoneNumber, 0x80 full invalidate. executeBindings adds 0x100 to
     * 0x2000 only to its local copy. The all-ones start is replaced by 0x80 when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ConfirmDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 31 slots, found by tag or through VIEW_IDS.
        // The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, VIEW_IDS));
    }

    private ConfirmDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; local field 0 is the SessionTime
        // registered in executeBindings. Slots are passed in the base class constructor's
        // parameter order, so a change to either side needs the other changed with it.
        super(bindingComponent, root, 1, (MaterialButton) bindings[30], (CheckBox) bindings[28], (ValidateableInputLayout) bindings[27], (TextInputEditText) bindings[7], (TextInputEditText) bindings[9], (TextInputEditText) bindings[8], (TextInputEditText) bindings[10], (ValidateableInputLayout) bindings[25], (TextInputEditText) bindings[12], (AppCompatImageView) bindings[20], (ValidateableInputLayout) bindings[22], (ValidateableInputLayout) bindings[24], (ValidateableInputLayout) bindings[23], (RelativeLayout) bindings[13], (TextView) bindings[4], (TextView) bindings[3], (TextInputEditText) bindings[11], (ValidateableInputLayout) bindings[26], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[17], (ProgressBar) bindings[18], (TextView) bindings[15], (TextView) bindings[21], (TextView) bindings[19], (AppCompatImageView) bindings[1], (ImageButton) bindings[14], (TextView) bindings[2], (TextView) bindings[29]);
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // lookup is done.
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.passwordInput.setTag(null);
        this.errorText.setTag(null);
        this.helperText.setTag(null);
        this.clearIcon.setTag(null);
        this.headerText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then queues the first
        // pass, which fills every bound view because all masks include 0x80.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing them. 0x80 alone is enough because every
            // mask tested in executeBindings contains it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including 0x1 from a SessionTime change, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids pick the six setters below. An id from another layout returns false, so the
        // caller can tell the value was not applied here. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (115 == variableId) {
            setSelectedItem((app.auth.model.IdentityInfo) variable);
        } else if (27 == variableId) {
            setEmail((java.lang.String) variable);
        } else if (87 == variableId) {
            setLastName((java.lang.String) variable);
        } else if (53 == variableId) {
            setFirstName((java.lang.String) variable);
        } else if (130 == variableId) {
            setSessionDetails((com.dranotix.malls.features.stylist.data.local.SessionDetails) variable);
        } else if (52 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmail(@Nullable String Email) {
        this.email = Email;
        synchronized (this) {
            // The value is stored first, then 0x4 is marked under the lock, listeners for property
            // 27 are notified and a rebind is scheduled. 0x4 belongs to the phone mask because
            // email feeds the phone text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLastName(@Nullable String LastName) {
        this.lastName = LastName;
        synchronized (this) {
            // 0x8 drives only passwordInput, which executeBindings fills with lastName.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setSelectedItem(@Nullable IdentityInfo SelectedItem) {
        this.selectedItem = SelectedItem;
        synchronized (this) {
            // 0x2 makes executeBindings re-evaluate hasSelectedItem and the three identity-derived
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setFirstName(@Nullable String FirstName) {
        this.firstName = FirstName;
        synchronized (this) {
            // 0x10 drives only lastNameInput, which receives firstName.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setSessionDetails(@Nullable SessionDetails SessionDetails) {
        this.sessionDetails = SessionDetails;
        synchronized (this) {
            // 0x20 refreshes the package and stylist views as well as the session-time text. It
            // also makes the SessionTime registration be replaced.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        this.phoneNumber = PhoneNumber;
        synchronized (this) {
            // 0x40 shares the phone mask 0xc4 with email, so either setter reformats phoneText.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the SessionTime, is observed, and the cast below relies on that.
        if (localFieldId != 0) {
            return false;
        }
        SessionTime sessionTime = (SessionTime) object;
        // Only field id 0 marks the binding dirty. A change reported with any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs during the pass then
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        IdentityInfo selectedItem = this.selectedItem;
        String email = this.email;
        String lastName = this.lastName;
        String firstName = this.firstName;
        SessionDetails sessionDetails = this.sessionDetails;
        String phoneNumber = this.phoneNumber;
        // Example: a new non-null selectedItem gives 0x82 & 0x2 = 0x2, so 0x200, 0x800 and 0x2000
        // are added and the first name, identity text and last name are read below. A null item
        // adds 0x100, 0x400 and 0x1000 instead. No later branch tests those bits, so all three
        // texts stay null.
        long selectedItemDirty = 0x82L & dirtyFlags;
        boolean hasSelectedItem;
        if (selectedItemDirty != 0L) {
            hasSelectedItem = selectedItem != null;
            if (selectedItemDirty != 0L) {
                if (hasSelectedItem) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L;
                }
            }
        } else {
            // This value is not used when 0x82 is clear, because the identity views are then left
            // untouched.
            hasSelectedItem = false;
        }
        // The phone text is rebuilt when email (0x4), phoneNumber (0x40) or a full invalidate is
        // pending. Both values become format arguments of country_code_formatted, email first.
        // Example: setEmail alone gives 0xc4 & 0x4 = 0x4, so only phoneInput is rewritten.
        long phoneDirty = 0xc4L & dirtyFlags;
        String phoneText = phoneDirty != 0L ? getRoot().getContext().getString(R.string.country_code_formatted, email, phoneNumber) : null;
        long lastNameDirty = 0x88L & dirtyFlags;
        long sessionDetailsDirty = 0xa0L & dirtyFlags;
        int priceRes;
        int durationRes;
        // The resource ids are chosen only when the session details changed. Otherwise they stay 0
        // and are never passed to getString, because the formatting below runs only under the same
        // 0xa0 test.
        if (sessionDetailsDirty != 0L) {
            priceRes = R.string.label_confirm_details_package_price;
            durationRes = R.string.label_confirm_details_package_duration;
        } else {
            priceRes = 0;
            durationRes = 0;
        }
        long firstNameDirty = dirtyFlags & 0x90L;
        // The session-time text also depends on the SessionTime content (0x1), so this mask is
        // 0xa1 rather than 0xa0.
        long sessionTimeDirty = dirtyFlags & 0xa1L;
        String priceText;
        String image;
        String durationText;
        String packageTitle;
        String stylistName;
        String sessionTimeText;
        if (sessionTimeDirty != 0L) {
            // A change to the SessionTime alone (0x1) skips this block. The package and stylist
            // texts become null here, but their views are written only under 0xa0, so they keep
            // their current text.
            if (sessionDetailsDirty != 0L) {
                com.dranotix.malls.features.stylist.data.model.Package selectedPackage;
                Stylist selectedStylist;
                // Null session details give a null package and a null stylist. The duration then
                // falls back to 0, and the title, price, name and image fall back to null.
                if (sessionDetails != null) {
                    selectedPackage = sessionDetails.getSelectedPackage();
                    selectedStylist = sessionDetails.getSelectedStylist();
                } else {
                    selectedPackage = null;
                    selectedStylist = null;
                }
                int durationInHours;
                String packagePrice;
                if (selectedPackage != null) {
                    durationInHours = selectedPackage.getDurationInHours();
                    packageTitle = selectedPackage.getPackageTitle();
                    packagePrice = selectedPackage.getPackagePrice();
                } else {
                    packagePrice = null;
                    packageTitle = null;
                    durationInHours = 0;
                }
                if (selectedStylist != null) {
                    stylistName = selectedStylist.getStylistName();
                    image = selectedStylist.getImage();
                } else {
                    image = null;
                    stylistName = null;
                }
                // Example: a package with durationInHours 2 passes Integer 2 to the duration
                // resource. With no package it passes 0, and the price argument is null.
                durationText = getRoot().getContext().getString(durationRes, Integer.valueOf(durationInHours));
                priceText = getRoot().getContext().getString(priceRes, packagePrice);
            } else {
                durationText = null;
                priceText = null;
                image = null;
                packageTitle = null;
                stylistName = null;
            }
            SessionTime sessionTime;
            if (sessionDetails != null) {
                sessionTime = sessionDetails.getSessionTime();
            } else {
                sessionTime = null;
            }
            // This swaps the object observed as local field 0 for the current SessionTime, or for
            // none when it is null. Later changes inside it then arrive through onFieldChange and
            // set 0x1.
            updateRegistration(0, sessionTime);
            String sessionDate;
            String sessionHour;
            if (sessionTime != null) {
                // The same session date is formatted twice, once with a date pattern and once with
                // a time pattern, and both go into the session-time resource. A null SessionTime
                // passes two null arguments.
                sessionDate = new DateFormatter().formatDate(sessionTime.getSessionDate(), "dd/MM/yy");
                sessionHour = new DateFormatter().formatDate(sessionTime.getSessionDate(), "hh:mma");
            } else {
                sessionDate = null;
                sessionHour = null;
            }
            sessionTimeText = getRoot().getContext().getString(R.string.label_confirm_details_session_time, sessionDate, sessionHour);
        } else {
            sessionTimeText = null;
            durationText = null;
            priceText = null;
            image = null;
            packageTitle = null;
            stylistName = null;
        }
        String nameSecond;
        String nameFirst;
        // This is reached only for a non-null item, since 0x200 and 0x2000 are added only in that
        // case. getNames is called once for both name parts.
        if ((dirtyFlags & 0x2200L) != 0L) {
            UserMetaData metaData = app.util.BookingFormatter.INSTANCE.getNames(selectedItem);
            if ((dirtyFlags & 0x2000L) != 0L) {
                nameSecond = metaData.getLastName();
            } else {
                nameSecond = null;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                nameFirst = metaData.getFirstName();
            } else {
                nameFirst = null;
            }
        } else {
            nameSecond = null;
            nameFirst = null;
        }
        // 0x800 is likewise set only when selectedItem is non-null.
        String identityText = (dirtyFlags & 0x800L) != 0L ? app.util.BookingFormatter.INSTANCE.format(selectedItem) : null;
        long selectedItemFlags = dirtyFlags & 0x82L;
        // When the item changed to null, all three texts are forced to null, so the fields are
        // blanked.
        if (selectedItemFlags != 0L) {
            if (!hasSelectedItem) {
                nameFirst = null;
            }
            if (!hasSelectedItem) {
                identityText = null;
            }
            if (!hasSelectedItem) {
                nameSecond = null;
            }
        } else {
            nameSecond = null;
            identityText = null;
            nameFirst = null;
        }
        // The identity values land in firstNameInput, emailInput and addressInput, in that order:
        // first name, last name, then the formatted identity.
        if (selectedItemFlags != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, nameFirst);
            TextViewBindingAdapter.setText(this.emailInput, nameSecond);
            TextViewBindingAdapter.setText(this.addressInput, identityText);
        }
        // lastNameInput shows the firstName variable.
        if (firstNameDirty != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, firstName);
        }
        if (phoneDirty != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }
        if (sessionDetailsDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, durationText);
            TextViewBindingAdapter.setText(this.subtitleText, packageTitle);
            TextViewBindingAdapter.setText(this.helperText, priceText);
            // The placeholder drawable is looked up on every session-details rebind. It is passed
            // together with the stylist image string to setDrawableWithFallback.
            Drawable placeholder = AppCompatResources.getDrawable(this.clearIcon.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(this.clearIcon, R.drawable.ic_placeholder, this.clearIcon, image, placeholder);
            TextViewBindingAdapter.setText(this.headerText, stylistName);
        }
        // passwordInput shows the lastName variable.
        if (lastNameDirty != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, lastName);
        }
        // errorText receives the session-time text whenever 0x1, 0x20 or 0x80 is pending.
        if (sessionTimeDirty != 0L) {
            TextViewBindingAdapter.setText(this.errorText, sessionTimeText);
        }
    }

}
