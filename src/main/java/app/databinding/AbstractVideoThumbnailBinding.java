/*
 * Base binding for a video thumbnail tile that exposes only the thumbnail ImageView; the play
 * button view is passed in but kept in no field, and there are no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractVideoThumbnailBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final ImageView thumbnailView;

    public AbstractVideoThumbnailBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView imageVideoThumbnail,
            View layoutPlayButton
    ) {
        super(component, root, localFieldCount);
        this.thumbnailView = imageVideoThumbnail;
    }
}
