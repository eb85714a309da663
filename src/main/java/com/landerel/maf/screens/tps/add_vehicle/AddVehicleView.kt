/*
 * Declares what an add-vehicle screen must do: fill the code and source pickers, check each form
 * field under a FieldFocusMode, show or hide the date fields and progress, adapt to logged-in or
 * logged-out sessions, and report success with the new vehicle id.
 */
package com.landerel.maf.screens.tps.add_vehicle

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import addvehicle.presenter.FieldFocusMode
import com.landerel.maf.data.usecases.tps.vms.Plate
import java.util.ArrayList

interface AddVehicleView : BaseScreenContract {

    val errorHandler: ErrorHandler
    fun openAddVehicleSuccessfulScreen(vehicleId: String)
    fun finish()

    fun updateCodePicker(codes: ArrayList<String>)
    /**
     * Sources arrive as Plate objects, while setSelectedPlate takes a plain String.
     */
    fun updateSourcePicker(sources: ArrayList<Plate>)
    fun setSelectedCode(code: String)
    fun setSelectedPlate(plate: String)

    fun checkSourceField(fieldFocusMode: FieldFocusMode)
    fun checkCodeField(fieldFocusMode: FieldFocusMode)
    fun checkNumberField(fieldFocusMode: FieldFocusMode)
    fun checkStartDateField(fieldFocusMode: FieldFocusMode)
    fun checkEndDateField(fieldFocusMode: FieldFocusMode)
    fun clearErrors()
    fun openExpirationDatePicker()
    fun openStartDatePicker()
    fun showDateFields()
    fun hideDateFields()
    /**
     * Unlike the check...Field methods, this returns a Boolean, so callers can act on overall form
     * validity.
     */
    fun checkFieldsValid(): Boolean
    fun showErrorPopup(resId: Int)
    fun checkErrorText()
    fun setMaxPlateNumberLength(length: Int)
    fun clearCodeField()
    fun configureForLoggedOutSession()
    fun configureForLoggedInSession()
    fun authenticationDisabled()
    fun showError()
    fun showProgress()
    fun hideProgress()
}
