/*
 * Remote command named _config that dispatches a RequestEvent built from the payload's trace_id
 * through the EventSink view of the dispatcher, then sends the response.
 */
package app.remote;

import android.text.TextUtils;

import com.tealium.internal.tagbridge.RemoteCommand;

import app.core.EventDispatcher;
import app.core.event.RequestEvent;
import app.integration.EventSink;

public final class ConfigCommand extends RemoteCommand {
    public final EventDispatcher dispatcher;

    public ConfigCommand(EventDispatcher dispatcher) {
        super("_config", "Java callback for mobile.html information.");
        if ((this.dispatcher = dispatcher) == null)
            throw new IllegalArgumentException();
    }

    @Override
    public void onInvoke(Response response) throws Exception {
        // A missing trace_id yields null, and a null or empty id skips the dispatch; the response
        // is sent in every case that reaches this point.
        String traceId = response.getRequestPayload().optString("trace_id", null);
        if (!TextUtils.isEmpty(traceId))
            ((EventSink) dispatcher).dispatch(new RequestEvent(traceId, true));
        response.send();
    }
}
