package app.util

import java.util.Date

/** True when the date lies before the current time. */
fun isPastDate(date: Date): Boolean = date.before(Date())
