/*
 * Forwards a click to one of four FavoritesFragment handlers, chosen by the action code fixed at
 * construction: 0 is filter, 1 is search, 2 is sort done, and any other value, negatives included,
 * is sort.
 */
package app.favorites.click;

import android.view.View;

import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment;

public final class FavoritesClickListener implements View.OnClickListener {

    /**
     * Fixed per listener; it alone selects the handler.
     */
    public final int action;

    public final FavoritesFragment fragment;

    public FavoritesClickListener(FavoritesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.filterClicked(view);
                break;
            case 1:
                fragment.searchClicked(view);
                break;
            case 2:
                fragment.sortDoneClicked(view);
                break;
            default:
                fragment.sortClicked(view);
        }
    }

}
