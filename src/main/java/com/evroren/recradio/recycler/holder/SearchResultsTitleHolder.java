/*
 * Shows the heading above search results, using the bound item's data as the title text and
 * nothing else.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.SearchResultsTitleItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class SearchResultsTitleHolder extends BaseViewHolder<SearchResultsTitleItem> {

    @BindView(R.id.title)
    TextView title;

    public SearchResultsTitleHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull SearchResultsTitleItem item) {
        super.setItem(item);

        // The title is set on every bind, since the view may still hold a previous item's title.
        title.setText(item.getData());
    }
}
