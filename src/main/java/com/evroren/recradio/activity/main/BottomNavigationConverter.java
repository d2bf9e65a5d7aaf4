/*
 * Translates bottom navigation menu item ids into tab indexes, and tab indexes into a newly
 * created fragment for that tab. The indexes used are 0, 1, 2 and 4; 5 marks an unrecognised menu
 * item.
 */
package com.evroren.recradio.activity.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.main.fragment.events.EventsFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragment;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio2.R;

public class BottomNavigationConverter {

    /**
     * Example: R.id.tabbar_my_record maps to 4, not 3, and 4 is what convertFragNavIdToFragment
     * expects for the record tab.
     */
    public static int convertMenuIdToFragNavId(int id) {
        switch (id) {
            case R.id.tabbar_radio:
                return 0;
            case R.id.tabbar_my_record:
                return 4;
            case R.id.tabbar_music:
                return 1;
            case R.id.tabbar_events:
                return 2;
        }
        // Any other menu id, including 0, falls through to 5, which has no case in
        // convertFragNavIdToFragment.
        return 5;
    }

    @NonNull
    public static Fragment convertFragNavIdToFragment(int fragId) {
        // Stays null for any index other than 0, 1, 2 and 4, for example 3 or the 5 produced
        // above, and is returned as null.
        Fragment fragment = null;
        switch (fragId) {
            case 0:
                // Each call builds a new fragment instance.
                fragment = RadiosPageFragment.newInstance(false, false);
                break;
            case 4:
                fragment = MyRecordFragment.newInstance();
                break;
            case 1:
                fragment = PodcastsPageFragment.newInstance(false, false, false, false);
                break;
            case 2:
                fragment = EventsFragment.newInstance();
                break;
        }
        return fragment;
    }
}
