package app.fragment.click;

import android.app.Dialog;
import android.view.View;

import com.evroren.recradio.activity.dialogs.ExitFromAccountDialog$onCreateDialog$dialog$1;
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentContract;
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentPresenter;
import com.evroren.recradio.activity.login.fragment.LoginFragment;
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment;
import com.evroren.recradio.activity.main.fragment.events.EventsFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastsFragment;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragmentContract;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragmentPresenterKt;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.recently.RecentlyListenedFragment;
import com.evroren.recradio.activity.main.fragment.subscriptions.PodcastsSubscriptionsFragment;
import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragment;
import com.evroren.recradio.chat.ChatFragment;
import com.evroren.recradio.chat.phoneconfirmation.call_code.CallCodeFragment;
import com.evroren.recradio.recycler.holder.AuthorizeHolder;
import com.evroren.recradio.recycler.holder.CurrentTrackHolder;
import com.evroren.recradio.recycler.holder.OrangeButtonHolder;
import com.evroren.recradio.recycler.holder.OrangeTitleHolder;
import com.evroren.recradio.recycler.holder.TitleHolder;
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder;
import com.evroren.recradio.recycler.holder.playlist.track.PodcastTrackHolder;
import com.evroren.recradio.recycler.holder.podcast.PodcastHorizontalListHolder;
import com.evroren.recradio.recycler.holder.select.SelectHolder;
import com.evroren.recradio.recycler.item.AuthorizeItem;
import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.recycler.item.OrangeTitleItem;
import com.evroren.recradio.recycler.item.TitleItem;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem;
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem;
import com.evroren.recradio.recycler.item.select.BaseSelectItem;
import com.evroren.recradio.util.DialogHelper;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import store.UpdateService;

/**
 * One listener class serves many screens. The action code picks a static handler, and target must
 * be the type that case casts it to.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final int action;

    /**
     * Declared as Object so one field can hold any of the case types. A mismatch with action
     * throws ClassCastException only on click, not at construction.
     */
    public final Object target;

    /**
     * Nothing is checked here. Target may be of any type and action any int until onClick runs.
     */
    public FragmentClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                RecentlyListenedFragment.onSearchIconClicked((RecentlyListenedFragment) target, view);
                break;
            case 1:
                PodcastsSubscriptionsFragment.handleClick((PodcastsSubscriptionsFragment) target, view);
                break;
            case 2:
                ExitFromAccountDialog$onCreateDialog$dialog$1.handleClick((ExitFromAccountDialog$onCreateDialog$dialog$1) target, view);
                break;
            case 3:
                // The cast is to the contract interface, so any implementation of
                // StationHistoryPageFragmentContract.View works, not only one fragment class.
                StationHistoryPageFragmentPresenter.handleViewClick((StationHistoryPageFragmentContract.View) target, view);
                break;
            case 4:
                LoginFragment.handleClick((LoginFragment) target, view);
                break;
            case 5:
                CloudPaymentFragment.handleClick((CloudPaymentFragment) target, view);
                break;
            case 6:
                EventsFragment.handleClick((EventsFragment) target, view);
                break;
            case 7:
                PodcastsFragment.onSearchIconClicked((PodcastsFragment) target, view);
                break;
            case 8:
                // Same contract-based cast as case 3, here for RadiosFragmentContract.View.
                // The sign-in prompt's action: it opens the login screen on the view it holds.
                ((RadiosFragmentContract.View) target).openLoginActivity();
                break;
            case 9:
                ((RadiosPageFragmentContract.View) target).openLoginActivity();
                break;
            case 10:
                RegisterPageFragment.handleClick((RegisterPageFragment) target, view);
                break;
            case 11:
                ChatFragment.handleClick((ChatFragment) target, view);
                break;
            case 12:
                CallCodeFragment.handleClick((CallCodeFragment) target, view);
                break;
            // From here on, most cases cast target to the bound item, not to the handler's holder
            // class. Case 14 is the exception and casts to CurrentTrackHolder itself.
            case 13:
                AuthorizeHolder.handleClick((AuthorizeItem) target, view);
                break;
            case 14:
                CurrentTrackHolder.handleClick((CurrentTrackHolder) target, view);
                break;
            case 15:
                OrangeButtonHolder.handleClick((OrangeButtonItem) target, view);
                break;
            case 16:
                OrangeTitleHolder.handleClick((OrangeTitleItem) target, view);
                break;
            case 17:
                TitleHolder.handleClick((TitleItem) target, view);
                break;
            case 18:
                TracksPlayerTitleHolder.handleClick((TracksPlayerTitleItem) target, view);
                break;
            case 19:
                PodcastTrackHolder.handleClick((PodcastTrackItem) target, view);
                break;
            case 20:
                PodcastHorizontalListHolder.handleClick((PodcastHorizontalListItem) target, view);
                break;
            case 21:
                SelectHolder.handleClick((BaseSelectItem) target, view);
                break;
            // Target is cast to Dialog here, so any Dialog subclass passes.
            case 22:
                DialogHelper.handleDialogClick((Dialog) target, view);
                break;
            case 23:
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) target, view);
                break;
            // Codes 24 and above, and all negatives, land here, so target must then be an
            // UpdateService.
            default:
                UpdateService.handleClick((UpdateService) target, view);
        }
    }

}
