/*
 * Parcelable date slot with an enabled flag and a selected flag that data binding can observe.
 */
package stylist.data.session

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.util.Date

data class SessionTime(val sessionDate: Date, val enabled: Boolean): BaseObservable(), Parcelable {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    @Bindable
    var selected: Boolean = false

    override fun describeContents(): Int = 0

    /**
     * Only the date and the enabled flag are written, so selected comes back false after
     * unparceling. The read order in createFromParcel must match this write order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(sessionDate)
        out.writeInt(if (enabled) 1 else 0)
    }

    class SessionTimeCreator: Parcelable.Creator<SessionTime> {
        override fun createFromParcel(source: Parcel): SessionTime {
            return SessionTime(
                sessionDate = source.readSerializable() as Date,
                enabled =  source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SessionTime?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SessionTime> = SessionTimeCreator()
    }
}
