/*
 * Binds a Podcast card in a recycler list. setItem fills the title, cover, new badge and new-track
 * count, wires the card and follow clicks through PodcastItemClickListener, and starts or clears a
 * wobble animation depending on canDrag. The follow icon is refreshed on each bind and also
 * whenever Podcast reports a favorite change, through a listener registered in the constructor.
 * Clicks reach the item's own listener via the static helpers.
 */
package com.evroren.recradio.recycler.holder.podcast;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class PodcastHolder extends BaseViewHolder<PodcastItem> {

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.follow)
    View follow;
    @BindView(R.id.follow_image)
    ImageView followImage;
    @BindView(R.id.isNewLabel)
    TextView isNewLabel;
    @BindView(R.id.newTracksCountLabel)
    TextView newTracksCountLabel;

    /**
     * Read only inside setItem, so a call to setCanDrag takes effect at the next bind, not on the
     * animation already running.
     */
    private Boolean canDrag = false;

    public PodcastHolder(View itemView) {
        super(itemView);
        // Registered once per holder, so updateUI can fire at any time, even before the first item
        // is bound. The null-item check there covers that case.
        Podcast.addFavoriteChangeListener(this::updateUI);
    }

    private static void clickAction(PodcastItem item, View view) {
        item.listener.click(item);
    }

    private static void followAction(PodcastItem item, View view) {
        item.listener.follow(item);
    }

    public static void followItem(PodcastItem item, View view) {
        PodcastHolder.followAction(item, view);
    }

    public static void clickItem(PodcastItem item, View view) {
        PodcastHolder.clickAction(item, view);
    }

    /**
     * Sets only the follow icon: a check mark when the podcast is a favorite, a plus otherwise.
     */
    private void updateUI() {
        PodcastItem item = getItem();
        if(item != null) {
            final Podcast podcast = item.getData();
            boolean isFavorite = podcast.isFavorite();
            int favoriteIcon = isFavorite ? R.drawable.ic_mark_circle : R.drawable.ic_plus_circle;
            followImage.setImageResource(favoriteIcon);
        }
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    @Override
    public void setItem(@NonNull final PodcastItem item) {
        super.setItem(item);
        final Podcast podcast = item.getData();
        // Action 0 is the card click and 1 is the follow button.
        cardView.setOnClickListener(new PodcastItemClickListener(item, 0));
        follow.setOnClickListener(new PodcastItemClickListener(item, 1));
        isNewLabel.setVisibility(podcast.isNew() ? View.VISIBLE : View.GONE);
        // The label hides when the count is zero or below, but its text is still set, for example
        // to "0".
        newTracksCountLabel.setVisibility(podcast.getNew_tracks_count() > 0 ? View.VISIBLE : View.GONE);
        newTracksCountLabel.setText(String.valueOf(podcast.getNew_tracks_count()));
        title.setText(podcast.getName());

        final Context context = getContext();
        Glide
                .with(context)
                .load(podcast.getCoverVertical())
                .into(image);

        // Views are recycled, so the non-drag branch must clear any animation that an earlier bind
        // of this view started.
        if(canDrag) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.wobble);
            cardView.startAnimation(animation);
        } else {
            cardView.clearAnimation();
        }

        // Runs last so the follow icon matches the item just bound.
        updateUI();
    }
}
