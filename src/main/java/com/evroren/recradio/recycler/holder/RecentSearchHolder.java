/*
 * Lists a recent search query. The item's data is the row text, and a tap anywhere on the row
 * reports the item to its listener.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.RecentSearchItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class RecentSearchHolder extends BaseViewHolder<RecentSearchItem> {

    @BindView(R.id.title)
    TextView title;

    public RecentSearchHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull final RecentSearchItem item) {
        super.setItem(item);

        title.setText(item.getData());
        // The listener is set on the whole itemView. Each bind replaces the previous listener, so
        // a recycled row reports its current item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.listener.click(item);
            }
        });
    }

}
