/*
 * Keeps the Context passed to its constructor in a public final field.
 */
package i.b.a;

import android.content.Context;

public class c_2 implements i.b.a.c0.d_2 {
    public final Context a;

    public c_2(Context context2) {
        this.a = context2;
    }
}
