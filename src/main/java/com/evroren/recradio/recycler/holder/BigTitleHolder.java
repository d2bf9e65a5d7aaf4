/*
 * Shows a large title row. Each bind writes the item's data into the single title TextView.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.BigTitleItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class BigTitleHolder extends BaseViewHolder<BigTitleItem> {

    @BindView(R.id.title)
    TextView title;

    public BigTitleHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull BigTitleItem item) {
        super.setItem(item);

        // The TextView is reused across items, so the text must be set on every bind rather than
        // once.
        title.setText(item.getData());
    }
}
