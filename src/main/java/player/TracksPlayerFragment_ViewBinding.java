/*
 * Connects a TracksPlayerFragment to its inflated layout: the constructor looks each view up by
 * id, stores it in the fragment's fields, and attaches click listeners that call the fragment's
 * handlers. Views that carry click handlers are also kept here, so unbind can detach their
 * listeners after clearing the fragment's fields. The constructor must run once on the UI thread
 * before the fragment uses its views, and unbind may be called only once afterwards.
 */
package player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class TracksPlayerFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; null after unbind, which is how a second unbind is detected.
     */
    private TracksPlayerFragment target;

    /**
     * Kept only for views with click handlers. close, leftTime and rightTime have no field in the
     * fragment, so this binding holds the only reference used to clear their listeners.
     */
    private View adClickView;
    private View clockView;
    private View closeView;
    private View favoriteContainerView;
    private View infoView;
    private View shuffleView;
    private View repeatView;
    private View moreView;
    private View playButtonView;
    private View leftTimeView;
    private View rightTimeView;

    @UiThread
    public TracksPlayerFragment_ViewBinding(TracksPlayerFragment tracksPlayerFragment, View view) {
        this.target = tracksPlayerFragment;
        tracksPlayerFragment.closeContainer = Utils.findRequiredView(view, R.id.close_container, "field 'closeContainer'");
        // castView also checks the view's class and throws if it is not a ViewPager. The same
        // applies to the other typed fields below.
        tracksPlayerFragment.viewPager = (ViewPager) Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
        tracksPlayerFragment.viewPagerTouchBlocker = Utils.findRequiredView(view, R.id.view_pager_touch_blocker, "field 'viewPagerTouchBlocker'");
        tracksPlayerFragment.tracksPlayerTitleContainer = Utils.findRequiredView(view, R.id.track_title_container, "field 'tracksPlayerTitleContainer'");
        View adClick = Utils.findRequiredView(view, R.id.ad_click, "field 'adClick' and method 'onAdClick'");
        tracksPlayerFragment.adClick = adClick;
        this.adClickView = adClick;
        // The debouncing listener drops further clicks until its posted reset runs, so a rapid
        // double tap reaches onAdClick once. Every clickable view below uses the same pattern.
        adClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onAdClick();
            }
        });
        tracksPlayerFragment.backgroundImage = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.background_image, "field 'backgroundImage'"), R.id.background_image, "field 'backgroundImage'", ImageView.class);
        tracksPlayerFragment.footerContainer = Utils.findRequiredView(view, R.id.footer_container, "field 'footerContainer'");
        // shuffle gets both a field and a handler, so it is stored in the fragment, kept here, and
        // given a listener.
        View shuffle = Utils.findRequiredView(view, R.id.shuffle, "field 'shuffle' and method 'onShuffleClick'");
        tracksPlayerFragment.shuffle = shuffle;
        this.shuffleView = shuffle;
        shuffle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onShuffleClick();
            }
        });
        View repeat = Utils.findRequiredView(view, R.id.repeat, "field 'repeat' and method 'onRepeatClick'");
        tracksPlayerFragment.repeat = repeat;
        this.repeatView = repeat;
        repeat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onRepeatClick();
            }
        });
        View clock = Utils.findRequiredView(view, R.id.clock, "field 'clock' and method 'onAlarmClick'");
        tracksPlayerFragment.clock = clock;
        this.clockView = clock;
        clock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onAlarmClick();
            }
        });
        View info = Utils.findRequiredView(view, R.id.info, "field 'info' and method 'onInfoClick'");
        tracksPlayerFragment.info = info;
        this.infoView = info;
        info.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onInfoClick();
            }
        });
        View favoriteContainer = Utils.findRequiredView(view, R.id.favorite_container, "field 'favoriteContainer' and method 'onFavoriteClick'");
        tracksPlayerFragment.favoriteContainer = favoriteContainer;
        this.favoriteContainerView = favoriteContainer;
        favoriteContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onFavoriteClick();
            }
        });
        // Icon and text have no click handler; taps on them are handled by favoriteContainer's
        // listener.
        tracksPlayerFragment.favoriteIcon = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.icon_favorite, "field 'favoriteIcon'"), R.id.icon_favorite, "field 'favoriteIcon'", ImageView.class);
        tracksPlayerFragment.favoriteText = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.favorite_text, "field 'favoriteText'"), R.id.favorite_text, "field 'favoriteText'", TextView.class);
        View more = Utils.findRequiredView(view, R.id.more, "field 'more' and method 'onMoreClick'");
        tracksPlayerFragment.more = more;
        this.moreView = more;
        more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onMoreClick();
            }
        });
        tracksPlayerFragment.seekContainer = Utils.findRequiredView(view, R.id.seek_container, "field 'seekContainer'");
        tracksPlayerFragment.seekTimeContainer = Utils.findRequiredView(view, R.id.seek_time_container, "field 'seekTimeContainer'");
        tracksPlayerFragment.seekCurrentTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.seek_current_time, "field 'seekCurrentTime'"), R.id.seek_current_time, "field 'seekCurrentTime'", TextView.class);
        tracksPlayerFragment.seekLeftTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.seek_left_time, "field 'seekLeftTime'"), R.id.seek_left_time, "field 'seekLeftTime'", TextView.class);
        tracksPlayerFragment.seekBar = (AppCompatSeekBar) Utils.castView(Utils.findRequiredView(view, R.id.seek_bar, "field 'seekBar'"), R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        tracksPlayerFragment.seekBuffer = Utils.findRequiredView(view, R.id.seek_buffer, "field 'seekBuffer'");
        // The player_holder view is exposed to the fragment as playButton. Its selected state is
        // toggled from playback events, and clicks go to onPlayButtonClicked.
        View playButton = Utils.findRequiredView(view, R.id.player_holder, "field 'playButton' and method 'onPlayButtonClicked'");
        tracksPlayerFragment.playButton = playButton;
        this.playButtonView = playButton;
        playButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onPlayButtonClicked();
            }
        });
        // Only the handler is bound for close. The fragment reaches this view's padding through
        // closeContainer instead.
        View close = Utils.findRequiredView(view, R.id.close, "method 'onCloseClick'");
        this.closeView = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onCloseClick();
            }
        });
        // left_time and right_time views are bound only for their clicks, and are separate from
        // the seekCurrentTime and seekLeftTime text fields.
        View leftTime = Utils.findRequiredView(view, R.id.left_time, "method 'onLeftTimeClick'");
        this.leftTimeView = leftTime;
        leftTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onLeftTimeClick();
            }
        });
        View rightTime = Utils.findRequiredView(view, R.id.right_time, "method 'onRightTimeClick'");
        this.rightTimeView = rightTime;
        rightTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tracksPlayerFragment.onRightTimeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TracksPlayerFragment tracksPlayerFragment = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (tracksPlayerFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so even if a later step failed, the guard above would still
        // stop a repeat call.
        this.target = null;
        tracksPlayerFragment.closeContainer = null;
        tracksPlayerFragment.viewPager = null;
        tracksPlayerFragment.viewPagerTouchBlocker = null;
        tracksPlayerFragment.tracksPlayerTitleContainer = null;
        tracksPlayerFragment.adClick = null;
        tracksPlayerFragment.backgroundImage = null;
        tracksPlayerFragment.footerContainer = null;
        tracksPlayerFragment.shuffle = null;
        tracksPlayerFragment.repeat = null;
        tracksPlayerFragment.clock = null;
        tracksPlayerFragment.info = null;
        tracksPlayerFragment.favoriteContainer = null;
        tracksPlayerFragment.favoriteIcon = null;
        tracksPlayerFragment.favoriteText = null;
        tracksPlayerFragment.more = null;
        tracksPlayerFragment.seekContainer = null;
        tracksPlayerFragment.seekTimeContainer = null;
        tracksPlayerFragment.seekCurrentTime = null;
        tracksPlayerFragment.seekLeftTime = null;
        tracksPlayerFragment.seekBar = null;
        tracksPlayerFragment.seekBuffer = null;
        tracksPlayerFragment.playButton = null;
        // Listeners are removed before the references are dropped. Views that outlive the binding
        // then no longer call back into the fragment.
        this.adClickView.setOnClickListener(null);
        this.adClickView = null;
        this.shuffleView.setOnClickListener(null);
        this.shuffleView = null;
        this.repeatView.setOnClickListener(null);
        this.repeatView = null;
        this.clockView.setOnClickListener(null);
        this.clockView = null;
        this.infoView.setOnClickListener(null);
        this.infoView = null;
        this.favoriteContainerView.setOnClickListener(null);
        this.favoriteContainerView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.playButtonView.setOnClickListener(null);
        this.playButtonView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.leftTimeView.setOnClickListener(null);
        this.leftTimeView = null;
        this.rightTimeView.setOnClickListener(null);
        this.rightTimeView = null;
    }
}
