/*
 * Lets one View.OnClickListener class stand in for many small click handlers. Each instance pairs
 * a target object with an integer action code, and onClick switches on the code to cast the target
 * to the type that code expects and call its handler, often passing the clicked view along. The
 * code and the target are set once in the constructor and never change. Creating code must pair
 * each code with a target of the matching type, because a mismatch surfaces only on click, as a
 * ClassCastException.
 */
package app.fragment.click;

import android.app.Dialog;
import android.view.View;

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
import com.evroren.recradio2.R;
/* import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity; */

import store.UpdateService;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick, and so also decides which type the target is cast to.
     */
    public final int action;

    /**
     * Declared as Object so one class can hold fragments, dialogs, holders and items; its real
     * type must match the action, for example a Dialog for 2 and 22.
     */
    public final Object target;

    /**
     * Takes the target first and then the action, unlike ActionClickListener, which takes the
     * action first.
     */
    public FragmentClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Static helpers like this one take the fragment as their first argument in place
                // of a receiver.
                RecentlyListenedFragment.onSearchIconClicked((RecentlyListenedFragment) target, view);
                break;
            case 1:
                PodcastsSubscriptionsFragment.handleClick((PodcastsSubscriptionsFragment) target, view);
                break;
            case 2:
                // The cancel button of the dialog that ExitFromAccountDialog builds: it closes it.
                ((Dialog) target).dismiss();
                break;
            case 3:
                // The target is cast to its contract interface, not to a fragment class, so any
                // implementation of StationHistoryPageFragmentContract.View works.
                StationHistoryPageFragmentPresenter.handleViewClick((StationHistoryPageFragmentContract.View) target, view);
                break;
            /* Left out of the build (README): LoginFragment's password toggle is a lambda on its private state.
            case 4:
                LoginFragment.handleClick((LoginFragment) target, view);
                break;
            */
            case 5:
                // The header's back button.
                ((CloudPaymentFragment) target).requireActivity().onBackPressed();
                break;
            case 6:
                ((EventsFragment) target).goBackInWebView(view);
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
                ((RegisterPageFragment) target).onPasswordToggleClick(view);
                break;
            case 11:
                // The voice button of a banned user: it only tells them they are banned.
                ChatFragment chatFragment = (ChatFragment) target;
                // The text is resolved through the fragment's getString, so the fragment must be
                // attached to a context when the click arrives.
                chatFragment.showCustomMessage(chatFragment.getString(R.string.chat_banned_2_txt), R.drawable.ic_snack_close);
                break;
            case 12:
                // The back button.
                ((CallCodeFragment) target).requireActivity().onBackPressed();
                break;
            case 13:
                // The rows hand the click to their item's listener.
                AuthorizeItem authorizeItem = (AuthorizeItem) target;
                // The item is passed back to its own listener, so one listener can serve many rows
                // and tell them apart.
                authorizeItem.listener.click(authorizeItem);
                break;
            case 14:
                ((CurrentTrackHolder) target).getAdClickListener().onClick(view);
                break;
            case 15:
                // Cases 15 to 18 and 21 follow the pattern of case 13, each with its own item
                // type.
                OrangeButtonItem orangeButtonItem = (OrangeButtonItem) target;
                orangeButtonItem.listener.click(orangeButtonItem);
                break;
            case 16:
                OrangeTitleItem orangeTitleItem = (OrangeTitleItem) target;
                orangeTitleItem.listener.click(orangeTitleItem);
                break;
            case 17:
                TitleItem titleItem = (TitleItem) target;
                titleItem.listener.click(titleItem);
                break;
            case 18:
                TracksPlayerTitleItem tracksPlayerTitleItem = (TracksPlayerTitleItem) target;
                tracksPlayerTitleItem.listener.click(tracksPlayerTitleItem);
                break;
            case 19:
                // Here the target is the item, not the holder, though the handler is a static
                // method of PodcastTrackHolder.
                PodcastTrackHolder.onMoreClick((PodcastTrackItem) target, view);
                break;
            case 20:
                PodcastHorizontalListHolder.clickItem((PodcastHorizontalListItem) target, view);
                break;
            case 21:
                BaseSelectItem selectItem = (BaseSelectItem) target;
                selectItem.listener.click(selectItem);
                break;
            case 22:
                // Unlike case 2, which dismisses directly, this hands both the dialog and the
                // clicked view to DialogHelper.
                DialogHelper.dismissDialog((Dialog) target, view);
                break;
            /* Left out of the build (README): Yandex Mobile Ads debug-panel internals.
            case 23:
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) target, view);
                break;
            */
            /* Left out of the build (README): the in-app update library's internals.
            // Codes 24 and above, and all negatives, land here, so target must then be an
            // UpdateService.
            default:
                UpdateService.handleClick((UpdateService) target, view);
            */
        }
    }

}
