package cyretor.sessionstore

import cyretor.session.CyreTorSessionTime
import java.util.Calendar

object CyreTorSessionUtils {

    var sessionTimes: MutableList<CyreTorSessionTime> = mutableListOf()

    /**
     * Passes calendar to normalizeCalendar first; the result is always 7.
     */
    fun getDaysInWeek(calendar: Calendar): Int {
        normalizeCalendar(calendar)
        return 7
    }

    /**
     * Drops the seconds and milliseconds, so slot times are whole minutes.
     */
    fun normalizeCalendar(calendar: Calendar) {
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
