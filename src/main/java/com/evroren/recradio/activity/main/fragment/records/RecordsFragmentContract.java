package com.evroren.recradio.activity.main.fragment.records;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

/**
 * MVP contract of the records screen, a collapsing header over the one records page.
 */
public interface RecordsFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {
    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {
    }
}
