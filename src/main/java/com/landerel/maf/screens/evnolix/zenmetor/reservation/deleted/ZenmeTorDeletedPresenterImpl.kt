/*
 * Presenter for the deleted-reservation screen. It hands the assisted-injected view to
 * BasePresenter and has no body, so its behaviour comes from BasePresenter.
 */
package com.landerel.maf.screens.evnolix.zenmetor.reservation.deleted

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter
import zenmetor.deleted.ZenmeTorDeletedPresenter
import zenmetor.deleted.ZenmeTorDeletedView

class ZenmeTorDeletedPresenterImpl @AssistedInject constructor(
        @Assisted view: ZenmeTorDeletedView
) : BasePresenter<ZenmeTorDeletedView>(view), ZenmeTorDeletedPresenter
