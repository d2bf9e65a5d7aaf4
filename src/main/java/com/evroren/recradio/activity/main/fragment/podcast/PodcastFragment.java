/*
 * Shows one podcast's screen: a collapsible header with cover, title, description and follow and
 * listen buttons above the podcast's track list. The podcast travels through the fragment
 * arguments into createPresenter, which keeps it for onCreateView and hands it to the presenter.
 * onCreateView sizes the header, toolbar, app bar and list from presenter heights, fills in the
 * text and loads the cover with Glide, which then tints the background from the cover's colors.
 * Clicks go to the presenter, which calls back through the View methods to update buttons, the
 * track count and the bottom sheets.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerInfoSheetDialog;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.Common;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio2.R;
import com.miderio.recycler.DividerOnlyMiddleItemDecoration;

import java.util.List;

import org.parceler.Parcels;

/**
 * Acts as both the presenter's view and the Glide listener for the cover load, so the tint is
 * applied from the same object that started the request.
 */
public class PodcastFragment
        extends BaseListFragment<PodcastFragmentPresenter>
        implements PodcastFragmentContract.View, RequestListener<Drawable> {
    /**
     * Bundle key under which newInstance stores the Parceler-wrapped podcast and createPresenter
     * reads it back.
     */
    private static final String EXTRA_PODCAST = "podcast";

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.header_container)
    HeaderInterceptRelativeLayout headerContainer;
    @BindView(R.id.podcast_image)
    ImageView podcastImage;
    @BindView(R.id.podcast_bg)
    ImageView podcastBg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.small_title)
    TextView smallTitle;
    @BindView(R.id.follow_button)
    View followButton;
    @BindView(R.id.follow_button_text)
    TextView followButtonText;
    @BindView(R.id.follow_button_image)
    ImageView followButtonImage;
    @BindView(R.id.header_back_container)
    View headerBackContainer;
    @BindView(R.id.header_back)
    View headerBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tracks_count)
    TextView tracksCount;
    @BindView(R.id.listen_button)
    View listenButton;
    @BindView(R.id.listen_image)
    ImageView listenImage;

    /**
     * Assigned only in createPresenter; onCreateView reads it, so the presenter must have been
     * created before the view is built.
     */
    private Podcast podcast;

    @NonNull
    public static PodcastFragment newInstance(@NonNull Podcast podcast) {
        PodcastFragment fragment = new PodcastFragment();
        Bundle arguments = new Bundle();
        // The podcast is wrapped with Parcels.wrap so it can go into the Bundle, and
        // createPresenter must use Parcels.unwrap with the same key.
        arguments.putParcelable(EXTRA_PODCAST, Parcels.wrap(podcast));
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setupAppBar() {
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        // Same expanded height as the header container and the list's negative margin, so all
        // three stay in step when the presenter's value changes.
        layoutParams.height = presenter.getExpandedHeight();
        appBarLayout.setLayoutParams(layoutParams);
    }

    private void setupHeaderBack() {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) headerBackContainer.getLayoutParams();
        // Only the top margin changes, to the status bar height, which pushes the back button
        // below the status bar while keeping the other margins from the layout.
        layoutParams.setMargins(
                layoutParams.leftMargin,
                BarsHeightHelper.getStatusBarHeight(getActivity()),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        );
        headerBackContainer.setLayoutParams(layoutParams);
    }

    private void setupHeaderContainer() {
        ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
        layoutParams.height = presenter.getExpandedHeight();
        headerContainer.setLayoutParams(layoutParams);
    }

    private void setupRecycler() {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // A negative top margin equal to the expanded height moves the list up under the header;
        // with an expanded height of 600 the list's top margin becomes -600.
        layoutParams.setMargins(
                layoutParams.leftMargin,
                -presenter.getExpandedHeight(),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        );
        recyclerView.setLayoutParams(layoutParams);
    }

    private void setupToolbar() {
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar takes the collapsed height, while the app bar takes the expanded height,
        // which gives the two sizes the header collapses between.
        layoutParams.height = presenter.getCollapsedHeight();
        toolbar.setLayoutParams(layoutParams);
    }

    @Override
    public PodcastFragmentPresenter createPresenter() {
        // getArguments() is read without a null check, so the fragment has to be created through
        // newInstance.
        podcast = Parcels.unwrap(getArguments().getParcelable(EXTRA_PODCAST));
        return new PodcastFragmentPresenter(this, podcast);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_podcast;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Every step below reads views such as recyclerView and title, so it runs only after the
        // superclass call has produced the root view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(
                new DividerOnlyMiddleItemDecoration(
                        getActivity(),
                        R.drawable.divider_left_padding,
                        1
                )
        );
        recyclerView.setLayoutManager(layoutManager);
        // These calls only change layout params and read presenter heights, so their order among
        // themselves does not matter.
        setupRecycler();
        setupHeaderContainer();
        setupHeaderBack();
        setupToolbar();
        setupAppBar();
        title.setText(podcast.getName());
        subtitle.setText(podcast.getDescription());
        smallTitle.setText(podcast.getName());
        // This fragment is the request listener, so onResourceReady receives the loaded cover
        // before Glide shows it in podcastImage.
        Glide.with(podcastImage)
                .load(podcast.getCoverVertical())
                .listener(this)
                .into(podcastImage);
        return v;
    }

    @OnClick(R.id.follow_button)
    public void onFollowButtonClicked() {
        presenter.onFollowButtonClicked();
    }

    @OnClick(R.id.header_back)
    public void onHeaderBackClicked() {
        presenter.onHeaderBackClicked();
    }

    @OnClick(R.id.listen_button)
    public void onListenButtonClicked() {
        presenter.onListenButtonClicked();
    }

    @Override
    public boolean onLoadFailed(
            @Nullable GlideException e,
            Object model,
            Target<Drawable> target,
            boolean isFirstResource) {
        // Returning false lets Glide go on with its own failure handling, and the background then
        // keeps its untinted drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(
            Drawable resource,
            Object model,
            Target<Drawable> target,
            DataSource dataSource,
            boolean isFirstResource) {
        // The null check means nothing is tinted when no drawable arrives.
        if (resource != null) {
            Bitmap bitmap = Common.drawableToBitmap(resource);
            // The dominant swatch is the palette color that covers the most pixels of the cover
            // bitmap, and it is null when the palette finds none.
            Palette.Swatch vibrantSwatch = new Palette.Builder(bitmap)
                    .generate()
                    .getDominantSwatch();
            // Falls back to dark gray when the palette has no swatch
            int color = vibrantSwatch != null
                    ? vibrantSwatch.getRgb()
                    : -12303292;
            // SCREEN blending lightens the background drawable toward the chosen color, and the
            // filter goes on the drawable that podcastBg already shows.
            podcastBg.getDrawable().setColorFilter(
                    color,
                    PorterDuff.Mode.SCREEN
            );
        }
        // Returning false lets Glide still put the drawable into podcastImage; true would mean the
        // listener had already done that.
        return false;
    }

    @Override
    public void openLoginActivity() {
        IntentHelper.openLoginActivity(getActivity());
    }

    @Override
    public void setFollowing(boolean following) {
        // When the user follows, the button shows a check with the unfollow label; otherwise it
        // shows a plus with the follow label.
        if (following) {
            followButtonImage.setImageResource(R.drawable.ic_check);
            followButtonText.setText(R.string.unfollow);
        } else {
            followButtonImage.setImageResource(R.drawable.ic_plus);
            followButtonText.setText(R.string.follow);
        }
    }

    @Override
    public void setListenButtonEnabled(boolean enabled) {
        listenButton.setEnabled(enabled);
    }

    @Override
    public void setPlaying(boolean playing) {
        // Shows the pause icon while playing and the play icon otherwise, so the presenter must
        // call this on every change of playback state.
        listenImage.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    @Override
    public void setTracksCountText(@Nullable String tracksCountText) {
        // The text is nullable and is passed straight to the TextView.
        tracksCount.setText(tracksCountText);
    }

    @Override
    public void showBottomSheet(
            @NonNull PodcastTrack track,
            @NonNull List<PodcastTrack> tracks) {
        // The menu sheet opens with the tapped track, and its actions go back to the presenter
        // with that track and, for play, the whole list.
        TracksMenuSheetDialog sheetDialog = new TracksMenuSheetDialog();
        sheetDialog.setTrack(track);
        // Each callback closes over the tapped track and its list. The callback type expects a
        // return value, hence return null.
        sheetDialog.setOnPlayClicked(() -> {
            presenter.onPlayButtonClicked(track, tracks);
            return null;
        });
        sheetDialog.setOnFavoriteClicked(() -> {
            presenter.onFavoriteClick(track);
            return null;
        });
        sheetDialog.setOnTracklistClicked(() -> {
            // The track info sheet opens as a second dialog on the child fragment manager under
            // its own tag, separate from the menu sheet.
            new TracksPlayerInfoSheetDialog(track)
                    .show(getChildFragmentManager(), "TrackPlayerInfoSheetDialog");
            return null;
        });
        sheetDialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }
}
