/*
 * Shows a clickable title whose top and bottom padding can be switched on per item. The padding
 * size is read from resources once, when the holder is created. Each bind then applies that size
 * or zero to the top and bottom, and keeps the container's left and right padding.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.TitleItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class TitleHolder extends BaseViewHolder<TitleItem> {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.titleContainer)
    View titleContainer;
    private final int titlePadding;

    public TitleHolder(@NonNull View itemView) {
        super(itemView);
        titlePadding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_title);
    }

    @Override
    public void setItem(@NonNull final TitleItem item) {
        super.setItem(item);

        title.setText(item.getData());
        titleContainer.setOnClickListener((v) -> item.listener.click(item));
        // Example: with paddingTop true and paddingBottom false, the top padding is titlePadding
        // pixels and the bottom is 0. Left and right keep their current values.
        titleContainer.setPadding(
                titleContainer.getPaddingLeft(),
                item.paddingTop ? titlePadding : 0,
                titleContainer.getPaddingRight(),
                item.paddingBottom ? titlePadding : 0
        );
    }

}
