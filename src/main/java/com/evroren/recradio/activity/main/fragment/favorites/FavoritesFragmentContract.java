package com.evroren.recradio.activity.main.fragment.favorites;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

/**
 * Contract of the collapsing favourites screen with its station, track and podcast-track pages.
 */
public interface FavoritesFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {
    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {
    }
}
