/*
 * Butter Knife binding for PodcastHolder. The constructor looks up each annotated view by id in
 * the item view and assigns it to the holder's fields, and unbind sets them back to null. Every
 * lookup here is required, so a missing view or one of the wrong class throws at once, with the
 * field name in the message.
 */
package com.evroren.recradio.recycler.holder.podcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class PodcastHolder_ViewBinding implements Unbinder
{
    /**
     * Null after unbind, so a second unbind call throws instead of clearing twice.
     */
    private PodcastHolder target;

    @UiThread
    public PodcastHolder_ViewBinding(PodcastHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType does the lookup and the type check for the card in one call.
        target.cardView = (CardView) Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.follow = Utils.findRequiredView(source, R.id.follow, "field 'follow'");
        target.followImage =
                Utils.castView(Utils.findRequiredView(source, R.id.follow_image, "field 'followImage'"), R.id.follow_image, "field 'followImage'",
                                ImageView.class);
        target.isNewLabel = Utils.castView(Utils.findRequiredView(source, R.id.isNewLabel, "field 'isNewLabel'"), R.id.isNewLabel, "field 'isNewLabel'",
                                TextView.class);
        target.newTracksCountLabel =
                Utils.castView(Utils.findRequiredView(source, R.id.newTracksCountLabel, "field 'newTracksCountLabel'"), R.id.newTracksCountLabel,
                                "field 'newTracksCountLabel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PodcastHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first so the guard above catches any later call.
            this.target = null;
            target.cardView = null;
            target.title = null;
            target.image = null;
            target.follow = null;
            target.followImage = null;
            target.isNewLabel = null;
            target.newTracksCountLabel = null;
        }
    }
}
