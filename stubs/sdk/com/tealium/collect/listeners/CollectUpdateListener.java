// Stand-in for com.tealium.collect.listeners.CollectUpdateListener (legacy Tealium library 5.x,
// not on Maven Central): told when the visitor's collected profile changes.
package com.tealium.collect.listeners;

import java.util.EventListener;

public interface CollectUpdateListener extends EventListener {
}
