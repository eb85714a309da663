// Stand-in for com.tealium.internal.listeners.DisableListener (legacy Tealium Android library 5.x,
// not on Maven Central): told when a Tealium instance is disabled.
package com.tealium.internal.listeners;

import com.tealium.library.Tealium;

public interface DisableListener {
    void onDisable(Tealium tealium);
}
