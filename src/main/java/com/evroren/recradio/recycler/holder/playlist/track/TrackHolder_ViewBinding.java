/*
 * Butter Knife view binding for TrackHolder. The constructor first lets the base playlist-unit
 * binding fill its shared fields, then looks up the track-specific views by id in the item view
 * and stores them on the holder. unbind clears them again in reverse order. Required lookups throw
 * when a view is missing or of the wrong class, and the message names the field.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class TrackHolder_ViewBinding extends BaseTrackPlaylistUnitHolder_ViewBinding
{
    /**
     * The holder being bound. It is null after unbind, which is how a repeated unbind is detected.
     */
    private TrackHolder target;

    @UiThread
    public TrackHolder_ViewBinding(TrackHolder target, View source) {
        // The base binding runs first so the shared fields are set before the track-specific ones.
        super(target, source);
        this.target = target;
        target.titleLayout = (ConstraintLayout) Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
        target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
        target.drag = Utils.findRequiredView(source, R.id.drag, "field 'drag'");
        target.dragBg = Utils.findRequiredView(source, R.id.drag_bg, "field 'dragBg'");
        // castView checks that the found view is a TextView and reports the field name on a
        // mismatch.
        target.extraTitle =
                Utils.castView(Utils.findRequiredView(source, R.id.extra_title, "field 'extraTitle'"), R.id.extra_title, "field 'extraTitle'",
                                TextView.class);
        target.isNewLabel = Utils.findRequiredView(source, R.id.isNewLabel, "field 'isNewLabel'");
        target.imageFavorite =
                Utils.castView(Utils.findRequiredView(source, R.id.image_favorite, "field 'imageFavorite'"), R.id.image_favorite, "field 'imageFavorite'",
                                ImageView.class);
    }

    @Override
    public void unbind() {
        TrackHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // This class's own fields are cleared before the base unbind runs, the reverse of the
            // constructor's order.
            this.target = null;
            target.titleLayout = null;
            target.more = null;
            target.drag = null;
            target.dragBg = null;
            target.extraTitle = null;
            target.isNewLabel = null;
            target.imageFavorite = null;
            super.unbind();
        }
    }
}
