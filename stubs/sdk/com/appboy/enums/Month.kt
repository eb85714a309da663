// Stand-in for com.appboy.enums.Month (Braze Android SDK, not on Maven Central). value is 0-based
// (JANUARY = 0), as in java.util.Calendar.
package com.appboy.enums

enum class Month(val value: Int) {
    JANUARY(0),
    FEBRUARY(1),
    MARCH(2),
    APRIL(3),
    MAY(4),
    JUNE(5),
    JULY(6),
    AUGUST(7),
    SEPTEMBER(8),
    OCTOBER(9),
    NOVEMBER(10),
    DECEMBER(11);

    companion object {
        /** The month for a 0-based index, or null outside 0..11. */
        @JvmStatic
        fun getMonth(index: Int): Month? = values().firstOrNull { it.value == index }
    }
}
