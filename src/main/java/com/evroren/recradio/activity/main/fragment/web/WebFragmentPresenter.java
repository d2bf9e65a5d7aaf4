package com.evroren.recradio.activity.main.fragment.web;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

/**
 * The collapsing header's behaviour is all the web screen needs.
 */
public class WebFragmentPresenter extends BaseCollapsingFragmentPresenter<WebFragmentContract.View> {
}
