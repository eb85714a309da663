// Stand-in for com.tealium.internal.listeners.NewSessionListener (legacy Tealium Android library
// 5.x, not on Maven Central): told the id of each new session.
package com.tealium.internal.listeners;

public interface NewSessionListener {
    void onNewSession(String sessionId);
}
