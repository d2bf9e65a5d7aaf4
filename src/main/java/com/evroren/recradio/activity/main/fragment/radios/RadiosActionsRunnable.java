/*
 * Wraps a stations refresh as a Runnable. run() sends the held listener to
 * RadiosFragmentPresenterKt.refreshStations when type is 0, and to
 * RadiosPageFragmentPresenter.refreshStations for any other type value.
 */
package com.evroren.recradio.activity.main.fragment.radios;

import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragmentPresenter;

// Runs a listener action chosen by type
public final class RadiosActionsRunnable implements Runnable {

    public final int type;
    public final RadiosFragment.RadiosActionsListener listener;

    public RadiosActionsRunnable(RadiosFragment.RadiosActionsListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                RadiosFragmentPresenterKt.refreshStations(listener);
                break;
            default:
                RadiosPageFragmentPresenter.refreshStations(listener);
                break;
        }

    }

}
