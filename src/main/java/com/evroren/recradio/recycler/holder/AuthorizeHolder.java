/*
 * Binds an authorization row in a RecyclerView list. It makes the row span every column of a
 * staggered grid, and sends taps on the login/register view to the item's listener along with the
 * item itself.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.AuthorizeItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class AuthorizeHolder extends BaseViewHolder<AuthorizeItem> {

    @BindView(R.id.login_register)
    View loginRegister;
    @BindView(R.id.old_favorites_description)
    View oldFavoritesDescription;

    public AuthorizeHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull final AuthorizeItem item) {
        super.setItem(item);

        // The params are staggered-grid params only when the list uses StaggeredGridLayoutManager.
        // With any other layout manager this step is skipped.
        final ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            itemView.setLayoutParams(lp);
        }

        loginRegister.setOnClickListener((v) -> item.listener.click(item));
    }
}
