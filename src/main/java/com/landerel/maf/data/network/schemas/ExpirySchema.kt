/*
 * Plain mutable holder for a year and month, both null until assigned.
 */
package com.landerel.maf.data.network.schemas

class ExpirySchema {
    var year: Int? = null
    var month: Int? = null
}
