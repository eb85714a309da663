/*
 * Moshi qualifier that sends annotated String fields through DateFormatAdapter; RUNTIME retention
 * lets Moshi find it by reflection.
 */
package com.landerel.maf.data.moshi.dateformat

import androidx.annotation.Keep
import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Keep
@Retention(AnnotationRetention.RUNTIME)
annotation class DateFormat
