/*
 * Shows a mid-size heading whose text is the bound item's data. It has no listener and makes no
 * layout changes.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.MiddleTitleItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class MiddleTitleHolder extends BaseViewHolder<MiddleTitleItem> {

    @BindView(R.id.title)
    TextView title;

    public MiddleTitleHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull MiddleTitleItem item) {
        super.setItem(item);

        // Replaces any text a previous item left in the recycled view.
        title.setText(item.getData());
    }
}
