/*
 * Bookable session slot with a date and an availability flag; it is observable for data binding
 * and parcelable for passing between screens.
 */
package cyretor.session

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.util.Date

data class CyreTorSessionTime(val sessionDate: Date, val enabled: Boolean) : BaseObservable(), Parcelable {

    /**
     * It is not a constructor property, so equals, hashCode, copy and the parcel all leave it out.
     */
    @Bindable
    var selected: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel; an unparceled slot always starts with selected
     * false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(sessionDate)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CyreTorSessionTime> {
        override fun createFromParcel(parcel: Parcel): CyreTorSessionTime {
            return CyreTorSessionTime(
                sessionDate = parcel.readSerializable() as Date,
                enabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CyreTorSessionTime?> {
            return arrayOfNulls(size)
        }
    }
}
