/*
 * Keeps a form in sync with five bindable inputs: an IdentityInfo model, plus email, firstName,
 * lastName and phone strings. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then clears the bits and writes only to the views whose inputs changed,
 * using masks that combine each input's bit with the invalidate-all bit 0x20. The model feeds
 * three text inputs through a gender formatter and a name splitter, the email feeds the email
 * input, and the remaining three strings go to the phone number view. Nothing is observed, so no
 * change callbacks mark bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.auth.model.IdentityInfo;
import app.core.model.NameParts;
import app.util.BookingFormatter;
import app.ui.util.AppExtensionsKt;
import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.landerel.maf.common.utilities.validator.ValidateableInputLayout;
import com.landerel.maf.view.PhoneNumberEnhancedView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills gender, name and email fields from a IdentityInfo model or a plain email string. It
 * also feeds the phone number view from the phone, firstName and lastName strings.
 */
public class PersonalDetailsBinding extends PhoneInputFormBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputLayoutName, 6);
        sViewsWithIds.put(R.id.inputLayoutLastName, 7);
        sViewsWithIds.put(R.id.inputLayoutGender, 8);
        sViewsWithIds.put(R.id.inputLayoutEmail, 9);
    }

    // 0x1: email, 0x2: model, 0x4: lastName, 0x8: firstName, 0x10: phone, 0x20: invalidate all
    public long mDirtyFlags = -1L;

    public PersonalDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total number of slots mapped, numbered 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PersonalDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count is 0 because this binding registers no observable object.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[1]
                , (ValidateableInputLayout) bindings[9]
                , (ValidateableInputLayout) bindings[8]
                , (ValidateableInputLayout) bindings[7]
                , (ValidateableInputLayout) bindings[6]
                , (PhoneNumberEnhancedView) bindings[4]
                , (ConstraintLayout) bindings[0]
                );
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.phoneNumberView.setTag(null);
        this.formContainer.setTag(null);
        setRootTag(root);
        // 0x20 is in every mask that executeBindings checks. The first pass therefore writes every
        // view, sending null for the model-driven fields and the email, and empty strings to the
        // phone view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id is routed to its setter. An unknown id returns false and changes
        // nothing.
        if (53 == variableId) {
            setEmail((String) variable);
        }
        else if (115 == variableId) {
            setModel((IdentityInfo) variable);
        }
        else if (52 == variableId) {
            setLastName((String) variable);
        }
        else if (27 == variableId) {
            setFirstName((String) variable);
        }
        else if (87 == variableId) {
            setPhone((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmail(@Nullable String Email) {
        // Bit 0x1 affects only the email input, through mask 0x21.
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable IdentityInfo Model) {
        // Bit 0x2 falls in mask 0x22, which refreshes the gender, last-name and first-name inputs
        // together.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setLastName(@Nullable String LastName) {
        // Bit 0x4 falls in mask 0x2c. Changing lastName therefore also re-sends firstName, because
        // both go to the phone view in one call.
        this.mLastName = LastName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setFirstName(@Nullable String FirstName) {
        // Bit 0x8 shares mask 0x2c with lastName.
        this.mFirstName = FirstName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        // Bit 0x10 falls in mask 0x30 and refreshes only the phone number.
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no registered observables exist whose changes could arrive
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps changes made during the pass as
            // bits for the next one.
            mDirtyFlags = 0;
        }
        String email = mEmail;
        IdentityInfo model = mModel;
        String lastName = mLastName;
        String firstName = mFirstName;
        String phone = mPhone;

        long modelDirtyFlags = dirtyFlags & 0x22L;
        boolean modelNotNull;
        if (modelDirtyFlags != 0L) {
            // read (model) != (null)
            modelNotNull = (model) != (null);
            if (modelDirtyFlags != 0L) {
                // A non-null model sets the bits that later permit formatting the gender (0x200),
                // reading the last name (0x800) and reading the first name (0x20000).
                if(modelNotNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
        } else {
            modelNotNull = false;
        }

        // 0x2c combines invalidate-all (0x20), firstName (0x8) and lastName (0x4). For example,
        // setLastName alone gives 0x4 & 0x2c = 0x4, so both names are read again.
        long countryCodeDirtyFlags = dirtyFlags & 0x2cL;
        boolean lastNameNotNull;
        boolean firstNameNotNull;
        if (countryCodeDirtyFlags != 0L) {
            // read (lastName) != (null)
            lastNameNotNull = (lastName) != (null);
            // read (firstName) != (null)
            firstNameNotNull = (firstName) != (null);
            if (countryCodeDirtyFlags != 0L) {
                dirtyFlags |= lastNameNotNull ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= firstNameNotNull ? 0x8000L : 0x4000L;
            }
        } else {
            lastNameNotNull = false;
            firstNameNotNull = false;
        }

        // 0x30 is phone or invalidate-all.
        long phoneDirtyFlags = dirtyFlags & 0x30L;
        boolean phoneNotNull = false;
        if (phoneDirtyFlags != 0L) {
            // read (phone) != (null)
            phoneNotNull = (phone) != (null);
            if (phoneDirtyFlags != 0L) {
                dirtyFlags |= phoneNotNull ? 0x2000L : 0x1000L;
            }
        }

        // Formatting runs only when the model is dirty and non-null, because 0x200 is set only in
        // that case.
        String modelGender = (dirtyFlags & 0x200L) != 0L ? BookingFormatter.formatGender(model) : null;

        long countryCodeBindFlags = dirtyFlags & 0x2cL;
        if (countryCodeBindFlags != 0L) {
            if (!lastNameNotNull) {
                // Null names become empty strings, so the non-null checks before
                // setSelectedCountryCode pass.
                lastName = "";
            }
            if (!firstNameNotNull) {
                firstName = "";
            }
        } else {
            // These nulls are never sent, because the block that uses these values is guarded by
            // the same 0x2c mask.
            lastName = null;
            firstName = null;
        }

        long phoneBindFlags = dirtyFlags & 0x30L;
        if (phoneBindFlags != 0L) {
            if (!phoneNotNull) {
                // A missing phone is sent as an empty string, so the mobileNumber check below
                // never sees null.
                phone = "";
            }
        } else {
            phone = null;
        }

        String modelLastName;
        String modelFirstName;
        if ((dirtyFlags & 0x20800L) != 0L) {
            // One getNameParts call serves both names. Mask 0x20800 is non-zero only when the
            // model was dirty and non-null in this pass, so the model passed here is never null.
            NameParts nameParts = AppExtensionsKt.getNameParts(model);
            modelLastName = (dirtyFlags & 0x800L) != 0L ? nameParts.lastName : null;
            modelFirstName = (dirtyFlags & 0x20000L) != 0L ? nameParts.firstName : null;
        } else {
            modelFirstName = null;
            modelLastName = null;
        }

        long modelBindFlags = dirtyFlags & 0x22L;
        String modelFirstNameText;
        if (modelBindFlags != 0L) {
            // A null model clears the gender input and both name inputs by sending null text.
            if (!modelNotNull) {
                modelGender = null;
            }
            if (!modelNotNull) {
                modelLastName = null;
            }
            modelFirstNameText = modelNotNull ? modelFirstName : null;
        } else {
            modelFirstNameText = null;
            modelGender = null;
            modelLastName = null;
        }

        if (modelBindFlags != 0L) {
            // The formatted gender is written into phoneInput, and the two name parts go to their
            // own inputs.
            TextViewBindingAdapter.setText(this.phoneInput, modelGender);
            TextViewBindingAdapter.setText(this.lastNameInput, modelLastName);
            TextViewBindingAdapter.setText(this.firstNameInput, modelFirstNameText);
        }
        // 0x21 means the email changed or a full invalidation is pending. A null email clears the
        // field.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if (phoneBindFlags != 0L) {
            PhoneNumberEnhancedView phoneView = this.phoneNumberView;
            Intrinsics.checkNotNullParameter(phoneView, "phoneNumberView");
            Intrinsics.checkNotNullParameter(phone, "mobileNumber");
            phoneView.setPhoneNumber(phone);
        }
        if (countryCodeBindFlags != 0L) {
            PhoneNumberEnhancedView phoneView = this.phoneNumberView;
            Intrinsics.checkNotNullParameter(phoneView, "phoneNumberView");
            Intrinsics.checkNotNullParameter(firstName, "countryCode");
            Intrinsics.checkNotNullParameter(lastName, "flagEmoji");
            // firstName is passed as the country code and lastName as the flag emoji, matching the
            // labels on the checks above. Either one is "" when its value is null.
            phoneView.setSelectedCountryCode(firstName, lastName);
        }
    }
}
