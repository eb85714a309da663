/*
 * Keeps the edit-card screen's views in step with three variables (a Card, an integer image status
 * and an EditCardViewModel) by recording which ones changed as bits in mDirtyFlags and applying
 * only the matching view updates in executeBindings. Each setter stores its value, sets its bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and derives
 * the strings from the card, the switch visibility from the view model's login state and the logo
 * from the status. The save button's listener is attached only on a full rebind, and it reads the
 * card and view model when clicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import app.cards.editcard.EditCardEvent;
import app.cards.editcard.EditCardViewModel;
import app.core.binding.ViewBindingAdaptersKt;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

/**
 * Binds the edit-card screen to a Card, an image status and an EditCardViewModel. Clicks on the
 * save button arrive through onPositionClick and post a ConfirmRemoveCard event.
 */
public class CardDetailsBinding2 extends CardDetailsBinding implements PositionClickListener.ClickCallback {

    // Views without a binding expression, looked up by id
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 is the card, 2 the status, 4 the view model and 8 a full rebind; executeBindings tests
     * them with masks that combine one variable's bit with 8.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Attached to saveButton on each full rebind; onPositionClick reads mCard and mCardViewModel
     * at click time, not when the listener is attached.
     */
    @Nullable
    public final View.OnClickListener callback;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 12);
        sViewsWithIds.put(R.id.guidelineEnd, 13);
        sViewsWithIds.put(R.id.cardPayment, 14);
        sViewsWithIds.put(R.id.guidelineCardStart, 15);
        sViewsWithIds.put(R.id.guidelineCardEnd, 16);
        sViewsWithIds.put(R.id.inputLayoutCardHolderName, 17);
        sViewsWithIds.put(R.id.inputLayoutCardNumber, 18);
        sViewsWithIds.put(R.id.inputLayoutExpiry, 19);
        sViewsWithIds.put(R.id.inputLayoutCvv, 20);
        sViewsWithIds.put(R.id.editTextCvv, 21);
    }

    public CardDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 22-slot array, where tagged views fill slots 0–11
        // and the ids in sViewsWithIds fill 12–21; the private constructor casts each slot to the
        // view type the superclass expects.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }

    private CardDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // The third argument 0 is the count of observed fields, which is why onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent,
                view,
                0,
                (MaterialButton) bindings[11],
                (AppCompatTextView) bindings[2],
                (FrameLayout) bindings[14],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[21],
                (TextInputEditText) bindings[8],
                (Guideline) bindings[16],
                (Guideline) bindings[15],
                (Guideline) bindings[13],
                (Guideline) bindings[12],
                (ImageView) bindings[5],
                (MafValidateableInputLayout) bindings[17],
                (MafValidateableInputLayout) bindings[18],
                (MafValidateableInputLayout) bindings[20],
                (MafValidateableInputLayout) bindings[19],
                (SwitchMaterial) bindings[10],
                (TextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (TextView) bindings[9],
                (MafToolbar) bindings[1]
        );
        // All bits set makes hasPendingBindings true until invalidateAll narrows the flags to 8
        // below.
        this.mDirtyFlags = -1;
        // The binding tags that mapBindings read are cleared once the views are held in fields.
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.cardNumberInput.setTag(null);
        this.expiryInput.setTag(null);
        this.cvvInput.setTag(null);
        this.cardLogo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.defaultSwitch.setTag(null);
        this.errorText.setTag(null);
        this.amountText.setTag(null);
        this.labelText.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(view);
        // Id 1 is the only id created here, and onPositionClick ignores the id.
        this.callback = new PositionClickListener(this, 1);
        // Must run after callback is assigned, because the first pass attaches callback to the
        // save button.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // With no card or no view model yet, the click does nothing; a null uuid is sent as an
        // empty string, and postValue may be called from any thread.
        Card data = mCard;
        EditCardViewModel viewModel = mCardViewModel;
        if (viewModel != null && data != null) {
            String uuid = data.getUuid();
            if (uuid == null) uuid = "";
            viewModel.getEvents().postValue(new EditCardEvent.ConfirmRemoveCard(uuid));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them: bit 8 alone matches every mask (9, 10,
            // 12), so the next pass rewrites all bound views.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean booleanValue;
        int visibility;
        String cardExpiry;
        String cardName;
        String cardMonth;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets its bit again and schedules another pass, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Card card = this.mCard;
        int status = this.mStatus;
        EditCardViewModel viewModel = this.mCardViewModel;

        // Runs for a card change (bit 1) or a full rebind (bit 8). For example, a masked card
        // ending in "1234" gives "**** **** **** 1234", and takeLast returns the whole string if
        // it has fewer than 4 characters; with no card the number text is "" and name and expiry
        // are null.
        if ((dirtyFlags & 9L) != 0) {
            if (card != null) {
                StringBuilder sb = new StringBuilder("**** **** **** ");
                String maskedCard = card.getMaskedCard();
                sb.append(maskedCard != null ? kotlin.text.StringsKt.takeLast(maskedCard, 4) : null);
                cardMonth = sb.toString();
            } else {
                cardMonth = "";
            }
            Boolean isDefault = null;
            if (card != null) {
                cardName = card.getHolderName();
                cardExpiry = card.getExpiry();
                isDefault = card.isDefault();
            } else {
                cardName = null;
                cardExpiry = null;
            }
            // safeUnbox turns a null isDefault into false, so the switch is unchecked when the
            // card or its flag is missing.
            booleanValue = ViewDataBinding.safeUnbox(isDefault);
        } else {
            booleanValue = false;
            cardMonth = null;
            cardName = null;
            cardExpiry = null;
        }
        if ((12 & dirtyFlags) != 0) {
            // With no view model the user counts as logged out, so the switch and the label are
            // hidden with GONE.
            boolean loggedIn = viewModel != null && viewModel.getAuthenticationManager().isLoggedIn();
            if ((dirtyFlags & 12L) != 0) {
                dirtyFlags |= loggedIn ? 32L : 16L;
            }
            visibility = loggedIn ? View.VISIBLE : View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        // Only bit 8 sets the listener and toolbar title, so they are applied on the first pass
        // and after invalidateAll, never on a variable change alone.
        if ((8 & dirtyFlags) != 0) {
            saveButton.setOnClickListener(this.callback);
            MiscHelpersKt.setToolbarTitleFromRes(toolbar, R.string.edit_card_details);
        }
        // Example: setCard alone leaves flags at 1; 1 & 9 is nonzero, so these texts and the
        // switch update, while 1 & 10 and 1 & 12 are zero, so the logo and visibility stay as they
        // are.
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cardName);
            TextViewBindingAdapter.setText(this.cardNumberInput, cardName);
            TextViewBindingAdapter.setText(this.expiryInput, cardMonth);
            TextViewBindingAdapter.setText(this.cvvInput, cardExpiry);
            CompoundButtonBindingAdapter.setChecked(defaultSwitch, booleanValue);
            TextViewBindingAdapter.setText(errorText, cardExpiry);
            TextViewBindingAdapter.setText(this.amountText, cardMonth);
        }
        if ((dirtyFlags & 10L) != 0) {
            ViewBindingAdaptersKt.setImageResource(cardLogo, status);
        }
        if ((dirtyFlags & 12L) != 0) {
            defaultSwitch.setVisibility(visibility);
            this.labelText.setVisibility(visibility);
        }
    }

    @Override
    public void setCard(@Nullable Card data) {
        // The value is stored before the bit is set, so any pass that sees the bit also sees the
        // new value; notifyPropertyChanged uses the same id that setVariable maps to this
        // variable.
        mCard = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setStatus(int status) {
        mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 14, 16 and 172 select the card, the status and the view model; any other id returns
        // false to tell the caller the variable does not belong to this layout, and a null passed
        // for id 16 throws when unboxed to int.
        if (14 == variableId) {
            setCard((Card) variable);
        } else if (16 == variableId) {
            setStatus((Integer) variable);
        } else if (172 != variableId) {
            return false;
        } else {
            setCardViewModel((EditCardViewModel) variable);
        }
        return true;
    }

    @Override
    public void setCardViewModel(@Nullable EditCardViewModel cardViewModel) {
        this.mCardViewModel = cardViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
