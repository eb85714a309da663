/*
 * Binds a parking-availability card to a Store, a NorleMexActions handler and an included
 * progress-label binding. Setters store their value, set one bit in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits. It derives texts, visibilities and a
 * bar color from the store's parking details and pushes them into the views and the child binding.
 * A click on clickArea goes through PositionClickListener to onItemClick, which reads the handler
 * at click time. The child binding is invalidated, checked for pending work and given the
 * lifecycle owner along with this one.
 */
package app.databinding;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.norlemex.NorleMexActions;
import app.ui.listeners.PositionClickListener;
import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.stores.ParkingDetails;
import com.landerel.maf.data.usecases.stores.Store;

/**
 * Implements ItemClickCallback so the one listener built in the constructor can route clicks back
 * into onItemClick.
 */
public class ParkingAvailabilityBinding extends BaseParkingAvailabilityBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Include table for mapBindings: the included percentage layout sits inside the root view
     * (index 0), and its binding lands at slot 8 of the 20-slot bindings array.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps ids of views that carry no binding expressions to slots 9 through 19, so mapBindings
     * can fill those slots by id.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(20);
        INCLUDES.setIncludes(0, new String[]{"layout_store_of_future_nearest_parking_percentage"}, new int[]{8}, new int[]{R.layout.layout_store_of_future_nearest_parking_percentage});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guidelineStart, 9);
        VIEW_IDS.put(R.id.guidelineEnd, 10);
        VIEW_IDS.put(R.id.textNearestSpaces, 11);
        VIEW_IDS.put(R.id.guidelineFloorStart, 12);
        VIEW_IDS.put(R.id.guidelineAvailableStart, 13);
        VIEW_IDS.put(R.id.viewAvailable, 14);
        VIEW_IDS.put(R.id.cardIndicatorAvailable, 15);
        VIEW_IDS.put(R.id.textAvailable, 16);
        VIEW_IDS.put(R.id.guidelinePercentageStart, 17);
        VIEW_IDS.put(R.id.guidelinePercentageEnd, 18);
        VIEW_IDS.put(R.id.viewLineBottom, 19);
    }
    
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with source id 1. It is attached to clickArea only when the
     * invalidate-all bit is set.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    
    /**
     * Pending-work bits, guarded by synchronized(this): 1 child label changed, 2 handler set, 4
     * store set, 8 invalidate all. The value -1 (all bits set) lasts only until the constructor's
     * invalidateAll replaces it with 8. Higher bits are set only on the local copy inside
     * executeBindings, as branch markers.
     */
    public long dirtyFlags = -1L;

    public ParkingAvailabilityBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Builds the 20-slot view array from the layout, using the include table and the id map,
        // before the private constructor casts its entries.
        this(component, view, mapBindings(component, view, 20, INCLUDES, VIEW_IDS));
    }

    private ParkingAvailabilityBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Passes 1 as the count of observed fields; the included progress-label binding is field
        // id 0, as onFieldChange handles it.
        super(component, view, 1, (CardView) bindings[15], (Guideline) bindings[13], (Guideline) bindings[10], (Guideline) bindings[12], (Guideline) bindings[18], (Guideline) bindings[17], (Guideline) bindings[9], (ArcProgressLabelBinding) bindings[8], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (View) bindings[14], (View) bindings[4], (View) bindings[19]);

        // Links the included binding to this one, so the child's rebind requests go through this
        // binding.
        setContainedBinding(progressLabel);

        ConstraintLayout rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout2;
        // Clears the tags mapBindings used to locate these views, once the views are held in
        // fields.
        rootLayout2.setTag(null);

        availableText.setTag(null);
        nameText.setTag(null);
        fullMessageText.setTag(null);
        infoText.setTag(null);
        entranceText.setTag(null);
        clickArea.setTag(null);
        colorBar.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be found again from the
        // view.
        setRootTag(view);

        clickListener = new PositionClickListener(this, 1);

        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier setter bits are dropped. Bit 8 alone already
            // satisfies mask 12 for the store-driven views and mask 8 for the listener.
            dirtyFlags = 8L;
        }
        // Invalidates the child too, since its views are not covered by this binding's flags.
        progressLabel.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that flushes on this
        // result flushes the child as well.
        if (progressLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by variable id: 83 goes to the handler and 145 to the store. Any other id returns
        // false, so the caller knows this layout has no such variable.
        boolean hasVariable = true;
        if (83 == variableId) {
            setParkingHandler((NorleMexActions) variable);
        } else if (145 == variableId) {
            setStore((Store) variable);
        }
        else {
            hasVariable = false;
        }
        return hasVariable;
    }

    @Override
    public void setParkingHandler(@Nullable NorleMexActions parkingHandler) {
        this.parkingHandler = parkingHandler;
        synchronized (this) {
            // executeBindings tests no mask containing bit 2, because onItemClick reads the
            // handler field when clicked. The bit only makes hasPendingBindings report true until
            // the next pass.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setStore(@Nullable Store store) {
        this.store = store;
        synchronized (this) {
            // Bit 4 falls within mask 12, so the next pass rereads every store-derived text,
            // visibility and the color bar.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same owner, so both bindings share one lifecycle.
        progressLabel.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int id, Object observable, int offset) {
        // Field id 0 is the included progress-label binding; any other id is ignored and returns
        // false.
        switch (id) {
            case 0:
                return onChangeProgressLabel((ArcProgressLabelBinding) observable, offset);
        }
        return false;
    }

    private boolean onChangeProgressLabel(ArcProgressLabelBinding progressLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true lets the data binding runtime schedule a rebind. No mask tested
                // in executeBindings contains bit 1; the pass always ends by running the child's
                // own bindings.
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter that runs during this pass marks
        // a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Store store = this.store;

        String entranceString;
        String infoString;
        String fullMessageString;
        ParkingDetails storeParkingDetails;
        boolean hasInfo;
        boolean hasFullMessage;
        boolean hasParkingDetails;
        boolean hasEntrance;
        Integer storeParkingDetailsTotal;
        Integer storeParkingDetailsAvailable;
        String storeParkingDetailsAvailablePercent;
        // Mask 12 means store set (4) or invalidate all (8), and only then are the store's fields
        // read. A null store leaves all four values null, which later hides the optional rows.
        if ((dirtyFlags & 12L) != 0) {
            if (store != null) {
                // read store.parkingInfo
                infoString = store.getParkingInfo();
                // read store.fullParkMsg
                fullMessageString = store.getFullParkMsg();
                // read store.parkingDetails
                storeParkingDetails = store.getParkingDetails();
                // read store.entrance
                entranceString = store.getEntrance();
            } else {
                entranceString = null;
                infoString = null;
                fullMessageString = null;
                storeParkingDetails = null;
            }

            hasInfo = (infoString != null);
            hasFullMessage = (fullMessageString != null);
            hasParkingDetails = (storeParkingDetails != null);
            hasEntrance = (entranceString != null);
            // Each presence check records a branch bit on the local flags, and later steps compute
            // a value only when its bit is set. The bits are 512 and 8192 for parking details,
            // 32768 for info, 524288 for the full message and 32 for the entrance.
            if ((dirtyFlags & 12L) != 0) {
                if (hasInfo) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
            if ((dirtyFlags & 12L) != 0) {
                if (hasFullMessage) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
            if ((dirtyFlags & 12L) != 0) {
                if (hasParkingDetails) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 4096L;
                }
            }
            if ((dirtyFlags & 12L) != 0) {
                if (hasEntrance) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Without parking details, the progress values and the percent label stay null, and
            // the child label and available text receive null.
            if (storeParkingDetails != null) {
                storeParkingDetailsTotal = storeParkingDetails.getTotal();
                storeParkingDetailsAvailable = storeParkingDetails.getAvailable();
                storeParkingDetailsAvailablePercent = storeParkingDetails.getAvailablePercent();
            } else {
                storeParkingDetailsTotal = null;
                storeParkingDetailsAvailable = null;
                storeParkingDetailsAvailablePercent = null;
            }
        } else {
            // When the store is unchanged these placeholders are never applied, since every view
            // update that uses them sits inside the same mask-12 check.
            entranceString = null;
            fullMessageString = null;
            storeParkingDetails = null;
            storeParkingDetailsTotal = null;
            infoString = null;
            hasInfo = false;
            hasFullMessage = false;
            hasParkingDetails = false;
            hasEntrance = false;
            storeParkingDetailsAvailable = null;
            storeParkingDetailsAvailablePercent = null;
        }

        // Parses the details' color string only when parking details exist (bit 512); the int
        // later becomes the color bar's background.
        int colorInt = (dirtyFlags & 512L) != 0 ? Color.parseColor(storeParkingDetails != null ? storeParkingDetails.getColor() : null) : 0;
        String storeParkingDetailsAbbrvName = (dirtyFlags & 8192L) != 0 && storeParkingDetails != null ? storeParkingDetails.getAbbrvName() : null;

        boolean infoNotEmpty;
        if ((dirtyFlags & 32768L) != 0) {
            // True only for a non-null, non-empty string. Info "Level 2" gives true and info ""
            // gives false; null info never sets bit 32768, so the value stays false. The entrance
            // and full-message checks follow the same rule.
            infoNotEmpty = !(infoString != null ? infoString.isEmpty() : false);
        } else {
            infoNotEmpty = false;
        }
        boolean entranceNotEmpty;
        if ((dirtyFlags & 32L) != 0) {
            entranceNotEmpty = !(entranceString != null ? entranceString.isEmpty() : false);
        } else {
            entranceNotEmpty = false;
        }
        boolean fullMessageNotEmpty;
        if ((dirtyFlags & 524288L) != 0) {
            fullMessageNotEmpty = !(fullMessageString != null ? fullMessageString.isEmpty() : false);
        } else {
            fullMessageNotEmpty = false;
        }

        int entranceVisibility;
        int infoVisibility;
        int fullMessageVisibility;
        if ((dirtyFlags & 12L) != 0) {
            if (!hasEntrance) {
                entranceNotEmpty = false;
            }
            if (!hasParkingDetails) {
                // Without parking details, the color bar gets opaque white (0xffffffff) and the
                // name text an empty string.
                colorInt = 0xffffffff;
            }
            if (!hasParkingDetails) {
                storeParkingDetailsAbbrvName = "";
            }
            if (!hasInfo) {
                infoNotEmpty = false;
            }
            if (!hasFullMessage) {
                fullMessageNotEmpty = false;
            }
            // Of the branch bits set here, only 131072 (non-empty entrance) is read again, to
            // decide whether the entrance label is formatted.
            if ((dirtyFlags & 12L) != 0) {
                if (entranceNotEmpty) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 65536L;
                }
            }
            if ((dirtyFlags & 12L) != 0) {
                if (infoNotEmpty) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            if ((dirtyFlags & 12L) != 0) {
                if (fullMessageNotEmpty) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }

            // Optional rows use GONE rather than INVISIBLE, so an empty entrance, info or full
            // message takes no space.
            entranceVisibility = entranceNotEmpty ? View.VISIBLE : View.GONE;
            infoVisibility = infoNotEmpty ? View.VISIBLE : View.GONE;
            fullMessageVisibility = fullMessageNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            storeParkingDetailsAbbrvName = null;
            entranceVisibility = View.VISIBLE;
            fullMessageVisibility = View.VISIBLE;
            infoVisibility = View.VISIBLE;
            entranceNotEmpty = false;
            colorInt = 0;
        }

        // Formats the entrance through the string resource only when bit 131072 is set. An absent
        // or empty entrance gets "" instead, so the hidden view holds no stale text.
        String entranceLabel = (dirtyFlags & 131072L) != 0
                ? String.format(entranceText.getResources().getString(R.string.label_parking_availability_entrance), entranceString)
                : null;
        if ((dirtyFlags & 12L) != 0) {
            if (!entranceNotEmpty) {
                entranceLabel = "";
            }
        } else {
            entranceLabel = null;
        }

        // Store-driven views are updated only under mask 12. The child receives the available
        // count as progress, the total as maximum and the percent string as its label.
        if ((dirtyFlags & 12L) != 0) {
            progressLabel.setProgress(storeParkingDetailsAvailable);
            progressLabel.setLabel(storeParkingDetailsAvailablePercent);
            progressLabel.setMaxProgress(storeParkingDetailsTotal);
            // highlights the available count and appends the total after it
            if (storeParkingDetailsAvailable != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder(storeParkingDetailsAvailable.toString());
                // SPAN_EXCLUSIVE_EXCLUSIVE, so the " /total" appended
                // afterwards takes no color. For example, available 12 and total 40 show "12 /40"
                // with only "12" colored.
                builder.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(this.availableText.getContext().getResources(),
                        R.color.available_parking_not_occupied_count_color, null)), 0, storeParkingDetailsAvailable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.availableText.setText(builder.append(" /" + storeParkingDetailsTotal));
            } else {
                // Without an available count, the text is cleared instead of built.
                TextViewBindingAdapter.setText(this.availableText, null);
            }
            TextViewBindingAdapter.setText(this.nameText, storeParkingDetailsAbbrvName);
            TextViewBindingAdapter.setText(this.fullMessageText, fullMessageString);
            this.fullMessageText.setVisibility(fullMessageVisibility);
            TextViewBindingAdapter.setText(this.infoText, infoString);
            this.infoText.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.entranceText, entranceLabel);
            this.entranceText.setVisibility(entranceVisibility);
            // Wraps the color int in a color drawable and sets it as colorBar's background.
            ViewBindingAdapter.setBackground(this.colorBar, Converters.convertColorToDrawable(colorInt));
        }
        if ((dirtyFlags & 8L) != 0) {
            // Bit 8 is set only by invalidateAll, so the listener is attached on the first pass
            // and after full invalidations, not on every rebind.
            this.clickArea.setOnClickListener(this.clickListener);
        }
        // Runs any pending bindings of the included binding after its values were set above. This
        // runs on every pass, whether or not the store changed.
        executeBindingsOn(progressLabel);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked; the one listener uses source id 1. The handler is read from the
        // field at click time, so a handler set later takes effect without a rebind. With no
        // handler the click does nothing.
        NorleMexActions parkingHandler = this.parkingHandler;

        boolean parkingHandlerJavaLangObjectNull = (parkingHandler != null);
        if (parkingHandlerJavaLangObjectNull) {
            parkingHandler.onTakeMeThereClicked();
        }
    }
}
