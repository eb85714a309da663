package com.landerel.maf.screens.eventdetails.neweventdetails

import app.holder.consumer.PresenterContract
import com.landerel.maf.ui.base.mvp.BasePresenter

/**
 * The view type is Any? and BasePresenter receives null.
 */
class NewEventDetailsPresenterImpl protected constructor() : BasePresenter<Any?>(null), PresenterContract {
}
