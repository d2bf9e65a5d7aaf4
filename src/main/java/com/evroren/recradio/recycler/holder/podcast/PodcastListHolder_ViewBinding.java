/*
 * Butter Knife binding for PodcastListHolder. The constructor finds the row's views by id and
 * stores them on the holder, and unbind sets them back to null. Every view is required except the
 * favorite image, which may be absent.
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

public class PodcastListHolder_ViewBinding implements Unbinder
{
    private PodcastListHolder target;

    @UiThread
    public PodcastListHolder_ViewBinding(PodcastListHolder target, View source) {
        this.target = target;
        target.cardView = (CardView) Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
        // The favorite image is optional, so it is looked up with plain findViewById instead of a
        // required lookup and may end up null.
        target.imageFavorite = Utils.castView(source.findViewById(R.id.image_favorite), R.id.image_favorite, "field 'imageFavorite'",
                        ImageView.class);
        // The view with id drag is stored as imageDrag and must be an ImageView.
        target.imageDrag = Utils.castView(Utils.findRequiredView(source, R.id.drag, "field 'imageDrag'"), R.id.drag, "field 'imageDrag'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PodcastListHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first so any repeat call hits the guard above.
            this.target = null;
            target.cardView = null;
            target.title = null;
            target.image = null;
            target.more = null;
            target.imageFavorite = null;
            target.imageDrag = null;
        }
    }
}
