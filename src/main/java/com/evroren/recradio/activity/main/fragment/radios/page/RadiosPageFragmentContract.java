/*
 * Defines the link between the radios page view and its presenter, adding login navigation, the
 * station sheet and the new-station counter to the base searchable-page contract.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.stations.Station;

import java.util.ArrayList;

public interface RadiosPageFragmentContract {

    interface View extends BaseSearchablePageFragmentContract.View {
        void openLoginActivity();

        void openStationBottomSheet(@NonNull Station station, ArrayList<Station> stations);

        void setupAllNewCount(int newCount, boolean showPlaying);

    }

    /**
     * Base presenter tied to this contract's View type.
     */
    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
    }
}
