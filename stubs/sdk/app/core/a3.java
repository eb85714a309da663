// Stand-in for the messaging SDK's (Braze) internal "in-app message ready" event: the trigger
// (a_4), its triggered action (b), the message (c) and the user (d).
package app.core;

import com.braze.models.inappmessage.IInAppMessage;

public class a3 {
    public final q2 a_4;
    public final v2 b;
    public final IInAppMessage c;
    public final String d;

    public a3(q2 trigger, v2 action, IInAppMessage message, String userId) {
        this.a_4 = trigger;
        this.b = action;
        this.c = message;
        this.d = userId;
    }
}
