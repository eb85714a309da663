/*
 * Plain holder for one parking payment transaction, with every property nullable and defaulting to
 * null. It has no serialization annotations, so any reflective JSON mapping matches on the
 * property names as written.
 */
package com.landerel.maf.data.network.schemas

class ParkingTransactionDataSchema {
    var id: Int? = null

    var uuid: String? = null

    var paymentSuccessful: Boolean? = null

    var amount: Double? = null

    var creationDate: String? = null

    var entryTime: String? = null

    var exitTime: String? = null

    var facilityName: String? = null

    var maskedCard: String? = null

    var cardType: String? = null

    var vehiclePlate: String? = null

    var transactionStatus: String? = null

    var userId: String? = null

    var vehicleUuid: String? = null

    var externalVehicleId: Int? = null
}
