/*
 * Binds the booking confirmation form to CyreTorConfirmDetailsViewModel by observing five LiveData
 * values on the model plus two included layouts. It records what changed as bits in mDirtyFlags
 * and writes the affected values into the edit texts in executeBindings. Setters and change
 * callbacks only set bits and request a rebind. executeBindings takes and clears the bits under a
 * lock, re-reads each LiveData whose bit or the model bit is set, re-registers its observer and
 * derives the texts. It then pushes pending bindings into the two included layouts. invalidateAll
 * sets the constant bit 0x100, which each LiveData mask includes, so it forces a full pass.
 */
package app.cyretor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;

import app.auth.UserMetaData;
import app.auth.model.IdentityInfo;
import app.core.binding.ViewBindingAdaptersKt;
import app.cyretor.confirmdetails.CyreTorConfirmDetailsViewModel;
import ui.indexclick.CountryCode;
import app.util.BookingFormatter;

public class BookingFormBindingImpl extends BookingFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 26 is the size of the bindings array; indices 0 to 11 are tagged views or includes, 12
        // to 25 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Entry 0, the root, contains the steps top bar include, whose binding lands at index 10.
        sIncludes.setIncludes(0, 
            new String[] {"layout_men_lounge_steps_top_bar"},
            new int[] {10},
            new int[] {R.layout.layout_men_lounge_steps_top_bar});
        // Entry 1, the LinearLayout, contains the service details include at index 11.
        sIncludes.setIncludes(1, 
            new String[] {"layout_men_lounge_service_details"},
            new int[] {11},
            new int[] {R.layout.layout_men_lounge_service_details});
        // Views located by resource id, each mapped to its array index; the constructor casts from
        // these indices, so a new view needs both an entry here and a matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBarSteps, 12);
        sViewsWithIds.put(R.id.imageInfo, 13);
        sViewsWithIds.put(R.id.textContactDescription, 14);
        sViewsWithIds.put(R.id.inputLayoutFirstName, 15);
        sViewsWithIds.put(R.id.inputLayoutLastName, 16);
        sViewsWithIds.put(R.id.inputLayoutEmail, 17);
        sViewsWithIds.put(R.id.inputLayoutCountryCode, 18);
        sViewsWithIds.put(R.id.inputLayoutPhoneNumber, 19);
        sViewsWithIds.put(R.id.inputLayoutPeopleNumber, 20);
        sViewsWithIds.put(R.id.inputLayoutComments, 21);
        sViewsWithIds.put(R.id.checkBoxTerms, 22);
        sViewsWithIds.put(R.id.textTerms, 23);
        sViewsWithIds.put(R.id.progressLoadingCL, 24);
        sViewsWithIds.put(R.id.buttonBookMySession, 25);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Root ConstraintLayout and the inner LinearLayout hosting the service details include; both
     * are kept only so their tags can be cleared.
     */
    @NonNull
    public final LinearLayout mboundView1;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into a 26-slot array using the include and id tables, then hands the
     * array to the private constructor.
     */
    public BookingFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BookingFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching ids 0 to 6 in onFieldChange. Each
        // cast index must match the layout; for example, index 25 is the view with
        // R.id.buttonBookMySession and index 8 is the comments edit text.
        super(bindingComponent, root, 7
            , (MaterialButton) bindings[25]
            , (CheckBox) bindings[22]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[6]
            , (AppCompatImageView) bindings[13]
            , (MafValidateableInputLayout) bindings[21]
            , (MafValidateableInputLayout) bindings[18]
            , (MafValidateableInputLayout) bindings[17]
            , (MafValidateableInputLayout) bindings[15]
            , (MafValidateableInputLayout) bindings[16]
            , (MafValidateableInputLayout) bindings[20]
            , (MafValidateableInputLayout) bindings[19]
            , (CyreTorCardBinding) bindings[11]
            , (LayoutCyreTorStepsTopBarBinding) bindings[10]
            , (ProgressBar) bindings[12]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            );
        // Clears the binding tags that mapBindings read to place these views in the array.
        this.editTextComments.setTag(null);
        this.editTextCountryCode.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextFirstName.setTag(null);
        this.editTextLastName.setTag(null);
        this.editTextPeopleNumber.setTag(null);
        this.editTextPhoneNumber.setTag(null);
        setContainedBinding(this.layoutCyreTorServiceDetails);
        setContainedBinding(this.layoutCyreTorStepsTopBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressLoading.setTag(null);
        // Tags the root with this binding so it can be fetched from the view later.
        setRootTag(root);
        // Starts with a full pass so every bound field is written once before any LiveData
        // changes.
        invalidateAll();
    }

    /**
     * Bit 0x100 is part of every LiveData mask, so the next executeBindings re-reads all values.
     * It also writes the top bar and the loading GIF, which only that bit triggers. The included
     * bindings are invalidated too so their views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the -1 start value, leaving only the
                // constant bit. Bits from 0x200 upward are set only on the local copy in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        layoutCyreTorStepsTopBar.invalidateAll();
        layoutCyreTorServiceDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding has its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCyreTorStepsTopBar.hasPendingBindings()) {
            return true;
        }
        if (layoutCyreTorServiceDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 172 is accepted and routed to setViewModel with a cast, so an object of another type
     * throws ClassCastException. Any other id returns false to tell the caller nothing was
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (172 == variableId) {
            setViewModel((CyreTorConfirmDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in each LiveData mask and the service details mask 0x180. A new model, or null,
     * therefore makes every value re-read from it and moves every observer to the new model's
     * LiveData.
     */
    @Override
    public void setViewModel(@Nullable CyreTorConfirmDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // requestRebind only schedules a pass, so several setter calls in a row lead to one
        // executeBindings.
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    /**
     * Passes the owner down so LiveData in the included layouts is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCyreTorStepsTopBar.setLifecycleOwner(lifecycleOwner);
        layoutCyreTorServiceDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered under localFieldId changes; the id picks the handler, and
     * each handler sets bit 1 << id. For example, a change to the comments LiveData arrives as id
     * 4 and sets 0x10. Returning true makes the base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeLayoutCyreTorStepsTopBar((LayoutCyreTorStepsTopBarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCyreTorServiceDetails((CyreTorCardBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedCountryLive((LiveData<CountryCode>) object, fieldId);
            case 4 :
                return onChangeViewModelComments((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelProfileLive((LiveData<IdentityInfo>) object, fieldId);
            case 6 :
                return onChangeViewModelPeopleNumber((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for field id 0; any other field id returns false and causes
     * no rebind.
     */
    private boolean onChangeViewModelPhoneNumber(LiveData<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCyreTorStepsTopBar(LayoutCyreTorStepsTopBarBinding LayoutCyreTorStepsTopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCyreTorServiceDetails(CyreTorCardBinding LayoutCyreTorServiceDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCountryLive(LiveData<CountryCode> ViewModelSelectedCountryLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComments(MutableLiveData<String> ViewModelComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileLive(LiveData<IdentityInfo> ViewModelProfileLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeopleNumber(MutableLiveData<Integer> ViewModelPeopleNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock first, so changes arriving during the
     * pass set fresh bits for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CyreTorConfirmDetailsViewModel viewModel = mViewModel;
        // Resolved only on a constant pass; otherwise 0, which is never applied because
        // setGifImage also runs only under 0x100.
        int gifResource = ((dirtyFlags & 0x100L) != 0) ? R.raw.mafgif : 0;
        String viewModelPhoneNumberValue = null;
        String countryCodeText = null;
        String viewModelCommentsValue = null;
        IdentityInfo viewModelProfileLiveValue = null;
        boolean profileLiveValueNotNull = false;
        Integer viewModelPeopleNumberValue = null;
        boolean peopleNumberValueNotNull = false;

        // 0x1f9 is the union of the five LiveData bits, the model bit and the constant bit. When
        // none is set, no reads run and every value local keeps its null or false default.
        if ((dirtyFlags & 0x1f9L) != 0) {
            // 0x181 is constant 0x100 plus model 0x80 plus phone 0x1; the phone edit text is fed
            // from getProfileNoteLive.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getProfileNoteLive();
                }
                // Moves local field 0's observer to the current LiveData; with a null model, null
                // is passed, which drops the observer, and the text becomes null.
                updateLiveDataRegistration(0, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberValue = viewModelPhoneNumber.getValue();
                }
            }
            // 0x188 adds the selected country bit 0x8.
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<CountryCode> viewModelSelectedCountryLive = null;
                CountryCode viewModelSelectedCountryLiveValue = null;
                String viewModelSelectedCountryLiveValueCountryFormat = null;
                String viewModelSelectedCountryLiveValueDialCode = null;
                if (viewModel != null) {
                    // read viewModel.selectedCountryLive
                    viewModelSelectedCountryLive = viewModel.getSelectedCountryLive();
                }
                updateLiveDataRegistration(3, viewModelSelectedCountryLive);

                if (viewModelSelectedCountryLive != null) {
                    // read viewModel.selectedCountryLive.getValue()
                    viewModelSelectedCountryLiveValue = viewModelSelectedCountryLive.getValue();
                }

                // Uses the country's code and dialCode fields; with no country both stay null.
                if (viewModelSelectedCountryLiveValue != null) {
                    // read viewModel.selectedCountryLive.getValue().countryFormat
                    viewModelSelectedCountryLiveValueCountryFormat = viewModelSelectedCountryLiveValue.code;
                    // read viewModel.selectedCountryLive.getValue().dialCode
                    viewModelSelectedCountryLiveValueDialCode = viewModelSelectedCountryLiveValue.dialCode;
                }
                // Formats the resource string with the dial code first and the code second. This
                // runs even with no country selected, in which case both arguments are null.
                countryCodeText = String.format(editTextCountryCode.getResources().getString(R.string.country_code_formatted),
                        viewModelSelectedCountryLiveValueDialCode, viewModelSelectedCountryLiveValueCountryFormat);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> viewModelComments = null;
                if (viewModel != null) {
                    // read viewModel.comments
                    viewModelComments = viewModel.getMessage();
                }
                updateLiveDataRegistration(4, viewModelComments);

                if (viewModelComments != null) {
                    // read viewModel.comments.getValue()
                    viewModelCommentsValue = viewModelComments.getValue();
                }
            }
            // 0x1a0 adds the profile bit 0x20; whether the loaded value is null decides which
            // derived bits are set next.
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<IdentityInfo> viewModelProfileLive = null;
                if (viewModel != null) {
                    // read viewModel.profileLive
                    viewModelProfileLive = viewModel.getProfile();
                }
                updateLiveDataRegistration(5, viewModelProfileLive);

                if (viewModelProfileLive != null) {
                    // read viewModel.profileLive.getValue()
                    viewModelProfileLiveValue = viewModelProfileLive.getValue();
                }

                // read viewModel.profileLive.getValue() != null
                profileLiveValueNotNull = (viewModelProfileLiveValue) != (null);
            // These derived bits exist only in the local dirtyFlags. A loaded profile sets 0x400
            // (first name), 0x4000 (last name) and 0x10000 (email). A null profile sets 0x200,
            // 0x2000 and 0x8000 instead, so none of the three lookups below run.
            if((dirtyFlags & 0x1a0L) != 0) {
                if(profileLiveValueNotNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            }
            // 0x1c0 adds the people count bit 0x40; the count is read from getPendingCount.
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Integer> viewModelPeopleNumber = null;
                if (viewModel != null) {
                    // read viewModel.peopleNumber
                    viewModelPeopleNumber = viewModel.getPendingCount();
                }
                updateLiveDataRegistration(6, viewModelPeopleNumber);

                if (viewModelPeopleNumber != null) {
                    // read viewModel.peopleNumber.getValue()
                    viewModelPeopleNumberValue = viewModelPeopleNumber.getValue();
                }

                // read viewModel.peopleNumber.getValue() != null
                peopleNumberValueNotNull = (viewModelPeopleNumberValue) != (null);
            // A non-null count sets 0x1000 so its text is built; null sets 0x800 and the field
            // gets null text.
            if((dirtyFlags & 0x1c0L) != 0) {
                if(peopleNumberValueNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            }
        }
        String lastNameFromProfileLive = null;
        String firstNameFromProfileLive = null;
        // 0x4400 joins the first and last name bits so BookingFormatter.getNames runs once for
        // both.
        if ((dirtyFlags & 0x4400L) != 0) {
            UserMetaData namesFromProfileLive = BookingFormatter.getNames(viewModelProfileLiveValue);
            if ((dirtyFlags & 0x4000L) != 0) {
                lastNameFromProfileLive = namesFromProfileLive.getLastName();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                firstNameFromProfileLive = namesFromProfileLive.getFirstName();
            }
        }
        String emailFromProfileLive = null;
        // The email lookup runs only when a profile is loaded.
        if ((dirtyFlags & 0x10000L) != 0) {
            emailFromProfileLive = BookingFormatter.getEmail(viewModelProfileLiveValue);
        }
        String stringValueOfPeopleNumber = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // Example: a count of 4 becomes "4". The null case never reaches this line because
            // 0x1000 is set only for a non-null value.
            stringValueOfPeopleNumber = String.valueOf(ViewDataBinding.safeUnbox(viewModelPeopleNumberValue));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // the profile fields stay empty until a profile is loaded
            if (!profileLiveValueNotNull) {
                firstNameFromProfileLive = null;
                lastNameFromProfileLive = null;
                emailFromProfileLive = null;
            }
        }
        else {
            emailFromProfileLive = null;
            firstNameFromProfileLive = null;
            lastNameFromProfileLive = null;
        }
        String peopleNumberText = null;
        // With a null count the edit text gets null instead of the "0" that safeUnbox would give.
        if ((dirtyFlags & 0x1c0L) != 0) {
            peopleNumberText = peopleNumberValueNotNull ? stringValueOfPeopleNumber : null;
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {
            // Each view is written only when its mask bit is set. TextViewBindingAdapter.setText
            // skips the write when the content already matches.
            TextViewBindingAdapter.setText(this.editTextComments, viewModelCommentsValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.editTextCountryCode, countryCodeText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.editTextEmail, emailFromProfileLive);
            TextViewBindingAdapter.setText(this.editTextFirstName, firstNameFromProfileLive);
            TextViewBindingAdapter.setText(this.editTextLastName, lastNameFromProfileLive);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.editTextPeopleNumber, peopleNumberText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.editTextPhoneNumber, viewModelPhoneNumberValue);
        }
        // The service details binding gets the whole view model as its item, on a full pass or
        // after a model change.
        if ((dirtyFlags & 0x180L) != 0) {
            this.layoutCyreTorServiceDetails.setItem(viewModel);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The top bar shows step 3 of 3 with a fixed title; nothing here depends on data, so
            // it is set only on a full pass.
            this.layoutCyreTorStepsTopBar.setCurrentStep(3);
            this.layoutCyreTorStepsTopBar.setTitle(getRoot().getResources().getString(R.string.men_lounge_confirmDetails_title));
            this.layoutCyreTorStepsTopBar.setTotalSteps(3);
            // Loads the raw GIF resolved above into the loading image.
            ViewBindingAdaptersKt.setGifImage(this.progressLoading, gifResource);
        }
        // Included bindings run after their variables were set above, so they render this pass's
        // values.
        executeBindingsOn(layoutCyreTorStepsTopBar);
        executeBindingsOn(layoutCyreTorServiceDetails);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): layoutCyreTorStepsTopBar
        flag 2 (0x4L): layoutCyreTorServiceDetails
        flag 3 (0x8L): viewModel.selectedCountryLive
        flag 4 (0x10L): viewModel.comments
        flag 5 (0x20L): viewModel.profileLive
        flag 6 (0x40L): viewModel.peopleNumber
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): constant bindings
        flags 9, 10, 13-16: viewModel.profileLive.getValue() null or not
        flags 11, 12: viewModel.peopleNumber.getValue() null or not
    flag mapping end*/
}
