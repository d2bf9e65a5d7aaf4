/*
 * Drives the player screen: stations appear as pages of a ViewPager beside a current-track panel
 * and play, record, clock, close and more controls. Their clicks go to a PlayerFragmentPresenter,
 * which calls back through the PlayerFragmentContract.View methods to update the UI. onCreateView
 * relies on super.onCreateView having filled the @BindView fields, then sets up the pager and
 * registers two PlayHelper listeners that onDestroyView removes. A swipe maps the page index to a
 * Station from the global playlist and reports it, while setPlayStation moves the pager without
 * that report. PlayHelper callbacks keep the play button's selected state in sync.
 */
package player;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.player.clock.ClockSheetDialog;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerMenuSheetDialog;
import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragment;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerPageTransformer;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.meta.MetaTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.holder.CurrentTrackHolder;
import com.evroren.recradio.recycler.holder.PlayerTitleHolder;
import com.evroren.recradio.recycler.item.CurrentTrackItem;
import com.evroren.recradio.recycler.item.PlayerTitleItem;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.PxDpConvertHelper;
import com.evroren.recradio.util.manager.MetaManager;
import com.evroren.recradio.view.viewPager.ButtonClickListener;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import timber.log.Timber;

public class PlayerFragment
        extends BaseFragment<PlayerFragmentPresenter>
        implements PlayerFragmentContract.View, PlayerTitleItem.ISetOnPlayerTitleItem, ButtonClickListener {

    private static final int SECOND_CIRCLE_DELAY = 300;

    @BindView(R.id.close_container)
    View closeContainer;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.new_label)
    FrameLayout newLabel;
    @BindView(R.id.current_track_container)
    View currentTrackContainer;
    @BindView(R.id.player_holder)
    View playButton;
    @BindView(R.id.clock)
    View clock;
    @BindView(R.id.more)
    View more;
    @BindView(R.id.recordInActiveLayout)
    View recordInActiveLayout;
    @BindView(R.id.recordActiveLayout)
    View recordActiveLayout;
    @BindView(R.id.recordActiveText)
    AppCompatTextView recordActiveText;

    /**
     * Created in onCreateView and recycled in onDestroyView. It stays null until the first view is
     * made, hence the null checks.
     */
    @Nullable
    private CurrentTrackHolder currentTrackHolder;
    @Nullable
    private AnimatorSet animatorSetCircle1;
    @Nullable
    private AnimatorSet animatorSetCircle2;

    /**
     * Pager page last selected by swipe or by setPlayStation. It is -1 until either happens, so
     * the page-0 check in onPageScrolled can fire before any selection.
     */
    private int currentPosition = -1;
    /**
     * Replaced by a fresh adapter on every updateStations call.
     */
    SimpleFragmentPagerAdapter fragmentPagerAdapter;

    @NonNull
    public static PlayerFragment newInstance() {
        return new PlayerFragment();
    }

    @Override
    public PlayerFragmentPresenter createPresenter() {
        return new PlayerFragmentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_player;
    }

    /**
     * Favorite callback for the menu sheet. It is typed to return kotlin Unit so it matches the
     * sheet's setter, and it gives null as that result.
     */
    Unit onFavoriteSelected() {
        presenter.onFavoriteClick();
        new Handler().postDelayed(PlayerFragment::doNothing, 300);
        return null;
    }

    Unit onChannelHistorySelected() {
        presenter.onChannelHistoryClicked();

        return null;
    }

    private static void doNothing() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bound view fields are dereferenced right after this call, so super.onCreateView must
        // have bound them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Only the top padding is cleared; left, right and bottom keep their layout values.
        closeContainer.setPadding(
                closeContainer.getPaddingLeft(),
                0,
                closeContainer.getPaddingRight(),
                closeContainer.getPaddingBottom()
        );

        setupViewPager();
        setupCurrentTrackContainer();

        // These are paired with the removals in onDestroyView, so each view lifetime holds one
        // registration of each listener.
        PlayHelper.getInstance().addAdListener(adListener);
        PlayHelper.getInstance().addListener(listener);

        return view;
    }

    private void setupCurrentTrackContainer() {
        currentTrackHolder = new CurrentTrackHolder(currentTrackContainer);
        // The holder is handed the child fragment manager rather than the activity's.
        currentTrackHolder.onFragmentManager(getChildFragmentManager());
    }

    @Override
    public void stop() {
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Animators are cancelled and dropped so they stop running against views of the destroyed
        // hierarchy.
        if (animatorSetCircle1 != null) {
            animatorSetCircle1.cancel();
            animatorSetCircle1 = null;
        }

        if (animatorSetCircle2 != null) {
            animatorSetCircle2.cancel();
            animatorSetCircle2 = null;
        }

        if (currentTrackHolder != null) {
            // The holder is recycled but kept, and the next onCreateView replaces it with a new
            // one.
            currentTrackHolder.onViewRecycled();
        }

        PlayHelper.getInstance().removeAdListener(adListener);
        PlayHelper.getInstance().removeListener(listener);
    }

    private void setupViewPager() {
        viewPager.setPageTransformer(false, new TracksPlayerPageTransformer());
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Height is set after the transformer and listener, and it comes from screen width rather
        // than height.
        setupViewPagerHeight();
    }

    private void setupViewPagerHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Requires the fragment to be attached to an activity at this point.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Pager height is 80% of screen width, so a screen 1080 px wide gives 864 px.
        int height = (int) (displayMetrics.widthPixels * 0.8);

        // Assumes the pager's parent is a ConstraintLayout; otherwise the cast throws.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.height = height;

        viewPager.setLayoutParams(layoutParams);
    }

    private int getViewPagerMargin() {
        // Negative margin of 15% of screen width: 1080 px wide gives -162, which pulls
        // neighbouring pages in toward the current one.
        return (int) (getResources().getDisplayMetrics().widthPixels * (-0.15D));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper receives the raw result and calls granted or denied, and each is forwarded to
        // the presenter.
        PermissionsHelper.resultWriteExternalStorage(requestCode, permissions, grantResults, new PermissionsHelper.Listener() {

            @Override
            public void granted() {
                presenter.onWriteExternalStorageGranted();
            }

            @Override
            public void denied() {
                presenter.onWriteExternalStorageDenied();
            }

        });
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //region Listeners
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int adapterPosition) {
            // Stored before the playlist check, so the position updates even when nothing is
            // reported.
            currentPosition = adapterPosition;

            // Pages are indexed against Stations only. With playlist [Station A, other unit,
            // Station B], page 1 selects B, so the pager must hold one page per Station in
            // playlist order.
            List<Station> list = new ArrayList<>();
            final List<BasePlaylistUnit> allItems = App.playlistManager.getAllItems();
            // A null playlist means no selection reaches the presenter.
            if (allItems == null) {
                return;
            }
            for (BasePlaylistUnit item : allItems) {
                try {
                    if (item instanceof Station) {
                        list.add((Station) item);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            // list.get throws if the pager holds more pages than the playlist has Stations.
            presenter.onStationSelected(list.get(adapterPosition), adapterPosition);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            FragmentActivity activity = getActivity();

            if (activity != null) {
                PxDpConvertHelper.getDeviceWidth(activity);
            }

            // Page 0 at rest also counts as a selection, unless page 0 is already the current one.
            if ((positionOffset == 0.0f) && (positionOffsetPixels == 0) && (position == 0)
                    && (currentPosition != 0)) {
                // onPageSelected sets currentPosition to 0, so later settled callbacks on page 0
                // do not repeat the selection.
                onPageSelected(0);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    //endregion

    //region Ripple animation
    private void changeRippleVisible(boolean isVisible) {
    }

    private void playRippleAnimation() {
    }
    //endregion

    //region UI methods
    @Override
    public boolean getFavoriteItem() {
        return presenter.getFavorite();
    }

    @Override
    public void updateStations(@NonNull List<Station> stations, int startPosition) {
        // Item ids are the hash of the station prefix, so two stations with the same prefix share
        // an id.
        fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), this) {
            @Override
            public long getItemId(int position) {
                return stations.get(position).getPrefix().hashCode();
            }
        };

        List<PlayerTitleItem> titles = new ArrayList<>();

        // One PlayerPageFragment is added per station in list order, so page i shows
        // stations.get(i).
        for (int i = 0; i < stations.size(); i++) {
            Station station = stations.get(i);

            PlayerPageFragment fragment = PlayerPageFragment.newInstance(station);
            fragmentPagerAdapter.addFragment(fragment, null);
            titles.add(new PlayerTitleItem(station.getTitle(), station.getTooltip(), this));
        }
        viewPager.setAdapter(fragmentPagerAdapter);
        // The adapter must be set before setCurrentItem, and false jumps to startPosition with no
        // animation.
        viewPager.setCurrentItem(startPosition, false);
        // Applies the negative margin from getViewPagerMargin and turns off padding clipping so
        // neighbouring pages can be drawn. Two pages on each side stay alive.
        viewPager.setPageMargin(getViewPagerMargin());
        viewPager.setClipToPadding(false);
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void openHistoryActivity(@NonNull Station station) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            IntentHelper.openHistoryActivity(activity, station);
        }
    }

    @Override
    public void setCurrentTrackItem(@Nullable CurrentTrackItem currentTrackItem) {
        // Assumes updateStations has already set a SimpleFragmentPagerAdapter. The page fragment
        // may be null if it has not been created yet.
        PlayerPageFragment fragment =
                (PlayerPageFragment) ((SimpleFragmentPagerAdapter) viewPager.getAdapter())
                        .getRealFragment(viewPager.getCurrentItem());
        if (fragment != null && currentTrackItem != null) {
            fragment.onTrackUpdate(currentTrackItem);
        }

        // INVISIBLE keeps the panel's space, so the layout does not shift when a track appears or
        // disappears.
        if (currentTrackItem == null) {
            currentTrackContainer.setVisibility(View.INVISIBLE);
        } else {

            // The new label follows the track's isNew flag and collapses with GONE when the track
            // is not new.
            newLabel.setVisibility(currentTrackItem.getData().isNew() ? View.VISIBLE : View.GONE);

            currentTrackContainer.setVisibility(View.VISIBLE);

            if (currentTrackHolder != null) {
                currentTrackHolder.setItem(currentTrackItem);
            }
        }
    }

    @Override
    public void setPlayStation(int position) {
        // viewPager is null once the bindings are cleared, so calls after unbind do nothing.
        if (viewPager != null) {
            // The listener is detached while moving so this programmatic change is not reported
            // back to the presenter as a user selection. currentPosition is set first so the
            // page-0 check in onPageScrolled sees it.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            currentPosition = position;
            viewPager.setCurrentItem(position, true);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public void updateRippleAnimation() {
        // Forced update: the ripple is marked visible whatever the ad state, and it plays only if
        // the presenter says so.
        updateUI(true);
        if (presenter.isRipplePlaying()) {
            playRippleAnimation();
        }
    }
    //endregion

    //region PlayerTitleItem.ISetOnPlayerTitleItem

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public PlayerTitleHolder.ETitleStatus onClickItem() {
        // The presenter handles the click first, and then its favorite state is read. A signed-out
        // session gives ERROR whatever happened; otherwise TRUE or FALSE gives the state after the
        // click.
        presenter.onFavoriteClick();
        if (SessionService.isAuthorized()) {
            if (presenter.getFavorite()) {
                return PlayerTitleHolder.ETitleStatus.TRUE;
            } else {
                return PlayerTitleHolder.ETitleStatus.FALSE;
            }
        } else {
            return PlayerTitleHolder.ETitleStatus.ERROR;
        }
    }
    //endregion

    @Override
    public void onButtonClicked() {
        // Runs the same path as the title item and drops the returned status.
        onClickItem();
    }


    //region Navigation

    @OnClick(R.id.close)
    public void onCloseClick() {
        presenter.onCloseClick();
    }

    @Override
    public void openAd(@NonNull AdState adState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openAd(activity, adState);
        }
    }

    @Override
    public void requestWriteExternalStoragePermission() {
        PermissionsHelper.requestWriteExternalStorage(this);
    }

    @Override
    public void openLoginActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openLoginActivity(activity);
        }
    }

    @Override
    public void showWriteExternalStorageSnackbar() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PermissionsHelper.showWriteExternalStorageSnackbar(activity);
        }
    }

    @OnClick(R.id.player_holder)
    public void onPlayButtonClick() {
        presenter.onPlayButtonClick();
    }

    @OnClick({R.id.recordInActiveLayout, R.id.recordActiveLayout})
    public void onRecClick() {
        presenter.onRecClick();
    }

    @OnClick(R.id.clock)
    public void onAlarmClick() {
        presenter.onClockClick();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showMoreBottomSheet(@NonNull Station station) {

        final PlayerMenuSheetDialog playerMenuSheetDialog = new PlayerMenuSheetDialog(station);

        // A track is attached only if the holder shows an item and MetaManager returns a track for
        // that item's id.
        if (currentTrackHolder != null && currentTrackHolder.getItem() != null) {

            final MetaTrack metaTrack =
                    MetaManager.INSTANCE.getTrack(currentTrackHolder.getItem().getData().getId());

            if (metaTrack != null) {

                playerMenuSheetDialog.setTrack(metaTrack.getTrack());
            }
        }

        // Both callbacks are method references returning Unit, matching the sheet's setters.
        playerMenuSheetDialog.setOnChannelHistoryClicked(this::onChannelHistorySelected);

        playerMenuSheetDialog.setOnFavoriteClicked(this::onFavoriteSelected);

        // The class simple name serves as the fragment tag.
        playerMenuSheetDialog.show(getChildFragmentManager(), PlayerMenuSheetDialog.class.getSimpleName());
    }

    @Override
    public void showClockBottomSheet(@NonNull Station station) {
        final ClockSheetDialog seekBarSheetDialog = ClockSheetDialog.Companion.newInstance(station);
        seekBarSheetDialog.show(getChildFragmentManager(), ClockSheetDialog.class.getSimpleName());
    }

    @Override
    public void play(@NonNull Station station) {
        presenter.play(station);
    }

    @Override
    public void openChatActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openChatActivity(activity);
        }
    }

    @OnClick(R.id.more)
    public void onAlarClick() {
        presenter.onMoreClick();
    }
    //endregion

    //region Rec

    @Override
    public void setClockEnabled(boolean enable) {
        clock.setSelected(enable);
    }

    @Override
    public void setRecActive(boolean isActive) {
        // Exactly one of the two record layouts is visible at a time.
        recordInActiveLayout.setVisibility(isActive ? View.GONE : View.VISIBLE);
        recordActiveLayout.setVisibility(! isActive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRecEnabled(boolean enable) {
        // Only the inactive layout is enabled or disabled; the active one is left as it is.
        recordInActiveLayout.setEnabled(enable);
    }

    @Override
    public void setRectTime(String time) {
        recordActiveText.setText(time);
    }
    //endregion

    private void updateUI(boolean force) {
        // The ripple is visible when no ad state is set or when forced. With force false and an ad
        // state present, it is hidden.
        changeRippleVisible(PlayHelper.getInstance().getAdState() == null || force);
    }

    /**
     * Ad start hides the ripple only if an ad state exists, and ad finish forces it visible.
     */
    private final PlayHelper.AdListener adListener = new PlayHelper.AdListener() {
        @Override
        public void adStarted() {
            updateUI(false);
        }

        @Override
        public void adFinished() {
            updateUI(true);
        }

        @Override
        public void adStateWasChanged() {
            // State changes are applied only while an ad is playing.
            if (PlayHelper.getInstance().isPlayingAd()) {
                updateUI(false);
            }
        }
    };

    private final PlayHelper.Listener listener = new PlayHelper.Listener() {
        @Override
        public void play(@NonNull BasePlaylistUnit basePlaylistUnit, boolean isAd) {
            // A non-ad play forces the ripple visible. Selected false marks the button as playing,
            // and selected true (after pause or stop) marks it idle.
            updateUI(!isAd);
            playButton.setSelected(false);
        }

        @Override
        public void pause(boolean isAd) {
            playButton.setSelected(true);
        }

        @Override
        public void stop(boolean isAd) {
            playButton.setSelected(true);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners only report changes, so the current ad and playing state are applied once
        // here.
        changeRippleVisible(PlayHelper.getInstance().getAdState() == null);
        if (!PlayHelper.getInstance().isPlaying()) {
            playButton.setSelected(true);
        }
    }
}
