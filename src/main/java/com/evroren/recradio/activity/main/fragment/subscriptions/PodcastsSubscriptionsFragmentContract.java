package com.evroren.recradio.activity.main.fragment.subscriptions;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

/**
 * Contract of the collapsing screen that lists the podcasts followed.
 */
public interface PodcastsSubscriptionsFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {
    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {
    }
}
