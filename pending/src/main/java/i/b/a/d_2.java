package i.b.a;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class d_2 {
    public static int a;
    public static volatile i.b.a.c0.f_2 b;
    public static volatile i.b.a.c0.e_2 c;

    /**
     * Lowers counter a but never below zero, and always returns 0.
     */
    public static float a(String str) {
        if (a > 0) {
            a--;
        }
        return 0.0f;
    }
}
