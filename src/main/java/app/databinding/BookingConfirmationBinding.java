/*
 * Binds a booking confirmation screen from six values: a purpose, a card title, a description, a
 * balance, a string held in `title`, and a fees object. Each setter stores its value, sets one
 * dirty bit and requests a rebind. `executeBindings` later turns the accumulated bits into text,
 * visibility and strike-through on the views. Bit 128 means "everything", and `invalidateAll` sets
 * it from the constructor, so the first pass writes every view. Only the purpose is observed for
 * changes inside it, through `onFieldChange`. The included toolbar binding is invalidated, rebound
 * and given the lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.core.binding.ViewBindingAdaptersKt;
import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landerel.maf.data.usecases.CategoryData;
import com.landerel.maf.data.usecases.PurposeCategory;
import com.landerel.maf.data.usecases.ZenmeTorFees;

public class BookingConfirmationBinding extends PaymentFormBindingBase {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    /**
     * Pending-change bits: 1 purpose, 2 toolbar, 4 card title, 8 description, 16 balance, 32
     * title, 64 fees and 128 full invalidation. Bits from 256 upward are set only on the local
     * copy inside `executeBindings`, to record which branch was taken.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        includedLayouts = new IncludedLayouts(26);
        includedLayouts.setIncludes(0,
                new String[]{"layout_toolbar_transparent"},
                new int[]{11},
                new int[]{R.layout.layout_toolbar_transparent});
        // Maps the ids of views that are only referenced, not bound, to slots 12–25; slots 0–10
        // are views found through their binding tags.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.inputLayoutDuration, 12);
        viewIdIndexes.put(R.id.layoutVehicle, 13);
        viewIdIndexes.put(R.id.imageCar, 14);
        viewIdIndexes.put(R.id.textPlateTitle, 15);
        viewIdIndexes.put(R.id.buttonEditVehicle, 16);
        viewIdIndexes.put(R.id.layoutArrivalDate, 17);
        viewIdIndexes.put(R.id.imageDate1, 18);
        viewIdIndexes.put(R.id.textTitleArrivalDate, 19);
        viewIdIndexes.put(R.id.buttonEditArrivalDate, 20);
        viewIdIndexes.put(R.id.imageDate2, 21);
        viewIdIndexes.put(R.id.textTitleDepartureDate, 22);
        viewIdIndexes.put(R.id.textTotalTitle, 23);
        viewIdIndexes.put(R.id.textSessionDescription, 24);
        viewIdIndexes.put(R.id.buttonConfirm, 25);
    }

    public BookingConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 26 views from the inflated root once, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, BookingConfirmationBinding.includedLayouts, BookingConfirmationBinding.viewIdIndexes));
    }

    private BookingConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the resolved views to the base class in its parameter order and declares two
        // observable local fields: 0 for the purpose and 1 for the toolbar binding.
        super(bindingComponent, root, 2, (MaterialButton) bindings[25], (Button) bindings[20], (Button) bindings[16], (TextInputEditText) bindings[3], (ImageView) bindings[14], (ImageView) bindings[18], (ImageView) bindings[21], (TextInputLayout) bindings[12], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[13], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[15], (TextView) bindings[24], (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[10], (TextView) bindings[23], (ToolbarTextBinding) bindings[11]);

        // Clears the binding tags that were used to locate slots 0–10, now that those views are
        // held in fields.
        this.cardNumberInput.setTag(null);
        this.balanceLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textDescription.setTag(null);
        this.textExample.setTag(null);
        this.textBalanceLabel.setTag(null);
        this.textBalance.setTag(null);
        this.textLinkQuery.setTag(null);
        this.textLinkHint.setTag(null);
        this.textError.setTag(null);
        // Ties the included toolbar binding to this one before the first pass.
        this.setContainedBinding(this.topBar);
        setRootTag(root);
        // Sets bit 128, so the first `executeBindings` writes every view.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock; a setter that runs during this pass sets its
        // bit on the cleared field, so the next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String example = this.example;
        PurposeCategory purpose = this.purpose;
        String description = this.description;
        String balance = this.balance;
        String title = this.title;
        ZenmeTorFees fees = this.fees;
        String purposeName;
        String query;
        String location;
        // Purpose branch (bit 1 or 128). A null purpose leaves both `purposeName` and the nested
        // location null, but the query is still formatted from the resource with whatever
        // `purposeName` holds.
        if ((dirtyFlags & 129L) != 0L) {
            CategoryData data;
            if (purpose != null) {
                purposeName = purpose.getValue();
                data = purpose.getData();
            } else {
                data = null;
                purposeName = null;
            }

            query = String.format(this.textLinkQuery.getResources().getString(R.string.booking_confirmation_description), purposeName);
            location = data != null ? data.getLocation() : null;
        } else {
            location = null;
            query = null;
            purposeName = null;
        }

        boolean hasDescription;
        // Bits 8192 and 4096 record whether the description is non-null, so the emptiness check
        // further down runs only on a non-null string; bits 131072 and 65536 do the same for the
        // title.
        if ((dirtyFlags & 136L) != 0L) {
            hasDescription = description != null;
            if ((dirtyFlags & 136L) != 0L) {
                if (hasDescription) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
        } else {
            hasDescription = false;
        }

        boolean hasTitle;
        if ((dirtyFlags & 160L) != 0L) {
            hasTitle = title != null;
            if ((dirtyFlags & 160L) != 0L) {
                if (hasTitle) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
        } else {
            hasTitle = false;
        }

        boolean isFree;
        int contentVisibility;
        String feesText;
        // Fees branch. A null fees object gives a null `free`, which `safeUnbox` turns into false,
        // and it hides `contentLayout`; a non-null object shows the layout whatever its values
        // are.
        if ((dirtyFlags & 192L) != 0L) {
            Boolean free;
            if (fees != null) {
                free = fees.isFree();
                feesText = fees.getFees();
            } else {
                free = null;
                feesText = null;
            }

            boolean hasFees = fees != null;
            if ((dirtyFlags & 192L) != 0L) {
                if (hasFees) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            isFree = ViewDataBinding.safeUnbox(free);
            contentVisibility = hasFees ? View.VISIBLE : View.GONE;
        } else {
            contentVisibility = View.VISIBLE;
            isFree = false;
            feesText = null;
        }

        boolean titleNotEmpty;
        // Runs only when bit 131072 was just set, that is, when the title is non-null; otherwise
        // the flag stays false.
        if ((dirtyFlags & 131072L) != 0L) {
            titleNotEmpty = !(title != null ? title.isEmpty() : false);
        } else {
            titleNotEmpty = false;
        }

        boolean descriptionNotEmpty;
        if ((dirtyFlags & 8192L) != 0L) {
            descriptionNotEmpty = !(description != null ? description.isEmpty() : false);
        } else {
            descriptionNotEmpty = false;
        }

        int balanceLayoutVisibility;
        // Description trace: null and "" both give GONE, while a non-empty string such as "Level
        // 2" gives VISIBLE. Outside this branch the value is unused, because the layout is not
        // touched.
        if ((dirtyFlags & 136L) != 0L) {
            if (!hasDescription) {
                descriptionNotEmpty = false;
            }

            if ((dirtyFlags & 136L) != 0L) {
                if (descriptionNotEmpty) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            balanceLayoutVisibility = descriptionNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            balanceLayoutVisibility = View.VISIBLE;
        }

        int durationVisibility;
        // Title trace: "3" sets bits 512 and 2048, shows `textBalanceLabel` and formats the
        // duration text with "3". An empty or null title sets bits 256 and 1024, gives GONE and an
        // empty duration.
        if ((dirtyFlags & 160L) != 0L) {
            if (!hasTitle) {
                titleNotEmpty = false;
            }

            if ((dirtyFlags & 160L) != 0L) {
                if (titleNotEmpty) {
                    dirtyFlags |= 512L | 2048L;
                } else {
                    dirtyFlags |= 256L | 1024L;
                }
            }

            durationVisibility = titleNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            titleNotEmpty = false;
            durationVisibility = View.VISIBLE;
        }

        // Bit 512 is only set when a non-empty duration is present
        String duration = (dirtyFlags & 512L) != 0L
                ? String.format(this.cardNumberInput.getResources().getString(R.string.booking_confirmation_duration_hours), title)
                : null;
        // When the title branch ran without a non-empty title, the input is cleared to "" rather
        // than left null.
        if ((dirtyFlags & 160L) != 0L) {
            if (!titleNotEmpty) {
                duration = "";
            }
        } else {
            duration = null;
        }

        // Each block writes only the views whose inputs have a bit in the snapshot; every mask is
        // the input's own bit plus 128.
        if ((dirtyFlags & 160L) != 0L) {
            TextViewBindingAdapter.setText(this.cardNumberInput, duration);
            this.textBalanceLabel.setVisibility(durationVisibility);
        }

        if ((dirtyFlags & 136L) != 0L) {
            this.balanceLayout.setVisibility(balanceLayoutVisibility);
            TextViewBindingAdapter.setText(this.textExample, description);
        }

        if ((dirtyFlags & 192L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
            // Strike-through and text both come from the same fees object, and the strike-through
            // is applied first.
            ViewBindingAdaptersKt.setStrikeThrough(this.textError, isFree);
            TextViewBindingAdapter.setText(this.textError, feesText);
        }

        if ((132L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textDescription, example);
        }

        if ((129L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textBalance, location);
            // Highlights `purposeName` inside the formatted query text; the last argument is
            // passed as null.
            ViewBindingAdaptersKt.setHighlightedText(this.textLinkQuery, query, purposeName, null);
        }

        if ((dirtyFlags & 144L) != 0L) {
            TextViewBindingAdapter.setText(this.textLinkHint, balance);
        }

        // The toolbar is rebound after this binding's own views on every pass.
        executeBindingsOn(this.topBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding has any bit set, bit 2 included, or if the toolbar has its own
        // pending work.
        return this.topBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 128 alone is enough because every mask in `executeBindings`
            // includes it.
            this.dirtyFlags = 128L;
        }

        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
            case 0:
                PurposeCategory purposeCategory = (PurposeCategory) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }

                return changed;
            case 1:
                ToolbarTextBinding infoLabel = (ToolbarTextBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        // Bit 2 appears in no mask in `executeBindings`, so it only keeps
                        // `hasPendingBindings` true until the next pass resets the flags.
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setCardTitle(@Nullable String cardTitle) {
        // Stores the card title in the `example` field, which `executeBindings` writes to
        // `textDescription` under bit 4.
        this.example = cardTitle;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setBalance(@Nullable String balance) {
        this.balance = balance;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setExample(@Nullable String example) {
        // Stores the value in `title`, the input for the duration text and for `textBalanceLabel`
        // visibility (bit 32).
        this.title = example;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setFees(@Nullable ZenmeTorFees fees) {
        this.fees = fees;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is given the same lifecycle owner as this binding.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPurpose(@Nullable PurposeCategory purpose) {
        // Registers the purpose as observed local field 0 before storing it, so later changes
        // inside it reach `onFieldChange`; passing a new purpose replaces the earlier
        // registration.
        this.updateRegistration(0, purpose);
        this.purpose = purpose;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            this.setCardTitle((String) variable);
        } else if (20 == variableId) {
            this.setPurpose((PurposeCategory) variable);
        } else if (34 == variableId) {
            this.setDescription((String) variable);
        } else if (105 == variableId) {
            this.setBalance((String) variable);
        } else if (38 == variableId) {
            this.setExample((String) variable);
        } else {
            if (99 != variableId) {
                return false;
            }

            this.setFees((ZenmeTorFees) variable);
        }

        return true;
    }
}
