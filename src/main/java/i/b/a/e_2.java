package i.b.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public class e_2 implements Callable {
    public final int a;

    public final LottieAnimationView b;

    public e_2(LottieAnimationView lottieAnimationView, int i) {
        this.b = lottieAnimationView;
        this.a = i;
    }

    @Override
    public Object call() throws Exception {
        // With cacheComposition off the third argument is null; otherwise the two-argument form
        // derives the cache key from the same context and id.
        if (!cacheComposition(this.b)) {
            return LottieCompositionFactory.fromRawResSync(this.b.getContext(), this.a, null);
        }
        Context context = this.b.getContext();
        return LottieCompositionFactory.fromRawResSync(context, this.a);
    }

    /** LottieAnimationView keeps its cacheComposition flag private and has no getter for it. */
    static boolean cacheComposition(LottieAnimationView view) throws ReflectiveOperationException {
        java.lang.reflect.Field field = LottieAnimationView.class.getDeclaredField("cacheComposition");
        field.setAccessible(true);
        return field.getBoolean(view);
    }
}
