package com.landerel.maf.screens.calnerex

import app.midaren.rx.BackStackAware

/**
 * Presenter side of the join-share screen (CalneRexActivity).
 */
interface CalneRexView : BackStackAware<CalneRex> {

    /** Shows the signed-in user's e-mail through [CalneRex.showingUserEmail]. */
    fun getUserProfile()

    /** Opts the signed-in user in to the loyalty programme. */
    fun obtainShare()
}
