/*
 * Shows one page of podcasts as a grid with a favorites filter, a search action and a
 * drag-to-reorder mode, with data and actions handled by PodcastsPageFragmentPresenter. The
 * creation arguments decide whether the page is a subscription page, and a subscription page hides
 * its header and app bar. enableSorting and disableSorting switch drag mode on and off;
 * disableSorting also runs on pause and passes the adapter's current order to the presenter. On
 * resume the page registers itself with a parent PodcastsFragment to receive tab callbacks, and it
 * forwards its tab counters back to that parent.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;

import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastsFragment;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.recycler.SimpleItemTouchHelperCallback;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.item.AuthorizeItem;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import io.appmetrica.analytics.AppMetrica;

import org.jetbrains.annotations.NotNull;

public class PodcastsPageFragment extends BaseSearchablePageFragment<PodcastsPageFragmentPresenter> implements PodcastsPageFragmentContract.View, PodcastsFragment.PodcastsActionsListener {
    private static final String EXTRA_HAS_SEARCH = "has_search";
    private static final String EXTRA_HAS_TABS_PADDING = "has_tabs_padding";
    private static final String EXTRA_SEARCH_SUBSCRIPTIONS = "search_subscriptions";
    private static final String EXTRA_SUBSCRIPTION = "subscription";
    @BindView(R.id.header_done)
    @NotNull
    protected ImageView doneButton;
    @BindView(R.id.favorites_button)
    @NotNull
    protected AppCompatButton favoritesButton;
    @BindView(R.id.filters)
    @NotNull
    protected LinearLayoutCompat filtersView;
    private boolean isDragEnabled = false;
    @BindView(R.id.header_search)
    @NotNull
    protected ImageView searchButton;

    /**
     * Static entry point that forwards to the private favorites handler; the next three do the
     * same for the order, search and done handlers.
     */
    public static void favoritesClicked(PodcastsPageFragment fragment, View view) {
        fragment.onFavoritesClicked(view);
    }

    public static void orderClicked(PodcastsPageFragment fragment, View view) {
        fragment.onOrderClicked(view);
    }

    public static void searchClicked(PodcastsPageFragment fragment, View view) {
        fragment.onSearchClicked(view);
    }

    public static void doneClicked(PodcastsPageFragment fragment, View view) {
        fragment.onDoneClicked(view);
    }

    /**
     * Toggles the filter: it takes the presenter's current favorite flag and sets the opposite
     * value in both the presenter and the button's look.
     */
    private void onFavoritesClicked(View view) {
        setFavorites(!((PodcastsPageFragmentPresenter) this.presenter).isFavorite());
    }

    private void onSearchClicked(View view) {
        ((PodcastsPageFragmentPresenter) this.presenter).onSearchActionClicked();
    }

    private void onDoneClicked(View view) {
        disableSorting();
    }

    /**
     * Ignored while drag mode is already on, so a repeated tap neither re-reports the analytics
     * event nor re-enables dragging.
     */
    private void onOrderClicked(View view) {
        if (!this.isDragEnabled) {
            enableSorting();
        }
    }

    /**
     * Argument order is has search, subscription, search subscriptions, then has tabs padding;
     * createPresenter reads back the subscription and search-subscriptions flags.
     */
    @NonNull
    public static PodcastsPageFragment newInstance(boolean z, boolean z2, boolean z3, boolean z4) {
        PodcastsPageFragment podcastsPageFragment = new PodcastsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_HAS_SEARCH, z);
        bundle.putBoolean("subscription", z2);
        bundle.putBoolean(EXTRA_SEARCH_SUBSCRIPTIONS, z3);
        bundle.putBoolean(EXTRA_HAS_TABS_PADDING, z4);
        podcastsPageFragment.setArguments(bundle);
        return podcastsPageFragment;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    private void onSorting(boolean z) {
        // Runs only when the RecyclerView holds a UniversalAdapter; otherwise neither
        // isDragEnabled nor the adapter changes.
        if (this.recyclerView.getAdapter() instanceof UniversalAdapter) {
            UniversalAdapter universalAdapter = (UniversalAdapter) this.recyclerView.getAdapter();
            if (z) {
                this.isDragEnabled = true;
                AppMetrica.reportEvent("Перемещение станций");
                universalAdapter.setCanDrag();
            } else {
                // Leaving drag mode hands the adapter's list, in its dragged order, to the
                // presenter's updateOrders.
                this.isDragEnabled = false;
                universalAdapter.clearDrag();
                ((PodcastsPageFragmentPresenter) this.presenter).updateOrders(universalAdapter.getList());
            }
            // Rebinds every item so that each row shows the changed drag state.
            universalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public PodcastsPageFragmentPresenter createPresenter() {
        // Arguments must already be set, because requireArguments throws when they are missing.
        return new PodcastsPageFragmentPresenter(this, requireArguments().getBoolean("subscription"), requireArguments().getBoolean(EXTRA_SEARCH_SUBSCRIPTIONS));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_podcasts;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Defaults to false, so a page created without the flag keeps its header.
        boolean z = requireArguments().getBoolean("subscription", false);
        UniversalAdapter universalAdapter = (UniversalAdapter) this.recyclerView.getAdapter();
        // Drag handling comes from an ItemTouchHelper whose callback wraps the same adapter.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(universalAdapter);
        new ItemTouchHelper(simpleItemTouchHelperCallback).attachToRecyclerView(this.recyclerView);
        getActivity();
        // Two spans per row; updateSetSpanSizeLookup decides whether an item fills one span or
        // both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        updateSetSpanSizeLookup(gridLayoutManager);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        int dimensionPixelSize = this.recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
        this.recyclerView.setPaddingRelative(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        // A subscription page hides its header container and app bar (8 is View.GONE).
        if (z) {
            onCreateView.findViewById(R.id.header_container).setVisibility(8);
            onCreateView.findViewById(R.id.appbar).setVisibility(8);
        }
        this.favoritesButton.setOnClickListener(new PodcastsPageClickListener(this, 0));
        this.searchButton.setOnClickListener(new PodcastsPageClickListener(this, 1));
        this.doneButton.setOnClickListener(new PodcastsPageClickListener(this, 2));
        onCreateView.findViewById(R.id.change_order_button).setOnClickListener(new PodcastsPageClickListener(this, 3));
        return onCreateView;
    }

    @Override
    public void onPause() {
        // Leaves drag mode before pausing, so the reordered list reaches the presenter and the
        // header buttons are restored.
        if (this.isDragEnabled) {
            disableSorting();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this page as the parent's action listener. The parent keeps only one, so the
        // page that resumed last gets the reselect and update calls.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PodcastsFragment) {
            ((PodcastsFragment) parentFragment).setPodcastsActionsListener(this);
        }
    }

    @Override
    public void onAllPodcastsBadgeClicked() {
        // Scrolls to the presenter's first new podcast; scrollToPodcast does nothing when that is
        // null.
        scrollToPodcast(((PodcastsPageFragmentPresenter) this.presenter).getFirstNewPodcast());
    }

    @Override
    public void onSubscriptionsPodcastBadgeClicked() {
        scrollToPodcast(((PodcastsPageFragmentPresenter) this.presenter).getFirstNewPodcast());
    }

    @Override
    public void onUpdateRecyclerView() {
        updateRecyclerView();
    }

    @Override
    public void openLoginActivity() {
        IntentHelper.openLoginActivity(requireActivity());
    }

    @Override
    public void openPodcastFragment(@NonNull Podcast podcast) {
        pushFragment(PodcastFragment.newInstance(podcast));
    }

    /**
     * Every position gets span 2, a full row, when the presenter's first list item is a
     * HorizontalListItem, AuthorizeItem or EmptyItem; otherwise each item takes span 1, giving two
     * per row. The check reads item 0 for every position, so one such item at the top makes the
     * whole grid a single column.
     */
    public void updateSetSpanSizeLookup(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int i) {
                if ((((PodcastsPageFragmentPresenter) PodcastsPageFragment.this.presenter).getList().get(0) instanceof HorizontalListItem) || (((PodcastsPageFragmentPresenter) PodcastsPageFragment.this.presenter).getList().get(0) instanceof AuthorizeItem) || (((PodcastsPageFragmentPresenter) PodcastsPageFragment.this.presenter).getList().get(0) instanceof EmptyItem)) {
                    return 2;
                }
                return 1;
            }
        });
    }

    @Override
    public void updateTabAllCounter(long j) {
        // Forwards to the parent only when it is a PodcastsFragment; otherwise the count is
        // dropped. updateTabSubscriptionCounter below does the same for tab 1.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PodcastsFragment) {
            ((PodcastsFragment) parentFragment).updateTabsTitles(j);
        }
    }

    @Override
    public void updateTabSubscriptionCounter(long j) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PodcastsFragment) {
            ((PodcastsFragment) parentFragment).updateTabsSubscriptionTitle(j);
        }
    }

    /**
     * Scans the adapter in order and calls scrollRecyclerToPosition with the index of every
     * PodcastItem whose data equals the podcast. A null podcast does nothing.
     */
    private void scrollToPodcast(Podcast podcast) {
        if (podcast != null) {
            for (int i = 0; i < this.universalAdapter.getItemCount(); i++) {
                BaseItem item = this.universalAdapter.getItem(i);
                if ((item instanceof PodcastItem) && ((PodcastItem) item).getData().equals(podcast)) {
                    scrollRecyclerToPosition(i, true, false);
                }
            }
        }
    }

    private void setFavorites(boolean z) {
        ((PodcastsPageFragmentPresenter) this.presenter).setIsFavorites(z);
        setFavoritesView(z);
    }

    /**
     * The active state uses the active tag background, with a check at the start and a
     * remove-filter icon at the end; the inactive state uses the selector background and the check
     * only.
     */
    private void setFavoritesView(boolean z) {
        if (z) {
            this.favoritesButton.setBackgroundResource(R.drawable.tag_bg_active);
            this.favoritesButton.setCompoundDrawablesWithIntrinsicBounds((int) R.drawable.ic_check, 0, (int) R.drawable.ic_remove_filter, 0);
            return;
        }
        this.favoritesButton.setBackgroundResource(R.drawable.tag_bg_selector);
        this.favoritesButton.setCompoundDrawablesWithIntrinsicBounds((int) R.drawable.ic_check, 0, 0, 0);
    }

    /**
     * Restores full filter opacity, shows search and hides done (0 is View.VISIBLE, 8 is
     * View.GONE), then leaves drag mode.
     */
    private void disableSorting() {
        this.filtersView.setAlpha(1.0f);
        this.searchButton.setVisibility(0);
        this.doneButton.setVisibility(8);
        onSorting(false);
    }

    /**
     * Dims the filters to 0.4 alpha and swaps the search button for the done button before turning
     * drag mode on.
     */
    private void enableSorting() {
        this.filtersView.setAlpha(0.4f);
        this.searchButton.setVisibility(8);
        this.doneButton.setVisibility(0);
        onSorting(true);
    }
}
