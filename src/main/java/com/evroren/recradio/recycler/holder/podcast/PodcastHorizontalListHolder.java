/*
 * Binds a podcast tile in a horizontal list, showing its name and its cover with a default image.
 * A tap is wired to the item's click listener and a long press goes through
 * StationLongClickListener with action 2. The static helpers forward to the item's listener.
 */
package com.evroren.recradio.recycler.holder.podcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.extensions.ImageExtensionsKt;
import com.evroren.recradio.recycler.holder.playlist.station.StationLongClickListener;
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class PodcastHorizontalListHolder extends BaseViewHolder<PodcastHorizontalListItem> {

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;

    public PodcastHorizontalListHolder(View itemView) {
        super(itemView);
    }

    private static void clickAction(PodcastHorizontalListItem item, View view) {
        item.listener.click(item);
    }

    private static boolean longClickAction(PodcastHorizontalListItem item, View view) {
        item.listener.longClick(item);
        // Returning true consumes the long press, so the normal click does not also fire.
        return true;
    }

    public static void clickItem(PodcastHorizontalListItem item, View view) {
        PodcastHorizontalListHolder.clickAction(item, view);
    }

    public static boolean longClickItem(PodcastHorizontalListItem item, View view) {
        return PodcastHorizontalListHolder.longClickAction(item, view);
    }

    @Override
    public void setItem(@NonNull final PodcastHorizontalListItem item) {
        super.setItem(item);
        Podcast podcast = item.getData();
        title.setText(podcast.getName());
        ImageExtensionsKt.loadTrackImageWithDefault(image, podcast.getCoverVertical());
        // The lambda captures the item of this bind and is replaced on the next setItem when the
        // view is recycled.
        itemView.setOnClickListener(v -> clickItem(item, v));
        itemView.setOnLongClickListener(new StationLongClickListener(item, 2));
    }
}
