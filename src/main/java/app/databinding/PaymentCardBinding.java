/*
 * Binds a payment-card view to a card brand and four Boolean variables. Each setter stores a
 * value, sets one bit in dirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits, then recomputes only the view groups whose input bits changed. It picks the brand logo and
 * its visibility and shows each of three rows either as a MirrorView or as its label. It also
 * picks a valid or invalid container background from a mix of the Booleans. Nothing is observed,
 * so onFieldChange always returns false.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.core.binding.ViewBindingAdaptersKt;
import app.pay.sdk.core.payment.card.model.CardBrand;
import com.belongi.citycenter.R;
import com.quaritro.mafpay.views.MirrorView;

public class PaymentCardBinding extends PaymentMirrorBinding {

    /**
     * Maps the two guidelines, which have no bindings, to slots 8 and 9 of the 10-slot view array.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.guidelineCardStart, 8);
        VIEW_IDS.put(R.id.guidelineCardEnd, 9);
    }

    /**
     * Bits: 1 id 59 (mShowTotal), 2 card brand, 4 first mirror, 8 second mirror, 16 third mirror,
     * 32 invalidate all. Masks used later: 61 is all but the brand (background), 41 = 32|8|1
     * (second row), 34 = 32|2 (logo), 36 = 32|4 (first row) and 48 = 32|16 (third row).
     */
    public long dirtyFlags = -1L;

    public PaymentCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 10, null, VIEW_IDS));
    }

    private PaymentCardBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (FrameLayout) bindings[0], (Guideline) bindings[9], (Guideline) bindings[8], (ImageView) bindings[7], (MirrorView) bindings[5], (MirrorView) bindings[1], (MirrorView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);

        container.setTag(null);
        logo.setTag(null);
        mirrorOne.setTag(null);
        mirrorTwo.setTag(null);
        mirrorThree.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask that executeBindings tests before writing views, so a full
            // pass follows.
            dirtyFlags = 32L;
        }
        requestRebind();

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id stores its value, sets its own bit and requests a rebind; unknown ids return
        // false. Boxed Booleans may be null, and executeBindings unboxes them with safeUnbox,
        // which turns null into false.
        boolean hasVariable = true;
        if (59 == variableId) {
            this.mShowTotal = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(59);
            super.requestRebind();
        } else if (15 == variableId) {
            this.mPaymentMethod = (CardBrand) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else if (46 == variableId) {
            this.mShowFirstMirror = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        } else if (89 == variableId) {
            this.mShowSecondMirror = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(89);
            super.requestRebind();
        } else if (17 == variableId) {
            this.mShowThirdMirror = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else {
            hasVariable = false;
        }
        return hasVariable;
    }

    @Override
    public boolean onFieldChange(int id, Object observable, int offset) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The id-59 value is read here as cardValid, where true means valid.
        Boolean cardValid = this.mShowTotal;
        CardBrand cardBrand = this.mPaymentMethod;
        Boolean showFirstRow = this.mShowFirstMirror;
        Boolean showSecondRow = this.mShowSecondMirror;
        Boolean showThirdRow = this.mShowThirdMirror;

        boolean validBackground = false;
        boolean cardValidUnboxed;
        boolean cardInvalid;
        // Branch bit 16777216 marks a card that is not valid, and 8192 marks cardInvalid computed
        // true. Together they form mask 16785408, which gates reading the second-row flag.
        if ((dirtyFlags & 61L) != 0) {
            cardValidUnboxed = ViewDataBinding.safeUnbox(cardValid);
            if ((dirtyFlags & 61L) != 0) {
                if (cardValidUnboxed) {
                    dirtyFlags |= 33554432L;
                } else {
                    dirtyFlags |= 16777216L;
                }
            }
            if ((dirtyFlags & 41L) != 0) {
                cardInvalid = !cardValidUnboxed;
                if ((dirtyFlags & 41L) != 0) {
                    if (cardInvalid) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
            } else {
                cardInvalid = false;
            }
        } else {
            cardValidUnboxed = false;
            cardInvalid = false;
        }

        boolean hasCardBrand = false;
        int logoRes = 0;
        if ((dirtyFlags & 34L) != 0) {
            hasCardBrand = (cardBrand != null);
            if ((dirtyFlags & 34L) != 0) {
                if (hasCardBrand) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
            // A null brand gives resource 0.
            logoRes = (cardBrand != null) ? cardBrand.getIconRes() : 0;
        }

        boolean showFirstRowUnboxed = false;
        int mirrorOneVisibility = 0;
        int labelOneVisibility = 0;
        if ((dirtyFlags & 36L) != 0) {
            showFirstRowUnboxed = ViewDataBinding.safeUnbox(showFirstRow);
            if ((dirtyFlags & 36L) != 0) {
                if (showFirstRowUnboxed) {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 4194304L;
                }
            }
            mirrorOneVisibility = showFirstRowUnboxed ? View.VISIBLE : View.INVISIBLE;
            // A shown row makes its MirrorView VISIBLE and its label GONE. A hidden row keeps the
            // MirrorView's space as INVISIBLE and shows the label. The third row follows the same
            // rule.
            labelOneVisibility = showFirstRowUnboxed ? View.GONE : View.VISIBLE;
        }

        boolean showThirdRowUnboxed = false;
        int mirrorThreeVisibility = 0;
        int labelThreeVisibility = 0;
        if ((dirtyFlags & 48L) != 0) {
            showThirdRowUnboxed = ViewDataBinding.safeUnbox(showThirdRow);
            if ((dirtyFlags & 48L) != 0) {
                if (showThirdRowUnboxed) {
                    dirtyFlags |= 536870912L;
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 268435456L;
                    dirtyFlags |= 1073741824L;
                }
            }
            labelThreeVisibility = showThirdRowUnboxed ? View.GONE : View.VISIBLE;
            mirrorThreeVisibility = showThirdRowUnboxed ? View.VISIBLE : View.INVISIBLE;
        }

        boolean knownCardBrand = false;
        if ((dirtyFlags & 32768L) != 0) {
            // Reached only when bit 32768 (brand non-null) was set; UNKNOWN still gets no logo.
            knownCardBrand = (cardBrand != CardBrand.UNKNOWN);
        }

        boolean showSecondRowUnboxed = false;
        // Unboxes the second-row flag only when the card is not valid, the only case where it is
        // used; otherwise it stays false.
        if ((dirtyFlags & 16785408L) != 0) {
            showSecondRowUnboxed = ViewDataBinding.safeUnbox(showSecondRow);
        }

        int mirrorTwoVisibility = 0;
        int labelTwoVisibility = 0;
        if ((dirtyFlags & 41L) != 0) {
            // the second row is shown only while the card is not valid
            boolean showSecondRowForInvalidCard = cardInvalid ? showSecondRowUnboxed : false;
            if ((dirtyFlags & 41L) != 0) {
                if (showSecondRowForInvalidCard) {
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 1048576L;
                }
            }
            // For example, a valid card with the second flag true gives mirrorTwo INVISIBLE and
            // labelTwo VISIBLE.
            mirrorTwoVisibility = showSecondRowForInvalidCard ? View.VISIBLE : View.INVISIBLE;
            labelTwoVisibility = showSecondRowForInvalidCard ? View.GONE : View.VISIBLE;
        }

        int logoVisibility = 0;
        if ((dirtyFlags & 34L) != 0) {
            if (!hasCardBrand) {
                knownCardBrand = false;
            }
            if ((dirtyFlags & 34L) != 0) {
                if (knownCardBrand) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            // INVISIBLE rather than GONE keeps the logo's space when the brand is null or UNKNOWN.
            logoVisibility = knownCardBrand ? View.VISIBLE : View.INVISIBLE;
        }

        // True when the card is valid, otherwise the second-row flag; this gates the third-row
        // part of the background choice.
        boolean cardValidOrSecondRow = true;
        if ((dirtyFlags & 61L) != 0) {
            if (!cardValidUnboxed) {
                cardValidOrSecondRow = showSecondRowUnboxed;
            }
            if ((dirtyFlags & 61L) != 0) {
                if (cardValidOrSecondRow) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
        } else {
            cardValidOrSecondRow = false;
        }

        // Re-reads the third-row flag, because the read under mask 48 is skipped when only bits 1,
        // 4 or 8 changed. Bit 524288 means cardValidOrSecondRow is true.
        if ((dirtyFlags & 524288L) != 0) {
            showThirdRowUnboxed = ViewDataBinding.safeUnbox(showThirdRow);
            if ((dirtyFlags & 48L) != 0) {
                if (showThirdRowUnboxed) {
                    dirtyFlags |= 536870912L;
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 268435456L;
                    dirtyFlags |= 1073741824L;
                }
            }
        }

        // From here showThirdRowUnboxed means third row and (valid or second row), and bit 128
        // marks it true.
        if ((dirtyFlags & 61L) != 0) {
            if (!cardValidOrSecondRow) {
                showThirdRowUnboxed = false;
            }
            if ((dirtyFlags & 61L) != 0) {
                if (showThirdRowUnboxed) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        } else {
            showThirdRowUnboxed = false;
        }

        // Re-reads the first-row flag for the same reason: mask 36 may not have been dirty on this
        // pass.
        if ((dirtyFlags & 128L) != 0) {
            showFirstRowUnboxed = ViewDataBinding.safeUnbox(showFirstRow);
            if ((dirtyFlags & 36L) != 0) {
                if (showFirstRowUnboxed) {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 4194304L;
                }
            }
        }

        Drawable containerBackground;
        // validBackground equals first row and third row and (valid or second row). An invalid
        // card with the second flag false gets the invalid background whatever the rows. A valid
        // card with the first and third flags true gets the valid one.
        if ((dirtyFlags & 61L) != 0) {
            if (showThirdRowUnboxed) {
                validBackground = showFirstRowUnboxed;
            }
            if ((dirtyFlags & 61L) != 0) {
                if (validBackground) {
                    dirtyFlags |= 134217728L;
                } else {
                    dirtyFlags |= 67108864L;
                }
            }
            containerBackground = AppCompatResources.getDrawable(this.container.getContext(),
                    validBackground ? R.drawable.background_payment_valid_card : R.drawable.background_payment_invalid_card);
        } else {
            containerBackground = null;
        }

        // Each view group is written only when its mask is dirty, so unchanged groups keep their
        // last values.
        if ((dirtyFlags & 61L) != 0) {
            ViewBindingAdapter.setBackground(this.container, containerBackground);
        }
        if ((dirtyFlags & 34L) != 0) {
            // Resource 0 is passed when the brand is null; the logo is then INVISIBLE.
            ViewBindingAdaptersKt.setImageResource(this.logo, logoRes);
            this.logo.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 36L) != 0) {
            this.mirrorOne.setVisibility(mirrorOneVisibility);
            this.labelOne.setVisibility(labelOneVisibility);
        }
        if ((dirtyFlags & 41L) != 0) {
            this.mirrorTwo.setVisibility(mirrorTwoVisibility);
            this.labelTwo.setVisibility(labelTwoVisibility);
        }
        if ((dirtyFlags & 48L) != 0) {
            this.mirrorThree.setVisibility(mirrorThreeVisibility);
            this.labelThree.setVisibility(labelThreeVisibility);
        }
    }
}
