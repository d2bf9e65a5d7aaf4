/*
 * Holds view actions with no payload, selected by an integer, for the player, premium, register
 * page, web view and collapsing screens. call switches on the index and either calls a static
 * presenter helper with the cast view or calls a method on the view itself. The index fixes both
 * the target contract and the step, so the caller must apply it to a view of the matching type;
 * otherwise the cast throws ClassCastException.
 */
package com.evroren.recradio.activity.player.fragment.player;

import com.evroren.recradio.activity.premium.fragment.PremiumFragmentContract;
import com.evroren.recradio.activity.premium.fragment.PremiumFragmentPresenter;
import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragmentContract;
import com.evroren.recradio.activity.webView.fragment.WebViewFragmentContract;
import com.evroren.recradio.activity.webView.fragment.WebViewFragmentPresenter;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class IndexedViewAction implements BasePresenter.ViewAction {
    public final int index;
    /**
     * The index is the only state and is final, so one instance always performs the same step each
     * time it is called.
     */
    public IndexedViewAction(int index) {this.index = index;}

    @Override
    public final void call(MvpView view) {
        // Indices 0 to 13 all cast to the player contract. Indices 7 and 12 both reach
        // updateRipple, and 4 and 13 both reach openLoginScreen, so the two values in each pair
        // have the same effect.
        switch (index) {
            case 0: PlayerFragmentPresenter.enableRecActive((PlayerFragmentContract.View) view);
                break;
            case 1: PlayerFragmentPresenter.clearRecActive((PlayerFragmentContract.View) view);
                break;
            case 2: PlayerFragmentPresenter.requestStoragePermission((PlayerFragmentContract.View) view);
                break;
            case 3: PlayerFragmentPresenter.clearCurrentTrack((PlayerFragmentContract.View) view);
                break;
            case 4: PlayerFragmentPresenter.openLoginScreen((PlayerFragmentContract.View) view);
                break;
            case 5: PlayerFragmentPresenter.activateRecButton((PlayerFragmentContract.View) view);
                break;
            case 6: PlayerFragmentPresenter.disableRecButton((PlayerFragmentContract.View) view);
                break;
            case 7: PlayerFragmentPresenter.updateRipple((PlayerFragmentContract.View) view);
                break;
            case 8: PlayerFragmentPresenter.updateClock((PlayerFragmentContract.View) view);
                break;
            case 9: PlayerFragmentPresenter.openChat((PlayerFragmentContract.View) view);
                break;
            case 10: PlayerFragmentPresenter.closeScreen((PlayerFragmentContract.View) view);
                break;
            case 11: PlayerFragmentPresenter.showStorageDeniedSnackbar((PlayerFragmentContract.View) view);
                break;
            case 12: PlayerFragmentPresenter.updateRipple((PlayerFragmentContract.View) view);
                break;
            case 13: PlayerFragmentPresenter.openLoginScreen((PlayerFragmentContract.View) view);
                break;
            // Indices 14 to 19 target the premium screen; 14, 16, 17 and 18 go through its
            // presenter helpers.
            case 14: PremiumFragmentPresenter.openLogin((PremiumFragmentContract.View) view);
                break;
            // Cases 15, 19 to 25 and 27 call the view directly and need no presenter helper.
            case 15: ((PremiumFragmentContract.View) view).close();
                break;
            case 16: PremiumFragmentPresenter.closeView((PremiumFragmentContract.View) view);
                break;
            case 17: PremiumFragmentPresenter.showAlreadyOwnedError((PremiumFragmentContract.View) view);
                break;
            case 18: PremiumFragmentPresenter.showPurchaseError((PremiumFragmentContract.View) view);
                break;
            case 19: ((PremiumFragmentContract.View) view).activityOnBackPressed();
                break;
            // Indices 20 to 25 target the register page; index 23 passes true to close.
            case 20: ((RegisterPageFragmentContract.View) view).hideSoftKeyboard();
                break;
            case 21: ((RegisterPageFragmentContract.View) view).openAgreement();
                break;
            case 22: ((RegisterPageFragmentContract.View) view).validateRegister();
                break;
            case 23: ((RegisterPageFragmentContract.View) view).close(true);
                break;
            case 24: ((RegisterPageFragmentContract.View) view).activityOnBackPressed();
                break;
            case 25: ((RegisterPageFragmentContract.View) view).openPrivacyPolicy();
                break;
            // Indices 26 to 28 target the web view: 26 shows the progress bar and 28 hides it,
            // both through presenter helpers.
            case 26: WebViewFragmentPresenter.showProgressBarAction((WebViewFragmentContract.View) view);
                break;
            case 27: ((WebViewFragmentContract.View) view).close();
                break;
            case 28: WebViewFragmentPresenter.hideProgressBarAction((WebViewFragmentContract.View) view);
                break;
            // Any index not listed above, whether above 28 or negative, lands here and the view is
            // treated as a collapsing screen; for example, 29 resets its search field.
            default:
                BaseCollapsingFragmentPresenter.resetSearchField((BaseCollapsingFragmentContract.View) view);
        }
    }
}
