package com.evroren.recradio.mvp;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.BaseFragment;

/**
 * An activity with tabbed fragment navigation.
 */
public interface FragNavActivityView extends ActivityView {

    void hideSoftKeyboard();

    void pushFragment(@NonNull BaseFragment fragment);

    /**
     * force replaces the tab's fragment even when that tab is already shown.
     */
    void selectTab(int index, boolean force);
}
