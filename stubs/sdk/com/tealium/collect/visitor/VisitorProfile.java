// Stand-in for com.tealium.collect.visitor.VisitorProfile (legacy Tealium Android library 5.x, not
// on Maven Central): the visitor's profile from the collect service.
package com.tealium.collect.visitor;

public class VisitorProfile {
    public final String visitorId;

    public VisitorProfile(String visitorId) {
        this.visitorId = visitorId;
    }
}
