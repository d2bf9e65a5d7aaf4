/*
 * ButterKnife binding for the podcasts page fragment. After the base class binds its own views,
 * the constructor finds the filters panel and the done, favorites and search views in the inflated
 * layout and assigns them to the fragment's fields. unbind clears those fields and then the base
 * bindings.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.Utils;

import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio2.R;

public class PodcastsPageFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private PodcastsPageFragment target;

    @UiThread
    public PodcastsPageFragment_ViewBinding(PodcastsPageFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // class. The quoted field name is used in that exception's message.
        target.filtersView = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filtersView'", LinearLayoutCompat.class);
        target.doneButton = Utils.castView(Utils.findRequiredView(source, R.id.header_done, "field 'doneButton'"), R.id.header_done, "field 'doneButton'", ImageView.class);
        target.favoritesButton = Utils.castView(Utils.findRequiredView(source, R.id.favorites_button, "field 'favoritesButton'"), R.id.favorites_button, "field 'favoritesButton'", AppCompatButton.class);
        target.searchButton = Utils.castView(Utils.findRequiredView(source, R.id.header_search, "field 'searchButton'"), R.id.header_search, "field 'searchButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        PodcastsPageFragment target = this.target;
        // Bindings can be cleared only once, because target is set to null before the fields are
        // cleared and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filtersView = null;
        target.doneButton = null;
        target.favoritesButton = null;
        target.searchButton = null;

        super.unbind();
    }
}
