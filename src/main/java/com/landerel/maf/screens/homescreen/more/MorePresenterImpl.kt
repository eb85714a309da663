/*
 * Builds the list for the More screen and passes taps on its deep-link entries to the view. The
 * list is rebuilt from AppState.activeMall on every read of moreItems, in a fixed order: the
 * mall's services, then a legal heading, then the legal entries, then a version title row.
 */
package com.landerel.maf.screens.homescreen.more

import android.content.Context
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter
import app.injection.AppState
import i.a0.a.g.n.more.MoreAdapter.DeepLinkItem
import i.a0.a.g.n.more.MoreAdapter.MoreItem
import i.a0.a.g.n.more.MoreAdapter.TitleItemImpl
import i.a0.a.g.n.more.MorePresenter
import i.a0.a.g.n.more.MoreView

    class MorePresenterImpl @AssistedInject internal constructor(
        @Assisted view: MoreView,
        private val context: Context,
        val authenticationManager: AuthenticationManager
    ) : BasePresenter<MoreView>(view), MorePresenter {

    /**
     * Passes the item's deeplink and code on unchanged; nothing happens once the view is null.
     */
    override fun onMoreItemSelected(moreItem: DeepLinkItem<*>) {
        view?.navigateToDeepLink(moreItem.deeplink, moreItem.code)
    }

    /**
     * A getter, so each read builds a new list; changes a caller makes to the returned list are
     * not kept.
     */
    override val moreItems: ArrayList<MoreItem<*>> get() {
        val moreItems = arrayListOf<MoreItem<*>>()
        with(AppState.activeMall) {
            moreItems.addAll(moreServices)
            moreItems.add(TitleItemImpl(context.resources.getString(R.string.legal)))
            // Each legal entry is cast to MoreItem; an entry of any other type throws
            // ClassCastException here.
            moreItems.addAll(legals.map { item -> item as MoreItem<*> })
            // The version resource is a format string filled with the literal given here; it is
            // not read from build data.
            moreItems.add(TitleItemImpl(String.format(context.resources.getString(R.string.version), "10.90.7"), true))
        }
        return moreItems
    }
}
