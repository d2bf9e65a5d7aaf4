/*
 * Bundles eighteen argument-less callbacks into one RxJava Action type, and each instance runs
 * exactly one static method, chosen by the kind given to its constructor. Kinds 0 to 2 reach
 * repository and view-model statics, 3 to 8 presenter and view-model statics, and 9 the favorites
 * migration helper. Kinds 10 to 16, plus the default, reach the FavoritesHelper add and remove
 * actions. Instances share no state, and run takes no input.
 */
package app.dispatch3;

import com.evroren.recradio.activity.email.fragment.restorePassword.page.RestorePasswordPageFragmentPresenter;
import com.evroren.recradio.activity.main.MainActivityPresenter;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragmentPresenter;
import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragmentPresenter;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneViewModel;
import com.evroren.recradio.data.old.MigrateToNewFavoritesHelper;
import com.evroren.recradio.data.source.implementation.room.room.implementation.ticket.TicketRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackViewModel;
import com.evroren.recradio.favorites.FavoritesHelper;

import io.reactivex.functions.Action;

public final class VoidActionDispatcher implements Action {

    /**
     * Selects the static call in run, and because the field is final an instance's behaviour is
     * fixed once it is built.
     */
    public final int kind;

    public VoidActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so one method runs per invocation, and any
        // unchecked exception from that method propagates out of run to the Rx caller.
        switch (this.kind) {
            case 0:
                TicketRepository.runNoOpReplace();
                return;
            case 1:
                PodcastTrackRepository.runNoOpReplace();
                return;
            case 2:
                PodcastTrackViewModel.runNoOpRemoveFlag();
                return;
            case 3:
                RestorePasswordPageFragmentPresenter.noOp();
                return;
            case 4:
                MainActivityPresenter.onActionComplete();
                return;
            case 5:
                MainActivityPresenter.onTaskComplete();
                return;
            case 6:
                PodcastsPageFragmentPresenter.onPodcastsLoaded();
                return;
            case 7:
                RegisterPageFragmentPresenter.runRegisterCompletion();
                return;
            case 8:
                RequestPhoneViewModel.noOpUpdatePhone();
                return;
            case 9:
                MigrateToNewFavoritesHelper.doNothing();
                return;
            case 10:
                FavoritesHelper.emptyAddStationsAction();
                return;
            case 11:
                FavoritesHelper.emptyAddPodcastTracksAction();
                return;
            case 12:
                FavoritesHelper.emptyAddTracksAction();
                return;
            case 13:
                FavoritesHelper.emptyRemovePodcastTracksAction();
                return;
            case 14:
                FavoritesHelper.emptyRemovePodcastsAction();
                return;
            case 15:
                FavoritesHelper.emptyRemoveStationsAction();
                return;
            case 16:
                FavoritesHelper.emptyRemoveTracksAction();
                return;
            // Every kind above 16, and any negative kind, lands here and runs
            // emptyAddPodcastsAction rather than failing, so this callback is reached for any
            // value not listed.
            default:
                FavoritesHelper.emptyAddPodcastsAction();
                return;
        }
    }
}
