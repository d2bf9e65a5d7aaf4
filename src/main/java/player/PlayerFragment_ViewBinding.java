/*
 * Binds PlayerFragment to its layout in the Butter Knife style. The constructor finds each view by
 * id in source, stores it in the fragment's field and attaches debounced click listeners that call
 * the fragment's handlers, and unbind clears those fields and detaches the listeners. Copies of
 * the clickable views are kept here because the close view has no fragment field and the
 * fragment's fields are nulled before the listeners are removed. unbind may run only once.
 */
package player;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class PlayerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and its null value is what makes a second unbind throw.
   */
  private PlayerFragment target;

  private View playButtonClick;
  private View clockClick;
  private View moreClick;
  private View recordInActiveClick;
  private View recordActiveClick;
  private View closeClick;

  @UiThread
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field in that error.
    target.closeContainer = Utils.findRequiredView(source, R.id.close_container, "field 'closeContainer'");
    // castView also checks that the found view is a ViewPager.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.newLabel = Utils.castView(Utils.findRequiredView(source, R.id.new_label, "field 'newLabel'"), R.id.new_label, "field 'newLabel'", FrameLayout.class);
    target.currentTrackContainer = Utils.findRequiredView(source, R.id.current_track_container, "field 'currentTrackContainer'");
    view = Utils.findRequiredView(source, R.id.player_holder, "field 'playButton' and method 'onPlayButtonClick'");
    target.playButton = view;
    playButtonClick = view;
    // Butter Knife's debouncing listener forwards clicks to onPlayButtonClick and filters out
    // rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clock, "field 'clock' and method 'onAlarmClick'");
    target.clock = view;
    clockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAlarmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onAlarClick'");
    target.more = view;
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAlarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recordInActiveLayout, "field 'recordInActiveLayout' and method 'onRecClick'");
    target.recordInActiveLayout = view;
    recordInActiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecClick();
      }
    });
    // Both record layouts go to the same onRecClick handler, and setRecActive keeps only one of
    // them visible.
    view = Utils.findRequiredView(source, R.id.recordActiveLayout, "field 'recordActiveLayout' and method 'onRecClick'");
    target.recordActiveLayout = view;
    recordActiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecClick();
      }
    });
    target.recordActiveText = Utils.castView(Utils.findRequiredView(source, R.id.recordActiveText, "field 'recordActiveText'"), R.id.recordActiveText, "field 'recordActiveText'", AppCompatTextView.class);
    // The close view only gets a listener, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails at once.
    this.target = null;

    target.closeContainer = null;
    target.viewPager = null;
    target.newLabel = null;
    target.currentTrackContainer = null;
    target.playButton = null;
    target.clock = null;
    target.more = null;
    target.recordInActiveLayout = null;
    target.recordActiveLayout = null;
    target.recordActiveText = null;

    // Listeners are detached through the local copies because the fragment's fields are already
    // null. This drops the views' references to the fragment.
    playButtonClick.setOnClickListener(null);
    playButtonClick = null;
    clockClick.setOnClickListener(null);
    clockClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
    recordInActiveClick.setOnClickListener(null);
    recordInActiveClick = null;
    recordActiveClick.setOnClickListener(null);
    recordActiveClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
