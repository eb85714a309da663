/*
 * Holds library-restricted static state: a counter, volatile Lottie network fetcher and cache
 * references, and a method that decrements the counter without going below zero.
 */
package i.b.a;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class d_2 {
    public static int a;
    public static volatile com.airbnb.lottie.network.LottieNetworkFetcher b;
    public static volatile com.airbnb.lottie.network.NetworkCache c;

    public static float a(String str) {
        if (a > 0) {
            a--;
        }
        return 0.0f;
    }
}
