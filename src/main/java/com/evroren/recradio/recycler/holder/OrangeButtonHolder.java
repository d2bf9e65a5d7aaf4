/*
 * Shows a button labelled with the item's data and sends its clicks to the item's listener,
 * passing back the item.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class OrangeButtonHolder extends BaseViewHolder<OrangeButtonItem> {

    @BindView(R.id.button)
    Button button;

    public OrangeButtonHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull final OrangeButtonItem item) {
        super.setItem(item);

        button.setText(item.getData());
        // The lambda captures this bind's item. Setting it on each bind replaces the previous
        // item's listener on the recycled button.
        button.setOnClickListener((v) -> item.listener.click(item));
    }

}
