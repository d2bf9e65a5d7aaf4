/*
 * Assigns the fragment's view fields from views found by id in the given layout and wires the
 * banner container's click to onBannerContainerViewClicked; unbind undoes both. findRequiredView
 * throws if an id is absent, and castView checks the view type for the typed fields. unbind works
 * only once per binding: a second call throws because target has already been cleared.
 */
package com.evroren.recradio.activity.player.fragment.player.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class PlayerPageFragment_ViewBinding implements Unbinder {
  private PlayerPageFragment target;

  /**
   * Kept separately so unbind can detach the click listener after the fragment's own field has
   * been cleared.
   */
  private View bannerContainerClickView;

  @UiThread
  public PlayerPageFragment_ViewBinding(final PlayerPageFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.backgroundImage = Utils.findRequiredView(source, R.id.background_image_view, "field 'backgroundImage'");
    target.iconImageView = Utils.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'");
    target.backgroundMaterialCardView = Utils.findRequiredView(source,  R.id.background_card_view, "field 'backgroundMaterialCardView'");
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descriptionTv = Utils.castView(Utils.findRequiredView(source, R.id.description_tv, "field 'descriptionTv'"), R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.favBtn = Utils.castView(Utils.findRequiredView(source, R.id.fav_image_view, "field 'favBtn'"), R.id.fav_image_view, "field 'favBtn'", ImageView.class);

    // One lookup serves both the field and the click handler, which is why its description names
    // both.
    View view = Utils.findRequiredView(source, R.id.banner_container, "field 'bannerContainer' and method 'onBannerContainerViewClicked'");
    target.bannerContainer = view;
    bannerContainerClickView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBannerContainerViewClicked();
      }
    });
    target.bannerImage = Utils.castView(Utils.findRequiredView(source, R.id.banner_image, "field 'bannerImage'"), R.id.banner_image, "field 'bannerImage'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Target is cleared before the fields, so a repeated unbind fails fast instead of clearing the
    // fields again.
    final PlayerPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after its view is destroyed.
    target.container = null;
    target.backgroundImage = null;
    target.iconImageView = null;
    target.backgroundMaterialCardView = null;
    target.titleTv = null;
    target.descriptionTv = null;
    target.favBtn = null;
    target.bannerContainer = null;
    target.bannerImage = null;

    // Removing the listener breaks the link from the banner view back to the fragment.
    bannerContainerClickView.setOnClickListener(null);
    bannerContainerClickView = null;
  }
}
