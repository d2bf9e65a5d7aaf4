package com.evroren.recradio.activity.main.fragment.subscriptions;

/**
 * The collapsing screen's search and header handling is all this screen needs.
 */
public class PodcastsSubscriptionsFragmentPresenter extends PodcastsSubscriptionsFragmentContract.Presenter {
}
