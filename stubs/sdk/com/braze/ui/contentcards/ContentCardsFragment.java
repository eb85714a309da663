// Stand-in for com.braze.ui.contentcards.ContentCardsFragment (Braze Android SDK, not on Maven
// Central): keeps the last content-cards-updated event it is handed; it draws nothing.
package com.braze.ui.contentcards;

import androidx.fragment.app.Fragment;

import app.braze.event.d_2;

public class ContentCardsFragment extends Fragment {
    public static int a_4;
    public d_2 lastUpdate;

    public void handleContentCardsUpdatedEvent(d_2 event) {
        lastUpdate = event;
    }
}
