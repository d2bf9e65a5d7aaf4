package com.evroren.recradio.activity.main.fragment.podcasts;

/**
 * The collapsing screen's search and header handling is all the podcasts screen needs.
 */
public class PodcastsFragmentPresenter extends PodcastsFragmentContract.Presenter {
}
