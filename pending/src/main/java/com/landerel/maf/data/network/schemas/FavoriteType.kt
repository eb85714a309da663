package com.landerel.maf.data.network.schemas

import com.belongi.citycenter.R
import i.w.a.q_2

enum class FavoriteType(val title: Int) {
    @q_2(name = "store") STORE(R.string.favorites_header_stores),
    @q_2(name = "event") EVENT(R.string.favorites_header_events),
    @q_2(name = "offer") OFFER(R.string.favorites_header_offers),
    /**
     * UNKNOWN reuses the stores header string as its title.
     */
    UNKNOWN(R.string.favorites_header_stores)
}
