package app.store.detail2

/**
 * Presenter of the new-style store details page. Only its page types are used so far
 * (Store.getNewStoreType()).
 */
class StoreDetailPresenter {

    /**
     * Kind of page the new store details screen shows for a store.
     */
    enum class PageType {
        STORE,
        STORE_WITH_ONLINE_SHOPPING_PRODUCTS,
        RESTAURANT_WITH_BOOKING,
        CINEMA,
        BOOKABLE_TICKETS,
        STORE_OF_THE_FUTURE
    }
}
