package stylist.data.util

import java.util.Calendar
import stylist.data.session.SessionTime

object SessionTimeUtils {
    var sessionTimes = mutableListOf<SessionTime>()

    /**
     * Mutates the caller's calendar; the returned count never depends on its value.
     */
    fun getDaysInWeek(calendar: Calendar): Int {
        // Resets the given calendar; the week is always shown in full
        processDate(calendar)
        return 7
    }

    /**
     * Drops the seconds and milliseconds, so slot times are whole minutes.
     */
    fun processDate(calendar: Calendar) {
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
