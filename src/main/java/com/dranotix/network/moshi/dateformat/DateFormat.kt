/*
 * Moshi qualifier for String fields that DateFormatAdapter converts; runtime retention lets Moshi
 * find it by reflection.
 */
package com.dranotix.network.moshi.dateformat

import androidx.annotation.Keep
import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Keep
@Retention(AnnotationRetention.RUNTIME)
annotation class DateFormat
