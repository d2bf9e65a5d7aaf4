/*
 * Declares the web page's MVP pair; neither the presenter nor the View adds members beyond its
 * base.
 */
package com.evroren.recradio.activity.main.fragment.web.page;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

public interface WebPageFragmentContract {

    abstract class Presenter extends BaseFragmentPresenter<View> {
    }

    interface View extends FragmentView {
    }
}
