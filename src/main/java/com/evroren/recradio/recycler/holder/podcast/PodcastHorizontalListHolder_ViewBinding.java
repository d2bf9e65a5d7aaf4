/*
 * Butter Knife binding for PodcastHorizontalListHolder. The constructor assigns the card, title
 * and image views found by id in the item view, throwing if any is absent or of the wrong class.
 * unbind clears them.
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

public class PodcastHorizontalListHolder_ViewBinding implements Unbinder
{
    /**
     * Null once unbound, so a second unbind throws.
     */
    private PodcastHorizontalListHolder target;

    @UiThread
    public PodcastHorizontalListHolder_ViewBinding(PodcastHorizontalListHolder target, View source) {
        this.target = target;
        target.cardView = (CardView) Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PodcastHorizontalListHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields so the null check guards any repeat call.
            this.target = null;
            target.cardView = null;
            target.title = null;
            target.image = null;
        }
    }
}
