/*
 * Binds BaseTrackPlaylistUnitHolder's views from a row layout and clears them in unbind. Required
 * views go through findRequiredView, which fails when the id is missing. Optional ones use plain
 * findViewById and may stay null, which matches the @Nullable fields in the holder. Subclass
 * bindings call this constructor first and this unbind last.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.view.equalizer.EqualizerView;
import com.evroren.recradio2.R;

public class BaseTrackPlaylistUnitHolder_ViewBinding implements Unbinder {
  private BaseTrackPlaylistUnitHolder target;

  @UiThread
  public BaseTrackPlaylistUnitHolder_ViewBinding(BaseTrackPlaylistUnitHolder target, View source) {
    this.target = target;

    target.clickView = Utils.findRequiredView(source, R.id.click_view, "field 'clickView'");
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
    // Class.cast passes a null lookup through as null, so a layout without an image view leaves
    // image null instead of failing.
    target.image = Utils.castView(source.findViewById(R.id.image), R.id.image, "field 'image'", AppCompatImageView.class);
    target.trackStatusBg = source.findViewById(R.id.track_status_bg);
    target.trackStatusPlay = source.findViewById(R.id.track_status_play);
    // The equalizer is required, since updateUI uses it without a null check.
    target.trackStatusEqualizer = Utils.castView(Utils.findRequiredView(source, R.id.track_status_equalizer, "field 'trackStatusEqualizer'"), R.id.track_status_equalizer, "field 'trackStatusEqualizer'", EqualizerView.class);
    target.detail = Utils.castView(source.findViewById(R.id.detail), R.id.detail, "field 'detail'", ImageView.class);
    target.imageView = Utils.castView(source.findViewById(R.id.image_favorite), R.id.image_favorite, "field 'imageView'", ImageView.class);
    target.isNewLabel = source.findViewById(R.id.isNewLabel);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTrackPlaylistUnitHolder target = this.target;
    // The first call nulls this.target before clearing the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all ten bound fields so the holder stops referencing the row's views.
    target.clickView = null;
    target.title = null;
    target.subtitle = null;
    target.image = null;
    target.trackStatusBg = null;
    target.trackStatusPlay = null;
    target.trackStatusEqualizer = null;
    target.detail = null;
    target.imageView = null;
    target.isNewLabel = null;
  }
}
