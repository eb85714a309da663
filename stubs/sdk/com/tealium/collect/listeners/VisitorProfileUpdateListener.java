// Stand-in for com.tealium.collect.listeners.VisitorProfileUpdateListener (legacy Tealium Android
// library 5.x, not on Maven Central).
package com.tealium.collect.listeners;

import com.tealium.collect.visitor.VisitorProfile;

public interface VisitorProfileUpdateListener {
    void onVisitorProfileUpdated(VisitorProfile profile, VisitorProfile updatedProfile);
}
