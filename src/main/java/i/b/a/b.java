/*
 * Declares one callback that maps a Lottie image asset to a bitmap, which may be null.
 */
package i.b.a;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieImageAsset;

public interface b {
    @Nullable
    Bitmap a(LottieImageAsset asset);
}
