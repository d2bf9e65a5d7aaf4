/*
 * Shows a title/description pair with a favorite icon at the left of the title. On bind, the
 * listener's getFavoriteItem result picks the starting icon. A tap on the title calls the
 * listener's onClickItem, and the icon is redrawn from the ETitleStatus it returns.
 */
package com.evroren.recradio.recycler.holder;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.PlayerTitleItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class PlayerTitleHolder extends BaseViewHolder<PlayerTitleItem> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;

    public PlayerTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull final PlayerTitleItem item) {
        super.setItem(item);

        // getData is cast to a raw Pair: the first element is the title and the second is the
        // description. Both must be CharSequence or the cast throws.
        title.setText((CharSequence) ((Pair) item.getData()).first);
        description.setText((CharSequence) ((Pair) item.getData()).second);
        if (item.listener.getFavoriteItem()) {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bottom_sheet_remove_from_favorite, 0, 0, 0);
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_add_to_favorite, 0, 0, 0);

        }
        title.setOnClickListener((v) -> performFavoriteClick(item, v));

    }

    private void performFavoriteClick(PlayerTitleItem item, View v) {
        // The status returned by the listener, not the item, decides which icon is drawn next.
        PlayerTitleHolder.ETitleStatus s = item.listener.onClickItem();
        updateTitleStatus(s);
    }

    /**
     * Only TRUE and FALSE change the drawable. ERROR or null leaves the icon that is already
     * shown.
     */
    public void updateTitleStatus(ETitleStatus status) {
        if (ETitleStatus.TRUE == status){
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_add_to_favorite, 0, 0, 0);
        } else if (ETitleStatus.FALSE == status){
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bottom_sheet_remove_from_favorite, 0, 0, 0);
        }
    }

    public enum ETitleStatus {
        ERROR, TRUE, FALSE
    }
}
