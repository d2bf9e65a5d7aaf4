package com.evroren.recradio.activity.main.fragment.web.page;

/**
 * The page loads its link itself; the presenter only carries the base behaviour.
 */
public class WebPageFragmentPresenter extends WebPageFragmentContract.Presenter {
}
