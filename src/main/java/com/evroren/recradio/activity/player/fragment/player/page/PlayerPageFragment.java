/*
 * Shows one station's page inside the player: station icon, background image, title, tooltip text,
 * a favorite toggle and, while an ad plays, an ad banner in place of the station card. The station
 * comes in as a Parcels-wrapped argument. createPresenter unwraps it and hands it to the
 * presenter, which owns the favorite flag and banner clicks. onCreateView fills the views, widens
 * the card and registers listeners with the PlayHelper and MetaManager singletons, and
 * onDestroyView removes them, so the two must stay paired. Ad callbacks and metadata updates all
 * end in updateUI, which swaps banner and card and then redraws the favorite icon.
 */
package com.evroren.recradio.activity.player.fragment.player.page;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.extensions.ImageExtensionsKt;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.CurrentTrackItem;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.util.manager.MetaManager;
import com.evroren.recradio.view.viewPager.ButtonClickListener;
import com.evroren.recradio2.R;

import org.parceler.Parcels;

import player.PlayerFragment;

import com.evroren.recradio.coreui.utils.OnSwipeTouchListener;

public class PlayerPageFragment extends BaseFragment<PlayerPageFragmentPresenter>
        implements PlayerPageFragmentContract.View {

    /**
     * Argument key that newInstance writes and createPresenter reads; both must use the same key.
     */
    private static final String EXTRA_STATION = "station";

    /**
     * Set by updateUI to the banner URL it just loaded, and reset to empty whenever the station
     * card is shown instead.
     */
    @Nullable
    private String latestBannerUrl = "";

    @BindView(R.id.container)
    View container;
    @BindView(R.id.background_image_view)
    View backgroundImage;
    @BindView(R.id.icon_image_view)
    View iconImageView;
    @BindView(R.id.background_card_view)
    View backgroundMaterialCardView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    @BindView(R.id.fav_image_view)
    ImageView favBtn;

    @BindView(R.id.banner_container)
    View bannerContainer;
    @BindView(R.id.banner_image)
    ImageView bannerImage;

    /**
     * Filled in createPresenter from the arguments; if there are no arguments it stays null.
     */
    private Station station;
    /**
     * Optional hook called at the start of each favorite click; null means no one is notified.
     */
    private ButtonClickListener buttonClickListener;

    /**
     * Each callback turns ad playback into updateUI's flag: true shows the station card, false
     * asks for the banner.
     */
    private final PlayHelper.AdListener adListener = new PlayHelper.AdListener() {
        @Override
        public void adFinished() {
            updateUI(true);
        }

        @Override
        public void adStarted() {
            updateUI(false);
        }

        @Override
        public void adStateWasChanged() {
            // Reads the flag from PlayHelper again rather than assuming the new state from which
            // callback fired.
            updateUI(!PlayHelper.getInstance().isPlayingAd());
        }
    };

    /**
     * On metadata changes the page reloads its station images and re-checks the ad state.
     */
    private final MetaManager.Listener metaManagerListener = new MetaManager.Listener() {
        @Override
        public void onTracksUpdated() {
            updatePreview();
        }
    };

    /**
     * The station travels in the arguments Bundle, so it is still available when the system
     * recreates the fragment.
     */
    @NonNull
    public static PlayerPageFragment newInstance(@NonNull final Station station) {
        final PlayerPageFragment fragment = new PlayerPageFragment();
        final Bundle arguments = new Bundle();

        arguments.putParcelable(EXTRA_STATION, Parcels.wrap(station));
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * The listener is told first, then the presenter may flip the favorite flag, and only then is
     * the icon redrawn. Redrawing before the presenter call would show the old state. When the
     * session is not authorized the flag stays the same and the icon does not change.
     */
    private void onButtonClick(){
        if (buttonClickListener != null) buttonClickListener.onButtonClicked();
        presenter.onFavoriteClick();
        updateFavInBg();
    }

    /**
     * Sets the card to 80% of the display width. For example, a 1080-pixel-wide display gives
     * (int)(1080 * 0.8) = 864 pixels. getActivity() must be non-null here, so this needs an
     * attached activity.
     */
    private void setupTrackContainer() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        final int width = (int) (displayMetrics.widthPixels * 0.8);
        final ConstraintLayout.LayoutParams imageParams =
                (ConstraintLayout.LayoutParams) backgroundMaterialCardView.getLayoutParams();
        imageParams.width = width;
        backgroundMaterialCardView.setLayoutParams(imageParams);
    }

    /**
     * Reloads icon and background from the stored station, then applies the current ad layout. Any
     * NullPointerException, such as one from a null station, is swallowed and the rest of the
     * refresh is skipped.
     */
    private void updatePreview() {
        try {
            ImageExtensionsKt.loadImage(iconImageView, station.getIconFillWhite());
            ImageExtensionsKt.loadImage(backgroundImage, station.getBgImage());
            updateUI(!PlayHelper.getInstance().isPlayingAd());
        } catch (final NullPointerException e) {
            // ignore
        }
    }

    /**
     * A false flag shows the banner only if PlayHelper also holds an ad state. Without an ad state
     * the card is shown whatever the flag says. Both branches end by redrawing the favorite icon.
     */
    private void updateUI(boolean isMusicTrack) {
        final AdState adState = PlayHelper.getInstance().getAdState();
        if (adState != null && !isMusicTrack) {
            bannerContainer.setVisibility(View.VISIBLE);
            backgroundMaterialCardView.setVisibility(View.GONE);

            final String bannerUrl = adState.getBannerUrl();
            ImageExtensionsKt.loadImage(bannerImage, bannerUrl);
            latestBannerUrl = bannerUrl;
        } else {
            bannerContainer.setVisibility(View.GONE);
            backgroundMaterialCardView.setVisibility(View.VISIBLE);
            latestBannerUrl = "";
        }
        updateFavInBg();
    }

    /**
     * Unwrapping here also sets the station field as a side effect. A missing Bundle passes null
     * to the presenter.
     */
    @Override
    public PlayerPageFragmentPresenter createPresenter() {
        final Bundle arguments = getArguments();

        if (arguments != null) {
            station = Parcels.unwrap(arguments.getParcelable(EXTRA_STATION));
        }

        return new PlayerPageFragmentPresenter(station);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_player_page;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The steps below use the view fields, so they run after super.onCreateView.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Builds an item with no track only to reuse onTrackUpdate's image and text loading for
        // this station.
        onTrackUpdate(new CurrentTrackItem(station, null));
        setupTrackContainer();
        PlayHelper.getInstance().addAdListener(adListener);
        MetaManager.INSTANCE.addListener(metaManagerListener);
        // Applies the current ad state now instead of waiting for a listener callback.
        updateUI(!PlayHelper.getInstance().isPlayingAd());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView; without it the singletons would keep calling
        // into a fragment whose view is gone.
        PlayHelper.getInstance().removeAdListener(adListener);
        MetaManager.INSTANCE.removeListener(metaManagerListener);
    }

    /**
     * Only non-null image URLs are loaded, so a missing one leaves the previous image in place.
     * Title and description come from the stored station, not from the model. A
     * NullPointerException from null model data or a null station is swallowed.
     */
    public void onTrackUpdate(final CurrentTrackItem model) {
        try {
            final String stationIcon = model.getData()
                    .getIconFillWhite();
            final String bgImage = model.getData()
                    .getBgImage();
            if (stationIcon != null) {
                ImageExtensionsKt.loadImage(iconImageView, stationIcon);
            }
            if (bgImage != null) {
                ImageExtensionsKt.loadImage(backgroundImage, bgImage);
            }
            setTitleAndDescription();
        } catch (final NullPointerException e) {
            // ignore
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A downward swipe on the container closes the host activity; the cast requires that host
        // to be a PlayerActivity.
        container.setOnTouchListener(new OnSwipeTouchListener(requireContext()) {
            @Override
            public void onSwipeBottom() {
                ((PlayerActivity) requireActivity()).close();
            }
        });
        favBtn.setOnClickListener(view1 -> onButtonClick());
    }

    /**
     * Does nothing when the fragment is detached from its activity.
     */
    @Override
    public void openAd(@NonNull final AdState adState) {
        final FragmentActivity activity = getActivity();

        if (activity != null) {
            IntentHelper.openAd(activity, adState);
        }
    }

    /**
     * Delegates only when the parent fragment is a PlayerFragment; otherwise the call has no
     * effect. stop below works the same way.
     */
    @Override
    public void play(@NonNull final Station station) {
        final Fragment fragment = getParentFragment();

        if (fragment instanceof PlayerFragment) {
            ((PlayerFragment) fragment).play(station);
        }
    }

    public void setButtonClickListener(@Nullable final ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setTitleAndDescription() {
        titleTv.setText(station.getTitle());
        descriptionTv.setText(station.getTooltip());
    }

    @Override
    public void stop() {
        final Fragment fragment = getParentFragment();

        if (fragment instanceof PlayerFragment) {
            ((PlayerFragment) fragment).stop();
        }
    }

    /**
     * Reads the flag from the presenter on every call, so the icon follows the station's current
     * favorite state. The Boolean is unboxed here.
     */
    public void updateFavInBg() {
        if (presenter.getFavorite()) {
            favBtn.setImageResource(R.drawable.ic_favourite_like_active);
        } else {
            favBtn.setImageResource(R.drawable.ic_favourite_like_inactive);
        }
    }

    /**
     * Wired by the generated ViewBinding, which wraps this handler in a debouncing click listener.
     */
    @OnClick(R.id.banner_container)
    public void onBannerContainerViewClicked() {
        presenter.onBannerContainerViewClicked();
    }

}
