/*
 * Holds an ISO code and name; @Keep stops shrinkers removing it.
 */
package com.landerel.maf.data.network.schemas

import androidx.annotation.Keep

@Keep
class NationalitySchema(val isoCode: String, val name: String)
