package i.b.a;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * May return null when no bitmap is available for the asset.
 */
public interface b {
    @Nullable
    Bitmap a(m_2 asset);
}
