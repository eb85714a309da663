package app.util

/**
 * Thursday to Saturday the mall closes late (midnight); other days it closes at 22:00.
 */
fun java.util.Calendar.isLateClosingDay(): Boolean =
    get(java.util.Calendar.DAY_OF_WEEK) in listOf(java.util.Calendar.THURSDAY, java.util.Calendar.FRIDAY, java.util.Calendar.SATURDAY)
