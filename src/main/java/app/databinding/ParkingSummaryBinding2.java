/*
 * Declares the views and bindable values of a parking summary: a loading flag, a ParkingSummary
 * and a parking name. Each value has an abstract setter that a subclass implements. Of the views
 * passed in, only the time, title, price, status and address views are kept as fields. The
 * progress arc, image, subtitle, holders, divider and other texts are taken only to fill the
 * constructor's full slot list.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.landerel.maf.data.usecases.parking.ParkingSummary;

public abstract class ParkingSummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView timeText;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView address;
    @Bindable
    public Boolean mLoading;
    @Bindable
    public ParkingSummary mSummary;
    @Bindable
    public String mParkingName;

    /**
     * A subclass must pass every view in this exact parameter order, since the fields are picked
     * out by position: timeText is the sixth view, title the eighth, price the tenth, status the
     * twelfth and address the thirteenth.
     */
    public ParkingSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, ArcProgress progressBar,
                                  AppCompatImageView imageView20, AppCompatTextView subtitle, FrameLayout infoHolder,
                                  ConstraintLayout layoutParking, TextView timeText, View viewDivider,
                                  AppCompatTextView title, TextView valueCurrentParkingTime, TextView price,
                                  TextView storeText, TextView status, TextView address) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.title = title;
        this.price = price;
        this.status = status;
        this.address = address;
    }

    /**
     * Only declared here; the bindable fields above are what a subclass writes when one of these
     * setters is called.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setSummary(@Nullable ParkingSummary summary);

    public abstract void setParkingName(@Nullable String parkingName);
}
