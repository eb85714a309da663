/*
 * Presenter for the cancelled-reservation screen that only passes its assisted-injected view to
 * BasePresenter and adds no behaviour of its own.
 */
package com.landerel.maf.screens.evnolix.zenmetor.reservation.cancelled

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter
import zenmetor.cancelled.ZenmeTorCancelledPresenter
import zenmetor.cancelled.ZenmeTorCancelledView

class ZenmeTorCancelledPresenterImpl @AssistedInject constructor(
  @Assisted view: ZenmeTorCancelledView
) : BasePresenter<ZenmeTorCancelledView>(view), ZenmeTorCancelledPresenter {
}
