/*
 * Holds parsed animation data: layer maps and lists, image assets, fonts, markers, glyphs, bounds
 * and three frame figures, plus a performance tracker and a warning set. Its methods derive a span
 * as l minus k and a duration from that span and m. They also find markers by name and layers by
 * id, and print every listed layer.
 */
package i.b.a;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class g_2 {
    public Map<String, List<Layer>> c;
    public Map<String, LottieImageAsset> d;
    public Map<String, Font> e;
    public List<Marker> f;
    public SparseArrayCompat<FontCharacter> g;
    public LongSparseArray<Layer> h;
    public List<Layer> i_4;
    public Rect j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public final PerformanceTracker a = new PerformanceTracker();
    public final HashSet<String> b = new HashSet<>();
    public int o = 0;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void a(String str) {
        Logger.warning(str);
        // Warnings go into a set, so a repeated message is logged every time but stored only once.
        this.b.add(str);
    }

    // duration in milliseconds, truncated to a whole number
    public float b() {
        // For example, k=0, l=90 and m=30 give a span of 90 and a duration of 3000; a value like
        // 1234.6 is truncated to 1234, then widened back to float.
        return (long) (c() / this.m * 1000.0F);
    }

    public float c() {
        return this.l - this.k;
    }

    @Nullable
    public Marker d(String str) {
        // Markers are scanned in list order and the first match wins; no match returns null.
        int size = this.f.size();
        for (int i = 0; i < size; i++) {
            Marker entry = this.f.get(i);
            // match ignoring case, also when the stored name ends with a carriage return
            boolean matches = entry.getName().equalsIgnoreCase(str);
            if (!matches && entry.getName().endsWith("\r")) {
                String name = entry.getName();
                // For example, a stored "Intro\r" matches "intro" once the trailing carriage
                // return is dropped.
                matches = name.substring(0, name.length() - 1).equalsIgnoreCase(str);
            }
            if (matches) {
                return entry;
            }
        }
        return null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Layer e(long id) {
        // Returns null when no layer is stored under this id.
        return this.h.get(id);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("LottieComposition:\n");
        // Each layer writes itself with a tab prefix under the header line.
        for (Layer layer : this.i_4) {
            stringBuilder.append(layer.toString("\t"));
        }
        return stringBuilder.toString();
    }
}
