/*
 * Mutable vehicle plate and rental-period fields, all null until a caller sets them.
 */
package com.landerel.maf.data.network.schemas

class VehicleIsAvailableBodySchema {
	var code: String? = null
	var number: String? = null
	var country: String? = null
	var state: String? = null
	var isRental: Boolean? = null
	var startDate: String? = null
	var endDate: String? = null
}
