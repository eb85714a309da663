/*
 * Turns a network ParkingTransactionDataSchema into a transaction record with Date fields. The
 * secondary constructor requires most fields to be present and parses the three timestamp strings
 * as UTC, keeping a null timestamp null.
 */
package com.landerel.maf.data.usecases.tps.vms

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.ParkingTransactionDataSchema
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Keep
data class ParkingTransactionData (
    var id: Int,
    var uuid: String,
    var userId: String,
    var entryTime: Date?,
    var exitTime: Date?,
    var paymentSuccessful: Boolean?,
    var facilityName: String,
    var amount: Double,
    var vehicleUuid: String,
    var externalVehicleId: Int,
    var creationDate: Date?,
    var vehiclePlate: String,
    var transactionStatus: String,
    var cardType: String?,
    var maskedCard: String?
){
    /**
     * All fields except paymentSuccessful, cardType, maskedCard and the timestamps are
     * force-unwrapped, so one missing value throws NullPointerException; a timestamp not matching
     * its pattern makes parse throw ParseException.
     */
    constructor(parkingTransactionDataSchema: ParkingTransactionDataSchema): this(
        id = parkingTransactionDataSchema.id!!,
        uuid = parkingTransactionDataSchema.uuid!!,
        userId = parkingTransactionDataSchema.userId!!,
        entryTime = parkingTransactionDataSchema.entryTime?.let { entryTime ->
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                // The quoted 'Z' is matched as plain text, not as a zone, so this UTC setting is
                // what makes the clock time be read as UTC.
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(entryTime) },
        exitTime =  parkingTransactionDataSchema.exitTime?.let { entryTime ->
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                // Same seconds-only pattern as entryTime, so fractional seconds fail to parse.
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(entryTime) },
        paymentSuccessful = parkingTransactionDataSchema.paymentSuccessful,
        facilityName = parkingTransactionDataSchema.facilityName!!,
        amount = parkingTransactionDataSchema.amount!!,
        vehicleUuid = parkingTransactionDataSchema.vehicleUuid!!,
        externalVehicleId = parkingTransactionDataSchema.externalVehicleId!!,
        creationDate = parkingTransactionDataSchema.creationDate?.let { creationDate ->
           SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                // Only creationDate expects milliseconds (.SSS) before the Z, so it needs
                // differently shaped input.
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(creationDate) },
        vehiclePlate = parkingTransactionDataSchema.vehiclePlate!!,
        transactionStatus = parkingTransactionDataSchema.transactionStatus!!,
        cardType = parkingTransactionDataSchema.cardType,
        maskedCard = parkingTransactionDataSchema.maskedCard

    )

}
