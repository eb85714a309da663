/*
 * Mutable holder for a vehicle's identity, plate, rental dates, balance and linked card; each
 * field is nullable and null until set.
 */
package com.landerel.maf.data.network.schemas

class VehicleSchema {
    var uuid: String? = null
    var code: String? = null
    var number: String? = null
    var country: String? = null
    var state: String? = null
    var isRental: Boolean? = null
    var stateCode: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var outstandingBalance: Int? = null
    var currency: String? = null
    var associatedCard: String? = null
}
