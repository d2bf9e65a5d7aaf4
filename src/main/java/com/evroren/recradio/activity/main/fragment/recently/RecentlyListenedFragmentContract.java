/*
 * Neither type below adds members, so all behaviour comes from BaseCollapsingFragmentContract and
 * BaseCollapsingFragmentPresenter.
 */
package com.evroren.recradio.activity.main.fragment.recently;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

/**
 * Contract of the collapsing recently-listened screen.
 */
public interface RecentlyListenedFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {
    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {
    }
}
