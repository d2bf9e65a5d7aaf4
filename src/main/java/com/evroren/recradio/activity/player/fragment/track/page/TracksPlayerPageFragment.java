/*
 * Shows one track page in the player pager. The artwork area is sized as a square, the image shows
 * the track thumbnail or the ad banner while an ad plays, and a downward swipe closes the player.
 * The track arrives as a Parceler-wrapped argument set by newInstance and unwrapped in onCreate.
 * While the view exists, an ad listener on the shared PlayHelper reruns updateUI on ad callbacks,
 * switching the image between banner and thumbnail. Views are bound in onCreateView and released
 * in onDestroyView, after the listener is removed.
 */
package com.evroren.recradio.activity.player.fragment.track.page;

import app.player.click.ActionClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerViewPagerHelper;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.extensions.ImageExtensionsKt;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio2.R;

import java.util.Objects;

import org.parceler.Parcels;

import com.evroren.recradio.coreui.utils.OnSwipeTouchListener;

public class TracksPlayerPageFragment
extends Fragment {
    /**
     * Same string that newInstance and onCreate use as the bundle key for the track.
     */
    private static final String EXTRA_TRACK = "track";
    @BindView(R.id.container)
    View container;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Banner URL last shown, kept so repeated ad callbacks for the same banner do not reload the
     * image. It is reset to empty whenever the thumbnail is shown.
     */
    @Nullable
    private String latestBannerUrl = "";
    /**
     * Added in onCreateView and removed in onDestroyView, so its callbacks reach updateUI only
     * while the bound views exist.
     */
    private final PlayHelper.AdListener adListener = new PlayHelper.AdListener(){

        @Override
        public void adFinished() {
            TracksPlayerPageFragment.requestUpdateUI(TracksPlayerPageFragment.this);
        }

        @Override
        public void adStarted() {
            TracksPlayerPageFragment.requestUpdateUI(TracksPlayerPageFragment.this);
        }

        // A state change refreshes the page only while an ad is playing, whereas start and finish
        // always refresh.
        @Override
        public void adStateWasChanged() {
            if (PlayHelper.getInstance().isPlayingAd()) {
                TracksPlayerPageFragment.requestUpdateUI(TracksPlayerPageFragment.this);
            }
        }
    };
    private BaseTrackPlaylistUnit track;
    @BindView(R.id.track_container)
    View trackContainer;
    private Unbinder unbinder;

    /**
     * Static entry point through which the ad listener reaches the private updateUI.
     */
    public static /* synthetic */ void requestUpdateUI(TracksPlayerPageFragment tracksPlayerPageFragment) {
        tracksPlayerPageFragment.updateUI();
    }

    public static /* synthetic */ void handleAdClick(TracksPlayerPageFragment tracksPlayerPageFragment, AdState adState, View view) {
        tracksPlayerPageFragment.openAd(adState, view);
    }

    /**
     * Opening is handed to IntentHelper with the host activity and the clicked ad's state.
     */
    private void openAd(AdState adState, View view) {
        IntentHelper.openAd(this.getActivity(), adState);
    }

    /**
     * Builds the fragment with the track wrapped by Parceler under the "track" key, which onCreate
     * unwraps.
     */
    @NonNull
    public static TracksPlayerPageFragment newInstance(@NonNull BaseTrackPlaylistUnit baseTrackPlaylistUnit) {
        TracksPlayerPageFragment tracksPlayerPageFragment = new TracksPlayerPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("track", Parcels.wrap(baseTrackPlaylistUnit));
        tracksPlayerPageFragment.setArguments(bundle);
        return tracksPlayerPageFragment;
    }

    /**
     * Makes the track container a square whose side comes from TracksPlayerViewPagerHelper, and
     * moves it below the status bar by adding the bar height to the player margin.
     */
    private void setupTrackContainer() {
        int sizeInt = TracksPlayerViewPagerHelper.getSizeInt();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.trackContainer.getLayoutParams();
        marginLayoutParams.height = sizeInt;
        marginLayoutParams.width = sizeInt;
        int leftMargin = marginLayoutParams.leftMargin;
        int statusBarHeight = BarsHeightHelper.getStatusBarHeight(this.getActivity());
        // Only the top margin changes. With a margin_tracks_player of 16 px and a 24 px status
        // bar, the top margin becomes 40 px, while left, right and bottom keep their values.
        marginLayoutParams.setMargins(leftMargin, this.getResources().getDimensionPixelSize(R.dimen.margin_tracks_player) + statusBarHeight, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        this.trackContainer.setLayoutParams(marginLayoutParams);
    }

    /**
     * Chooses between ad banner and track artwork from the global PlayHelper and AdController
     * state, so it gives the same result whichever callback triggers it.
     */
    private void updateUI() {
        AdState adState = PlayHelper.getInstance().getAdState();
        // The banner is used only when an ad state exists and the ad controller reports playback;
        // otherwise the code below restores the track image.
        if (adState != null && AdController.getInstance().isPlaying()) {
            String bannerUrl = adState.getBannerUrl();
            // Two callbacks for banner A load A once: the second skips the load but still stores A
            // and replaces the click listener.
            if (!Objects.equals(bannerUrl, this.latestBannerUrl)) {
                ImageExtensionsKt.loadImage(this.image, bannerUrl);
            }
            // A new listener is set on each call so a click uses the current ad state.
            this.image.setOnClickListener(new ActionClickListener(3, this, adState));
            this.latestBannerUrl = bannerUrl;
            return;
        }
        // Clearing the stored URL makes the next ad banner load even if it matches the one shown
        // before.
        this.latestBannerUrl = "";
        ImageExtensionsKt.loadTrackImageWithDefault(this.image, this.track.getThumbnailUrl());
        // Removing the listener means tapping the artwork no longer reaches the ad.
        this.image.setOnClickListener(null);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The track is read only when arguments are present.
        if ((bundle = this.getArguments()) != null) {
            this.track = (BaseTrackPlaylistUnit)Parcels.unwrap(bundle.getParcelable("track"));
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_tracks_player_page, viewGroup, false);
        // Binding must come first because setupTrackContainer and updateUI use the bound views.
        this.unbinder = ButterKnife.bind(this, view);
        this.setupTrackContainer();
        // The listener is added before the first updateUI, so an ad change after this point is not
        // missed.
        PlayHelper.getInstance().addAdListener(this.adListener);
        this.updateUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before unbinding so no ad callback runs updateUI against views
        // the unbinder has set to null.
        PlayHelper.getInstance().removeAdListener(this.adListener);
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A swipe down on the container closes the player. Because requireActivity is cast to
        // PlayerActivity, the page must be hosted by that activity.
        this.container.setOnTouchListener(new OnSwipeTouchListener(this.requireContext()){

            @Override
            public void onSwipeBottom() {
                ((PlayerActivity)TracksPlayerPageFragment.this.requireActivity()).close();
            }
        });
    }

}
