/*
 * Passes each received d_2 event unchanged to handleContentCardsUpdatedEvent on the held
 * ContentCardsFragment.
 */
package app.braze.contentcards;

import com.braze.ui.contentcards.ContentCardsFragment;

import app.braze.event.EventListener2;

import app.braze.event.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCardsUpdatedListener implements EventListener2 {

    public final ContentCardsFragment fragment;


    public ContentCardsUpdatedListener(ContentCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object obj) {
        ContentCardsFragment fragment = this.fragment;
        d_2 event = (d_2)obj;
        int tag = ContentCardsFragment.a_4;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws on a null event before the fragment is called; an argument of another type has
        // already failed at the cast above.
        Intrinsics.checkNotNullParameter(event, "event");
        fragment.handleContentCardsUpdatedEvent(event);
    }
}
