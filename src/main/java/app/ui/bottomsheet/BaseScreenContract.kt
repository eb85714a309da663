package app.ui.bottomsheet

import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Declares nothing beyond MvpView, so implementers supply only MvpView's members.
 */
interface BaseScreenContract : MvpView
