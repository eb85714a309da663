/*
 * Holds a nullable name and deeplink, with @Keep guarding the class against code shrinking.
 */
package com.landerel.maf.data.network.schemas

import androidx.annotation.Keep

@Keep
data class ValetParkingInfoPageSchema(

    var name: String?,

    var deeplink: String?

)
