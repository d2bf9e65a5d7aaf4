/*
 * Binds a podcast row in a vertical list. setItem shows the name and the cover with a default
 * image. It attaches PodcastListClickListener to the whole row with action 0 and to the more
 * button with action 1. The static helpers forward to the item's listener.
 */
package com.evroren.recradio.recycler.holder.podcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.extensions.ImageExtensionsKt;
import com.evroren.recradio.recycler.item.podcast.PodcastListItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class PodcastListHolder extends BaseViewHolder<PodcastListItem> {

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    View more;
    /**
     * Optional in the layout, so the binding leaves it null when the view is absent. Check for
     * null before use.
     */
    @Nullable
    @BindView(R.id.image_favorite)
    ImageView imageFavorite;
    @BindView(R.id.drag)
    ImageView imageDrag;

    public PodcastListHolder(View itemView) {
        super(itemView);
    }

    private static void clickAction(PodcastListItem item, View view) {
        item.listener.click(item);
    }

    private static void moreAction(PodcastListItem item, View view) {
        // Unlike click, more() is called without the item.
        item.listener.more();
    }

    public static void clickItem(PodcastListItem item, View view) {
        PodcastListHolder.clickAction(item, view);
    }

    public static void moreItem(PodcastListItem item, View view) {
        PodcastListHolder.moreAction(item, view);
    }

    @Override
    public void setItem(@NonNull final PodcastListItem item) {
        super.setItem(item);
        Podcast podcast = item.getData();
        itemView.setOnClickListener(new PodcastListClickListener(item, 0));
        more.setOnClickListener(new PodcastListClickListener(item, 1));
        title.setText(podcast.getName());
        ImageExtensionsKt.loadTrackImageWithDefault(image, podcast.getCoverVertical());
    }
}
