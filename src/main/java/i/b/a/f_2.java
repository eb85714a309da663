/*
 * Callable that synchronously loads a Lottie composition from a named asset for an animation view.
 * It picks the cache key from the view's cacheComposition flag, which it reads through the
 * reflection helper in e_2.
 */
package i.b.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public class f_2 implements Callable {
    public final String a;

    public final LottieAnimationView b;

    public f_2(LottieAnimationView lottieAnimationView, String str) {
        this.b = lottieAnimationView;
        this.a = str;
    }

    /**
     * A reflection failure while reading the flag, such as a missing field, escapes call as an
     * exception.
     */
    @Override
    public Object call() throws Exception {
        // With cacheComposition off the third argument is null; otherwise it is the name with a prefix.
        if (!e_2.cacheComposition(this.b)) {
            return LottieCompositionFactory.fromAssetSync(this.b.getContext(), this.a, null);
        }
        Context context = this.b.getContext();
        // The asset name is passed through unchanged and only the key gains the prefix; for
        // example, "intro.json" loads under the key "asset_intro.json".
        String assetName = this.a;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("asset_");
        stringBuilder.append(this.a);
        return LottieCompositionFactory.fromAssetSync(context, assetName, stringBuilder.toString());
    }
}
