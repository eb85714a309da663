// Stand-in for com.appboy.enums.SdkFlavor (Braze Android SDK, not on Maven Central).
package com.appboy.enums

enum class SdkFlavor { UNITY, REACT, CORDOVA, XAMARIN, SEGMENT, MPARTICLE, FLUTTER }
