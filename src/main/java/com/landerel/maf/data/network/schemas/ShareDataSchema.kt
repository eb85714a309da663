/*
 * Plain nullable holder for a member id and its registration source.
 */
package com.landerel.maf.data.network.schemas

class ShareDataSchema {
    var memberId: String? = null
    var registeredFrom: String? = null
}
