package cyretor.sessionstore

import common.booking.BookingFormatter
import cyretor.session.CyreTorSessionTime
import java.util.Calendar

object CyreTorSessionUtils {

    var sessionTimes: MutableList<CyreTorSessionTime> = mutableListOf()

    /**
     * Passes calendar to BookingFormatter.normalize first; the result is always 7.
     */
    fun getDaysInWeek(calendar: Calendar): Int {
        BookingFormatter.normalize(calendar)
        return 7
    }
}
