/*
 * Writes each new session id into b of the given DataSources under the key tealium_session_id.
 */
package app.integration;

import com.tealium.internal.listeners.NewSessionListener;
import com.tealium.library.DataSources;

public class SessionIdListener implements NewSessionListener {
    public final DataSources sources;

    public SessionIdListener(DataSources sources) {
        this.sources = sources;
    }

    @Override
    public void onNewSession(String sessionId) {
        sources.b.put("tealium_session_id", sessionId);
    }
}
