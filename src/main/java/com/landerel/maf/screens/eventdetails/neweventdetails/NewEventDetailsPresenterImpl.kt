package com.landerel.maf.screens.eventdetails.neweventdetails

import app.holder.consumer.PresenterContract
import app.holder.consumer.ProgressView
import com.landerel.maf.ui.base.mvp.BasePresenter

/**
 * Has no view: BasePresenter receives null.
 */
class NewEventDetailsPresenterImpl protected constructor() : BasePresenter<ProgressView?>(null), PresenterContract {
}
