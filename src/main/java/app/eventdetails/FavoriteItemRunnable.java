/*
 * RxJava Action that, when run, marks the held head item as not a favourite and then asks the
 * presenter's view to refresh the favourite item.
 */
package app.eventdetails;

import io.reactivex.functions.Action;

public final class FavoriteItemRunnable implements Action {
    public final EventDetailsAdapter.HeadItem item;
    public final EventDetailPresenterImpl presenter;

    public FavoriteItemRunnable(EventDetailsAdapter.HeadItem headItem, EventDetailPresenterImpl eventDetailPresenterImpl) {
        this.item = headItem;
        this.presenter = eventDetailPresenterImpl;
    }

    @Override
    public final void run() {
        EventDetailsAdapter.HeadItem headItem = this.item;
        EventDetailPresenterImpl eventDetailPresenterImpl = this.presenter;
        // The flag is changed before the view is notified, so the notification follows the new
        // value.
        headItem.setFavorite(Boolean.FALSE);
        eventDetailPresenterImpl.getView().notifyFavoriteItem();
    }
}
