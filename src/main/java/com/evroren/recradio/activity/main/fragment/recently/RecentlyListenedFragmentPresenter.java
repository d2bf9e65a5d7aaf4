package com.evroren.recradio.activity.main.fragment.recently;

/**
 * The collapsing screen's search and header handling is all this screen needs.
 */
public class RecentlyListenedFragmentPresenter extends RecentlyListenedFragmentContract.Presenter {
}
