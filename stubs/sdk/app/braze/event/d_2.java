// Stand-in for the messaging SDK's (Braze) content-cards-updated event, copied under this short
// name: the cards, the user they belong to, when they were fetched (s) and whether they came from
// the offline store.
package app.braze.event;

import java.util.List;

public class d_2 {
    public final List<?> cards;
    public final String userId;
    public final long timestampSeconds;
    public final boolean fromOfflineStorage;

    public d_2(List<?> cards, String userId, long timestampSeconds, boolean fromOfflineStorage) {
        this.cards = cards;
        this.userId = userId;
        this.timestampSeconds = timestampSeconds;
        this.fromOfflineStorage = fromOfflineStorage;
    }
}
