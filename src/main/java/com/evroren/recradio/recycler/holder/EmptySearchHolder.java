/*
 * Shows the no-results message for a search. The row always spans the full width of a staggered
 * grid and shows the item's data in its text view.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.EmptySearchItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class EmptySearchHolder extends BaseViewHolder<EmptySearchItem> {

    @BindView(R.id.text)
    TextView text;

    public EmptySearchHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setItem(@NonNull EmptySearchItem item) {
        super.setItem(item);

        // With any other layout manager the instanceof check fails and only the text is set.
        // Setting the params again makes the grid apply the span change.
        final ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            itemView.setLayoutParams(lp);
        }

        text.setText(item.getData());
    }

}
