/*
 * Maps null or empty strings to null; whitespace-only strings pass through unchanged.
 */
package com.landerel.maf.screens.trendssearch

internal object BlankToNullMapper : (String?) -> String? {
    override fun invoke(s: String?): String? {
        return if (s == null || s.isEmpty()) null else s
    }
}
