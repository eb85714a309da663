// Stand-in for com.braze.models.inappmessage.IInAppMessage (Braze Android SDK, not on Maven
// Central): an in-app message ready to show.
package com.braze.models.inappmessage;

public interface IInAppMessage {
    String getMessage();
}
