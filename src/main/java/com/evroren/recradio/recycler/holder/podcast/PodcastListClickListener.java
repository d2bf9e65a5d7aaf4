/*
 * Routes a click on a podcast list row to PodcastListHolder's click or more helper, chosen by the
 * action code fixed at construction.
 */
package com.evroren.recradio.recycler.holder.podcast;

import android.view.View;

import com.evroren.recradio.recycler.item.podcast.PodcastListItem;

public final class PodcastListClickListener implements View.OnClickListener {
    public final int action;
    public final PodcastListItem item;

    public PodcastListClickListener(PodcastListItem podcastListItem, int i) {
        this.action = i;
        this.item = podcastListItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // PodcastListHolder sets 0 on the whole row and 1 on the more button. Any nonzero code
        // acts as more.
        switch (this.action) {
            case 0:
                PodcastListHolder.clickItem(this.item, view);
                return;
            default:
                PodcastListHolder.moreItem(this.item, view);
                return;
        }
    }
}
