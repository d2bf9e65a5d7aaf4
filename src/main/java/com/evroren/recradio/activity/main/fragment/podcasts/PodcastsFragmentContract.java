package com.evroren.recradio.activity.main.fragment.podcasts;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

/**
 * Contract of the collapsing podcasts screen with the All and Subscriptions tabs.
 */
public interface PodcastsFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {
    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {
    }
}
