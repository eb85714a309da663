/*
 * Base binding for a tickets screen that exposes the header group, top bar layout, divider, ticket
 * RecyclerView and page title so callers can fill the list and set the title themselves; it has no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTicketsBinding extends ViewDataBinding {

    @NonNull
    public final Group headerGroup;
    @NonNull
    public final ConstraintLayout topBarLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView ticketList;
    @NonNull
    public final TextView pageTitle;

    /**
     * Each view argument is stored under a shorter field name, for example recyclerTicketList
     * becomes ticketList and textPageTitle becomes pageTitle.
     */
    public AbstractTicketsBinding(
            Object component,
            View root,
            int localFieldCount,
            Group headerGroup,
            ConstraintLayout topBarLayout,
            View divider,
            RecyclerView recyclerTicketList,
            TextView textPageTitle
    ) {
        super(component, root, localFieldCount);
        this.headerGroup = headerGroup;
        this.topBarLayout = topBarLayout;
        this.divider = divider;
        this.ticketList = recyclerTicketList;
        this.pageTitle = textPageTitle;
    }
}
