package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import at.blogc.android.views.ExpandableTextView;

/**
 * Base of a description row: the text, cut to a few lines, and the "read more" link shown while it is cut.
 */
public abstract class DescriptionBindingBase extends StoreRowBinding {

    @NonNull
    public final ExpandableTextView textDescription;
    @NonNull
    public final TextView readMoreText;

    protected DescriptionBindingBase(@NonNull View root, @NonNull ExpandableTextView textDescription, @NonNull TextView readMoreText) {
        super(root);
        this.textDescription = textDescription;
        this.readMoreText = readMoreText;
    }
}
