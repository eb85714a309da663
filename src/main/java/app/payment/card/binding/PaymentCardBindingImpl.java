/*
 * Turns eight nullable inputs into view state for the card payment screen and its nested card
 * layout. Each setter ORs one bit into dirtyFlags under the object lock and requests a rebind;
 * executeBindings later takes and clears those bits, recomputes only what they touch, and writes
 * the views. Bit 512 means everything is stale, so every mask in executeBindings includes it. The
 * tokenize button's enabled state chains four inputs, each read only when the previous step
 * passed, and the nested binding is flushed at the end of each pass.
 */
package app.payment.card.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.quaritro.mafpay.views.CardCvcView;
import com.quaritro.mafpay.views.CardHolderNameView;
import com.quaritro.mafpay.views.CardNumberView;
import com.quaritro.mafpay.views.ExpiryDateView;
import com.quaritro.mafpay.views.TokenizeButton;

public class PaymentCardBindingImpl extends PaymentCardBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 512 before any
     * pass.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout linearContainer;

    static {
        // Fourteen binding slots: the included card layout sits under slot 2, the constraint root,
        // and fills slot 6; viewIdMap maps plain view ids to slots 7 to 13.
        IncludedLayouts layouts = new IncludedLayouts(14);
        includedLayouts = layouts;
        layouts.setIncludes(2, new String[]{"layout_card"}, new int[]{6}, new int[]{R.layout.layout_card});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.guidelineStart, 7);
        sparseIntArray.put(R.id.guidelineEnd, 8);
        sparseIntArray.put(R.id.textSubTitle, 9);
        sparseIntArray.put(R.id.editTextCardHolderName, 10);
        sparseIntArray.put(R.id.editTextCardNumber, 11);
        sparseIntArray.put(R.id.editTextExpiryDate, 12);
        sparseIntArray.put(R.id.editTextCardCvv, 13);
    }

    public PaymentCardBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the 14-slot array, indexed as read in
        // the next constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, includedLayouts, viewIdMap));
    }

    private PaymentCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the outer LinearLayout, 1 the toolbar, 2 the ConstraintLayout, 3 the subtitle,
        // 4 the save switch and 5 the button; localFieldCount 1 covers the nested card binding.
        super(dataBindingComponent, view, 1, (TokenizeButton) bindings[5], (CardCvcView) bindings[13], (CardHolderNameView) bindings[10], (CardNumberView) bindings[11], (ExpiryDateView) bindings[12], (Guideline) bindings[8], (Guideline) bindings[7], (LayoutCardBinding) bindings[6], (SwitchMaterial) bindings[4], (TextView) bindings[3], (TextView) bindings[9], (MafToolbar) bindings[1]);
        // Clears the tags mapBindings used to find each view.
        this.tokenizeButton.setTag(null);
        // Registers the included card binding as a child of this binding.
        setContainedBinding((ViewDataBinding) bindings[6]);
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[2];
        this.constraintRoot.setTag(null);
        this.saveSwitch.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Marks every binding dirty so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the local bits under the same lock the setters use, then asks the nested card
        // binding.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is the bit included in every mask in executeBindings, so the next pass refreshes
            // every view; the card binding is invalidated as well.
            this.dirtyFlags = 512;
        }
        this.layoutCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Only local field 0, the nested card binding, is observed; a field id of 0 there sets bit
        // 1, and returning true reports the change to the base class.
        if (localFieldId != 0) {
            return false;
        }
        LayoutCardBinding layoutCardBinding = (LayoutCardBinding) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the card binding too, so both observe the same lifecycle.
        this.layoutCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Maps each variable id to its setter, the same id that setter passes to
        // notifyPropertyChanged; any id other than these eight returns false.
        if (110 == variableId) {
            setVisible((Boolean) obj);
        } else if (125 == variableId) {
            setToolbarTitle((String) obj);
        } else if (59 == variableId) {
            setSaveEnabled((Boolean) obj);
        } else if (31 == variableId) {
            setFormEnabled((Boolean) obj);
        } else if (46 == variableId) {
            setCardHolderValid((Boolean) obj);
        } else if (89 == variableId) {
            setValid((Boolean) obj);
        } else if (17 == variableId) {
            setFocused((Boolean) obj);
        } else if (29 != variableId) {
            return false;
        } else {
            setButtonText((String) obj);
        }
        return true;
    }

    @Override
    public void setVisible(@Nullable Boolean bool) {
        // Every setter follows one pattern: store the field, set its bit under the lock, notify
        // listeners of the variable id, then request a rebind; isVisible owns bit 2.
        this.isVisible = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setToolbarTitle(@Nullable String str) {
        this.toolbarTitle = str;
        synchronized (this) {
            // Bit 4 is read only through the toolbar-title mask 0x204.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setSaveEnabled(@Nullable Boolean bool) {
        this.isSaveEnabled = bool;
        synchronized (this) {
            // Bit 8 feeds the button chain and the card's highlighted flag.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setFormEnabled(@Nullable Boolean bool) {
        this.isFormEnabled = bool;
        synchronized (this) {
            // Bit 16 affects only the button-enabled result.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setCardHolderValid(@Nullable Boolean bool) {
        this.isCardHolderValid = bool;
        synchronized (this) {
            // Bit 32 feeds the button chain and the card's active flag.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setValid(@Nullable Boolean bool) {
        this.isValid = bool;
        synchronized (this) {
            // Bit 64 feeds the button chain and the card's disabled flag.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setFocused(@Nullable Boolean bool) {
        this.isFocused = bool;
        synchronized (this) {
            // Bit 128 feeds the button chain and the card's selected flag.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String str) {
        this.buttonText = str;
        synchronized (this) {
            // Bit 256 drives only the button label, through mask 0x300.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass marks its
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isVisible = this.isVisible;
        String label = null;
        String toolbarTitle = this.toolbarTitle;
        Boolean isSaveEnabled = this.isSaveEnabled;
        Boolean isFormEnabled = this.isFormEnabled;
        Boolean isCardHolderValid = this.isCardHolderValid;
        Boolean isValid = this.isValid;
        Boolean isFocused = this.isFocused;
        String buttonText = this.buttonText;
        // Mask 0x202 is the isVisible bit 2 plus the invalidate-all bit 512.
        long visibilityDirty = dirtyFlags & 0x202L;
        boolean defaultEnabled = false;
        int visibility;
        if (visibilityDirty != 0L) {
            boolean visible = ViewDataBinding.safeUnbox(isVisible);
            if (visibilityDirty != 0L) {
                // Bits 0x400 and above are set only in this local copy, recording each branch
                // outcome for the checks that follow.
                dirtyFlags |= visible ? 524288L : 262144L;
            }
            if (!visible) {
                // GONE hides the views and frees their space. A null isVisible hides.
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        } else {
            // This default is never written, since the views below are updated only under the same
            // 0x202 mask.
            visibility = View.VISIBLE;
        }
        // 0x2f8 combines bit 512 with the save, form, card-holder, valid and focus bits, so a
        // change in any of them reruns the whole button chain.
        long saveDirty = dirtyFlags & 0x2f8L;
        boolean saveEnabled;
        if (saveDirty != 0L) {
            saveEnabled = ViewDataBinding.safeUnbox(isSaveEnabled);
            if (saveDirty != 0L) {
                if (saveEnabled) {
                    dirtyFlags |= 0x20000L;
                } else {
                    // 0x10000 marks save as off, the only case in which isValid is read below.
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            saveEnabled = false;
        }
        long textDirty = dirtyFlags & 0x300L;
        boolean saveOrValid = true;
        int hasButtonText;
        if (textDirty != 0L) {
            // Only a null buttonText counts as missing; bit 8192 records text present, 4096
            // absent.
            if (buttonText != null) {
                hasButtonText = 1;
            } else {
                hasButtonText = 0;
            }
            if (textDirty != 0L) {
                dirtyFlags |= hasButtonText != 0 ? 8192L : 4096L;
            }
        } else {
            hasButtonText = 0;
        }
        // Falls back to the default save label when no button text is set.
        if ((dirtyFlags & 0x300L) != 0L) {
            label = hasButtonText != 0 ? buttonText : this.tokenizeButton.getResources().getString(R.string.mafPay_save);
        }
        // The button is enabled only when (save enabled or valid), focused, card holder valid and form enabled.
        boolean valid = (dirtyFlags & 0x10000L) != 0L ? ViewDataBinding.safeUnbox(isValid) : false;
        long validDirty = dirtyFlags & 0x2f8L;
        if (validDirty != 0L) {
            if (!saveEnabled) {
                // Example: save off and isValid true give saveOrValid true; save on keeps the
                // initial true without reading isValid.
                saveOrValid = valid;
            }
            if (validDirty != 0L) {
                if (saveOrValid) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            saveOrValid = false;
        }
        boolean focused;
        // 0x200000 is set only when saveOrValid held, so isFocused is read only then.
        if ((dirtyFlags & 0x200000L) != 0L) {
            focused = ViewDataBinding.safeUnbox(isFocused);
        } else {
            focused = false;
        }
        long focusedDirty = dirtyFlags & 0x2f8L;
        if (focusedDirty != 0L) {
            if (!saveOrValid) {
                focused = false;
            }
            if (focusedDirty != 0L) {
                if (focused) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            focused = false;
        }
        boolean cardHolderValid;
        // 0x800 means the focus step passed, so card-holder validity is read only after it.
        if ((dirtyFlags & 0x800L) != 0L) {
            cardHolderValid = ViewDataBinding.safeUnbox(isCardHolderValid);
        } else {
            cardHolderValid = false;
        }
        long cardHolderDirty = dirtyFlags & 0x2f8L;
        if (cardHolderDirty != 0L) {
            if (!focused) {
                cardHolderValid = false;
            }
            if (cardHolderDirty != 0L) {
                if (cardHolderValid) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            cardHolderValid = false;
        }
        // 0x8000 means the card-holder step passed; only then is isFormEnabled unboxed.
        boolean formEnabled = (dirtyFlags & 0x8000L) != 0L ? ViewDataBinding.safeUnbox(isFormEnabled) : false;
        long buttonDirty = dirtyFlags & 0x2f8L;
        // Worked case: save off with valid, focused, card holder valid and form enabled all true
        // gives true; a null isFocused unboxes to false, so the chain stops and the button is
        // disabled.
        boolean buttonEnabled = buttonDirty != 0L && cardHolderValid ? formEnabled : defaultEnabled;
        if (buttonDirty != 0L) {
            // Clickable and enabled are set to the same value.
            this.tokenizeButton.setClickable(buttonEnabled);
            this.tokenizeButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            TextViewBindingAdapter.setText(this.tokenizeButton, label);
        }
        // Raw Boolean inputs, nulls included, go to the card layout, each under its own bit plus
        // 512.
        if ((dirtyFlags & 0x280L) != 0L) {
            this.layoutCard.setSelected(isFocused);
        }
        if ((0x220L & dirtyFlags) != 0L) {
            this.layoutCard.setActive(isCardHolderValid);
        }
        if ((0x208L & dirtyFlags) != 0L) {
            this.layoutCard.setHighlighted(isSaveEnabled);
        }
        if ((0x240L & dirtyFlags) != 0L) {
            this.layoutCard.setDisabled(isValid);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            // The switch and the subtitle share one visibility value.
            this.saveSwitch.setVisibility(visibility);
            this.subtitleView.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            this.toolbar.setToolbarTitle(toolbarTitle);
        }
        // Runs the card binding's pending work in this same pass, after the setters above marked
        // it dirty.
        ViewDataBinding.executeBindingsOn(this.layoutCard);
    }
}
