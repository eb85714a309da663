/*
 * Presenter contract for the at-the-mall screen; it adds no members to PresenterContract.
 */
package app.parking.atmall

import app.holder.consumer.PresenterContract

interface AtTheMallPresenter : PresenterContract
