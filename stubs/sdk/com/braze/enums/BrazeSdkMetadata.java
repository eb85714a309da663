// Stand-in for com.braze.enums.BrazeSdkMetadata (Braze Android SDK, not on Maven Central): the
// integrations the SDK reports it runs with.
package com.braze.enums;

public enum BrazeSdkMetadata {
    ADJUST, BRANCH, CORDOVA, FLUTTER, GOOGLE_TAG_MANAGER, MPARTICLE, NPM, REACT, SEGMENT, UNITY
}
