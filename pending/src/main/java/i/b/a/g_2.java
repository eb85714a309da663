package i.b.a;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class g_2 {
    public Map<String, List<i.b.a.b0.l.e_2>> c;
    public Map<String, m_2> d;
    public Map<String, i.b.a.b0.c_2> e;
    public List<i.b.a.b0.h_2> f;
    public SparseArrayCompat<i.b.a.b0.d_2> g;
    public LongSparseArray<i.b.a.b0.l.e_2> h;
    public List<i.b.a.b0.l.e_2> i_4;
    public Rect j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public final u_2 a = new u_2();
    public final HashSet<String> b = new HashSet<>();
    public int o = 0;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void a(String str) {
        i.b.a.e0.c_2.b(str);
        // The set keeps each message once, but the call before it runs every time.
        this.b.add(str);
    }

    // duration in milliseconds, truncated to a whole number
    public float b() {
        // For example, k=0, l=45, m=30 gives 1500; m of zero gives infinity, which the cast
        // saturates to Long.MAX_VALUE.
        return (long) (c() / this.m * 1000.0F);
    }

    public float c() {
        return this.l - this.k;
    }

    @Nullable
    public i.b.a.b0.h_2 d(String str) {
        // Searches in list order; the first case-insensitive match wins, and null is returned when
        // none matches.
        int size = this.f.size();
        for (int i = 0; i < size; i++) {
            i.b.a.b0.h_2 entry = this.f.get(i);
            // match ignoring case, also when the stored name ends with a carriage return
            boolean matches = entry.a.equalsIgnoreCase(str);
            if (!matches && entry.a.endsWith("\r")) {
                String name = entry.a;
                // Only one trailing carriage return is stripped, e.g. "Intro\r" matches "intro".
                matches = name.substring(0, name.length() - 1).equalsIgnoreCase(str);
            }
            if (matches) {
                return entry;
            }
        }
        return null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public i.b.a.b0.l.e_2 e(long id) {
        // Null when no entry has this id.
        return this.h.get(id);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("LottieComposition:\n");
        for (i.b.a.b0.l.e_2 layer : this.i_4) {
            stringBuilder.append(layer.a("\t"));
        }
        return stringBuilder.toString();
    }
}
