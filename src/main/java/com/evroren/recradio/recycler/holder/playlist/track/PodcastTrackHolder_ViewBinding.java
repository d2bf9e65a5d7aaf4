/*
 * Extends the track binding with PodcastTrackHolder's more button and new label, both required in
 * its layout. The parent binds the shared views first; unbind clears these two and then lets the
 * parent clear the rest.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class PodcastTrackHolder_ViewBinding extends BaseTrackPlaylistUnitHolder_ViewBinding {
  private PodcastTrackHolder target;

  @UiThread
  public PodcastTrackHolder_ViewBinding(PodcastTrackHolder target, View source) {
    super(target, source);

    this.target = target;

    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    // Writes the subclass's isNewLabel, which hides the parent's field; the parent binding fills
    // its own field from a different id.
    target.isNewLabel = Utils.findRequiredView(source, R.id.is_new, "field 'isNewLabel'");
  }

  @Override
  public void unbind() {
    PodcastTrackHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.isNewLabel = null;

    super.unbind();
  }
}
