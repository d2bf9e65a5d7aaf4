/*
 * Forwards clicks on authorize items and tag items to static handlers on the presenter, so one
 * listener object can serve both kinds of item.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import com.evroren.recradio.recycler.item.AuthorizeItem;
import com.evroren.recradio.recycler.item.TagItem;

public final class PresenterItemListener implements AuthorizeItem.Listener, TagItem.Listener {
    public final RadiosPageFragmentPresenter presenter;

    public PresenterItemListener(RadiosPageFragmentPresenter radiosPageFragmentPresenter) {
        this.presenter = radiosPageFragmentPresenter;
    }

    /**
     * The handlers are static and take the presenter as their first argument, so each call passes
     * the presenter it holds.
     */
    @Override // com.evroren.recradio.recycler.item.AuthorizeItem.Listener
    public void click(AuthorizeItem authorizeItem) {
        RadiosPageFragmentPresenter.onAuthorizeItemClicked(this.presenter, authorizeItem);
    }

    @Override // com.evroren.recradio.recycler.item.TagItem.Listener
    public void click(TagItem tagItem) {
        RadiosPageFragmentPresenter.onTagItemClicked(this.presenter, tagItem);
    }
}
