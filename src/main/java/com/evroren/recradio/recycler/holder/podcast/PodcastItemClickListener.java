/*
 * Routes a click on a podcast card to PodcastHolder's click or follow helper, chosen by the action
 * code set at construction.
 */
package com.evroren.recradio.recycler.holder.podcast;

import android.view.View;

import com.evroren.recradio.recycler.item.podcast.PodcastItem;

public final class PodcastItemClickListener implements View.OnClickListener {
    public final int action;
    public final PodcastItem item;

    public PodcastItemClickListener(PodcastItem podcastItem, int i) {
        this.action = i;
        this.item = podcastItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 opens the podcast. Any other value, such as the 1 that PodcastHolder passes,
        // triggers follow.
        switch (this.action) {
            case 0:
                PodcastHolder.clickItem(this.item, view);
                return;
            default:
                PodcastHolder.followItem(this.item, view);
                return;
        }
    }
}
