/*
 * Shows one selectable entry in a list row. The item's data is read as an ISelect to get the
 * label, the tick appears only for the selected item, and a row click hands the item to its own
 * listener.
 */
package com.evroren.recradio.recycler.holder.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.select.BaseSelectItem;
import com.evroren.recradio.recycler.item.select.ISelect;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class SelectHolder<T extends BaseSelectItem> extends BaseViewHolder<T> {
    @BindView(R.id.tick)
    View tick;
    @BindView(R.id.text)
    TextView text;

    public SelectHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull T item) {
        super.setItem(item);
        ISelect select = (ISelect) item.getData();
        text.setText(select.getName());
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the tick.
        tick.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(view -> item.listener.click(item));
    }
}
