package i.b.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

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
        // With n off the third argument is null; otherwise h_2.i derives it from the same context
        // and id.
        if (!this.b.n) {
            return h_2.e(this.b.getContext(), this.a, null);
        }
        Context context = this.b.getContext();
        return h_2.e(context, this.a, h_2.i(context, this.a));
    }
}
