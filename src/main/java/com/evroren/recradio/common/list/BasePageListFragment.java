package com.evroren.recradio.common.list;

/**
 * A list fragment shown as one page of a collapsing screen's pager. It keeps the list fragment's
 * layout, recyclerView and adapter; the pages add search on top of it.
 */
public abstract class BasePageListFragment<T extends BaseListFragmentContract.Presenter>
        extends BaseListFragment<T> {
}
