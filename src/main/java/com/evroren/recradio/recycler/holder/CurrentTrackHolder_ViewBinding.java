/*
 * Finds, by id, every view that CurrentTrackHolder uses in the row view and stores it in the
 * holder's fields, then nulls them all on unbind. The fields cover an ad area (image, title,
 * description), a track area (song, artist), a no-data view, the image container, a favorite icon
 * and a now-playing label. The constructor must run on the UI thread, and unbind may be called
 * once.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.view.ScrollingTextView;
import com.evroren.recradio2.R;

public final class CurrentTrackHolder_ViewBinding implements Unbinder {
  private CurrentTrackHolder target;

  @UiThread
  public CurrentTrackHolder_ViewBinding(CurrentTrackHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one call. It throws if the id is absent or the
    // view is not a ConstraintLayout.
    target.currentTrackContainer = Utils.findRequiredViewAsType(source, R.id.currentTrackContainer, "field 'currentTrackContainer'", ConstraintLayout.class);
    target.currentTrackAdsContainer = Utils.findRequiredView(source, R.id.currentTrackAdsContainer, "field 'currentTrackAdsContainer'");
    target.currentTrackItemContainer = Utils.findRequiredView(source, R.id.currentTrackItemContainer, "field 'currentTrackItemContainer'");
    // The castView(findRequiredView(...)) form does the same in two steps: it finds the view by
    // id, then casts it to the target class. Either step fails with the field description in its
    // message.
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    // adTitle, adDescription, song and artist use the app's ScrollingTextView, so the layout must
    // declare that class at these ids and not a plain TextView.
    target.adTitle = Utils.castView(Utils.findRequiredView(source, R.id.adTitle, "field 'adTitle'"), R.id.adTitle, "field 'adTitle'", ScrollingTextView.class);
    target.adDescription = Utils.castView(Utils.findRequiredView(source, R.id.adDescription, "field 'adDescription'"), R.id.adDescription, "field 'adDescription'", ScrollingTextView.class);
    target.song = Utils.castView(Utils.findRequiredView(source, R.id.song, "field 'song'"), R.id.song, "field 'song'", ScrollingTextView.class);
    target.artist = Utils.castView(Utils.findRequiredView(source, R.id.artist, "field 'artist'"), R.id.artist, "field 'artist'", ScrollingTextView.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.imageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    target.favoriteIcon = Utils.castView(Utils.findRequiredView(source, R.id.icon_favorite, "field 'favoriteIcon'"), R.id.icon_favorite, "field 'favoriteIcon'", ImageView.class);
    target.nowPlayingText = Utils.castView(Utils.findRequiredView(source, R.id.now_playing_text, "field 'nowPlayingText'"), R.id.now_playing_text, "field 'nowPlayingText'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentTrackHolder target = this.target;
    // Guards against a double unbind, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentTrackContainer = null;
    target.currentTrackAdsContainer = null;
    target.currentTrackItemContainer = null;
    target.image = null;
    target.adTitle = null;
    target.adDescription = null;
    target.song = null;
    target.artist = null;
    target.noData = null;
    target.imageContainer = null;
    target.favoriteIcon = null;
    target.nowPlayingText = null;
  }
}
