/*
 * Switches the search header between its filter list and its quick-link list when the radio
 * selection changes. Choosing filters shows the filter list and hides the quick links; when the
 * header has a listener, it also shows or hides the share view and the shop-online layout,
 * depending on whether a selected loyalty or shopping filter exists. Choosing quick links hides
 * both of those sections. Either branch then bolds the chosen radio label and sets the other to
 * normal weight. The header's view must already be set, because every read of it that finds null
 * throws an uninitialized-property exception.
 */
package app.indoor.map;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.landerel.maf.view.MafShareView;
import com.landerel.maf.view.SearchListHeaderView;

import app.mapping.list.FilterAdapter;
import app.ui.util.AppExtensionsKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event Handler for checked event of filter mode
 */
public final class SearchFilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchListHeaderView headerView;

    public SearchFilterCheckedListener(SearchListHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        // Any id other than the two radio buttons matches neither case, so the listener changes
        // nothing.
        switch (id) {
            case R.id.radiobtnFilters:
                SearchListHeaderView searchListHeaderView = headerView;
                View view;

                // The header's view is read again before each use and null-checked every time,
                // rather than being kept in one local.
                view = searchListHeaderView.view;
                if (view != null) {
                    ((RecyclerView) view.findViewById(R.id.recyclerFilter)).setVisibility(View.VISIBLE);
                    view = searchListHeaderView.view;
                    if (view != null) {
                        ((RecyclerView) view.findViewById(R.id.rclHeaderQuickLinks)).setVisibility(View.GONE);
                        // The share and shop-online sections are recomputed only when a listener
                        // is attached. Without one, they keep whatever visibility they already
                        // had, such as the hidden state the quick-link branch leaves behind.
                        if (searchListHeaderView.listener != null) {
                            view = searchListHeaderView.view;
                            if (view != null) {
                                MafShareView mafShareView = view.findViewById(R.id.layoutMafShare);
                                // A layout without the share view yields null here; the share step
                                // is then skipped instead of throwing.
                                if (mafShareView != null) {
                                    Iterable seq = searchListHeaderView.filterDataSource;
                                    // When a listener is present, filterDataSource must be
                                    // assigned before the filters tab is chosen; otherwise this
                                    // throws.
                                    if (seq == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("filterDataSource");
                                        throw (RuntimeException) null;
                                    }

                                    Iterator value = seq.iterator();
                                    Object loyaltyFilter = null;

                                    // first selected loyalty filter, if any
                                    while (value.hasNext()) {
                                        // Every item must be a FilterItem or the cast fails. The
                                        // scan stops at the first item whose id is the loyalty
                                        // type and that is selected. Example: the items [shopping
                                        // selected, loyalty unselected] leave loyaltyFilter null,
                                        // so the share view is hidden.
                                        Object element = value.next();
                                        if (((FilterAdapter.FilterItem) element).itemId == SearchListHeaderView.FilterType.LOYALTY.id && ((FilterAdapter.FilterItem) element).getSelected()) {
                                            loyaltyFilter = element;
                                            break;
                                        }
                                    }

                                    // Shown only when a selected loyalty filter was found; an
                                    // empty data source also hides it.
                                    AppExtensionsKt.setVisibleOrGone(mafShareView, loyaltyFilter != null);
                                }

                                view = searchListHeaderView.view;
                                if (view != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.layoutFilterShopOnline);
                                    // Works the same way as the share view above, but for the
                                    // shop-online layout and the shopping filter type; a layout
                                    // without it skips this step.
                                    if (constraintLayout != null) {
                                        Iterable seq = searchListHeaderView.filterDataSource;
                                        if (seq == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("filterDataSource");
                                            throw (RuntimeException) null;
                                        }

                                        Iterator items = seq.iterator();
                                        Object shoppingFilter = null;

                                        // first selected shopping filter, if any
                                        while (items.hasNext()) {
                                            Object element = items.next();
                                            // Each scan looks only for its own type. Example:
                                            // [loyalty selected, shopping selected] shows both the
                                            // share view and this layout.
                                            if (((FilterAdapter.FilterItem) element).itemId == SearchListHeaderView.FilterType.SHOPPING.id && ((FilterAdapter.FilterItem) element).getSelected()) {
                                                shoppingFilter = element;
                                                break;
                                            }
                                        }

                                        AppExtensionsKt.setVisibleOrGone(constraintLayout, shoppingFilter != null);
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("view");
                                    throw (RuntimeException) null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw (RuntimeException) null;
                            }
                        }

                        view = searchListHeaderView.view;
                        // Both labels use the same font family, bold for the filters tab and
                        // normal for the quick-link tab, so the styling marks which list is
                        // active.
                        if (view != null) {
                            ((RadioButton) view.findViewById(R.id.radiobtnFilters)).setTypeface(ResourcesCompat.getFont(searchListHeaderView.getContext(), R.font.futura_font_family), Typeface.BOLD);
                            view = searchListHeaderView.view;
                            if (view != null) {
                                ((RadioButton) view.findViewById(R.id.radiobtnQuickLink)).setTypeface(ResourcesCompat.getFont(searchListHeaderView.getContext(), R.font.futura_font_family), Typeface.NORMAL);
                                // This break is the only normal exit from the filters case; every
                                // other path in it throws, so control never falls through into the
                                // quick-link case.
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw (RuntimeException) null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw (RuntimeException) null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw (RuntimeException) null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw (RuntimeException) null;
                }

            // Quick-link branch: shows the quick links and hides the filter list. It also hides
            // the share view and the shop-online layout regardless of the listener or the selected
            // filters.
            case R.id.radiobtnQuickLink:
                view = headerView.view;
                if (view != null) {
                    ((RecyclerView) view.findViewById(R.id.rclHeaderQuickLinks)).setVisibility(View.VISIBLE);
                    view = headerView.view;
                    if (view != null) {
                        ((RecyclerView) view.findViewById(R.id.recyclerFilter)).setVisibility(View.GONE);
                        view = headerView.view;
                        if (view != null) {
                            MafShareView mafShareView = view.findViewById(R.id.layoutMafShare);
                            // Hidden without checking any filter, unlike the filters branch, which
                            // decides this from the selected loyalty filter.
                            if (mafShareView != null) {
                                AppExtensionsKt.setVisibleOrGone(mafShareView, false);
                            }

                            view = headerView.view;
                            if (view != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.layoutFilterShopOnline);
                                if (constraintLayout != null) {
                                    AppExtensionsKt.setVisibleOrGone(constraintLayout, false);
                                }

                                view = headerView.view;
                                // The weights are reversed from the filters branch: normal for
                                // filters and bold for quick links.
                                if (view != null) {
                                    ((RadioButton) view.findViewById(R.id.radiobtnFilters)).setTypeface(ResourcesCompat.getFont(headerView.getContext(), R.font.futura_font_family), Typeface.NORMAL);
                                    view = headerView.view;
                                    if (view != null) {
                                        ((RadioButton) view.findViewById(R.id.radiobtnQuickLink)).setTypeface(ResourcesCompat.getFont(headerView.getContext(), R.font.futura_font_family), Typeface.BOLD);
                                        // As in the filters case, this break is the only normal
                                        // exit, and every other path throws.
                                        break;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("view");
                                        throw (RuntimeException) null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("view");
                                    throw (RuntimeException) null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw (RuntimeException) null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw (RuntimeException) null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw (RuntimeException) null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw (RuntimeException) null;
                }

        }
    }
}
