/*
 * On each event, tells the held ContentCardsFragment to handle an update. The update is built
 * fresh from an empty list, null, the current time in seconds and true; the incoming event is not
 * passed on.
 */
package app.braze.contentcards;

import com.braze.ui.contentcards.ContentCardsFragment;

import app.braze.event.EventListener2;

import app.braze.event.d_2;
import app.braze.event.h_2;
import com.braze.support.DateTimeUtils;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCardsRefreshListener implements EventListener2 {
    public final ContentCardsFragment fragment;

    public ContentCardsRefreshListener(ContentCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object obj) {
        ContentCardsFragment fragment = this.fragment;
        // The cast throws ClassCastException for an argument that is not an h_2; otherwise the
        // event's contents are never read.
        h_2 event = (h_2)obj;
        int tag = ContentCardsFragment.a_4;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleContentCardsUpdatedEvent(new d_2(Collections.emptyList(), null, DateTimeUtils.nowInSeconds(), true));
    }
}
