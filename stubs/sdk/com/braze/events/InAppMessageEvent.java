// Stand-in for com.braze.events.InAppMessageEvent (Braze Android SDK, not on Maven Central): an
// in-app message to show, with the trigger that started it, its triggered action and the user.
package com.braze.events;

import com.braze.models.inappmessage.IInAppMessage;

import app.core.q2;
import app.core.v2;

public class InAppMessageEvent {
    public final q2 triggerEvent;
    public final v2 triggerAction;
    public final IInAppMessage inAppMessage;
    public final String userId;

    public InAppMessageEvent(q2 triggerEvent, v2 triggerAction, IInAppMessage inAppMessage, String userId) {
        this.triggerEvent = triggerEvent;
        this.triggerAction = triggerAction;
        this.inAppMessage = inAppMessage;
        this.userId = userId;
    }
}
