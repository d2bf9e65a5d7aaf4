/*
 * Shows a title and makes its whole container clickable. A tap calls the bound item's listener
 * with that item.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.OrangeTitleItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class OrangeTitleHolder extends BaseViewHolder<OrangeTitleItem> {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.title_container)
    View titleContainer;

    public OrangeTitleHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull final OrangeTitleItem item) {
        super.setItem(item);

        title.setText(item.getData());
        // The listener goes on titleContainer rather than on title, so a tap anywhere in the
        // container counts. The listener is replaced on every bind.
        titleContainer.setOnClickListener((v) -> item.listener.click(item));
    }

}
