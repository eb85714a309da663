package stylist.data.util

import app.booking.BookingFormatter
import java.util.Calendar
import stylist.data.session.SessionTime

object SessionTimeUtils {
    private var sessionTimes = mutableListOf<SessionTime>()

    /**
     * Mutates the caller's calendar; the returned count never depends on its value.
     */
    fun getDaysInWeek(calendar: Calendar): Int {
        // Resets the given calendar; the week is always shown in full
        BookingFormatter.resetCalendar(calendar)
        return 7
    }
}
