package com.landerel.maf.screens.tps

import app.ui.bottomsheet.BaseScreenContract

/**
 * View of the ticketless-parking host activity (TpsActivity); TpsPresenter adds nothing to it.
 */
interface TpsView : BaseScreenContract
