/*
 * Binds a grey section title. Each bind copies the item's data into the title TextView, and the
 * row has no click handling.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.GrayTitleItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class GreyTitleHolder extends BaseViewHolder<GrayTitleItem> {

    @BindView(R.id.title)
    TextView title;

    public GreyTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull GrayTitleItem item) {
        super.setItem(item);

        // The text is set on each bind because the holder's view is recycled for other items.
        title.setText(item.getData());
    }

}
