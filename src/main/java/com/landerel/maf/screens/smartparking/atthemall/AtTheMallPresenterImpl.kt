/*
 * Presenter that only attaches an AtTheMallView to BasePresenter. It keeps a reference to the view
 * and adds no behaviour of its own.
 */
package com.landerel.maf.screens.smartparking.atthemall

import app.parking.atmall.AtTheMallPresenter
import app.parking.atmall.AtTheMallView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter

class AtTheMallPresenterImpl @AssistedInject constructor(@Assisted view: AtTheMallView) : BasePresenter<AtTheMallView>(view), AtTheMallPresenter {
    
    @Suppress("unused")
    private val mallView: AtTheMallView = view
}
