/*
 * Base type for the favourites event row binding. It holds the Event variable and the image,
 * favourite icon, description and title views, and leaves setEvent to a subclass. The static
 * inflate method inflates the favorites_event_item layout and wraps it in EventItemBinding, so
 * callers get the concrete binding through this base type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.home.Event;

public abstract class AbstractEventItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /**
     * Last Event handed to setEvent. EventItemBinding reads it on each bind pass, and a null value
     * leaves both texts empty.
     */
    @Bindable
    public Event mEvent;

    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final ImageView favoriteImage;
    
    @NonNull
    public final TextView descriptionView;
    
    @NonNull
    public final TextView titleView;

    public AbstractEventItemBinding(
            Object component,
            View root,
            int localFieldCount,
            Guideline guidelineEnd,
            Guideline guidelineStart,
            ImageView imageView,
            ImageView imageFavorite,
            TextView textDescription,
            TextView textTitle,
            View viewSeparator
    ) {
        super(component, root, localFieldCount);
        this.imageView = imageView;
        this.favoriteImage = imageFavorite;
        this.descriptionView = textDescription;
        this.titleView = textTitle;
    }

    /**
     * EventItemBinding implements this by storing the event, marking it dirty and requesting a
     * rebind; null is accepted.
     */
    public abstract void setEvent(
            @Nullable Event event
    );

    @NonNull
    public static AbstractEventItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes a null DataBindingComponent, and attachToRoot is forwarded to LayoutInflater
        // unchanged.
        return new EventItemBinding(null, inflater.inflate(com.belongi.citycenter.R.layout.favorites_event_item, root, attachToRoot));
    }
}
