/*
 * Drives the track player screen: a paged row of track covers, a title block, a seek bar with a
 * buffer strip, and playback, favorite, repeat, shuffle and clock controls. Each user action goes
 * to the presenter, and the presenter drives the screen back through the Contract.View methods
 * below. A page the user swipes to is reported through pageChangeListener. Pages chosen by the
 * presenter in setPlayTrack or updateTracks are not reported back. The PlayHelper listener is
 * registered in onCreateView and removed in onDestroyView, and while registered it keeps the play
 * button's selected state in step with playback.
 */
package player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evroren.recradio.activity.player.clock.ClockSheetDialog;
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerInfoSheetDialog;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerPageTransformer;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerViewPagerHelper;
import com.evroren.recradio.activity.player.fragment.track.page.TracksPlayerPageFragment;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

import java.util.List;

import timber.log.Timber;

public class TracksPlayerFragment extends BaseFragment<TracksPlayerFragmentPresenter>
                                  implements TracksPlayerFragmentContract.View, TracksPlayerFragmentPresenter.onCallBackShuffle {

    @BindView(R.id.close_container)
    View closeContainer;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_touch_blocker)
    View viewPagerTouchBlocker;

    @BindView(R.id.track_title_container)
    View tracksPlayerTitleContainer;

    @BindView(R.id.ad_click)
    View adClick;
    @BindView(R.id.background_image)
    ImageView backgroundImage;

    @BindView(R.id.footer_container)
    View footerContainer;

    @BindView(R.id.shuffle)
    View shuffle;
    @BindView(R.id.repeat)
    View repeat;
    @BindView(R.id.clock)
    View clock;
    @BindView(R.id.info)
    View info;

    @BindView(R.id.favorite_container)
    View favoriteContainer;
    @BindView(R.id.icon_favorite)
    ImageView favoriteIcon;
    @BindView(R.id.favorite_text)
    TextView favoriteText;
    @BindView(R.id.more)
    View more;

    @BindView(R.id.seek_container)
    View seekContainer;
    @BindView(R.id.seek_time_container)
    View seekTimeContainer;

    @BindView(R.id.seek_current_time)
    TextView seekCurrentTime;
    @BindView(R.id.seek_left_time)
    TextView seekLeftTime;

    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.seek_buffer)
    View seekBuffer;

    @BindView(R.id.player_holder)
    View playButton;

    /**
     * Rebuilt on every updateTracks call, so it always matches the most recent list the presenter
     * supplied.
     */
    SimpleFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Stays null until setupTracksPlayerTitleContainer runs in onCreateView, which is why both
     * users check it before use.
     */
    @Nullable
    private TracksPlayerTitleHolder tracksPlayerTitleHolder;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Only page selection matters here. The track is looked up in the presenter's current
        // list, not in the adapter, so the presenter learns which track the user swiped to.
        @Override
        public void onPageSelected(int position) {
            List<BaseTrackPlaylistUnit> tracks = presenter.getTracks();
            // Guards against the presenter's list being shorter than the pager. For example, with
            // 3 tracks a selection at position 3 is ignored instead of throwing.
            if (tracks.size() > position) {
                BaseTrackPlaylistUnit track = tracks.get(position);
                presenter.onTrackSelected(track);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    };

    @NonNull
    public static TracksPlayerFragment newInstance() {
        return new TracksPlayerFragment();
    }

    /**
     * Pushes the title block below the cover. Its top margin becomes status bar height +
     * margin_tracks_player + cover height; for instance 24 + 16 + 300 gives 340 px. The left,
     * right and bottom margins are read first so they survive setMargins.
     */
    private void setupTracksPlayerTitleContainer() {
        int heightCover = getResources().getDimensionPixelSize(R.dimen.player_tracks_cover_height);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tracksPlayerTitleContainer.getLayoutParams();
        int left = lp.leftMargin;
        int right = lp.rightMargin;
        int bottom = lp.bottomMargin;
        int topMargin = BarsHeightHelper.getStatusBarHeight(getActivity()) + getResources().getDimensionPixelSize(R.dimen.margin_tracks_player);
        lp.setMargins(left, topMargin + heightCover, right, bottom);
        tracksPlayerTitleContainer.setLayoutParams(lp);
        // The holder is built only after the margins are applied, and it is kept so later
        // setTracksPlayerTitleItem calls can fill it.
        tracksPlayerTitleHolder = new TracksPlayerTitleHolder(tracksPlayerTitleContainer);
    }

    private void setupViewPager() {
        float showPart = TracksPlayerViewPagerHelper.getShowPartFloat();
        float pagePadding = TracksPlayerViewPagerHelper.getPagePaddingFloat();
        // The float sum is truncated to int. For example, a page padding of 16.0 and a show part
        // of 40.7 give 56 px on both sides, which narrows each page so its neighbours can show at
        // the edges.
        int offset = (int) (pagePadding + showPart);
        viewPager.setPadding(offset, 0, offset, viewPager.getPaddingBottom());
        // false keeps the normal drawing order of pages while the custom transformer animates
        // them.
        viewPager.setPageTransformer(false, new TracksPlayerPageTransformer());
        int coverMarginB = getResources().getDimensionPixelSize(R.dimen.margin_biggest);
        int coverMarginS = getResources().getDimensionPixelSize(R.dimen.margin_small);
        // The pager is shifted up by margin_small + margin_biggest combined. For example, 8 + 32
        // moves it 40 px upward.
        int transitionY = coverMarginS + coverMarginB;
        viewPager.setTranslationY(-transitionY);
        // Must be attached here because setPlayTrack temporarily removes this same listener
        // instance and expects it to be present.
        viewPager.addOnPageChangeListener(pageChangeListener);
        // swallows clicks so they don't reach the pager below
        viewPagerTouchBlocker.setOnClickListener(TracksPlayerFragment::ignoreViewClick);
    }

    public static void ignoreViewClick(View view) {
    }

    @Override
    public TracksPlayerFragmentPresenter createPresenter() {
        return new TracksPlayerFragmentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tracks_player;
    }

    /**
     * No action is taken for this click.
     */
    @OnClick(R.id.ad_click)
    public void onAdClick() {
    }

    @OnClick(R.id.clock)
    public void onAlarmClick() {
        presenter.onClockClick();
    }

    @Override
    public void onClickStateShuffle(boolean state) {
        shuffle.setSelected(state);
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        presenter.onCloseClick();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class returns the inflated root. The bound view fields are used straight after
        // this call, so they must already be bound by super.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        int statusBarHeight = BarsHeightHelper.getStatusBarHeight(getActivity());
        closeContainer.setPadding(
                closeContainer.getPaddingLeft(),
                statusBarHeight,
                closeContainer.getPaddingRight(),
                closeContainer.getPaddingBottom()
        );
        // With the pivot at the left edge, the scaleX set in setSeekBuffer fills from the left. A
        // value of 0.5 covers the left half.
        seekBuffer.setPivotX(0);
        // All three seek events go to the presenter with the bar's current progress.
        // onProgressChanged also fires for programmatic setProgress calls, with fromUser false,
        // which lets the presenter tell drags from playback updates.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                presenter.seekStartTrackingTouch(seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                presenter.seekStopTrackingTouch(seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                presenter.seekProgressChanged(progress, fromUser);
            }

        });
        // The pager is set up before the title block, and both run before the listener is
        // registered, so any playback callback already finds the views prepared.
        setupViewPager();
        setupTracksPlayerTitleContainer();
        // Must be paired with the removeListener in onDestroyView. Without it, PlayHelper would
        // keep calling into views that have been torn down.
        PlayHelper.getInstance().addListener(listener);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The holder exists only if onCreateView ran far enough to create it.
        if (tracksPlayerTitleHolder != null)
            tracksPlayerTitleHolder.onViewRecycled();
        PlayHelper.getInstance().removeListener(listener);
    }

    @OnClick(R.id.favorite_container)
    public void onFavoriteClick() {
        presenter.onFavoriteClick();
    }

    @OnClick(R.id.info)
    public void onInfoClick() {
        presenter.onInfoClick();
    }

    @OnClick(R.id.left_time)
    public void onLeftTimeClick() {
        presenter.onLeftTimeClick();
    }

    @OnClick(R.id.more)
    public void onMoreClick() {
        presenter.onMoreClick();
    }

    @OnClick(R.id.player_holder)
    public void onPlayButtonClicked() {
        Timber.d("onPlayButtonClicked called");
        presenter.onPlayButtonClicked();
    }

    @OnClick(R.id.repeat)
    public void onRepeatClick() {
        presenter.onRepeatClick();
    }

    @OnClick(R.id.right_time)
    public void onRightTimeClick() {
        presenter.onRightTimeClick();
    }

    @OnClick(R.id.shuffle)
    public void onShuffleClick() {
        // Passes this fragment as the shuffle callback, so the presenter reports the new state
        // through onClickStateShuffle.
        presenter.onShuffleClick(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A selected play button means "not playing", matching what the PlayHelper listener sets
        // on pause and stop. Its state is therefore correct before the first playback event
        // arrives.
        if (!PlayHelper.getInstance().isPlaying()) {
            playButton.setSelected(true);
        }
    }

    @Override
    public void openAd(@NonNull AdState adState) {
        IntentHelper.openAd(requireActivity(), adState);
    }

    @Override
    public void openLoginActivity() {
        IntentHelper.openLoginActivity(requireActivity());
    }

    @Override
    public void pause() {
        presenter.pause();
    }

    @Override
    public void play(@NonNull BaseTrackPlaylistUnit track) {
        // The seek bar's current progress goes along with the track, so playback starts from
        // wherever the bar currently sits.
        presenter.play(track, seekBar.getProgress());
    }

    @Override
    public void setBackgroundImage(@Nullable BaseTrackPlaylistUnit track) {
        if (track != null) {
            track.getThumbnailUrl();
        }
    }

    @Override
    public void setClockEnabled(boolean state) {
        clock.setSelected(state);
    }

    @Override
    public void setCurrentTimeText(@Nullable String text) {
        seekCurrentTime.setText(text);
    }

    @Override
    public void setLeftTimeText(@Nullable String text) {
        seekLeftTime.setText(text);
    }

    @Override
    public void setMaxSeekProgress(long seekMax) {
        Timber.d("setMaxSeekProgress %s", seekMax);
        // The long value is narrowed to int, and seek progress is reported to the presenter in
        // these same units.
        seekBar.setMax((int) seekMax);
    }

    @Override
    public void setPlayTrack(int index) {
        // viewPager can be null once the views have been unbound, because the presenter may still
        // call in after the view is gone.
        if (viewPager != null) {
            // ViewPager dispatches onPageSelected from inside setCurrentItem when the item
            // changes. Detaching the listener first stops a presenter-driven move from coming back
            // as onTrackSelected. It is re-added right after, so later swipes are reported again.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.setCurrentItem(index, true);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public void setRepeatEnabled(boolean state) {
        repeat.setSelected(state);
    }

    @Override
    public void setSeekBuffer(float percent) {
        seekBuffer.setScaleX(percent);
    }

    @Override
    public void setSeekEnabled(boolean isEnabled) {
        seekBar.setEnabled(isEnabled);
    }

    @Override
    public void setSeekProgress(int seekProgress) {
        // Setting an equal value is skipped, which avoids an extra onProgressChanged callback to
        // the presenter.
        if (seekProgress != seekBar.getProgress()) {
            seekBar.setProgress(seekProgress);
        }
    }

    @Override
    public void setTracksPlayerTitleItem(@Nullable TracksPlayerTitleItem tracksPlayerTitleItem) {
        // INVISIBLE rather than GONE keeps the title block's space, so the layout does not jump
        // when an item appears again.
        if (tracksPlayerTitleItem == null) {
            tracksPlayerTitleContainer.setVisibility(View.INVISIBLE);
        } else {
            tracksPlayerTitleContainer.setVisibility(View.VISIBLE);
            if (tracksPlayerTitleHolder != null) {
                tracksPlayerTitleHolder.setItem(tracksPlayerTitleItem);
            }
        }
    }

    @Override
    public void showAdClickView(boolean isShow) {
    }

    @Override
    public void showClockBottomSheet(BaseTrackPlaylistUnit track) {
        // This and the other bottom sheets are hosted by the child fragment manager, each under
        // its own tag.
        ClockSheetDialog clockSheetDialog =
                ClockSheetDialog.Companion.newInstance(track);
        clockSheetDialog.show(getChildFragmentManager(), "ClockSheetDialog");
    }

    @Override
    public void showInfoBottomSheet(@NonNull PodcastTrack podcastTrack) {
        TracksPlayerInfoSheetDialog tracksPlayerInfoSheetDialog =
                new TracksPlayerInfoSheetDialog(podcastTrack);
        tracksPlayerInfoSheetDialog.show(getChildFragmentManager(), "TrackPlayerInfoSheetDialog");
    }

    @Override
    public void showMoreBottomSheet(@NonNull BaseTrackPlaylistUnit track) {
        TracksMenuSheetDialog tracksMenuSheetDialog =
                new TracksMenuSheetDialog();
        // Each menu action goes straight back into the presenter. The callbacks must return a
        // value, so null is returned after acting.
        tracksMenuSheetDialog.setTrack(track);
        tracksMenuSheetDialog.setOnPlayClicked(() -> {
            presenter.onPlayButtonClicked();
            return null;
        });
        tracksMenuSheetDialog.setOnFavoriteClicked(() -> {
            presenter.onFavoriteClick();
            return null;
        });
        tracksMenuSheetDialog.setOnDeleteClicked(() -> {
            // Delete acts only when the track is a Record; for any other track type the tap does
            // nothing.
            if (track instanceof Record) {
                presenter.onDeleteRecord((Record) track);
            }
            return null;
        });
        tracksMenuSheetDialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }

    @Override
    public void updateTrackInfo(@NonNull BaseTrackPlaylistUnit track) {
        // The info button is shown only for podcast tracks, which are the only type
        // showInfoBottomSheet accepts.
        if (track instanceof PodcastTrack) {
            info.setVisibility(View.VISIBLE);
        } else {
            info.setVisibility(View.GONE);
        }
        // The favorite control appears only for tracks that can be favorited. Its icon and label
        // show the current state: a track already marked favorite shows the active icon and the
        // "remove" text.
        if (track instanceof IFavoritablePlaylistUnit) {
            favoriteContainer.setVisibility(View.VISIBLE);
            if (((IFavoritablePlaylistUnit) track).isFavorite()) {
                favoriteIcon.setImageResource(R.drawable.ic_favourite_like_active);
                favoriteText.setText(R.string.remove_from_favorites_button);
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_favourite_like_inactive);
                favoriteText.setText(R.string.add_to_favorites_button);
            }
        } else {
            favoriteContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTracks(@NonNull List<? extends BaseTrackPlaylistUnit> tracks, int index) {
        // A new adapter is built on every call. Item ids come from each track's id rather than its
        // position, so a page is tied to its track. The anonymous class captures the tracks list
        // to look ids up.
        fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public long getItemId(int position) {
                return tracks.get(position).getId();
            }
        };
        // One page fragment is created per track, in list order, so pager position i matches
        // tracks.get(i).
        for (int i = 0; i < tracks.size(); i++) {
            BaseTrackPlaylistUnit track = tracks.get(i);
            fragmentPagerAdapter.addFragment(TracksPlayerPageFragment.newInstance(track), null);
        }
        viewPager.setAdapter(fragmentPagerAdapter);
        // setPlayTrack moves to the playing track with the listener detached, so loading a list
        // does not count as a user selection.
        setPlayTrack(index);
    }

    /**
     * Keeps the play button in step with PlayHelper: selected on pause and stop, cleared on play.
     * The isUser flag does not change the result.
     */
    private final PlayHelper.Listener listener = new PlayHelper.Listener() {

        @Override
        public void pause(boolean isUser) {
            playButton.setSelected(true);
        }

        @Override
        public void play(@NonNull BasePlaylistUnit playlistUnit, boolean isUser) {
            playButton.setSelected(false);
        }

        @Override
        public void stop(boolean isUser) {
            playButton.setSelected(true);
        }

    };

}
