/*
 * Connects the fragment's four view fields to views in the inflated layout after the base binding
 * has done its own fields; unbind clears them again, and the base binding clears its own last.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio2.R;

public class SearchPageFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private SearchPageFragment target;

    @UiThread
    public SearchPageFragment_ViewBinding(SearchPageFragment searchPageFragment, View view) {
        super(searchPageFragment, view);
        this.target = searchPageFragment;
        // findRequiredView fails with an exception naming the field when the layout lacks the id,
        // so layout and fields must stay in step.
        searchPageFragment.emptySearch = Utils.findRequiredView(view, R.id.empty_search, "field 'emptySearch'");
        searchPageFragment.searchBack = Utils.findRequiredView(view, R.id.search_back, "field 'searchBack'");
        searchPageFragment.search = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
        searchPageFragment.searchClose = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.search_close, "field 'searchClose'"), R.id.search_close, "field 'searchClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchPageFragment searchPageFragment = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (searchPageFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        searchPageFragment.emptySearch = null;
        searchPageFragment.searchBack = null;
        searchPageFragment.search = null;
        searchPageFragment.searchClose = null;
        // The base binding is released only after this class's fields are cleared.
        super.unbind();
    }
}
