/*
 * Declares only the web screen's View, on the collapsing-screen View base.
 */
package com.evroren.recradio.activity.main.fragment.web;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;

public interface WebFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {
    }
}
