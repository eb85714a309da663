/*
 * Abstract base binding for a parking reservation view, holding four text views and two bindable
 * variables: a ZenmeTor reservation and a PagerCloseListener parkingStatus. A subclass implements
 * both setters and decides how the values reach the text views. The constructor keeps only the
 * four text views; the guidelines, image view and extra view it receives are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor;

import app.parking.reservation.pager.PagerCloseListener;

public abstract class ParkingBinding
        extends ViewDataBinding {
// region Fields

    @NonNull
    public final TextView textLabel;
    @NonNull

    public final TextView textPlate;
    @NonNull

    public final TextView textTime;
    @NonNull

    public final AppCompatTextView textPrice;

    @Bindable

    public ZenmeTor reservation;
    @Bindable

    public PagerCloseListener parkingStatus;

    /**
     * The arguments after localFieldCount follow the layout's view order.
     */
    public ParkingBinding(final Object bindingComponent, final View root, final int localFieldCount, final Guideline guideline, final Guideline guideline2, final AppCompatImageView appCompatImageView, final TextView textLabel, final TextView textPlate, final TextView textTime, final AppCompatTextView textPrice, final View view2) {
        super(bindingComponent, root, localFieldCount);
        this.textLabel = textLabel;
        this.textPlate = textPlate;
        this.textTime = textTime;
        this.textPrice = textPrice;
    }

    public abstract void setParkingStatus(@Nullable final PagerCloseListener parkingStatus);

    public abstract void setReservation(@Nullable final ZenmeTor reservation);

}
