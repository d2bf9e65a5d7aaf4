/*
 * View action that carries only an id. When run, it casts the given MvpView to the contract view
 * that id expects, then calls one navigation or display method on it or a static presenter helper
 * taking that view. Ids 0 to 28 each have a case, and every other id toggles player playback, so
 * the id and the view type must match or the cast fails.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragmentContract;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragmentContract;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragmentPresenterKt;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.recently.page.RecentlyListenedPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragmentContract;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class NavigationViewAction implements BasePresenter.ViewAction {
    // selects which callback this action dispatches to
    public final int id;

    @Override
    public final void call(MvpView mvpView) {
        int index = this.id;
        switch (index) {
            // Id 0 is the only case for the edit-profile view.
            case 0:
                ((EditProfileFragmentContract.View)mvpView).openPrivacyPolicy();
                break;
            // Ids 1 and 2 expect the podcast view, and ids 3 and 4 the podcasts page view.
            case 1:
                ((PodcastFragmentContract.View)mvpView).openLoginActivity();
                break;
            case 2:
                ((PodcastFragmentContract.View)mvpView).activityOnBackPressed();
                break;
            case 3:
                ((PodcastsPageFragmentContract.View)mvpView).openLoginActivity();
                break;
            case 4:
                // Ids 4, 6, 8 and 9 call static presenter methods that take the view, instead of
                // calling a view method directly.
                PodcastsPageFragmentPresenter.openSearch((PodcastsPageFragmentContract.View)mvpView);
                break;
            // Ids 5 and 6 expect the radios view, ids 7 to 9 the radios page view, and id 10 the
            // recently listened page view.
            case 5:
                ((RadiosFragmentContract.View)mvpView).openChatActivity();
                break;
            case 6:
                RadiosFragmentPresenterKt.showAuthoriseError((RadiosFragmentContract.View)mvpView);
                break;
            case 7:
                ((RadiosPageFragmentContract.View)mvpView).openLoginActivity();
                break;
            case 8:
                RadiosPageFragmentPresenter.openSearchPage((RadiosPageFragmentContract.View)mvpView);
                break;
            case 9:
                RadiosPageFragmentPresenter.showAuthorizeError((RadiosPageFragmentContract.View)mvpView);
                break;
            case 10:
                ((RecentlyListenedPageFragmentContract.View)mvpView).openLoginActivity();
                break;
            // Ids 11 through 25 all cast to the record fragment view; openFavoritesFragment gets
            // the int 2, 0 or 1 for ids 14, 15 and 21, and id 24 passes 1 to openPodcastsFragment.
            case 11:
                ((MyRecordFragmentContract.View)mvpView).hideSoftKeyboard();
                break;
            case 12:
                ((MyRecordFragmentContract.View)mvpView).openRecentlyListenedFragment();
                break;
            case 13:
                ((MyRecordFragmentContract.View)mvpView).openProfileFragment();
                break;
            case 14:
                ((MyRecordFragmentContract.View)mvpView).openFavoritesFragment(2);
                break;
            case 15:
                ((MyRecordFragmentContract.View)mvpView).openFavoritesFragment(0);
                break;
            case 16:
                ((MyRecordFragmentContract.View)mvpView).requestWriteExternalStoragePermission();
                break;
            case 17:
                ((MyRecordFragmentContract.View)mvpView).openRestorePasswordFragment();
                break;
            case 18:
                ((MyRecordFragmentContract.View)mvpView).showCancelError();
                break;
            case 19:
                ((MyRecordFragmentContract.View)mvpView).showCancelError();
                break;
            case 20:
                ((MyRecordFragmentContract.View)mvpView).showWriteExternalStorageSnackbar();
                break;
            case 21:
                ((MyRecordFragmentContract.View)mvpView).openFavoritesFragment(1);
                break;
            case 22:
                ((MyRecordFragmentContract.View)mvpView).validateLogin();
                break;
            case 23:
                ((MyRecordFragmentContract.View)mvpView).openRegisterActivity();
                break;
            case 24:
                ((MyRecordFragmentContract.View)mvpView).openPodcastsFragment(1);
                break;
            case 25:
                ((MyRecordFragmentContract.View)mvpView).openRecordsFragment();
                break;
            // Ids 26 and 27 expect the records page view and make the same calls that ids 20 and
            // 16 make on the record view.
            case 26:
                ((RecordsPageFragmentContract.View)mvpView).showWriteExternalStorageSnackbar();
                break;
            case 27:
                ((RecordsPageFragmentContract.View)mvpView).requestWriteExternalStoragePermission();
                break;
            // Id 28 hands the search page view to a static presenter helper.
            case 28:
                SearchPageFragmentPresenter.hideEmptySearch((SearchPageFragmentContract.View)mvpView);
                break;
            // Covers any id other than 0 to 28, negatives included; all of them need a player
            // fragment view.
            default:
                PlayerFragmentPresenter.togglePlayback((PlayerFragmentContract.View)mvpView);
                break;
        }
    }

    /**
     * The instance keeps no reference to a presenter or view, so the same instance can run against
     * any view whose type matches its id.
     */
    public NavigationViewAction(int i) {
        super();
        id = i;
    }
}
